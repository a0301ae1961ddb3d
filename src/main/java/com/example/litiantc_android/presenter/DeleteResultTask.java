/*
 * Posted by DeleteCallback with the server's verdict on a delete. It passes the message to the
 * view twice: once through showError with duration 0, then with the flag through showResult.
 */
package com.example.litiantc_android.presenter;

class DeleteResultTask implements Runnable {
    final DeleteCallback callback;
    final boolean success;
    /**
     * Whatever text the reply held, passed unchanged to both view calls.
     */
    final String message;

    DeleteResultTask(DeleteCallback callback, boolean success,String message) {
        this.callback = callback;
        this.success = success;
        this.message=message;
    }

    @Override
    public void run() {
        // Both outcomes show the message through showError first. Only the flag passed to
        // showResult differs.
        if( success) {
            this.callback.presenter.view.showError(this.message,0);
            this.callback.presenter.view.showResult(true,this.message);
        }else {
            this.callback.presenter.view.showError(this.message,0);
            this.callback.presenter.view.showResult(false,this.message);
        }
    }
}
