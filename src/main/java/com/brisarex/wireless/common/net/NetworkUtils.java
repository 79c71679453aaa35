/*
 * Answers whether the device has a usable active network by asking the system ConnectivityManager,
 * through the application context, for its active NetworkInfo; a missing manager or no active
 * network gives false.
 */
package com.brisarex.wireless.common.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    private static int timeoutMillis = 3000;

    public static int stateOne = 1;
    public static int stateTwo = 2;
    public static int stateThree = 3;
    public static int stateFour = 4;

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getApplicationContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        } else {
            NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
            // isAvailable is tested rather than isConnected, so a network that is usable but not
            // yet connected still counts.
            if (networkInfo != null && networkInfo.isAvailable()) {
                return true;
            }
        }
        return false;
    }
}
