/*
 * Click handler for a garage row's delete button that opens a confirmation popup on the adapter's
 * activity. The popup's cancel and delete actions both receive this listener, so they can reach
 * the row's holder and its garage id.
 */
package com.example.litiantc_android;

import android.view.View;

import com.example.litiantc_android.myui.DialogPopupWindow;

/**
 * 删除车库按钮点击监听器。
 */
class DeleteStoreClickListener implements View.OnClickListener {
    final OrderViewHolder owner;

    DeleteStoreClickListener(OrderViewHolder owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        DialogPopupWindow.show(owner.adapter.activity, "删除车库",
                "删除车库将无法增加您的收入,您确定要删除车库吗？",
                "取消", new DeleteCancelListener(this),
                "删除\t", new DeleteConfirmListener(this));
    }
}
