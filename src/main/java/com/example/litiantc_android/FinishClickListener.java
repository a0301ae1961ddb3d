package com.example.litiantc_android;

import android.view.View;

class FinishClickListener implements View.OnClickListener {
    final Add_Yhk activity;

    FinishClickListener(Add_Yhk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
