/*
 * Banner carousel: a ViewPager of Fresco image views with a row of dots marking the current page.
 * setImageUrls stores the URLs, recreates the view and dot lists, and starts a SlideShowLoadTask.
 * It also starts a single-thread scheduler that runs an AutoScrollTask every four seconds after a
 * one-second delay. initUI builds one image view and one dot per URL and wires the pager adapter
 * and page listener. currentPage, the lists and viewPager are package-private, and each helper
 * class is handed this view.
 */
package com.example.litiantc_android.myui;

import android.content.Context;
import android.graphics.Canvas;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.litiantc_android.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class SlideShowView extends FrameLayout{

	private ScheduledExecutorService scheduler;
	// 轮播图图片地址
	private String[] imageUrls ;
	//图片的集合
	List<SimpleDraweeView> draweeViews;
	//小圆点的集合
	List<View> dotViews;
	ViewPager viewPager;
	int currentPage=0;
	Handler handler=new SlideShowHandler(this);
	Context context;
	public SlideShowView(Context context){
		this(context, null);
	}
	public SlideShowView(Context context, AttributeSet attrs){
		this(context, attrs, 0);
	}
	public SlideShowView(Context context, AttributeSet attrs, int defStyle){
		super(context, attrs, defStyle);
		this.context=context;
	}

	/**
	 * 开始自动滚动
	 */
	private void startAutoScroll(){
		// The previous scheduler is shut down first, so repeated setImageUrls calls leave only one
		// auto-scroll timer running.
		if(scheduler!=null){
			scheduler.shutdown();
		}
		scheduler=Executors.newSingleThreadScheduledExecutor();
		// The task runs on the scheduler's background thread, not on the UI thread.
		scheduler.scheduleAtFixedRate(new AutoScrollTask(this), 1, 4, TimeUnit.SECONDS);
	}

	/**
	 * 初始化各个静态布局
	 * @param context
	 */
	void initUI(Context context) {
		// With null or empty URLs nothing is inflated and viewPager stays unset. The loop fills
		// draweeViews and dotViews, so loadImages must have created them first.
		if(imageUrls!=null&&imageUrls.length!=0){

			LayoutInflater.from(context).inflate(R.layout.layout_slideshow, SlideShowView.this, true);

			 LinearLayout layout=(LinearLayout) findViewById(R.id.dotLayout);
			 layout.removeAllViews();
			for(int i=0;i<imageUrls.length;i++){
				// 设置图片
				SimpleDraweeView v=new SimpleDraweeView(context);
				FrameLayout.LayoutParams params=new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
				v.setLayoutParams(params);
				GenericDraweeHierarchy hierarchy=new GenericDraweeHierarchyBuilder(getResources())
				.setProgressBarImage(getResources().getDrawable(R.drawable.popuwindow_circular))
				.setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
				.build();
				v.setHierarchy(hierarchy);
				// The URL is kept only as the view's tag. This loop sets no image.
				v.setTag(imageUrls[i]);
				draweeViews.add(v);
				//小圆点

				ImageView imageDot=new ImageView(context);
				LinearLayout.LayoutParams dotParams=new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
				dotParams.leftMargin=4;
				dotParams.rightMargin=4;
				// The dot at currentPage gets the selected drawable. With currentPage 0 and three
				// URLs, the dots read selected, unselected, unselected.
				imageDot.setBackgroundResource(i==currentPage?R.drawable.lunbo_select_true:R.drawable.lunbo_select_false);
				layout.addView(imageDot, dotParams);
				dotViews.add(imageDot);
			}

            viewPager=(ViewPager) findViewById(R.id.viewPager);
            viewPager.setFocusable(true);


			viewPager.setAdapter(new SlideShowPagerAdapter(this));
			viewPager.setOnPageChangeListener(new SlideShowPageChangeListener(SlideShowView.this));
		}

	}

	/**
	 * 加载图片
	 */
	private void loadImages(){
		 // Both lists are recreated before the load task starts, so initUI fills fresh lists.
		 draweeViews= new ArrayList<SimpleDraweeView>();    //存放轮播图片的集合管理
		 dotViews=new ArrayList<View>();    //开启一个线程进行加载
		 SlideShowLoadTask loadimageTask = new SlideShowLoadTask(this);
		 loadimageTask.execute("");
	}
	// 设置图片URL，初始化视图，开始自动滚动
	public void setImageUrls(String[] imageUrls){
		// The URLs must be stored before loadImages starts the task. Auto-scroll starts in the
		// same call as the load.
		this.imageUrls = imageUrls;
		loadImages();
		startAutoScroll();
		invalidate();

	}

	/**
	 * These measure and draw overrides only call through to FrameLayout.
	 */
	@Override
	protected void measureChild(View child, int parentWidthMeasureSpec,
			int parentHeightMeasureSpec) {
		super.measureChild(child, parentWidthMeasureSpec, parentHeightMeasureSpec);
	}

	@Override
	protected void measureChildWithMargins(View child,
			int parentWidthMeasureSpec, int widthUsed,
			int parentHeightMeasureSpec, int heightUsed) {
		super.measureChildWithMargins(child, parentWidthMeasureSpec, widthUsed,
				parentHeightMeasureSpec, heightUsed);
	}

	@Override
	protected void measureChildren(int widthMeasureSpec,
			int heightMeasureSpec) {
		super.measureChildren(widthMeasureSpec, heightMeasureSpec);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		// Stops the auto-scroll timer when the view leaves the window. A later setImageUrls call
		// starts a new one.
		if(scheduler!=null){
			scheduler.shutdown();
		}
	}


}
