/*
 * A centred dialog built on PopupWindow, with a title, a message and up to two buttons. The static
 * show builds a new window and wires each button to a caller's callback through the callback
 * click-listener classes. The constructor instead wires the buttons to listeners that read the
 * cancelCallback and confirmCallback fields. Each show path dims the host activity's window to 40%
 * alpha, and dismiss resets it to full, so the dim lasts until dismiss runs.
 */
package com.example.litiantc_android.myui;

import android.app.Activity;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.litiantc_android.R;

public class DialogPopupWindow extends PopupWindow {
    /**
     * Package-private so PopupCancelClickListener and PopupConfirmClickListener can read these at
     * click time. While they are null, the constructor-wired buttons do nothing.
     */
    PopupActionCallback cancelCallback;
    PopupActionCallback confirmCallback;
    private Activity activity;
    private View contentView;
    private TextView messageView;
    private TextView titleView;
    private Button cancelButton;
    private Button confirmButton;

    public DialogPopupWindow(Activity activity) {
        this.activity = null;
        this.contentView = null;
        this.messageView = null;
        this.titleView = null;
        this.cancelButton = null;
        this.confirmButton = null;
        this.cancelCallback = null;
        this.confirmCallback = null;
        // Inflates the dialog layout and finds its title, message and button views. The buttons
        // get listeners that look up the callback fields only when tapped.
        View contentView = LayoutInflater.from(activity).inflate(R.layout.popupwindowdolog, null);
        this.contentView = contentView;
        this.activity = activity;
        setContentView(contentView);
        this.titleView = (TextView) contentView.findViewById(R.id.popdolog_title);
        this.messageView = (TextView) contentView.findViewById(R.id.popdolog_msg);
        this.cancelButton = (Button) contentView.findViewById(R.id.popdolog_cancel);
        this.cancelButton.setOnClickListener(new PopupCancelClickListener(this));
        this.confirmButton = (Button) contentView.findViewById(R.id.popdolog_yes);
        this.confirmButton.setOnClickListener(new PopupConfirmClickListener(this));
        // The window spans the full width and wraps its content in height. Being focusable and
        // outside-touchable, it takes focus and can react to taps outside it.
        setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setTouchable(true);
        setFocusable(true);
        setOutsideTouchable(true);
    }

    /**
     * Builds and shows a dialog in one call. A non-null button text makes that button visible,
     * labels it, and attaches its callback. A null text leaves the button as the layout defines
     * it, with no callback attached.
     */
    public static void show(Activity activity, String title, String msg, String cancelBtnText, PopupActionCallback cancelCallback, String confirmBtnText, PopupActionCallback confirmCallback) {
        // A second layout is inflated here and replaces the constructor's content view, so the
        // buttons configured below are the ones displayed.
        View pop = LayoutInflater.from(activity).inflate(R.layout.popupwindowdolog, null);
        DialogPopupWindow dialogPopupWindow = new DialogPopupWindow(activity);
        dialogPopupWindow.setContentView(pop);
        TextView titleView = (TextView) pop.findViewById(R.id.popdolog_title);
        TextView msgView = (TextView) pop.findViewById(R.id.popdolog_msg);
        titleView.setText(title);
        msgView.setText(msg);
        Button cancelButton = (Button) pop.findViewById(R.id.popdolog_cancel);
        if (cancelBtnText != null) {
            cancelButton.setVisibility(View.VISIBLE);
            cancelButton.setText(cancelBtnText);
            cancelButton.setOnClickListener(new CancelCallbackClickListener(cancelCallback, dialogPopupWindow));
        }
        Button confirmButton = (Button) pop.findViewById(R.id.popdolog_yes);
        if (confirmBtnText != null) {
            confirmButton.setText(confirmBtnText);
            confirmButton.setVisibility(View.VISIBLE);
            confirmButton.setOnClickListener(new ConfirmCallbackClickListener(confirmCallback, dialogPopupWindow));
        }
        // The divider is shown only when both buttons end up visible. For example, a call with
        // only confirm text leaves it as the layout has it.
        if (confirmButton.getVisibility() == View.VISIBLE && cancelButton.getVisibility() == View.VISIBLE) {
            pop.findViewById(R.id.popdolog_shuxian).setVisibility(View.VISIBLE);
        }
        dialogPopupWindow.setWindowLayoutMode(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        dialogPopupWindow.setTouchable(true);
        dialogPopupWindow.setFocusable(true);
        dialogPopupWindow.setOutsideTouchable(true);
        dialogPopupWindow.showAtCenter();
    }

    /**
     * Lowers the whole activity window to 40% opacity, so its content looks faded behind the
     * popup.
     */
    public void dimBackground() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 0.4f;
        this.activity.getWindow().setAttributes(lp);
    }

    public void restoreBackground() {
        WindowManager.LayoutParams lp = this.activity.getWindow().getAttributes();
        lp.alpha = 1.0f;
        this.activity.getWindow().setAttributes(lp);
    }

    public void showAtCenter() {
        showAtLocation(this.activity.getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Alpha is reset after the popup closes, so any dismissal through this method undoes the dim.
     */
    public void dismiss() {
        super.dismiss();
        restoreBackground();
    }

    /**
     * Every show overload calls the platform version first and then dims the activity.
     */
    public void showAsDropDown(View view) {
        super.showAsDropDown(view);
        dimBackground();
    }

    public void showAsDropDown(View view, int xoff, int yoff) {
        super.showAsDropDown(view, xoff, yoff);
        dimBackground();
    }

    public void showAtLocation(View parent, int gravity, int x, int y) {
        super.showAtLocation(parent, gravity, x, y);
        dimBackground();
    }
}
