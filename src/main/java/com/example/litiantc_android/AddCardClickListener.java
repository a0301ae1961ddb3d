/*
 * Opens the Add_Yhk screen for a result with request code 1 when the bound view is clicked. In the
 * activity's edit mode it also passes the boolean extra "bianji" as true.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

class AddCardClickListener implements View.OnClickListener {
	
	final Dqje_Bdyhk activity;

	AddCardClickListener(Dqje_Bdyhk activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		
		if(activity.editMode){
			Intent intent=new Intent(activity,Add_Yhk.class);
			intent.putExtra("bianji", true);
			activity.startActivityForResult(intent, 1);
		}
		else{
			Intent intent = new Intent(activity,Add_Yhk.class);
			activity.startActivityForResult(
                intent, 1);
		}
	
	}

}
