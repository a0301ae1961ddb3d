/*
 * Saves whether binding succeeded to the default shared preferences under bind_flag, as the string
 * ok or not.
 */
package com.example.litiantc_android;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class BindFlagPrefs {
  public static String bindFlag = "";

  public static void saveBindFlag(Context context, boolean bound) {
    String bindFlag = bound ? "ok" : "not";

    SharedPreferences prefs = 
        PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = prefs.edit();
    editor.putString("bind_flag", bindFlag);
    // commit writes synchronously, so the value is stored when the method returns.
    editor.commit();
  }
}
