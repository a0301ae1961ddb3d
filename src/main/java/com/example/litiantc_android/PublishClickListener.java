package com.example.litiantc_android;

import android.view.View;
import android.widget.Button;

/**
 * 发布按钮Listener。
 */
class PublishClickListener implements View.OnClickListener {
    final Order_Map owner;

    PublishClickListener(Order_Map owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // With no garage id a new garage is published; otherwise the existing one is updated. The
        // button is disabled first so no second request goes out while loading.
        if (owner.cheKuId == null || owner.cheKuId.equals("")) {
            ((Button) owner.findViewById(R.id.fabu)).setEnabled(false);
            owner.loadingDialog.setMessage("正在发布车库,请稍等...");
            owner.loadingDialog.showAtCenterDimmed();
            owner.publishCheku();
        } else {
            ((Button) owner.findViewById(R.id.fabu)).setEnabled(false);
            owner.loadingDialog.setMessage("正在更新车库,请稍等...");
            owner.loadingDialog.showAtCenterDimmed();
            owner.updateCheku();
        }
    }
}
