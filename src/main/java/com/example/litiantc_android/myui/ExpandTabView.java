/*
 * Lays out a horizontal row of toggle buttons, one per tab, and shows the matching content view in
 * a single PopupWindow dropped just below the row. setTabs wraps each content view in a
 * RelativeLayout half the screen high and tags each button with its index. toggle is not called
 * from this class. It lazily builds the full-screen popup and then opens, closes or switches it
 * according to toggleButton and currentIndex, which it reads but this class never assigns. Content
 * views that implement TabContent get onShow before being shown and onHide when their popup
 * closes.
 */
package com.example.litiantc_android.myui;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ToggleButton;

import com.example.litiantc_android.R;

import java.util.ArrayList;

public class ExpandTabView extends LinearLayout implements PopupWindow.OnDismissListener {

    /**
     * contentViews and toggleButtons grow in step, so an index into one names the same tab in the
     * other.
     */
    private ArrayList<RelativeLayout> contentViews = new ArrayList<RelativeLayout>();
    ToggleButton toggleButton;
    private int screenWidth;
    private int screenHeight;
    private ArrayList<String> titles = new ArrayList<String>();
    private ArrayList<ToggleButton> toggleButtons = new ArrayList<ToggleButton>(); //掌管所有按钮
    private Context context;
    PopupWindow popupWindow;
    int currentIndex;
    TabSelectListener buttonClickListener;


    public ExpandTabView(Context context) {
        super(context);
        initView(context);
    }

    public ExpandTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        this.context = context;
        // The context is cast to Activity, so this view can only be created with an Activity
        // context. Both sizes are in pixels.
        screenWidth = ((Activity) this.context).getWindowManager()
                .getDefaultDisplay().getWidth();
        screenHeight = ((Activity) this.context).getWindowManager()
                .getDefaultDisplay().getHeight();
        setPadding(0, 0, 0, 0);
        setOrientation(LinearLayout.HORIZONTAL);

    }

    private void showTab(int index) {
        RelativeLayout nowView=contentViews.get(currentIndex);
        View v=nowView.getChildAt(0);
        if(v instanceof TabContent){
            TabContent nowTab=(TabContent)v;
            nowTab.onShow();
        }

        // Content is replaced only when it differs, so reopening the same tab keeps its view in
        // place.
        if (popupWindow.getContentView() != contentViews.get(index)) {
            popupWindow.setContentView(contentViews.get(index));
        }

        popupWindow.showAsDropDown(this, 0, 1);

    }

    final void toggle() {
        if (popupWindow == null) {
            // The popup covers the whole screen and starts with the content at currentIndex.
            popupWindow = new PopupWindow(contentViews.get(currentIndex), screenWidth, screenHeight);
            popupWindow.setAnimationStyle(R.style.PopupWindowAnimation); //加载动画
            //点击窗口外屏幕消失
            popupWindow.setFocusable(true);
            popupWindow.setTouchInterceptor(new ExpandTabTouchListener(this));

            popupWindow.setBackgroundDrawable(new BitmapDrawable(null, ""));// 响应返回键必须的语句。、
            popupWindow.setOnDismissListener(new ExpandTabDismissListener(this));
        }
        if (toggleButton.isChecked()) {
            if (!popupWindow.isShowing()) {
                showTab(currentIndex);
            } else {
                // While the popup is open, a checked button dismisses it after the tab it shows is
                // told it is hidden. onDismiss then reopens it with the tab now at currentIndex and
                // puts the first dismiss listener back, so a switch between tabs happens once.
                notifyHidden();
                popupWindow.setOnDismissListener(this); //收缩
                popupWindow.dismiss();
            }
        } else {
            if (popupWindow.isShowing()) {
                popupWindow.dismiss();
                notifyHidden();
            }
        }
    }

    /**
     * Only a first child that implements TabContent is told it was hidden: that of the tab the
     * popup shows.
     */
    private void notifyHidden(){
        View v=((RelativeLayout) popupWindow.getContentView()).getChildAt(0);
        if(v instanceof TabContent){
            TabContent tab=(TabContent)v;
            tab.onHide();
        }
    }

    public void setTitle(String title) {

    }

    public void setTabText(String text,int index){
        // Indexes past the last button are ignored.
        if(index<toggleButtons.size()){
            toggleButtons.get(index).setText(text);
        }
    }

    public void setTabs(ArrayList<String> titles, ArrayList<View> views) {     //button
        if (context != null) {
            //获取加载布局的对象
            LayoutInflater mInflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.titles = titles;
            for (int i = 0; i < views.size(); i++) {
                RelativeLayout r = new RelativeLayout(context);
                //初始化需要填充的内容区域
                int displayHeight=(int)(screenHeight*0.5);

                RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, displayHeight);
                r.addView(views.get(i), rlp);
                contentViews.add(r);

                ToggleButton tButton = (ToggleButton) mInflater.inflate(R.layout.toggle_button, this, false);  //ToggleButton是 Android下开关类的按钮
                addView(tButton);
                toggleButtons.add(tButton);
                // The tag is the position in contentViews, which equals i only on the first call.
                // A second setTabs call appends after the earlier tabs.
                tButton.setTag(contentViews.size() - 1); //用来放被点击的按钮的序号
                // titles needs at least as many entries as views.
                tButton.setText(this.titles.get(i));
                r.setBackgroundColor(context.getResources().getColor(R.color.popup_main_background));
                r.setOnClickListener(new DismissPopupClickListener(this));
                tButton.setOnClickListener(new TabToggleClickListener(this));

            }
        }

    }

    //弹窗显示时关闭并返回true
    public boolean closePopup() {
        // Returns false and does nothing when no popup exists yet or it is already closed, so a
        // caller can tell whether anything was closed.
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
            notifyHidden();
            if (toggleButton != null) {
                // Unchecking the button keeps it in step with the closed popup.
                toggleButton.setChecked(false);
            }
            return true;
        }
        return false;
    }

    /**
     * 监听popupWindow取消
     */

    @Override
    public void onDismiss() {
        showTab(currentIndex);
        //只显示一次，之后取消
        popupWindow.setOnDismissListener(new ExpandTabDismissListener(this));
    }

    public void setOnButtonClickListener(TabSelectListener l) {
        buttonClickListener = l;
    }

}
