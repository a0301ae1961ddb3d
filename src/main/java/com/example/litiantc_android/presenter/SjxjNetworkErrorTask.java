/*
 * Posted by SjxjCallback when the on/off-shelf request fails before a reply arrives. The failure
 * text is read from the presenter's context when the task runs.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class SjxjNetworkErrorTask implements Runnable {
    final SjxjCallback callback;

    SjxjNetworkErrorTask(SjxjCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Reported to the listener as a failure with the networkerr text. The view itself is not
        // touched.
        this.callback.listener.onResult(false, this.callback.presenter.context.getResources().getString(R.string.networkerr));
    }
}
