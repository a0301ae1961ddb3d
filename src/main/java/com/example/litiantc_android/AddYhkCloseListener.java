/*
 * Back button of Add_Yhk: finishes without setting a result, so a caller waiting for result 1 sees
 * no saved card.
 */
package com.example.litiantc_android;

import android.view.View;

class AddYhkCloseListener implements View.OnClickListener {
    final Add_Yhk activity;

    AddYhkCloseListener(Add_Yhk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
