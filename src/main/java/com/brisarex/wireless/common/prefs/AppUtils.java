/*
 * Holds one static hook that takes an activity and options and leaves both untouched.
 */
package com.brisarex.wireless.common.prefs;

import android.app.Activity;

public class AppUtils {
  /**
   * Called once as the home screen builds. Nothing in the app tells what it sets up, so it does
   * nothing.
   */
  public static void setup(Activity activity, Object options) {
  }
}
