/*
 * Drives LeaseActivity, where a logged-in owner offers a campus account for tonight or for picked
 * days. A submit opens a confirm dialog before anything is sent. The date picker fragment tagged
 * "Date" enables days from tomorrow onward and turns each picked day into a six-hour TimeSlot in
 * the static LeaseActivity.selectedSlots. Results are read back through a direct rentOutRecords
 * call under the owner's token.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarex.wireless.data.source.remote.req.TimeSlot;
import com.brisarex.wireless.page.lease.LeaseActivity;
import com.brisarex.wireless.page.rent.RentActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LeaseTest extends ServerCase {
    private String token;

    @Before
    public void setUp() throws Exception {
        // Logs in before each test, so the screens see a stored token and a count of 1.
        token = Harness.logIn(server, "owner");
    }

    /**
     * Builds a fresh screen, fills in stud id U2019 and the given password, and clicks submit; the
     * confirm dialog that opens is left for the caller to answer.
     */
    private LeaseActivity submit(String password) {
        LeaseActivity activity = Robolectric.buildActivity(LeaseActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edt_user_id)).setText("U2019");
        ((EditText) activity.findViewById(R.id.edt_pass)).setText(password);
        activity.findViewById(R.id.submit).performClick();
        return activity;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    /**
     * Lists the offers made under this owner's token as raw JSON.
     */
    private String records() throws Exception {
        return Harness.call(server, "accounts/rentOutRecords.patchGet", token, null);
    }

    @Test
    public void tonightRentOutLandsOnTheServer() throws Exception {
        RentActivity home = Robolectric.buildActivity(RentActivity.class).setup().get();
        // Because setUp logged in, the rent button must open LeaseActivity rather than the login
        // screen.
        home.findViewById(R.id.btn_rent).performClick();
        assertEquals(LeaseActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        LeaseActivity activity = Robolectric.buildActivity(LeaseActivity.class).setup().get();
        activity.findViewById(R.id.tonight).performClick();
        // Tonight is a single night priced at 4.9.
        assertEquals("￥4.9", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertEquals("出租时间为今晚", ((TextView) activity.findViewById(R.id.tv_date)).getText().toString());

        // submit builds a new screen, so the clicks above only check the tonight price and date
        // text.
        activity = submit("campus888");
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(activity::isFinishing);
        assertEquals("出租成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // A record with rent_status 1 must now exist on the server.
        assertTrue(records().contains("\"rent_status\":1"));
    }

    /**
     * Walks the view tree and keeps only CheckedTextViews that are enabled and shown, so disabled
     * days never get clicked.
     */
    private static void collectDays(View view, List<CheckedTextView> days) {
        if (view instanceof CheckedTextView && view.isEnabled() && view.isShown()) days.add((CheckedTextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collectDays(((ViewGroup) view).getChildAt(i), days);
        }
    }

    private static View openDates(LeaseActivity activity) throws InterruptedException {
        activity.findViewById(R.id.long_data).performClick();
        // The fragment is added asynchronously, so the test waits until its tag can be found.
        Harness.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("Date") != null);
        return activity.getSupportFragmentManager().findFragmentByTag("Date").getView();
    }

    @Test
    public void onlyDaysFromTomorrowCanBePicked() throws Exception {
        View date = openDates(Robolectric.buildActivity(LeaseActivity.class).setup().get());
        List<CheckedTextView> days = new ArrayList<>();
        collectDays(date.findViewById(R.id.calendar), days);
        for (CheckedTextView day : days) day.performClick();
        Calendar tomorrow = Calendar.getInstance();
        // Midnight at the start of tomorrow; a DATE past the month's end rolls into the next month
        // because Calendar is lenient by default.
        tomorrow.set(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DATE) + 1, 0, 0, 0);
        assertFalse(LeaseActivity.selectedSlots.isEmpty());
        // start_time is in seconds, so the millisecond time is divided by 1000 before comparing.
        for (TimeSlot slot : LeaseActivity.selectedSlots) assertTrue(slot.start_time >= tomorrow.getTimeInMillis() / 1000);
    }

    @Test
    public void threePickedDaysGiveThreeSlotsAndTheirPrice() throws Exception {
        LeaseActivity activity = Robolectric.buildActivity(LeaseActivity.class).setup().get();
        View date = openDates(activity);
        List<CheckedTextView> days = new ArrayList<>();
        collectDays(date.findViewById(R.id.calendar), days);

        days.get(0).performClick();
        // A second click on the same day unpicks it, so the submit below has no day selected.
        days.get(0).performClick();
        date.findViewById(R.id.submit).performClick();
        assertEquals("请选择日期", ShadowToast.getTextOfLatestToast());

        // Three picked days at 4.9 each give 14.7.
        for (int i = 0; i < 3; i++) days.get(i).performClick();
        date.findViewById(R.id.submit).performClick();
        assertEquals("￥14.7", ((TextView) activity.findViewById(R.id.money)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.tv_date)).getText().toString().startsWith("你已选择3天，"));
        assertEquals(3, LeaseActivity.selectedSlots.size());
        // Each slot spans 6*3600 = 21600 seconds.
        for (TimeSlot slot : LeaseActivity.selectedSlots) assertEquals(6 * 3600, slot.end_time - slot.start_time);
    }

    @Test
    public void shortPasswordShowsTheNoticeAndSendsNothing() throws Exception {
        LeaseActivity activity = submit("short");
        TextView message = dialog().findViewById(android.R.id.message);
        // The short password is stopped in the confirm dialog's message, before any request is
        // made.
        assertEquals("请至微校园修改密码至八位及以上", message.getText().toString());
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Waits a second so that any request wrongly sent would have reached the server.
        Harness.settle();
        assertFalse(activity.isFinishing());
        // An empty data list shows that nothing was rented out.
        assertEquals("{\"data\":[],\"status\":200}", records());
    }

    @Test
    public void failedRentOutKeepsTheScreen() throws Exception {
        LeaseActivity activity = submit("campus888");
        // The server is stopped after the dialog opens but before confirming, so only the rent-out
        // request itself fails.
        server.stop();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> "请检查网络状态及账号密码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请检查网络状态及账号密码", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        server.start(0);
    }

    @Test
    public void backButtonClosesTheLeaseScreen() {
        LeaseActivity activity = Robolectric.buildActivity(LeaseActivity.class).setup().get();
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
