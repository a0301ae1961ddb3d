/*
 * Applies the reply to an enable/disable request from one list row. It reads the row's current
 * label to learn which way the switch went, then swaps the toggle background and both labels. It
 * reports the server message through the activity's showError with code 0 and updates the row's
 * CheKuBean before the whole list is rebound. On failure only the background is put back; the
 * labels and the bean are left alone.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.bean.CheKuBean;
import com.example.litiantc_android.presenter.ResultListener;

/**
 * 启用/停用切换结果回调。
 */
class ShelfToggleCallback implements ResultListener {
    final ToggleShelfClick owner;

    ShelfToggleCallback(ToggleShelfClick owner) {
        this.owner = owner;
    }

    /**
     * Runs after the enable/disable request. On either outcome it first re-enables the toggle and
     * hides its progress, so the toggle can be pressed again.
     */
    @Override
    public void onResult(boolean success, String message) {
        owner.holder.toggleLayout.setEnabled(true);
        owner.holder.toggleProgress.setVisibility(View.GONE);

        // The label still shows the state from before the request, so it tells which way the
        // switch went.
        String status = owner.holder.toggleText.getText().toString();

        if (success) {
            // Labels, backgrounds and bean values go in fixed pairs: 停用 with sxjia2 and 下架, and 启用
            // with sxjia and 上架. Keep each pair together when changing any one of them.
            if (status.equals("启用")) {
                // 启用成功 -> 变为停用
                owner.holder.toggleLayout.setBackgroundResource(R.drawable.shape_my_order_sxjia2);
                owner.holder.toggleText.setText("停用");
                owner.holder.czsj0StatusText.setText("停用");

                // The server message is shown on both success paths and never on failure.
                owner.holder.adapter.activity.showError(message, 0);

                // Updates the backing row to match the new label, so a later rebind does not show
                // the old state.
                CheKuBean bean = owner.holder.adapter.items.get(owner.holder.position);
                bean.setSjxj("下架");

                owner.holder.showDisabled();
            } else {
                // 停用成功 -> 变为启用
                owner.holder.toggleLayout.setBackgroundResource(R.drawable.shape_my_order_sxjia);
                owner.holder.toggleText.setText("启用");
                owner.holder.czsj0StatusText.setText("启用");

                owner.holder.adapter.activity.showError(message, 0);

                // In both branches, holder.position must still index this row in adapter.items
                // when the reply arrives; otherwise a different bean is changed.
                CheKuBean bean = owner.holder.adapter.items.get(owner.holder.position);
                bean.setSjxj("上架");

                owner.holder.showEnabled();
            }

            // Rebinds the whole list after the bean change.
            owner.holder.adapter.activity.adapter.notifyDataSetChanged();
        } else {
            // 失败,恢复toggle背景
            if (status.equals("启用")) {
                // On failure the label is unchanged, so the background that matches it is
                // restored.
                owner.holder.toggleLayout.setBackgroundResource(R.drawable.shape_my_order_sxjia);
            } else {
                owner.holder.toggleLayout.setBackgroundResource(R.drawable.shape_my_order_sxjia2);
            }
        }
    }
}
