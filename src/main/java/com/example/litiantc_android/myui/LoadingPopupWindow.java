/*
 * A loading indicator: a popup holding a progress bar and a message, sized to its content and
 * shown over the activity. Unlike DialogPopupWindow, its show methods do not dim anything
 * themselves. Only showAtCenterDimmed lowers the window to 40% alpha, while dismiss always resets
 * it to full.
 */
package com.example.litiantc_android.myui;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.example.litiantc_android.R;

public class LoadingPopupWindow extends PopupWindow {
    private Activity activity = null;
    private View contentView = null;
    private ProgressBar progressBar = null;
    private TextView messageView = null;

    /**
     * The popup ignores touches on itself and outside it, so a tap cannot close it. Code must call
     * dismiss to remove it.
     */
    public LoadingPopupWindow(Activity activity) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindow, null);
        this.progressBar = (ProgressBar) contentView.findViewById(R.id.pop_bar);
        this.messageView = (TextView) contentView.findViewById(R.id.pop_text);
        this.contentView = contentView;
        this.activity = activity;
        setContentView(contentView);
        setWindowLayoutMode(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(false);
        setFocusable(true);
        setOutsideTouchable(false);
        // A transparent background, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void dimBackground() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        this.activity.getWindow().setAttributes(lp);
    }

    /**
     * Can be called before or after showing, since it only changes the text view's contents.
     */
    public void setMessage(String message) {
        this.messageView.setText(message);
    }

    public void restoreBackground() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.activity.getWindow().setAttributes(lp);
    }

    /**
     * Shows first, then dims. showAtCenter alone leaves the activity at full opacity.
     */
    public void showAtCenterDimmed() {
        showAtCenter();
        dimBackground();
    }

    public void showAtCenter() {
        showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Resets alpha even when the window was never dimmed, which leaves an undimmed activity
     * unchanged at 1.0.
     */
    public void dismiss() {
        super.dismiss();
        restoreBackground();
    }

    /**
     * These overrides only forward to PopupWindow and, unlike DialogPopupWindow's, add no dimming.
     */
    public void setOnDismissListener(OnDismissListener onDismissListener) {
        super.setOnDismissListener(onDismissListener);
    }

    public void showAsDropDown(View view) {
        super.showAsDropDown(view);
    }

    public void showAsDropDown(View view, int xoff, int yoff) {
        super.showAsDropDown(view, xoff, yoff);
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
    }
}
