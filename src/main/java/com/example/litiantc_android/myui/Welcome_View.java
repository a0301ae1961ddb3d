/*
 * Full-screen pager of caller-supplied pages with a centered row of dots pinned to the bottom.
 * setViews stores the pages and builds everything through initViews. The list passed to the second
 * constructor is not kept, so setViews is the only way to supply pages.
 */
package com.example.litiantc_android.myui;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.example.litiantc_android.R;

import java.util.ArrayList;

public class Welcome_View extends RelativeLayout{

	private ArrayList<View> views;

	ArrayList<View> dots;
	private ViewPager viewPager;
	private RelativeLayout dotContainer;


	public Welcome_View(Context context,AttributeSet attrs){
		super(context,attrs);
	}
	public Welcome_View(Context context, ArrayList<View> views) {
		super(context, null);
	}
	/**
	 * views must be set, since its size drives the dot count. Each call adds another pager and
	 * another dot row.
	 */
	public void initViews(){
		// This first pager is replaced further down before anything is added, so only the second
		// one is shown.
		viewPager=new ViewPager(getContext());
		RelativeLayout.LayoutParams params=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewPager.setLayoutParams(params);
		
		dotContainer=new RelativeLayout(getContext());
		RelativeLayout.LayoutParams lp=new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
		dotContainer.setLayoutParams(lp);
		lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		lp.bottomMargin=20;
		// Set again after addRule and bottomMargin. lp is the same object either way.
		dotContainer.setLayoutParams(lp);
		
		LinearLayout linearLayout=new LinearLayout(getContext());
		RelativeLayout.LayoutParams dotRowParams=new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		linearLayout.setPadding(10, 10, 10, 10);
		dotRowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		dotRowParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		linearLayout.setLayoutParams(dotRowParams);
		
		dots=new ArrayList<View>();
		int size=views.size();
		
		for(int i=0;i<size;i++){
			ImageView img=new ImageView(getContext());
			LinearLayout.LayoutParams param=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT ,LayoutParams.WRAP_CONTENT);
			param.leftMargin=10;
			param.rightMargin=10;
			img.setLayoutParams(param);
			// Only the first dot starts selected, matching the pager's first page.
			if(i==0){
				img.setImageResource(R.drawable.lunbo_select_true);
			}else{
				img.setImageResource(R.drawable.lunbo_select_false);
			}
			linearLayout.addView(img);
			dots.add(img);
		}
		dotContainer.addView(linearLayout);
		//轮播主界面
		viewPager=new ViewPager(getContext());
		RelativeLayout.LayoutParams pagerParams =new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		viewPager.setFocusable(true);
		viewPager.setAdapter(new WelcomePagerAdapter(this, getContext(), views));
		viewPager.setOnPageChangeListener(new WelcomePageChangeListener(this));
		// The pager is added before the dot row, so the dots are drawn on top of it.
		addView(viewPager);	
		addView(dotContainer);
		
	}
	public void setViews(ArrayList<View> views){
		this.views=views;
		initViews();
	}
}
