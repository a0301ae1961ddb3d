package com.example.litiantc_android;

import android.view.View;

class AddCarCheckListener implements View.OnClickListener {
    final AddCar_Main activity;

    AddCarCheckListener(AddCar_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.addcar_main_lin_xq1:
                if (activity.xq1Check.isChecked()) {
                    activity.xq1Check.setChecked(false);
                } else {
                    activity.xq1Check.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq2:
                if (activity.xq2Check.isChecked()) {
                    activity.xq2Check.setChecked(false);
                } else {
                    activity.xq2Check.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq3:
                if (activity.xq3Check.isChecked()) {
                    activity.xq3Check.setChecked(false);
                } else {
                    activity.xq3Check.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq4:
                if (activity.xq4Check.isChecked()) {
                    activity.xq4Check.setChecked(false);
                } else {
                    activity.xq4Check.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq5:
                if (activity.xq5Check.isChecked()) {
                    activity.xq5Check.setChecked(false);
                } else {
                    activity.xq5Check.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq6:
                if (activity.xq6Check.isChecked()) {
                    activity.xq6Check.setChecked(false);
                } else {
                    activity.xq6Check.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq7:
                if (activity.xq7Check.isChecked()) {
                    activity.xq7Check.setChecked(false);
                } else {
                    activity.xq7Check.setChecked(true);
                }
                break;
        }
    }
}
