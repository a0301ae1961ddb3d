package com.example.litiantc_android.myui;

import android.os.Handler;
import android.os.Message;

/**
 * Moves the slideshow's pager to currentPage whenever a message arrives. This lets AutoScrollTask
 * change the page on the thread that owns this handler.
 */
class SlideShowHandler extends Handler {
    final SlideShowView owner;

    SlideShowHandler(SlideShowView slideShowView) {
        this.owner = slideShowView;
    }

    public void handleMessage(Message message) {
        super.handleMessage(message);
        this.owner.viewPager.setCurrentItem(this.owner.currentPage);
    }
}
