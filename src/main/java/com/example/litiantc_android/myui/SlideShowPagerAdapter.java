package com.example.litiantc_android.myui;

import android.net.Uri;
import android.os.Parcelable;
import android.support.v4.view.ViewPager;
import android.support.v4.view.PagerAdapter;
import android.view.View;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Pager adapter that serves the slideshow's SimpleDraweeViews straight from the owner's
 * draweeViews list, one page per view. Each view is both the page and its key, and each carries
 * its image URI as its tag.
 */
class SlideShowPagerAdapter extends PagerAdapter {
    final SlideShowView owner;

    SlideShowPagerAdapter(SlideShowView slideShowView) {
        this.owner = slideShowView;
    }

    @Override
    public void startUpdate(View container) {
    }

    @Override
    public int getCount() {
        return this.owner.draweeViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(View container, int position) {
        // The tag must be non-null, or toString throws. The image URI is set again each time the
        // page is created.
        SimpleDraweeView imageView = this.owner.draweeViews.get(position);
        imageView.setImageURI(Uri.parse(imageView.getTag().toString()));
        ((ViewPager) container).addView(this.owner.draweeViews.get(position));
        return this.owner.draweeViews.get(position);
    }

    @Override
    public void finishUpdate(View container) {
    }

    @Override
    public void destroyItem(View container, int position, Object object) {
        ((ViewPager) container).removeView(this.owner.draweeViews.get(position));
    }

    /**
     * No state is saved or restored, so the adapter keeps nothing across recreation.
     */
    public Parcelable saveState() {
        return null;
    }

    public void restoreState(Parcelable state, ClassLoader loader) {
    }
}
