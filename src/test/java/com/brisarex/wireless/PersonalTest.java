/*
 * Robolectric tests of the personal tab and the income, records and details pages, each run
 * against the fresh in-memory server that ServerCase starts before setUp runs. setUp opens
 * borrowing for the whole day and logs in "owner". earn then lets a second user borrow from the
 * owner, so the owner has one deal of 490 cents. The tests click real views and use
 * Harness.waitFor to poll until asynchronous answers reach the UI. They then check texts, started
 * intents, dialogs and toasts, and sometimes ask the server directly with the saved token.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.brisarex.wireless.page.detail.DetailsActivity;
import com.brisarex.wireless.page.personal.DetailActivity;
import com.brisarex.wireless.page.rent.RentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PersonalTest extends ServerCase {
    private String token;

    @Before
    public void setUp() throws Exception {
        System.setProperty("backend.hours", "00:00-24:00");
        token = Harness.logIn(server, "owner");
    }

    /** Another user borrows the owner's account: a deal of 4.90 for the owner. */
    private void earn() throws Exception {
        // accounts.rentIn only takes an offer whose span holds the current time, so this six-hour
        // offer must exist before the borrow.
        Harness.offer(server, "owner", 6 * 3600);
        // The borrower's token is used, not the owner's. The deal of 490 cents is credited to
        // offer.owner, which is "owner".
        Harness.call(server, "accounts.rentIn", Harness.register(server, "borrower"), null);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * TAG picks the page. 0 is income, 1 borrow records, 2 rent-out records and 3 feedback,
     * matching the titles checked in the first test.
     */
    private static DetailActivity detail(int tag) {
        Intent intent = new Intent().putExtra("TAG", tag);
        return Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
    }

    @Test
    public void personalTabShowsNameAndNewIncomeAndItsRowsOpenEachTab() throws Exception {
        earn();
        RentActivity activity = Robolectric.buildActivity(RentActivity.class).setup().get();
        activity.findViewById(R.id.personal).performClick();
        // The new income arrives after the tab opens, so the wait also covers the view not
        // existing yet. deals.getNewIncome sums the deals of the last 24 hours, which here is 490,
        // shown as +4.90.
        Harness.waitFor(() -> activity.findViewById(R.id.newIncome) != null && "+4.90".equals(text(activity, R.id.newIncome)));
        assertEquals("+4.90", text(activity, R.id.newIncome));
        assertEquals("owner", text(activity, R.id.name));

        int[] rows = {R.id.ly_income, R.id.ly_borrow_records, R.id.ly_rent_records, R.id.ly_feedback};
        String[] titles = {"我的收益", "租借记录", "出租记录", "校园网租赁"};
        // Each row must start DetailActivity with its own index as TAG. The captured intent is
        // then built into a page to check its title and that back finishes it.
        for (int tag = 0; tag < 4; tag++) {
            activity.findViewById(rows[tag]).performClick();
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(tag, intent.getIntExtra("TAG", -1));
            DetailActivity page = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
            assertEquals(titles[tag], text(page, R.id.title));
            page.findViewById(R.id.btn_back).performClick();
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void incomeShowsTotalAndAvailableAndWithdrawsThem() throws Exception {
        earn();
        DetailActivity activity = detail(0);
        // The same 490 cents show as 4.9 here, without the trailing zero that the tab's +4.90 has.
        Harness.waitFor(() -> "可提现：￥4.9".equals(text(activity, R.id.tv_withdraw)));
        assertEquals("4.9", text(activity, R.id.tv_income));
        assertEquals("可提现：￥4.9", text(activity, R.id.tv_withdraw));

        activity.findViewById(R.id.ly_withdraw).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // With an empty payee account, confirming only sets an error on the field and leaves the
        // dialog open.
        dialog.findViewById(R.id.btn_confirm).performClick();
        assertNotNull(((EditText) dialog.findViewById(R.id.payee_account)).getError());
        assertTrue(dialog.isShowing());

        ((EditText) dialog.findViewById(R.id.payee_account)).setText("owner@example.com");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Harness.waitFor(() -> "申请已提交".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请已提交", ShadowToast.getTextOfLatestToast());
        // Available is deals minus withdrawals, 490 - 490 = 0, so the whole amount was withdrawn
        // in one request.
        assertTrue(Harness.call(server, "deals.getIncome", token, null).contains("\"available\":0"));

        // The page still opens the payee dialog. The server refuses because available <= 0 gives
        // status 4001, which the app shows as 提现失败.
        activity.findViewById(R.id.ly_withdraw).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.payee_account)).setText("owner@example.com");
        dialog.findViewById(R.id.btn_confirm).performClick();
        Harness.waitFor(() -> "提现失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("提现失败", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.ly_detail).performClick();
        assertEquals(DetailsActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void nothingAvailableShowsTheNoticeInsteadOfTheWithdrawDialog() throws Exception {
        DetailActivity activity = detail(0);
        // With no deals at all, available is 0 once the income answer is in, and the row then
        // shows a notice dialog.
        Harness.settle();
        activity.findViewById(R.id.ly_withdraw).performClick();
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals("当前没有可提现金额", message.getText().toString());
    }

    @Test
    public void detailsListWithdrawalsAndDealsNewestFirst() throws Exception {
        earn();
        // Deal and withdrawal times are whole epoch seconds. Sleeping past one second makes the
        // withdrawal strictly later, so newest-first puts it on top.
        Thread.sleep(1100);
        Harness.call(server, "alipay.withdraw", token, "{\"payee_account\":\"owner@example.com\"}");
        DetailsActivity activity = Robolectric.buildActivity(DetailsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.details);
        Harness.waitFor(() -> list.getChildCount() == 2);
        assertEquals(2, list.getChildCount());
        // Expected rows, top down: the withdrawal of all 490 cents, then the deal that earned
        // them.
        String[][] rows = {{"提现", "-4.90"}, {"收入", "+4.90"}};
        for (int i = 0; i < 2; i++) {
            android.view.View row = list.getChildAt(i);
            assertEquals(rows[i][0], ((TextView) row.findViewById(R.id.tv_detail_type)).getText().toString());
            assertEquals(rows[i][1], ((TextView) row.findViewById(R.id.tv_detail_money)).getText().toString());
            assertFalse(((TextView) row.findViewById(R.id.tv_detail_time)).getText().toString().isEmpty());
        }
        activity.findViewById(R.id.btn_back).performClick();
        assertTrue(activity.isFinishing());
    }
}
