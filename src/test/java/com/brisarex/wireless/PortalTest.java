/*
 * Tests WirelessClient's campus-network login against a local PortalServer, and its Wi-Fi checks
 * against Robolectric's Wi-Fi and connectivity shadows. setUp starts the portal with one account,
 * U2019/campus88, and redirects WirelessTask's static check and login URLs to it. The stored
 * stud_id is U2019, and each test stores the password it needs. Results are read from the latest
 * toast, awaited with Harness.waitFor. tearDown stops the portal so the next test starts a new
 * one.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.support.v7.app.AlertDialog;

import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.hust.WirelessClient;
import com.brisarex.wireless.hust.WirelessTask;
import com.brisarex.wireless.page.connect.ConnectActivity;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import portal.PortalServer;

@RunWith(RobolectricTestRunner.class)
public class PortalTest {
    private PortalServer portal;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // Port 1 is closed, so any call the app makes to its own server fails instead of reaching
        // a real host.
        Harness.pointAt("http://127.0.0.1:1/");
        portal = new PortalServer(Collections.singletonMap("U2019", "campus88"));
        // Port 0 lets the portal take any free port, and url() then supplies the base for both
        // URLs below.
        portal.start(0);
        // These are static fields, so a value set by one test lasts into the next. Setting both
        // here again undoes the override in failedCheckIsNotTakenForAWorkingNetwork.
        WirelessTask.CHECK_URL = portal.url() + "generate_204";
        WirelessTask.REQUEST_URL = portal.url() + "eportal/InterFace.do?method=login";
        context = RuntimeEnvironment.getApplication();
        SharedPrefsUtil.putString(context, "wireless", "stud_id", "U2019");
    }

    @After
    public void tearDown() {
        portal.stop();
    }

    private static String waitForToast(String text) throws InterruptedException {
        Harness.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void portalLoginWithTheBorrowedAccountThenThePhoneDialogFindsTheNetwork() throws Exception {
        SharedPrefsUtil.putString(context, "wireless", "passwd", "campus88");
        new WirelessClient(context).ping();
        assertEquals("认证成功", waitForToast("认证成功"));

        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        activity.findViewById(R.id.btn_phone).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("当前有可用网络", waitForToast("当前有可用网络"));
    }

    @Test
    public void failedCheckIsNotTakenForAWorkingNetwork() throws Exception {
        // The check URL now points at the closed port and can't answer. The client must report a
        // network problem, not log in as if the network worked.
        WirelessTask.CHECK_URL = "http://127.0.0.1:1/generate_204";
        new WirelessClient(context).ping();
        assertEquals("请检查网络状态", waitForToast("请检查网络状态"));
    }

    @Test
    public void wrongPasswordIsRefused() throws Exception {
        SharedPrefsUtil.putString(context, "wireless", "passwd", "wrong");
        new WirelessClient(context).ping();
        assertEquals("认证失败", waitForToast("认证失败"));
    }

    /**
     * Sets the shadow to be connected to connectedSsid with exactly the given scan results,
     * replacing any earlier ones. Returns the manager so callers can add configured networks.
     */
    private WifiManager wifi(String connectedSsid, String... scanned) {
        WifiManager manager = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(connectedSsid);
        shadowOf(manager).setConnectionInfo(info);
        java.util.List<ScanResult> results = new java.util.ArrayList<>();
        for (String ssid : scanned) {
            ScanResult result = new ScanResult();
            result.SSID = ssid;
            results.add(result);
        }
        shadowOf(manager).setScanResults(results);
        return manager;
    }

    @Test
    public void checkNetStatusOnTheWifiShadows() {
        // Connected to the campus SSID, the check passes. On another network it fails, and the
        // toast tells whether the campus network showed up in the scan.
        wifi("HUST_WIRELESS");
        assertTrue(new WirelessClient(context).checkNetStatus());

        wifi("Home", "Cafe");
        assertFalse(new WirelessClient(context).checkNetStatus());
        assertEquals("未发现HUST_WIRELESS", ShadowToast.getTextOfLatestToast());

        wifi("Home", "HUST_WIRELESS");
        assertFalse(new WirelessClient(context).checkNetStatus());
        assertEquals("请手动连接HUST_WIRELESS", ShadowToast.getTextOfLatestToast());

        switchingToCampus();   // the switch never reports the campus network's name
        assertFalse(new WirelessClient(context).checkNetStatus());
    }

    /** The campus network is in range and configured, the phone on another one; answers the active network. */
    private NetworkInfo switchingToCampus() {
        // Android stores a configured SSID with quotes around it, so the saved campus network has
        // the quoted name.
        WifiConfiguration campus = new WifiConfiguration();
        campus.SSID = "\"HUST_WIRELESS\"";
        wifi("Home", "HUST_WIRELESS").addNetwork(campus);
        // A connected Wi-Fi network with no extra info. This is where the name of the network
        // being switched to would show, so checkNetStatus keeps failing.
        NetworkInfo active = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(active);
        return active;
    }

    @Test
    public void switchToTheCampusNetworkEndsWhenItReportsItsName() {
        // Once the active network's extra info holds the quoted campus name, the check passes.
        shadowOf(switchingToCampus()).setExtraInfo("\"HUST_WIRELESS\"");
        assertTrue(new WirelessClient(context).checkNetStatus());
    }
}
