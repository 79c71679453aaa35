/*
 * Loads the user's income figures and forwards withdraw and detail requests for the income screen.
 * The constructor registers itself with the view, so the view can call it from then on. init
 * triggers one income request, whose result is converted from cents into one-decimal strings and
 * pushed to the view. Withdrawal results and load failures are reported with short toasts.
 */
package com.brisarex.wireless.page.personal.income;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.resp.GetIncome;
import com.brisarex.wireless.page.detail.DetailsActivity;
import com.umeng.analytics.MobclickAgent;

import java.text.DecimalFormat;

public class IncomePresenter extends BasePresenter implements IncomeContract.IncomeContractPresenter {
    private Context context;
    private IncomeContract.IncomeContractView view;
    private DataRepository repository;

    public IncomePresenter(Context context, DataRepository repository, IncomeContract.IncomeContractView view) {
        this.context = context;
        this.view = view;
        this.repository = repository;

        // Hands this presenter to the view before any view callback can need it.
        this.view.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        loadIncome();
    }

    @Override
    public void withdraw(String account) {
        repository.withdrawAlipay(account)
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        Toast.makeText(context, "申请已提交", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onError(ErrorHandler.ApiException e) {
                        Toast.makeText(context, "提现失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }


    @Override
    public void destroy() {
        super.destroy();

    }

    @Override
    public void showDetail() {
        // Records an analytics event before opening the details screen with the stored context.
        MobclickAgent.onEvent(context, " detail");
        Intent startDetailActivity = new Intent(context, DetailsActivity.class);
        context.startActivity(startDetailActivity);
    }

    public void loadIncome() {
        repository.getIncome()
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        handleIncome((GetIncome) o);

                    }

                    @Override
                    public void onError(ErrorHandler.ApiException e) {
                        Toast.makeText(context, "请检查网络状态", Toast.LENGTH_SHORT).show();
                    }

                    // amounts arrive in cents
                    public void handleIncome(GetIncome income) {
                        // The pattern gives at least one integer digit and exactly one fractional
                        // digit. For example, 1234 cents becomes 12.34 and is shown as 12.3, and 0
                        // cents gives 0.0, the value the fragment treats as nothing to withdraw.
                        DecimalFormat decimalFormat=new DecimalFormat("######0.0");
                        String totalAmount = decimalFormat.format (income.amount / 100.0);
                        String availableAmount = decimalFormat.format (income.available / 100.0);
                        // Total income goes to the income label, and the available part goes to
                        // the withdraw row.
                        view.showIncome(totalAmount);
                        view.showAvailable(availableAmount);
                    }
                });

    }

}
