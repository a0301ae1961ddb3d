/*
 * Amount entry screen: onCreate wires the back and next buttons and watches the amount field with
 * AddAmountWatcher, each holding this activity. Returning from request 1 with result 1 finishes
 * it.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;
import android.widget.Toast;

public class OnAdd extends Activity {

    Toast toast = null;
    Handler handler = new AddMessageHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Any other result or request code leaves the screen open.
                if (resultCode == 1) {
                    finish();
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.onadd);


        toast = new Toast(OnAdd.this);

        findViewById(R.id.backImgView).setOnClickListener(new AddCloseListener(this));
        findViewById(R.id.onadd_bt_next).setOnClickListener(new AddRechargeClickListener(this));
        ((TextView) findViewById(R.id.onadd_ed_czje)).addTextChangedListener(new AddAmountWatcher(this));
    }
}
