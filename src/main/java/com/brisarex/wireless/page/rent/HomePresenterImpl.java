/*
 * Drives the home screen: on init it requests the newest income from the repository and reads the
 * saved user name from preferences, and it pushes both to the view as display strings. Each open
 * method launches DetailActivity with a page index. The constructor registers this presenter with
 * the view as soon as it is built.
 */
package com.brisarex.wireless.page.rent;

import android.content.Context;
import android.content.Intent;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler.ApiException;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.resp.GetNewIncome;
import com.brisarex.wireless.page.personal.DetailActivity;
import com.brisarex.wireless.page.rent.RentContract.HomePresenter;
import com.brisarex.wireless.page.rent.RentContract.HomeView;

import java.text.DecimalFormat;

public class HomePresenterImpl extends BasePresenter implements HomePresenter {

    private Context context;
    private HomeView view;
    private DataRepository repository;

    public HomePresenterImpl(Context context, HomeView view, DataRepository repository) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // Both loads run on every init call, and the income request is made first.
        loadIncome();
        loadUserName();
    }

    @Override
    public void destroy() {
        super.destroy();
    }


    @Override
    public void openIncome() {
        // Each open method differs only in the value of the "TAG" extra, 0 to 3, which
        // DetailActivity maps to the page in its name.
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("TAG",0);
        context.startActivity(intent);
    }

    @Override
    public void openRentRecords() {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("TAG",2);
        context.startActivity(intent);
    }

    @Override
    public void openBorrowRecords() {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("TAG",1);
        context.startActivity(intent);
    }

    @Override
    public void openFeedback() {
        Intent intent = new Intent(context, DetailActivity.class);
        intent.putExtra("TAG",3);
        context.startActivity(intent);
    }

    /**
     * The view receives only text. The amount is scaled and formatted here, so the view does no
     * arithmetic.
     */
    public void loadIncome() {
        repository.getNewIncome()
                .subscribe(new BaseObserver<GetNewIncome>(context) {
                    @Override
                    public void onNext(GetNewIncome income) {
                        // The pattern prints at least one integer digit and exactly two decimals,
                        // so a value of 0.05 shows as "0.05", not ".05".
                        DecimalFormat df = new DecimalFormat("######0.00");
                        // The income arrives in hundredths, and dividing by 100.0 keeps the
                        // division in floating point; for example, 1234 becomes 12.34 and is shown
                        // as "12.34".
                        double incomeNum = income.new_income / 100.0;
                        String incomeStr = df.format(incomeNum);
                        view.showIncome(incomeStr);
                    }

                    // On failure the view is not updated, so it keeps whatever income it showed
                    // before.
                    @Override
                    public void onError(ApiException e) {

                    }
                });
    }

    public void loadUserName() {
        // The user name is read from key "User" in the "wireless" preferences file, the same file
        // where RentPresenterImpl stores the borrowed credentials.
        String usr = SharedPrefsUtil.getString(context, "wireless", "User");
        view.showUserName(usr);
    }
}
