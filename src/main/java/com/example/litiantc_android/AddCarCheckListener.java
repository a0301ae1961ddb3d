/*
 * Toggles one of seven day-of-week checkboxes on AddCar_Main when the matching row layout is
 * clicked, so a tap anywhere on a row changes its box. Each case flips the box's current state.
 * Clicks from a view whose id is not listed fall through the switch and change nothing.
 */
package com.example.litiantc_android;

import android.view.View;

class AddCarCheckListener implements View.OnClickListener {
    /**
     * The activity whose package-visible checkbox fields are read and written; the listener keeps
     * no state of its own.
     */
    final AddCar_Main activity;

    AddCarCheckListener(AddCar_Main activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Switching on the view id lets one listener instance serve all seven rows; ids xq1
        // through xq7 map in order to the Monday through Sunday checkboxes.
        switch (view.getId()) {
            case R.id.addcar_main_lin_xq1:
                // Flipping through setChecked changes the state exactly as a direct tap on the box
                // would, so any change listener on the checkbox still fires.
                if (activity.mondayCheckBox.isChecked()) {
                    activity.mondayCheckBox.setChecked(false);
                } else {
                    activity.mondayCheckBox.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq2:
                if (activity.tuesdayCheckBox.isChecked()) {
                    activity.tuesdayCheckBox.setChecked(false);
                } else {
                    activity.tuesdayCheckBox.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq3:
                if (activity.wednesdayCheckBox.isChecked()) {
                    activity.wednesdayCheckBox.setChecked(false);
                } else {
                    activity.wednesdayCheckBox.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq4:
                if (activity.thursdayCheckBox.isChecked()) {
                    activity.thursdayCheckBox.setChecked(false);
                } else {
                    activity.thursdayCheckBox.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq5:
                if (activity.fridayCheckBox.isChecked()) {
                    activity.fridayCheckBox.setChecked(false);
                } else {
                    activity.fridayCheckBox.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq6:
                if (activity.saturdayCheckBox.isChecked()) {
                    activity.saturdayCheckBox.setChecked(false);
                } else {
                    activity.saturdayCheckBox.setChecked(true);
                }
                break;
            case R.id.addcar_main_lin_xq7:
                if (activity.sundayCheckBox.isChecked()) {
                    activity.sundayCheckBox.setChecked(false);
                } else {
                    activity.sundayCheckBox.setChecked(true);
                }
                break;
        }
    }
}
