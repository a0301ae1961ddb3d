/*
 * Applies a loaded user to the withdrawal screen: it becomes the app-wide current user and is
 * saved, and its dqje, yhk and lxr values fill the activity's maxAmount, cardNo and holderName.
 * With no usable card it hands off to the card-binding screen; otherwise it shows the holder and
 * limit and starts the card lookup thread. loadBalance follows either way.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.example.litiantc_android.bean.UserBean;
import com.example.litiantc_android.webservice.UserDao;

//Applies the loaded user info to the withdrawal page
class CardBindApplier implements Runnable {

    final Boolean success;
    final UserBean userBean;
    final UserInfoCallback owner;

    CardBindApplier(UserInfoCallback owner, Boolean success, UserBean userBean)
    {
        this.owner=owner;
        this.success = success;
        this.userBean = userBean;
    }

    @Override
    public void run() {
        // success is unboxed here and must not be null; false or a null bean leaves the screen
        // unchanged.
        if(success)
        {
            if(userBean!=null)
            {
                AppHelper.currentUser=userBean;
                Context context = owner.activity.getApplicationContext();
                UserDao.saveUser(AppHelper.currentUser, context);
                // parseDouble throws on non-numeric dqje, before any later field is set.
                owner.activity.maxAmount = Double.parseDouble(userBean.getDqje());
                owner.activity. cardNo = userBean.getYhk();
                owner.activity.holderName = userBean.getLxr();

                // A card number like "0" or an empty holder name counts as no bound card.
                if(owner.activity.cardNo == null || owner.activity.holderName == null || owner.activity.cardNo.length() < 2 || "".equals( owner.activity.holderName))
                {

                    // 绑定银行卡
                    Toast.makeText(owner.activity.getApplicationContext(),"亲！您还未绑定银行卡",Toast.LENGTH_SHORT).show();
                    Intent intent=new Intent(owner.activity,Add_Yhk.class);
                    owner.activity.startActivity(intent);
                    // finish does not end this method, so the lines below still run.
                    owner.activity.finish();
                    owner.activity.findViewById(R.id.dqje_tx_notxx).setVisibility(View.VISIBLE);
                }
                else
                {
                    TextView edt_ckr= (TextView) owner.activity.findViewById(R.id.dqje_tx_ckr);
                    edt_ckr.setText("持卡人:" + owner.activity.holderName);
                    TextView edt_maxtxje= (TextView)owner.activity.findViewById(R.id.dqje_tx_maxtxje);
                    // Two decimals are shown, so 1234.5 appears as 1234.50.
                    edt_maxtxje.setText(String.format("%.2f",owner.activity.maxAmount));

                    // The card lookup starts on its own thread, and only when a card is bound.
                    Thread bankThread = new Thread(owner.activity.cardInfoTask);
                    bankThread.start();
                }

                owner.activity.loadBalance();
            }
        }
    }
}
