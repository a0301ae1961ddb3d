/*
 * Posted by SaveCallbackHandler on a parse error; shows the JSON_ERR string resource as a short
 * toast on the Hyh_Edit handler thread.
 */
package com.example.litiantc_android;

import android.widget.Toast;

class ShowJsonErrorToast implements Runnable {
final 	SaveCallbackHandler parent;
	ShowJsonErrorToast(SaveCallbackHandler parent){
		this.parent=parent;
	}
	@Override
	public void run() {
		Toast.makeText(parent.parent.activity.getApplicationContext(),
				parent.parent.activity.getResources().getString(R.string.JSON_ERR),
				Toast.LENGTH_SHORT).show();
	}
}
