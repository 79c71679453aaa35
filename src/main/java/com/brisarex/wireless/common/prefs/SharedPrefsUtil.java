/*
 * Reads and writes single strings in a named, app-private SharedPreferences file.
 */
package com.brisarex.wireless.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPrefsUtil {
  public static String getString(Context context, String file, String key) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    // A missing key yields an empty string.
    return sharedPreferences.getString(key, "");
  }

  public static void putString(Context context, String file, String key, String value) {
    SharedPreferences sharedPreferences = context.getSharedPreferences(file, Context.MODE_PRIVATE);
    SharedPreferences.Editor edit = sharedPreferences.edit();
    edit.putString(key, value);
    // apply writes to disk in the background, but later reads in this process already see the new
    // value.
    edit.apply();
  }

}
