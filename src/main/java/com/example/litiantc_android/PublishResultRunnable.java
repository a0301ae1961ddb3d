/*
 * Applies a garage publish result when run. In both cases it hides the owner's loading dialog,
 * turns the publish button back on and shows the message as a toast. On success it also finishes
 * the owner with result 1 and opens My_Order for a result. On failure the screen stays open with
 * the button usable again. The callback is used only to reach its owner activity.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.widget.Button;
import android.widget.Toast;

class PublishResultRunnable implements Runnable {
    final PublishCheKuCallback callback;
    final boolean success;
    final String message;

    PublishResultRunnable(PublishCheKuCallback callback, boolean success, String message) {
        this.callback = callback;
        this.success = success;
        this.message = message;
    }

    @Override
    public void run() {
        if (success) {
            callback.owner.loadingDialog.dismiss();
            ((Button) callback.owner.findViewById(R.id.fabu)).setEnabled(true);

            Intent intent = new Intent();

            // Result 1 is set before finish so the screen that started this one receives it.
            callback.owner.setResult(1, intent);

            // Close activity and go to My_Order
            callback.owner.finish();

            // Show success or error message
            AppHelper.showToast(callback.owner.getApplicationContext(), message, Toast.LENGTH_SHORT);
            intent = new Intent(callback.owner, My_Order.class);
            callback.owner.startActivityForResult(intent, 1);
        } else {
            callback.owner.loadingDialog.dismiss();
            ((Button) callback.owner.findViewById(R.id.fabu)).setEnabled(true);
            // Show success or error message
            AppHelper.showToast(callback.owner.getApplicationContext(), message, Toast.LENGTH_SHORT);
        }
    }
}
