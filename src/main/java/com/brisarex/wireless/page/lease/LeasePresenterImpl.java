/*
 * Drives the lease screen: it formats prices, forwards date text to the view, opens the date
 * screen for long-term rentals and submits a lease. Submission first goes through a dialog, and
 * the rent request is sent through DataRepository only after the user confirms. Its result either
 * closes the hosting LeaseActivity or shows an error toast. Analytics events are logged for the
 * long-term choice and for each confirm or cancel.
 */
package com.brisarex.wireless.page.lease;

import android.content.Context;
import android.widget.Toast;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.common.prefs.DialogUtil;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;
import java.util.List;

public class LeasePresenterImpl extends BasePresenter implements LeaseContract.LeasePresenter {
    private Context context;
    private LeaseContract.LeaseView leaseView;
    private DataRepository dataRepository;

    public LeasePresenterImpl(Context context, LeaseContract.LeaseView leaseView,
                              DataRepository dataRepository) {
        this.context = context;
        this.leaseView = leaseView;
        this.dataRepository = dataRepository;
        leaseView.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void calculatePrice(int dateCount) {
        // Each night costs 4.9 and the pattern keeps one decimal. So 3 nights gives
        // 14.700000000000001, shown as ￥14.7, and 0 nights gives ￥0.0.
        String rental = "￥" + new DecimalFormat("######0.0").format(dateCount * 4.9);
        leaseView.setMoneyText(rental);
    }

    @Override
    public void chooseLongTerm() {
        MobclickAgent.onEvent(context, "long");
        // The context must be the LeaseActivity, or this cast throws.
        LeaseActivity activity = (LeaseActivity) context;
        activity.showDateFragment();
    }

    @Override
    public void displayDate(String parseTimeSlots) {
        leaseView.setDateText(parseTimeSlots);
    }


    @Override
    public void submitLease(String id, String pass, List<TimeSlot> timeSlots) {
        // A password under eight characters stops submission with an explanatory dialog. No
        // positive listener is given, so nothing is sent from this branch.
        if(pass.length()<8) {
            DialogUtil.show(context, "好的", "好的", "提示：", "请至微校园修改密码至八位及以上",
                    null, new DialogUtil.NegativeListener() {
                        @Override
                        public void onNegative() {
                            MobclickAgent.onEvent(context, " rent_cancel");
                        }
                    });
        }else {
            DialogUtil.show(context, "确认", "取消", "你需要知道的：", "（1）确认出租后，你的账号一旦被人借走，在第二日早六点前你将无法登录该网；无人借之前，可以在“我—出租记录\"中将该单\"下架\"。\n" +
                            "（2）在被人借走的同时，你将获得收益（4.9元/每夜）\n" +
                            "（3）在现行的模式下，只有你的网络被借走才会获得收益哦。\n" +
                            "（4）越早发布你的账号借走几率越高。\n"
                    , new DialogUtil.PositiveListener() {
                        @Override
                        public void onPositive() {
                            MobclickAgent.onEvent(context, " rent_confirm");
                            // The rent request is made only here, after the user confirms, and the
                            // observer's callbacks decide what the user sees next.
                            dataRepository.rentOut(id, pass, timeSlots)
                                    .subscribe(new BaseObserver(context) {
                                        @Override
                                        public void onNext(Object o) {
                                            Toast.makeText(context, "出租成功", Toast.LENGTH_LONG).show();
                                            // Success closes the whole activity, which ends the
                                            // lease flow.
                                            LeaseActivity activity = (LeaseActivity) context;
                                            activity.finish();
                                        }

                                        @Override
                                        public void onError(ErrorHandler.ApiException e) {
                                            // Every API error gets the same generic toast,
                                            // whatever its cause.
                                            Toast.makeText(context, "请检查网络状态及账号密码", Toast.LENGTH_LONG).show();
                                        }
                                    });
                        }
                    }, new DialogUtil.NegativeListener() {
                        @Override
                        public void onNegative() {
                            MobclickAgent.onEvent(context, " rent_cancel");
                        }
                    });
        }
    }
}
