/*
 * Runs the borrow screen: on init it asks the repository whether a free account is available and
 * whether one is already borrowed, then maps the answers to an integer state that the view shows.
 * Renting sends the user either to login or to LeaseActivity. The confirm dialog chains three
 * requests: create an order, pay it through PayHelper, then rentIn. The returned credentials are
 * stored in the "wireless" preferences before ConnectActivity opens. Several paths cast the
 * context to RentActivity, so this presenter must be built with that activity.
 */
package com.brisarex.wireless.page.rent;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.widget.Toast;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler.ApiException;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.resp.Borrowed;
import com.brisarex.wireless.data.source.remote.resp.Free;
import com.brisarex.wireless.data.source.remote.resp.Pay;
import com.brisarex.wireless.data.source.remote.resp.RentIn;
import com.brisarex.wireless.hust.WirelessClient;
import com.brisarex.wireless.page.connect.ConnectActivity;
import com.brisarex.wireless.page.lease.LeaseActivity;
import com.brisarex.wireless.page.rent.RentContract.RentPresenter;
import com.brisarex.wireless.page.rent.RentContract.RentView;
import com.brisarex.wireless.payment.PayHelper;
import com.umeng.analytics.MobclickAgent;

public class RentPresenterImpl extends BasePresenter implements RentPresenter {

    private Context context;
    private RentView view;
    private DataRepository repository;
    private WirelessClient client;

    public RentPresenterImpl(Context context, RentView view, DataRepository repository) {
        this.context = context;
        this.view = view;
        this.client = new WirelessClient(context);
        this.repository = repository;
        view.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        loadStatus();
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    public void onRentClick() {
        // DataRepository.count is a shared static. A value of zero sends the user to
        // RentActivity's login instead of leasing, and that cast requires the context to be a
        // RentActivity.
        if (DataRepository.count == 0) {
            ((RentActivity)context).openLogin();
        } else {
            // The "rent" analytics event is recorded only on the path that opens LeaseActivity.
            MobclickAgent.onEvent(context, "rent");
            Intent intent = new Intent(context, LeaseActivity.class);
            context.startActivity(intent);
        }

    }


    @Override
    public void showConfirmDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        // The message asks the user to confirm paying 5 yuan to borrow tonight's network for the
        // 23:55–6:00 window, and only the positive button starts the payment chain.
        builder.setMessage("是否确认用￥5元借今晚的网(23:55-6:00)")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // This event is logged before the order request, so it counts
                        // confirmations even when ordering then fails.
                        MobclickAgent.onEvent(context, "pay_confirm");

                        // Each step starts only from the previous step's success callback: order
                        // creation, then payment with its order_string, then rentIn. A failure at
                        // any step shows its own toast and ends the chain without changing the
                        // view state.
                        repository.createAppPay()
                                .subscribe(new BaseObserver<Pay>(context) {
                                    @Override
                                    public void onNext(Pay pay) {
                                        // PayHelper is given the activity, so this cast also
                                        // requires the context to be a RentActivity.
                                        PayHelper.pay(pay.order_string, (RentActivity)context,
                                                new PayHelper.PayCallback() {
                                                    @Override
                                                    public void onSuccess() {
                                                        repository.rentIn()
                                                                .subscribe(new BaseObserver<RentIn>(context) {
                                                                    @Override
                                                                    public void onNext(RentIn rentIn) {
                                                                        // All three credentials are written to the
                                                                        // "wireless" preferences before the state changes
                                                                        // and ConnectActivity opens, so they are stored by
                                                                        // the time the connect screen starts.
                                                                        SharedPrefsUtil.putString(context, "wireless",
                                                                                "code", rentIn.code);
                                                                        SharedPrefsUtil.putString(context, "wireless",
                                                                                "stud_id", rentIn.stud_id);
                                                                        SharedPrefsUtil.putString(context, "wireless",
                                                                                "passwd", rentIn.passwd);
                                                                        Log.i("TAG", "onNext: !!!!!!!!!!!");
                                                                        // State 2 is the same value loadStatus shows when
                                                                        // hasBorrowed reports a true status.
                                                                        view.showRentState(2);
                                                                        openConnect();
                                                                    }

                                                                    @Override
                                                                    public void onError(ApiException e) {
                                                                        // This runs after the payment succeeded; on this
                                                                        // path nothing is stored, the state is unchanged and
                                                                        // no screen opens.
                                                                        Toast.makeText(context, "借网失败",
                                                                                Toast.LENGTH_SHORT).show();
                                                                    }
                                                                });
                                                    }

                                                    @Override
                                                    public void onFailure() {
                                                        // PayHelper reports that the payment itself failed;
                                                        // the order was created but rentIn is never called.
                                                        Toast.makeText(context, "支付失败",
                                                                Toast.LENGTH_SHORT).show();
                                                    }
                                                });
                                    }



                                    @Override
                                    public void onError(ApiException e) {
                                        // Order creation failed, so PayHelper is never invoked.
                                        Toast.makeText(context, "支付错误",
                                                Toast.LENGTH_SHORT).show();
                                    }
                                });
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancelling closes the dialog and records an analytics event; no request
                        // is made.
                        dialog.cancel();
                        Log.i("TAG", "");
                        MobclickAgent.onEvent(context, "pay_cancel");
                    }
                });

        builder.show();
    }

    @Override
    public void openConnect() {
        // This runs after a successful rentIn, and because it is public through the contract, it
        // can also open the connect screen directly.
        MobclickAgent.onEvent(context, "connect");
        Intent intent = new Intent(context, ConnectActivity.class);
        context.startActivity(intent);
        Log.i("TAG", "connect: ping");
    }

    /**
     * This is the same login redirect as onRentClick uses with a zero count. loadStatus also calls
     * it when the login has expired.
     */
    @Override
    public void goBack() {
        ((RentActivity)context).openLogin();
    }

    public void loadStatus() {
        // State 1 is shown before any response arrives. It is also the result for an unavailable
        // account and for a failed first request, so the view never keeps an older state while
        // waiting.
        view.showRentState(1);
        repository.getFreeAccount()
                .subscribe(new BaseObserver<Free>(context) {
                    @Override
                    public void onNext(Free free) {
                        // can_borrow is checked first, so when it is false the state is 3 whatever
                        // is_available says; for example, can_borrow=true with is_available=false
                        // gives 1.
                        if (!free.can_borrow) {
                            view.showRentState(3);
                        } else if (free.is_available) {
                            view.showRentState(0);
                        } else {
                            view.showRentState(1);
                        }

                        // to check whether is borrowed now
                        repository.hasBorrowed()
                                .subscribe(new BaseObserver<Borrowed>(context) {
                                    @Override
                                    public void onNext(Borrowed borrowed) {
                                        // This check runs only after a successful free-account
                                        // response. A true status overrides the state just set
                                        // with 2, and a false one leaves that state as it is.
                                        if (borrowed.status) {
                                            view.showRentState(2);
                                        }
                                    }

                                    @Override
                                    public void onError(ApiException e) {
                                        Log.i("overdue", "onError: " + e.code);
                                        // Only a 401 while DataRepository.count is exactly 1
                                        // counts as an expired login and returns the user to
                                        // login. Any other code, or any other count, shows a toast
                                        // asking the user to check the network and login state.
                                        if (e.code == 401 && DataRepository.count == 1 ) {
                                            Toast.makeText(context, "登录已过期，请重新登录", Toast.LENGTH_LONG).show();
                                            goBack();
                                        } else {
                                            Toast.makeText(context, "请检查网络状态和登录状态", Toast.LENGTH_LONG).show();
                                        }
                                    }
                                });

                    }

                    @Override
                    public void onError(ApiException e) {
                        // When the first request fails, the borrowed check is never made and the
                        // state is set back to 1.
                        Toast.makeText(context, "请检查网络状态", Toast.LENGTH_LONG).show();
                        view.showRentState(1);
                    }
                });
    }


}
