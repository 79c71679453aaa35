/*
 * Checks the message and button text that the home screen shows in each server situation. The
 * cases are a free account while borrowing is open, no free account, an unreachable server, an
 * offline phone answered from the cache, borrowing hours that never open, a borrow already held,
 * and a token the server no longer knows. Each case is set up through Harness and the
 * backend.hours property before RentActivity is built. The test then waits for the expected
 * message instead of reading it at once. A last test checks that two entry points send a
 * logged-out user to the login screen.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.Button;
import android.widget.TextView;

import com.brisarex.wireless.page.login.LoginActivity;
import com.brisarex.wireless.page.rent.RentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest extends ServerCase {

    private RentActivity launch() {
        return Robolectric.buildActivity(RentActivity.class).setup().get();
    }

    private static String message(RentActivity activity) {
        return ((TextView) activity.findViewById(R.id.tv_net_message)).getText().toString();
    }

    /**
     * Asserts after waiting, so a timeout fails with the text actually shown.
     */
    private static void waitForMessage(RentActivity activity, String text) throws InterruptedException {
        Harness.waitFor(() -> text.equals(message(activity)));
        assertEquals(text, message(activity));
    }

    @Test
    public void freeAccountWhileBorrowingIsOpenShowsState0() throws Exception {
        System.setProperty("backend.hours", "00:00-24:00");
        Harness.offer(server, "owner", 6 * 3600);
        RentActivity activity = launch();
        waitForMessage(activity, "现在有网可用");
        assertEquals("￥5借今晚的网", ((Button) activity.findViewById(R.id.btn_borrow)).getText().toString());
    }

    @Test
    public void noFreeAccountShowsState1() throws Exception {
        System.setProperty("backend.hours", "00:00-24:00");
        // No offer was made, so the server has no free account.
        waitForMessage(launch(), "现在无网可用，稍后再来看看");
    }

    @Test
    public void unreachableServerShowsState1AndAsksToCheckTheNetwork() throws Exception {
        // Stopping the server and pointing at a closed local port makes every request fail to
        // connect.
        server.stop();
        Harness.pointAt("http://127.0.0.1:1/");
        RentActivity activity = launch();
        Harness.waitFor(() -> "请检查网络状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请检查网络状态", ShadowToast.getTextOfLatestToast());
        assertEquals("现在无网可用，稍后再来看看", message(activity));
        server.start(0);
    }

    @Test
    public void offlinePhoneIsAnsweredFromTheCache() throws Exception {
        System.setProperty("backend.hours", "00:00-24:00");
        Harness.offer(server, "owner", 6 * 3600);
        // This online launch stores the free-account answer in the HTTP cache.
        waitForMessage(launch(), "现在有网可用");
        server.stop();
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network and the server stopped, the second launch can only reach the
        // state-0 message through the cached answer.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        waitForMessage(launch(), "现在有网可用");
        server.start(0);
    }

    @Test
    public void closedBorrowingShowsState3() throws Exception {
        // 00:00-00:00 leaves no open hours, so the closed message appears even though an offer
        // exists.
        System.setProperty("backend.hours", "00:00-00:00");
        Harness.offer(server, "owner", 6 * 3600);
        waitForMessage(launch(), "23:55分开放借网能力");
    }

    @Test
    public void heldBorrowShowsState2() throws Exception {
        System.setProperty("backend.hours", "00:00-24:00");
        Harness.offer(server, "owner", 6 * 3600);
        String token = Harness.logIn(server, "borrower");
        // Borrowing directly over HTTP makes the server hold an account for borrower before the
        // screen loads.
        Harness.call(server, "accounts.rentIn", token, null);
        RentActivity activity = launch();
        Button button = activity.findViewById(R.id.btn_borrow);
        Harness.waitFor(() -> "联网".equals(button.getText().toString()));
        assertEquals("联网", button.getText().toString());
    }

    @Test
    public void expiredLoginOpensTheLoginScreen() throws Exception {
        Harness.logIn(server, "someone");
        server.stop();
        // The new server knows nothing of the stored token, and Harness.start runs pointAt, which
        // zeroes count.
        server = Harness.start();
        // Count is set back to 1 so the app still treats the user as logged in and sends the stale
        // token.
        com.brisarex.wireless.data.DataRepository.count = 1;
        RentActivity activity = launch();
        Harness.waitFor(() -> "登录已过期，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void rentButtonAndPersonalTabOpenLoginWhileLoggedOut() throws Exception {
        // No logIn call, so count stays 0 and both the rent button and the personal tab must lead
        // to login.
        RentActivity activity = launch();
        activity.findViewById(R.id.btn_rent).performClick();
        Intent first = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), first.getComponent().getClassName());
        activity.findViewById(R.id.personal).performClick();
        Intent second = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), second.getComponent().getClassName());
    }
}
