/*
 * Starts the income screen from the car-park income activity when the attached view is clicked,
 * using an explicit intent with no extras.
 */
package com.example.litiantc_android;

import android.content.Intent;
import android.view.View;

/**
 * 点击进入收入界面
 *
 */
class ShouRuOpenListener implements View.OnClickListener {
    final My_CheKuShouRu cheKuShouRuActivity;
    ShouRuOpenListener(My_CheKuShouRu cheKuShouRuActivity) {
        this.cheKuShouRuActivity = cheKuShouRuActivity;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(cheKuShouRuActivity, My_ShouRu.class);
        cheKuShouRuActivity.startActivity(intent);
    }
}
