package com.brisarex.wireless;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import backend.BackendServer;

import com.brisarex.wireless.page.rent.RentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start (README): runs the server stand-in on 127.0.0.1 (port backend.port, else a free one)
 * and the launcher activity under Robolectric, and prints the texts of the visible views.
 * Left out of the test run; started with -Dtest=Start.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void run() throws Exception {
        // The value is saved before Harness.pointAt and set again after it. An hours range given
        // on the command line is then in force when the activity runs.
        String hours = System.getProperty("backend.hours");
        BackendServer server = new BackendServer();
        // Integer.getInteger gives 0 when backend.port is not set, and port 0 lets the system
        // choose a free port.
        server.start(Integer.getInteger("backend.port", 0));
        Harness.pointAt(server.url());
        if (hours != null) System.setProperty("backend.hours", hours);
        System.out.println("server stand-in on " + server.url());
        RentActivity activity = Robolectric.buildActivity(RentActivity.class).setup().get();
        Harness.settle();
        print(activity.getWindow().getDecorView());
        server.stop();
    }

    private static void print(View view) {
        // isShown also requires every ancestor to be visible, so texts inside hidden containers
        // are skipped, and so are empty ones.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            System.out.println("| " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
