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
            case ViewPager.SCROLL_STATE_IDLE:
                // At rest, unless the pager was settling since the last drag, the last slide wraps
                // to the first and the first to the last.
                if (this.owner.viewPager.getCurrentItem() == this.owner.viewPager.getAdapter().getCount() - 1 && !this.settling) {
                    this.owner.viewPager.setCurrentItem(0);
                    return;
                } else if (this.owner.viewPager.getCurrentItem() == 0 && !this.settling) {
                    this.owner.viewPager.setCurrentItem(this.owner.viewPager.getAdapter().getCount() - 1);
                    return;
                } else {
                    return;
                }
            // settling is cleared when a drag starts and set when the pager settles; only the
            // idle state reads it.
            case ViewPager.SCROLL_STATE_DRAGGING:
                this.settling = false;
                return;
            case ViewPager.SCROLL_STATE_SETTLING:
                this.settling = true;
                return;
            default:
                return;
        }
    }
}
