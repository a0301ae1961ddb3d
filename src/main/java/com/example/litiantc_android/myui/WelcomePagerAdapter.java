package com.example.litiantc_android.myui;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Pager adapter for the welcome screen. It pages through a fixed list of views, adding each to the
 * container when its page is created and removing it when the page is destroyed.
 */
class WelcomePagerAdapter extends PagerAdapter {
    final Welcome_View welcomeView;
    public Context context;
    /**
     * The list is held by reference, so changing its contents needs notifyDataSetChanged before
     * the pager sees it.
     */
    private ArrayList<View> views;

    public WelcomePagerAdapter(Welcome_View welcomeView, Context context, ArrayList<View> viewList) {
        this.welcomeView = welcomeView;
        this.context = context;
        this.views = viewList;
    }

    @Override
    public int getCount() {
        return this.views.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The key for each page is the view itself, so a comparison by identity is enough.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Each view can sit in only one parent, so it must have been removed by destroyItem before
        // being added again.
        container.addView(this.views.get(position), 0);
        return this.views.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(this.views.get(position));
    }
}
