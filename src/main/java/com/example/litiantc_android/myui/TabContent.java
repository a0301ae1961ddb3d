/*
 * Hooks that an ExpandTabView calls when the tab's content is shown or hidden.
 */
package com.example.litiantc_android.myui;

public interface TabContent {
	
	public void onShow();
	public void onHide();
	
}
