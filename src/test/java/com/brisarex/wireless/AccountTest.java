/*
 * Drives the login and register screens under Robolectric against the inherited local server,
 * typing into fields and clicking the confirm button. A successful login must finish the screen,
 * store the token and name in the "wireless" prefs, set DataRepository.count to 1 and start
 * RentActivity. Failures are judged by the toast text and by the screen staying open. Answers
 * arrive asynchronously, so checks after a click first run Harness.waitFor.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.page.login.LoginActivity;
import com.brisarex.wireless.page.register.RegisterActivity;
import com.brisarex.wireless.page.rent.RentActivity;

import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerCase {

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Builds a fresh LoginActivity on each call; the click only starts the request and does not
     * wait for its answer.
     */
    private LoginActivity logIn(String name, String password) throws Exception {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        type(activity, R.id.edt_user_id, name);
        type(activity, R.id.edt_pass, password);
        activity.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    private RegisterActivity register(String name, String password, String again) {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(activity, R.id.edt_user_id, name);
        type(activity, R.id.edt_pass, password);
        type(activity, R.id.edt_pass_again, again);
        activity.findViewById(R.id.btn_confirm).performClick();
        return activity;
    }

    @Test
    public void rightPasswordStoresTokenOpensHomeAndLaterRequestsCarryIt() throws Exception {
        // Harness.register always uses the password secret1, which is why this login types it.
        Harness.register(server, "alice");
        LoginActivity activity = logIn("alice", "secret1");
        Harness.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        assertFalse(SharedPrefsUtil.getString(activity, "wireless", "Authorization").isEmpty());
        assertEquals("alice", SharedPrefsUtil.getString(activity, "wireless", "User"));
        // A count of 1 is the same logged-in mark that Harness.logIn sets by hand.
        assertEquals(1, DataRepository.count);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(RentActivity.class.getName(), next.getComponent().getClassName());

        // The observer stores the list on success or the error code on failure, so waitFor ends
        // either way and the instanceof check tells which happened.
        AtomicReference<Object> records = new AtomicReference<>();
        DataRepository.getInstance().getRentOutRecords().subscribe(new BaseObserver<List<?>>(activity) {
            @Override
            public void onNext(List<?> list) {
                records.set(list);
            }

            @Override
            public void onError(ErrorHandler.ApiException e) {
                records.set(e.code);
            }
        });
        Harness.waitFor(() -> records.get() != null);
        assertTrue(records.get() instanceof List);
    }

    @Test
    public void wrongPasswordKeepsTheScreenAndShowsTheServersReason() throws Exception {
        Harness.register(server, "alice");
        LoginActivity activity = logIn("alice", "wrong-one");
        // Waits for any toast at all, then checks that its text is the server's reason.
        Harness.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("用户账号用户名或密码错误", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // A failed login leaves count at 0.
        assertEquals(0, DataRepository.count);
    }

    @Test
    public void registerFromTheLoginScreenThenLogIn() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Robolectric records the started intent without opening the screen, so the test builds
        // RegisterActivity itself below.
        login.findViewById(R.id.btn_register).performClick();
        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());

        RegisterActivity activity = register("bob", "secret2", "secret2");
        Harness.waitFor(activity::isFinishing);
        assertTrue(activity.isFinishing());
        LoginActivity again = logIn("bob", "secret2");
        Harness.waitFor(again::isFinishing);
        assertTrue(again.isFinishing());
    }

    @Test
    public void differentPasswordsSendNothing() throws Exception {
        RegisterActivity activity = register("carol", "secret3", "secret4");
        // The mismatch is caught locally, and its toast is already showing right after the click,
        // with no waiting.
        assertEquals("密码不一致", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The direct users.create call must succeed, which shows that the screen never registered
        // carol.
        assertTrue(Harness.call(server, "users.create", null,
                "{\"username\":\"carol\",\"passwd\":\"secret3\",\"confirm_passwd\":\"secret3\"}").contains("\"status\":200"));
    }

    @Test
    public void takenNameFailsAndKeepsTheForm() throws Exception {
        // Registering dave first makes the screen's own create request fail.
        Harness.register(server, "dave");
        RegisterActivity activity = register("dave", "secret5", "secret5");
        Harness.waitFor(() -> "注册失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("注册失败", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void backButtonClosesRegister() {
        RegisterActivity activity = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        // Closing needs no network, so finishing is checked at once.
        activity.findViewById(R.id.btn_back_login).performClick();
        assertTrue(activity.isFinishing());
    }
}
