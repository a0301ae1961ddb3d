/*
 * Runs Order_Map's publish flow on the handler's thread, keyed by message code. Code 100 closes
 * the screen with result 1 and then opens either the login screen or the order list. Codes 102 to
 * 105 show or hide the loading dialog and turn the publish button on or off. Code 200 closes the
 * screen with result 404. Other codes are ignored.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.widget.Button;
import android.widget.Toast;

class OrderMapHandler extends Handler {
    final Order_Map owner;

    OrderMapHandler(Order_Map owner) {
        this.owner = owner;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                Intent intent = new Intent();

                // Sets result 1 before finish so the calling screen receives it.
                owner.setResult(1, intent);

                owner.finish();
                // If no user is stored, Login_Main opens; otherwise My_Order opens with a
                // published toast.
                if (AppHelper.getUser(owner.getApplicationContext()) == null) {
                    owner.toast.makeText(owner, "请先登录", Toast.LENGTH_SHORT).show();
                    intent = new Intent(owner, Login_Main.class);
                    owner.startActivityForResult(intent, 1);
                } else {
                    owner.toast.makeText(owner, "已发布", Toast.LENGTH_SHORT).show();
                    intent = new Intent(owner, My_Order.class);
                    owner.startActivityForResult(intent, 1);
                }
                break;
            case 102:
                owner.loadingDialog.showAtCenterDimmed();
                break;
            case 103:
                // Dismiss dialog
                owner.loadingDialog.dismiss();
                break;
            case 104:
                // Dismiss dialog
                owner.loadingDialog.dismiss();
                ((Button) owner.findViewById(R.id.fabu)).setEnabled(true);
                break;
            case 105:
                ((Button) owner.findViewById(R.id.fabu)).setEnabled(false);
                owner.loadingDialog.dismiss();
                break;
            case 200:

                Intent intent_exit = new Intent();

                // Result 404 tells the caller the screen closed through code 200, distinct from
                // the 1 sent after publishing.
                owner.setResult(404, intent_exit);
                owner.finish();

                break;
            default:
                break;
        }
    }
}
