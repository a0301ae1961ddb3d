package com.example.litiantc_android.myui;

import android.support.v4.view.ViewPager;

import com.example.litiantc_android.R;

/**
 * Tracks the current slide, highlights its dot, and wraps between the first and last slides.
 */
class SlideShowPageChangeListener implements ViewPager.OnPageChangeListener {
    final SlideShowView owner;
    boolean settling;

    SlideShowPageChangeListener(SlideShowView slideShowView) {
        this.owner = slideShowView;
        this.settling = false;
    }

    @Override
    public void onPageSelected(int position) {
        // Keeps currentPage in sync, so AutoScrollTask continues from the page the user chose.
        this.owner.currentPage = position;
        // Every dot is reset, so dotViews must have one entry per slide.
        for (int i = 0; i < this.owner.dotViews.size(); i++) {
            if (i == position) {
                this.owner.dotViews.get(position).setBackgroundResource(R.drawable.lunbo_select_true);
            } else {
                this.owner.dotViews.get(i).setBackgroundResource(R.drawable.lunbo_select_false);
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        switch (state) {
            case 0:
                // With state 0, the last slide jumps to the first and the first jumps to the last,
                // unless state 2 was seen since the last state 1. With 4 slides, index 3 goes to
                // 0.
                if (this.owner.viewPager.getCurrentItem() == this.owner.viewPager.getAdapter().getCount() - 1 && !this.settling) {
                    this.owner.viewPager.setCurrentItem(0);
                    return;
                } else if (this.owner.viewPager.getCurrentItem() == 0 && !this.settling) {
                    this.owner.viewPager.setCurrentItem(this.owner.viewPager.getAdapter().getCount() - 1);
                    return;
                } else {
                    return;
                }
            // settling is cleared on state 1 and set on state 2; only state 0 reads it.
            case 1:
                this.settling = false;
                return;
            case 2:
                this.settling = true;
                return;
            default:
                return;
        }
    }
}
