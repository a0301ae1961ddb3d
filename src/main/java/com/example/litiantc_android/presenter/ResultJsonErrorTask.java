package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class ResultJsonErrorTask implements Runnable {
    final ResultCallback callback;

    ResultJsonErrorTask(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Same failure shape as the network case, with the JSON_ERR text.
        this.callback.listener.onResult(false, this.callback.presenter.context.getResources().getString(R.string.JSON_ERR));
    }
}
