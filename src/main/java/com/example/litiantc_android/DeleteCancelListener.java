/*
 * Cancel action for the delete-garage popup that DeleteStoreClickListener opens. It only dismisses
 * the popup, so no delete request is sent.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

/**
 * 删除车库弹窗"取消"回调。
 */
class DeleteCancelListener implements PopupActionCallback {
    final DeleteStoreClickListener owner;

    DeleteCancelListener(DeleteStoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(DialogPopupWindow popup) {
        popup.dismiss();
    }
}
