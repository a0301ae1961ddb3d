package com.example.litiantc_android.myui;

import android.os.AsyncTask;

/**
 * After the background step, builds the slideshow views on the UI thread through the owner's
 * initUI, using the owner's context.
 */
class SlideShowLoadTask extends AsyncTask<String, Void, Boolean> {
    final SlideShowView owner;

    SlideShowLoadTask(SlideShowView slideShowView) {
        this.owner = slideShowView;
    }

    protected Boolean doInBackground(String... strings) {
        try {
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    protected void onPostExecute(Boolean success) {
        super.onPostExecute(success);
        // A false result leaves the slideshow views unbuilt.
        if (success) {
            this.owner.initUI(this.owner.context);
        }
    }
}
