/*
 * Loads withdrawal and deal records from the repository and turns them into one Detail list for
 * the view. The constructor registers this presenter with the view. init, which the fragment calls
 * on resume, subscribes to repository.getDetails. Each emitted Details object is flattened into
 * withdrawal entries followed by deal entries and passed to showDetails, while errors go to
 * view.showError.
 */
package com.brisarex.wireless.page.detail;

import android.content.Context;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.resp.DealRecord;
import com.brisarex.wireless.data.source.remote.resp.Detail;
import com.brisarex.wireless.data.source.remote.resp.Details;
import com.brisarex.wireless.data.source.remote.resp.WithdrawRecord;

import java.util.ArrayList;
import java.util.List;

public class DetailsPresenter extends BasePresenter implements DetailContract.DetailPresenter {

    private DetailContract.DetailView view;
    private DataRepository repository;
    private Context context;

    public DetailsPresenter(Context context, DataRepository repository, DetailContract.DetailView view) {
        this.context = context;
        this.view = view;
        this.repository = repository;
        // Because registration happens here, the view holds its presenter as soon as this object
        // exists.
        view.setPresenter(this); //设置当前presenter
    }

    @Override
    public void init() {
        super.init();
        loadDetails();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    public void loadDetails() {
        repository.getDetails().subscribe(new BaseObserver(context) {
            @Override
            public void onError(ErrorHandler.ApiException ex) {
                view.showError();
            }

            @Override
            public void onNext(Object o) {
                // BaseObserver is used raw, so the value arrives as Object and is cast. Any other
                // type would throw ClassCastException.
                handleDetails((Details) o);
            }

            // Merges withdrawals (type 0) and deals (type 1) into one list
            public void handleDetails(Details details) {
                List<Detail> result = new ArrayList<>();
                // A null Details still reaches showDetails as an empty list, which clears the rows
                // on screen.
                if (details != null) {
                    for (WithdrawRecord r : details.withdraw_record)
                        result.add(new Detail(r.withdraw_time, r.amount, Detail.TYPE_WITHDRAW));
                    for (DealRecord r : details.deal_record)
                        result.add(new Detail(r.deal_time, r.amount, Detail.TYPE_DEAL));
                }
                // Withdrawals come first, then deals. The adapter re-sorts the whole list by time
                // anyway.
                view.showDetails(result);
            }
        });
    }
}
