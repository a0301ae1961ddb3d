/*
 * Balance menu screen: onCreate connects the back button and seven entries to listener objects
 * that each hold this activity. A static instance field exposes the live activity to other code,
 * and a result of 2 for request 1 closes the screen.
 */
package com.example.litiantc_android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.Toast;

public class My_dqye extends Activity {
    /**
     * Set in onCreate and cleared in onDestroy, so it is non-null only between those two calls.
     */
    public static Activity instance=null;
    Toast toast=null;
    Handler handler=new DqyeMessageHandler(My_dqye.this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Only result 2 closes this screen; other results, and other request codes, leave
                // it open.
                if (resultCode==2) {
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
        setContentView(R.layout.my_dqye);
        instance=this;
        toast=new Toast(My_dqye.this);
        findViewById(R.id.backImgView).setOnClickListener(new DqyeCloseListener(this));
        findViewById(R.id.dqye_onadd).setOnClickListener(new RechargeClickListener(this));
        findViewById(R.id.dqye_txadd).setOnClickListener(new WithdrawClickListener(this));
        findViewById(R.id.my_dqye_txjl).setOnClickListener(new WithdrawRecordClickListener(this));
        findViewById(R.id.dqye_czjl).setOnClickListener(new RechargeRecordClickListener(this));
        findViewById(R.id.my_dqye_wdsl).setOnClickListener(new ShouRuClickListener(this));
        findViewById(R.id.my_dqye_yhkgl).setOnClickListener(new BankCardClickListener(this));
        findViewById(R.id.my_dqye_zhmx).setOnClickListener(new FinanceReportClickListener(this));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        instance=null;
    }
}
