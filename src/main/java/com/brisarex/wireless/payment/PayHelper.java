/*
 * Runs a blocking Alipay payV2 call on a new thread, then passes its result map back through a
 * Handler. The callback therefore runs on the thread that called pay. Only the status "9000"
 * counts as success.
 */
package com.brisarex.wireless.payment;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

public class PayHelper {

  public static void pay(final String orderInfo, final Activity activity, final PayCallback callback) {

    // The Handler binds to the calling thread's Looper, so pay must be called from a thread that
    // has one, such as the main thread.
    final Handler handler = new Handler() {
      @Override
      public void handleMessage( Message msg) {
        switch (msg.what) {
          case 1:
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);

            String resultInfo = payResult.getResultInfo();
            String resultStatus = payResult.getResultStatus();
            // Every other status, including a missing one, reports failure.
            if (TextUtils.equals(resultStatus, "9000")) {//PAY_SUCCESS
              callback.onSuccess();
            } else {
              Log.i("TAG", "handleMessage: " + resultStatus + resultInfo);
              callback.onFailure();//PAY_FAIL
            }
            break;
        }
      }
    };

    Runnable payRunnable = new Runnable() {
      @Override
      public void run() {
        PayTask alipay = new PayTask(activity);
        Log.i("TAG", "run: " + alipay.getVersion());
        Log.i("TAG", "run: " + orderInfo);
        // payV2 blocks until the payment flow ends, which is why it runs off the calling thread.
        Map<String, String> result = alipay.payV2(
          orderInfo.replace("YOUR_SANDBOX_APP_ID","YOUR_APP_ID"), true);
        Log.i("msp", result.toString());

        // Sending what=1 routes the result map to the single case handled above.
        Message msg = new Message();
        msg.what = 1;
        msg.obj = result;
        handler.sendMessage(msg);
      }
    };
    Thread payThread = new Thread(payRunnable);
    payThread.start();
  }

  public interface PayCallback {
    void onSuccess();
    void onFailure();
  }
}
