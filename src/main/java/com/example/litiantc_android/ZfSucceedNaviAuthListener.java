/*
 * Handles navigation init events for Zf_Succeed. onAuthResult stores a message in authInfo, with
 * status 0 taken as success, and then posts NaviAuthRunnable to the UI thread. The other callbacks
 * do nothing.
 */
package com.example.litiantc_android;

import com.baidu.navisdk.adapter.BaiduNaviManager;

class ZfSucceedNaviAuthListener implements BaiduNaviManager.NaviInitListener {
  final Zf_Succeed activity;

  ZfSucceedNaviAuthListener(Zf_Succeed activity) {
    this.activity = activity;
  }

  public void onAuthResult(int status, String msg) {
    if (0 == status)
      activity.authInfo = "key校验成功!";
    else
      activity.authInfo = ("key校验失败, " + msg);
    activity.runOnUiThread(new NaviAuthRunnable(this));
  }

  public void initStart()
  {
  }

  public void initSuccess()
  {
  }

  public void initFailed()
  {
  }
}
