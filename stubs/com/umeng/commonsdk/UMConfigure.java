package com.umeng.commonsdk;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the Umeng analytics SDK, which can't be had: it only logs.
 */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    /**
     * Unlike Umeng's, ignores context and pushSecret.
     */
    public static void init(Context context, int deviceType, String pushSecret) {
        Log.i("UMConfigure", "init: device type " + deviceType);
    }
}
