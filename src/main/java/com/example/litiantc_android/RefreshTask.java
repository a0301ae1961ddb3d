/*
 * A timer task for the main map; each tick requests the car-park list whether or not a position is
 * known yet.
 */
package com.example.litiantc_android;

import java.util.TimerTask;

class RefreshTask extends TimerTask {

	 final Map_Main mainActivity;

    RefreshTask( Map_Main mainActivity ) {
        this.mainActivity = mainActivity;
    }

   
	/**
	 * Requests the list on every tick.
	 */
	public void run() {
		mainActivity.requestParkingList();
	}
}
