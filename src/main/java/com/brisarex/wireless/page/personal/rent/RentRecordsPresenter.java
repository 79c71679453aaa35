/*
 * Loads the user's rental records and withdraws a rental for the rent records screen. The
 * constructor registers itself with the view. init and each successful withdrawal both fetch the
 * full record list again, which the view then shows. A failed load calls view.showError, and a
 * failed withdrawal shows a toast.
 */
package com.brisarex.wireless.page.personal.rent;

import android.content.Context;
import android.widget.Toast;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.resp.RentRecord;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class RentRecordsPresenter extends BasePresenter implements RentContract.RentContractPresenter {
    private Context context;
    private RentContract.RentContractView view;
    private DataRepository repository;

    public RentRecordsPresenter(Context context, DataRepository repository, RentContract.RentContractView view) {
        this.context = context;
        this.view = view;
        this.repository = repository;

        this.view.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();

        loadRecords();
    }

    @Override
    public void withdraw(String rent_id, long rent_endtime) {
        // Logs an analytics event before sending the request.
        MobclickAgent.onEvent(context, " withdraw");
        repository.withdrawAccount(rent_id,rent_endtime)
            .subscribe(new BaseObserver(context) {
                @Override
                public void onNext(Object response) {
                    // A successful withdrawal reloads every record rather than patching one, so
                    // each row shows its reloaded status.
                    loadRecords();
                }

                @Override
                public void onError(ErrorHandler.ApiException e) {
                    Toast.makeText(context, "下架失败", Toast.LENGTH_SHORT).show();
                }
            });
    }


    @Override
    public void destroy() {
        super.destroy();

    }

    public void loadRecords() {
        repository.getRentOutRecords()
                .subscribe(new BaseObserver(context) {
                    @Override
                    public void onNext(Object o) {
                        // The response is cast unchecked to a list of records and passed on whole
                        // to the view.
                        onRecordsLoaded((List<RentRecord>) o);
                    }

                    @Override
                    public void onError(ErrorHandler.ApiException e) {
                        view.showError();
                    }

                    public void onRecordsLoaded(List<RentRecord> records) {
                        view.showRecords(records);
                    }
                });
    }

}
