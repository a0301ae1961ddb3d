package com.example.litiantc_android.myui;

import android.support.v4.view.ViewPager;
import android.widget.ImageView;

import com.example.litiantc_android.R;

/**
 * Keeps the welcome screen's page dots in step with the pager. When a new page is selected, it
 * marks that page's dot as selected and clears the dot recorded in currentIndex.
 */
class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final Welcome_View welcomeView;
    int currentIndex;

    WelcomePageChangeListener(Welcome_View welcomeView) {
        this.welcomeView = welcomeView;
        // Starts at 0, matching a pager that opens on its first page.
        this.currentIndex = 0;
    }

    @Override
    public void onPageSelected(int position) {
        // Selecting the current page again changes nothing. The dots list needs one ImageView per
        // page, or get throws, for example on page 3 with only three dots.
        if (position != this.currentIndex) {
            ((ImageView) this.welcomeView.dots.get(position)).setImageResource(R.drawable.lunbo_select_true);
            ((ImageView) this.welcomeView.dots.get(this.currentIndex)).setImageResource(R.drawable.lunbo_select_false);
            this.currentIndex = position;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
