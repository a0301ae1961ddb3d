/*
 * Confirm action for the delete-garage popup. It goes from the click listener to its view holder,
 * then the adapter and the activity. It asks the activity's presenter to delete the holder's
 * garage id, passed as a string, and then dismisses the popup.
 */
package com.example.litiantc_android;

import com.example.litiantc_android.myui.DialogPopupWindow;
import com.example.litiantc_android.myui.PopupActionCallback;

/**
 * 删除车库弹窗"删除"回调。
 */
class DeleteConfirmListener implements PopupActionCallback {
    final DeleteStoreClickListener owner;

    DeleteConfirmListener(DeleteStoreClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAction(DialogPopupWindow popup) {
        owner.owner.adapter.activity.presenter.deleteCheKu(owner.owner.cheKuId + "");
        popup.dismiss();
    }
}
