/*
 * Posted by SjxjCallback when an on/off-shelf reply cannot be parsed. It reports false to the
 * caller's listener and shows nothing on the view.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class SjxjJsonErrorTask implements Runnable {
    final SjxjCallback callback;

    SjxjJsonErrorTask(SjxjCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Same failure shape as the network case, with the JSON_ERR text.
        this.callback.listener.onResult(false, this.callback.presenter.context.getResources().getString(R.string.JSON_ERR));
    }
}
