package com.example.litiantc_android.myui;

class AutoScrollTask implements Runnable {
    final SlideShowView owner;

    AutoScrollTask(SlideShowView slideShowView) {
        this.owner = slideShowView;
    }

    public void run() {
        synchronized (this.owner.viewPager) {
            // Advances to the next slide, back to the first after the last.
            this.owner.currentPage = (this.owner.currentPage + 1) % this.owner.draweeViews.size();
            // The page change is posted to the handler rather than done on this thread.
            this.owner.handler.obtainMessage().sendToTarget();
        }
    }
}
