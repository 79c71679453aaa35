/*
 * Connects the device to the HUST_WIRELESS network and logs in to the campus portal. ping asks
 * WirelessTask to probe connectivity. When the probe lands on the portal page, the query string it
 * extracts is stored in mQueryString, and the saved student id and password go to authorize, which
 * posts them and reports the outcome by toast. checkNetStatus is a separate, blocking routine that
 * turns Wi-Fi on and tries to switch to the campus network. mQueryString is the only state the two
 * halves share, so authorize does nothing until a ping has found the portal.
 */
package com.brisarex.wireless.hust;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.util.Log;
import android.widget.Toast;

import com.brisarex.wireless.common.prefs.SharedPrefsUtil;

import java.util.List;

/**
 * An auto-authorize client.
 */

public class WirelessClient {
    private static final String TAG = "HUST_CONNECTOR";

    private Context mContext;
    private WifiManager wifiManager;
    /**
     * Portal query string captured by the last ping that reached the login page; it stays null
     * until then.
     */
    private String mQueryString;
    private WirelessTask mTask;

    public WirelessClient(Context context) {
        this.mContext = context;
        this.mTask = new WirelessTask(context);
    }


    /**
     * auto authorize wireless network
     *
     * @param username student id
     * @param pwd      password
     */
    public void authorize(String username, String pwd) {
        // The portal needs the query string, so a call before a successful ping does nothing and
        // shows no toast.
        if (mQueryString != null) {
            Log.i(TAG, "authorize: " + username);
            mTask.authorize(mQueryString, username, pwd, new WirelessTask.IAuthorize() {
                @Override
                public void onFail() {
                    Toast.makeText(mContext, "认证失败", Toast.LENGTH_LONG).show();
                }

                @Override
                public void onSuccess() {
                    Toast.makeText(mContext, "认证成功", Toast.LENGTH_LONG).show();
                }
            });
        }
    }


    /**
     * check network status,
     * if connected with HUST_WIRELESS,
     * return true.
     *
     * @return connected with HUST_WIRELESS or not
     */
    public boolean checkNetStatus() {
        // Becomes true only when the device is already on HUST_WIRELESS or the switch is confirmed
        // within the wait below.
        Boolean flag = false;

        wifiManager = (WifiManager) mContext.getSystemService(Context.WIFI_SERVICE);
        if (wifiManager.getWifiState() != WifiManager.WIFI_STATE_ENABLED) {
            wifiManager.setWifiEnabled(true);
        }
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        Log.i(TAG, "checkNetStatus: " + wifiInfo.getSSID());
        wifiManager.startScan();
        // The connection SSID comes back wrapped in double quotes, while scan result SSIDs below
        // are compared bare, so the two checks use different literals.
        if (!wifiInfo.getSSID().equals("\"HUST_WIRELESS\"")) {
            Toast.makeText(mContext, "正在切换到校园网....", Toast.LENGTH_LONG).show();
            Boolean canFindWireless = false;
            List<ScanResult> foundWifi = wifiManager.getScanResults();
            for (ScanResult aFoundWifi : foundWifi) {
                if (aFoundWifi.SSID.equals("HUST_WIRELESS")) {
                    canFindWireless = true;
                }
            }
            // The network must be visible in the scan and also already saved on the device; if it
            // was never saved, networkId stays -1 and the user is asked to connect by hand.
            if (canFindWireless) {
                int networkId = -1;
                List<WifiConfiguration> wifiConfigurations = wifiManager.getConfiguredNetworks();
                for (WifiConfiguration wifiConfiguration : wifiConfigurations) {
                    if (wifiConfiguration.SSID.equals("\"HUST_WIRELESS\"")) {
                        networkId = wifiConfiguration.networkId;
                        wifiManager.addNetwork(wifiConfiguration);
                        break;
                    }
                }
                if (networkId == -1) {
                    Toast.makeText(mContext, "请手动连接HUST_WIRELESS", Toast.LENGTH_LONG).show();
                } else {
                    // Passing true disables the other saved networks so the device attaches to
                    // this one.
                    wifiManager.enableNetwork(networkId, true);
                    ConnectivityManager connectivityManager = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
                    NetworkInfo networkInfo;
                    // wait for the switch for 10 s at most
                    long deadline = System.currentTimeMillis() + 10 * 1000;
                    // Polls about every 300 ms, roughly 33 times in 10 s, until the active network
                    // reports the quoted campus SSID as its extra info; if the deadline passes
                    // first, flag stays false. Each check uses info read before the sleep.
                    while (System.currentTimeMillis() < deadline) {
                        networkInfo = connectivityManager.getActiveNetworkInfo();
                        try {
                            Thread.sleep(300);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        if (networkInfo != null) {
                            Log.i(TAG, "checkNetStatus: " + networkInfo.getExtraInfo());
                        }
                        if (networkInfo != null && "\"HUST_WIRELESS\"".equals(networkInfo.getExtraInfo())) {
                            flag = true;
                            break;
                        }
                    }
                }
            } else {
                Toast.makeText(mContext, "未发现HUST_WIRELESS", Toast.LENGTH_LONG).show();
            }

        } else {
            flag = true;
        }
        return flag;
    }


    public void ping() {
        mTask.ping(new WirelessTask.IConnet() {
            @Override
            public void onPingFail(String queryString) {
                // Must be stored before authorize runs, because authorize reads the field rather
                // than a parameter.
                mQueryString = queryString;
                // Whatever was last saved under stud_id and passwd in the "wireless" preferences
                // is sent unchanged.
                String username = SharedPrefsUtil.getString(mContext, "wireless", "stud_id");
                String pwd = SharedPrefsUtil.getString(mContext, "wireless", "passwd");
                authorize(username, pwd);
            }

            @Override
            public void onPingSuccess() {
                Toast.makeText(mContext, "当前有可用网络", Toast.LENGTH_LONG).show();
            }
        });
    }
}
