/*
 * Publishes the application object as a static singleton and starts UMConfigure analytics for a
 * phone device.
 */
package com.brisarex.wireless;

import android.app.Application;

import com.umeng.commonsdk.UMConfigure;

public class BaseApplication extends Application {

    //应用单例，在 onCreate 中赋值
    private static BaseApplication instance = null;

    /**
     * Returns null until onCreate has run.
     */
    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        UMConfigure.init(this, UMConfigure.DEVICE_TYPE_PHONE, null);

    }
}
