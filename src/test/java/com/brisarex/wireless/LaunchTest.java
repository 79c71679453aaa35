/*
 * Builds the home screen without any server and checks its static layout: the application is a
 * BaseApplication, the bottom navigation has two items, and a WifiView is shown.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import com.brisarex.wireless.page.rent.RentActivity;
import com.brisarex.wireless.page.rent.WifiView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    @Test
    public void launcherShowsNavigationAndWifiView() {
        RentActivity activity = Robolectric.buildActivity(RentActivity.class).setup().get();

        assertTrue(RuntimeEnvironment.getApplication() instanceof BaseApplication);
        BottomNavigationView navigation = activity.findViewById(R.id.bottom_navigate);
        assertEquals(2, navigation.getMenu().size());
        View wifi = activity.findViewById(R.id.wifi_view);
        assertTrue(wifi instanceof WifiView);
        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(wifi.isShown());
    }
}
