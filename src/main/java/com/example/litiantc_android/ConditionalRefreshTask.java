/*
 * A timer task that asks the main activity for the car-park list only once a current position has
 * been set.
 */
package com.example.litiantc_android;

import java.util.TimerTask;

class ConditionalRefreshTask extends TimerTask {

	 final Map_Main mainActivity;

    ConditionalRefreshTask( Map_Main outer_activity ) {
        this.mainActivity = outer_activity;
    }

   
	public void run() {
		if (mainActivity.currentLatLng != null)
			mainActivity.requestParkingList();
	}
}
