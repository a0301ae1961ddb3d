/*
 * Posted by SaveCallbackHandler when saveUserRemote reports an error; shows the networkerr string
 * resource as a short toast, reaching the activity through the callback's parent listener.
 */
package com.example.litiantc_android;

import android.widget.Toast;

 class ShowNetworkErrorToast implements Runnable {
final 	SaveCallbackHandler parent;
	ShowNetworkErrorToast(SaveCallbackHandler parent){
		this.parent=parent;
	}
	@Override
	public void run() {
		Toast.makeText(parent.parent.activity.getApplicationContext(),
				parent.parent.activity.getResources().getString(R.string.networkerr), Toast.LENGTH_SHORT)
				.show();
	}

}
