/*
 * Posted by DeleteCallback when the delete reply cannot be parsed. It shows the JSON_ERR text from
 * the presenter's context with duration 0 and leaves the view in its empty state.
 */
package com.example.litiantc_android.presenter;

import com.example.litiantc_android.R;

class DeleteJsonErrorTask implements Runnable {
    final DeleteCallback callback;

    DeleteJsonErrorTask(DeleteCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // Same as the network case with JSON_ERR. showEmptyPanel is again the final call.
        this.callback.presenter.view.showError(this.callback.presenter.context.getResources().getString(R.string.JSON_ERR),0);
        this.callback.presenter.view.hideLoadingPanel();
        this.callback.presenter.view.showEmptyPanel();
    }
}
