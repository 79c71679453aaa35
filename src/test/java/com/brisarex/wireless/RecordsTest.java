/*
 * Tests the borrow-record, rent-out-record and feedback pages of DetailActivity (TAG 1, 2 and 3),
 * each against the fresh in-memory server from ServerCase. setUp opens borrowing all day and logs
 * in "me". Records come from Harness.offer and from accounts.rentIn called with me's token, which
 * takes the first free offer. Lists fill asynchronously, so waitForRows polls for the expected
 * child count. Ids and feedback are read back from the server to compare with what the app showed
 * or sent.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarex.wireless.data.source.remote.req.FeedbackItem;
import com.brisarex.wireless.page.personal.DetailActivity;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest extends ServerCase {
    private String token;

    @Before
    public void setUp() throws Exception {
        System.setProperty("backend.hours", "00:00-24:00");
        token = Harness.logIn(server, "me");
    }

    private static DetailActivity open(int tag) {
        return Robolectric.buildActivity(DetailActivity.class, new Intent().putExtra("TAG", tag)).setup().get();
    }

    /**
     * The assert after the wait makes the test fail with both counts if the list never reaches the
     * size.
     */
    private static RecyclerView waitForRows(DetailActivity activity, int list, int rows) throws InterruptedException {
        RecyclerView view = activity.findViewById(list);
        Harness.waitFor(() -> view.getChildCount() == rows);
        assertEquals(rows, view.getChildCount());
        return view;
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /**
     * The server hands out the first offer that is still waiting and covers now. Each borrow must
     * therefore follow its own offer, or an earlier waiting offer would be taken instead. The
     * borrow's expiry is the offer's end.
     */
    private void borrow(String owner, int seconds) throws Exception {
        Harness.offer(server, owner, seconds);
        Harness.call(server, "accounts.rentIn", token, null);
    }

    @Test
    public void borrowRecordsLatestExpiryFirstAndOnlyLiveOnesLink() throws Exception {
        // Offer a gets three seconds and b six hours. After the 3.1 s sleep, a's borrow has
        // expired (expire > now is false) while b's is still live.
        borrow("a", 3);
        borrow("b", 6 * 3600);
        Thread.sleep(3100);
        DetailActivity activity = open(1);
        RecyclerView list = waitForRows(activity, R.id.borrow_records, 2);
        View live = list.getChildAt(0).findViewById(R.id.btn_link);
        assertEquals(View.VISIBLE, live.getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.btn_link).getVisibility());
        // The live six-hour borrow is row 0, and its time text must sort no lower than the expired
        // one's.
        assertTrue(text(list.getChildAt(0), R.id.tv_time).compareTo(text(list.getChildAt(1), R.id.tv_time)) >= 0);

        live.performClick();
        // the link runs the Wi-Fi check, here against a closed port
        Harness.waitFor(() -> "请检查网络状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("请检查网络状态", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void emptyListsShowTheirEmptyView() throws Exception {
        // With no records, both the borrow page and the rent-out page show emptyView once loading
        // is over.
        for (int tag = 1; tag <= 2; tag++) {
            DetailActivity activity = open(tag);
            Harness.settle();
            assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyView).getVisibility());
        }
    }

    @Test
    public void rentOutRecordsLatestEndFirstAndWithdrawCloses() throws Exception {
        // The server lists offers in the order they were made, one hour then six hours. The page
        // must reorder them to put the later end first.
        Harness.offer(server, "me", 3600);
        Harness.offer(server, "me", 6 * 3600);
        DetailActivity activity = open(2);
        RecyclerView list = waitForRows(activity, R.id.rentRecords, 2);
        assertTrue(text(list.getChildAt(0), R.id.tv_time).compareTo(text(list.getChildAt(1), R.id.tv_time)) > 0);
        // A new offer has status 1 on the server, shown here as 等待中.
        assertEquals("等待中", text(list.getChildAt(0), R.id.tv_status));

        // Withdrawing sets the offer's status to 0. Only that row turns to 已关闭 and hides its
        // button.
        list.getChildAt(0).findViewById(R.id.btn_withdraw).performClick();
        Harness.waitFor(() -> "已关闭".equals(text(list.getChildAt(0), R.id.tv_status)));
        assertEquals("已关闭", text(list.getChildAt(0), R.id.tv_status));
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.btn_withdraw).getVisibility());
        assertEquals("等待中", text(list.getChildAt(1), R.id.tv_status));
    }

    @Test
    public void withdrawRefusedByTheServerShowsFailure() throws Exception {
        Harness.offer(server, "me", 3600);
        DetailActivity activity = open(2);
        RecyclerView list = waitForRows(activity, R.id.rentRecords, 1);
        // The id is cut from the raw JSON with a regex, which is unambiguous because there is a
        // single record.
        String records = Harness.call(server, "accounts/rentOutRecords.patchGet", token, null);
        String id = records.replaceAll(".*\"id\":\"([^\"]+)\".*", "$1");
        // Closing the offer directly on the server leaves the row still showing it as waiting. The
        // app's own withdraw then finds no waiting offer, gets 4001, and shows 下架失败.
        Harness.call(server, "accounts.withdraw", token, "{\"id\":\"" + id + "\"}");
        list.getChildAt(0).findViewById(R.id.btn_withdraw).performClick();
        Harness.waitFor(() -> "下架失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("下架失败", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void feedbackNamesTheChosenRecordsOfBothKinds() throws Exception {
        // One borrow of another user's offer and one offer of me's own give one row of each kind,
        // with the borrow first. The own offer is made after the borrow, so it stays waiting.
        borrow("other", 6 * 3600);
        Harness.offer(server, "me", 3600);
        DetailActivity activity = open(3);
        RecyclerView list = waitForRows(activity, R.id.feedback_list, 2);
        View borrowRow = list.getChildAt(0);
        View rentRow = list.getChildAt(1);
        assertEquals("过期时间", text(borrowRow, R.id.tv_status_time));
        assertEquals("可用", text(borrowRow, R.id.tv_status));
        assertEquals("出租时间", text(rentRow, R.id.tv_status_time));
        assertEquals("等待中", text(rentRow, R.id.tv_status));

        // A row click toggles its check box. The borrow row ends checked, and the rent row goes
        // checked, unchecked, then checked again.
        borrowRow.performClick();
        rentRow.performClick();
        rentRow.performClick();
        assertEquals(false, ((CheckBox) rentRow.findViewById(R.id.cb_feedback)).isChecked());
        rentRow.performClick();
        assertEquals(true, ((CheckBox) list.getChildAt(1).findViewById(R.id.cb_feedback)).isChecked());

        // Empty text is refused in the app before anything is sent, so the server holds no
        // feedback.
        activity.findViewById(R.id.submit).performClick();
        assertEquals("反馈不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(server.feedback().isEmpty());

        ((EditText) activity.findViewById(R.id.feedback_content)).setText("slow at night");
        activity.findViewById(R.id.submit).performClick();
        Harness.waitFor(activity::isFinishing);
        assertEquals("反馈成功", ShadowToast.getTextOfLatestToast());
        FeedbackItem item = server.feedback().get(0);
        assertEquals("slow at night", item.text);
        // deals.patchGet answers both lists, and the regexes take the first rent-out id and the
        // first rent-in id. The chosen rent-out ids must arrive in item.accounts and the borrow
        // ids in item.deals.
        String records = Harness.call(server, "deals.patchGet", token, null);
        assertEquals(Collections.singletonList(records.replaceAll(".*\"rent_out_record\":\\[\\{\"id\":\"([^\"]+)\".*", "$1")), item.accounts);
        assertEquals(Collections.singletonList(records.replaceAll(".*\"rent_in_record\":\\[\\{[^}]*\"id\":\"([^\"]+)\".*", "$1")), item.deals);
    }
}
