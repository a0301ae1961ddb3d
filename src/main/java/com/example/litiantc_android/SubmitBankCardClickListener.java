/*
 * Validates the bank card form on Add_Yhk. If every field passes, it disables the submit button
 * and fetches the user's SMS record through SmsCodeSender, and SubmitCallback takes over from
 * there.
 */
package com.example.litiantc_android;

import android.view.View;
import android.widget.Toast;

import com.example.litiantc_android.webservice.SmsCodeSender;

class SubmitBankCardClickListener implements View.OnClickListener {
    final Add_Yhk activity;

    SubmitBankCardClickListener(Add_Yhk activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        String bankCard = activity.bankCardEdit.getText().toString();
        String bankName = activity.bankNameEdit.getText().toString();
        String name = activity.cardholderEdit.getText().toString();
        String yanzhengCode = activity.codeEdit.getText().toString();

        // Checks run in order and only the first failure is shown; the card number needs at least
        // five characters, while the other fields only need to be non-empty, so whitespace alone
        // passes.
        if (bankCard.equals("") || bankCard.length() < 5) {
            Toast.makeText(activity, "银行卡信息有误", Toast.LENGTH_SHORT).show();
        } else if (bankName.equals("")) {
            Toast.makeText(activity, "开户行信息有误", Toast.LENGTH_SHORT).show();
        } else if (name.equals("")) {
            Toast.makeText(activity, "持卡人信息有误", Toast.LENGTH_SHORT).show();
        } else if (yanzhengCode.equals("")) {
            Toast.makeText(activity, "验证码有误", Toast.LENGTH_SHORT).show();
        } else {
            // The button stays disabled while the request runs; the error runnables started by
            // SubmitCallback enable it again.
            activity.submitButton.setEnabled(false);
            activity.submitButton.setBackgroundResource(R.drawable.shape_add_yhk_bt_gary);
            SmsCodeSender.sendCode(AppHelper.getUser(activity.getApplicationContext()).getUserid(), new SubmitCallback(this));
        }
    }
}
