/*
 * Walks the borrow flow from the home screen. An account is offered for six hours while borrowing
 * is open all day, then a click shows a confirm dialog whose payment outcome
 * PayTask.setResultStatus fixes in advance. A paid borrow must store the account's stud_id and
 * passwd plus a six-character code, change the button text and take the offer off the market.
 * Unpaid and cancelled borrows must leave it free. The last two tests open ConnectActivity's PC
 * guide and decode its QR image with ZXing to compare it with the stored code or the default.
 */
package com.brisarex.wireless;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.app.AlertDialog;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.alipay.sdk.app.PayTask;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.page.connect.ConnectActivity;
import com.brisarex.wireless.page.login.LoginActivity;
import com.brisarex.wireless.page.rent.RentActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BorrowTest extends ServerCase {
    @Before
    public void setUp() throws Exception {
        // This keeps borrowing open at any time of day; Harness.pointAt clears it again.
        System.setProperty("backend.hours", "00:00-24:00");
        // The offered slot already covers the present, so accounts.getFree reports it as
        // available.
        Harness.offer(server, "owner", 6 * 3600);
    }

    /** The home screen in state 0, its button clicked. */
    private RentActivity clickBorrow() throws Exception {
        RentActivity activity = Robolectric.buildActivity(RentActivity.class).setup().get();
        TextView message = activity.findViewById(R.id.tv_net_message);
        // Waits for the state-0 message before clicking, so the click acts in the free-account
        // state.
        Harness.waitFor(() -> "现在有网可用".equals(message.getText().toString()));
        activity.findViewById(R.id.btn_borrow).performClick();
        return activity;
    }

    private static AlertDialog dialog() {
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    private boolean offerIsFree() throws Exception {
        // Matches the raw JSON text instead of parsing it.
        return Harness.call(server, "accounts.getFree", null, null).contains("\"is_available\":true");
    }

    @Test
    public void paidBorrowStoresTheAccountAndOpensConnect() throws Exception {
        Harness.logIn(server, "borrower");
        // 9000 is the status under which this test expects the borrow to be paid.
        PayTask.setResultStatus("9000");
        RentActivity activity = clickBorrow();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Button button = activity.findViewById(R.id.btn_borrow);
        // The button text switches once the borrow is held, as in the held-borrow state that
        // HomeScreenTest checks.
        Harness.waitFor(() -> "联网".equals(button.getText().toString()));
        assertEquals("联网", button.getText().toString());
        assertEquals("U2019", SharedPrefsUtil.getString(activity, "wireless", "stud_id"));
        assertEquals("campus88", SharedPrefsUtil.getString(activity, "wireless", "passwd"));
        // Only the code's length is asserted.
        assertEquals(6, SharedPrefsUtil.getString(activity, "wireless", "code").length());
        assertEquals(ConnectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // After a paid borrow, the offer must no longer be free.
        assertFalse(offerIsFree());

        // A second click in the held state must start ConnectActivity again.
        button.performClick();
        assertEquals(ConnectActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void unpaidShowsPayFailureAndBorrowsNothing() throws Exception {
        Harness.logIn(server, "borrower");
        // No setResultStatus call here, so the status that Harness.pointAt set stays in force.
        RentActivity activity = clickBorrow();
        dialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.waitFor(() -> "支付失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(offerIsFree());
        // Expects an empty string for the stud_id that was never stored.
        assertEquals("", SharedPrefsUtil.getString(activity, "wireless", "stud_id"));
    }

    @Test
    public void cancelClosesTheDialogAndBorrowsNothing() throws Exception {
        Harness.logIn(server, "borrower");
        PayTask.setResultStatus("9000");
        RentActivity activity = clickBorrow();
        dialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Pumps the looper for a second so that any request the cancel wrongly made would have
        // time to land.
        Harness.settle();
        assertFalse(dialog().isShowing());
        // A null next intent means no screen was started.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(offerIsFree());
    }

    @Test
    public void loggedOutUserIsSentToLogin() throws Exception {
        // Recording the latest dialog first lets the test show that the click opened no new
        // dialog.
        Dialog before = ShadowDialog.getLatestDialog();
        RentActivity activity = clickBorrow();
        assertEquals(before, ShadowDialog.getLatestDialog());
        assertEquals(LoginActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void pcGuideShowsTheStoredCodeAsQrAndTextAndItsButtonCloses() throws Exception {
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        // The code is stored after the screen is built but before the click, so the guide must
        // read the prefs when it opens.
        SharedPrefsUtil.putString(activity, "wireless", "code", "k3x9q2");
        activity.findViewById(R.id.btn_pc).performClick();
        // Waits until the guide's views exist before reading them.
        Harness.waitFor(() -> activity.findViewById(R.id.tv_code) != null);
        assertEquals("k3x9q2", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
        Bitmap qr = ((BitmapDrawable) ((ImageView) activity.findViewById(R.id.img_qr_code)).getDrawable()).getBitmap();
        assertEquals(400, qr.getWidth());
        assertEquals(400, qr.getHeight());
        // getPixels fills ARGB ints row by row with a stride of 400, which is the layout
        // RGBLuminanceSource reads.
        int[] pixels = new int[400 * 400];
        qr.getPixels(pixels, 0, 400, 0, 0, 400, 400);
        // HybridBinarizer thresholds the image and QRCodeReader decodes it, so the test checks
        // what the image encodes and not just its size.
        BinaryBitmap image = new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(400, 400, pixels)));
        assertEquals("k3x9q2", new QRCodeReader().decode(image).getText());
        activity.findViewById(R.id.submit).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void guideWithoutStoredCodeShowsDemoTeam() throws Exception {
        ConnectActivity activity = Robolectric.buildActivity(ConnectActivity.class).setup().get();
        activity.findViewById(R.id.btn_pc).performClick();
        Harness.waitFor(() -> activity.findViewById(R.id.tv_code) != null);
        // With no stored code, the guide must show DemoTeam.
        assertEquals("DemoTeam", ((TextView) activity.findViewById(R.id.tv_code)).getText().toString());
    }
}
