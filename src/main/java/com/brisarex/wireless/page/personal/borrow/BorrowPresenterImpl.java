/*
 * Loads the user's borrow records from the repository each time it is initialized and pushes them
 * to the view, showing a toast if the request fails. It also handles the link action by logging an
 * analytics event through MobclickAgent and pinging through a new wireless client. The constructor
 * wires the view back to this presenter.
 */
package com.brisarex.wireless.page.personal.borrow;

import android.content.Context;
import android.widget.Toast;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.resp.BorrowRecord;
import com.brisarex.wireless.hust.WirelessClient;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/*********************************
 * 功能：租借页面发出请求，调用模型中的租借方法
 *********************************/


public class BorrowPresenterImpl extends BasePresenter implements BorrowContract.BorrowPresenter {

    private Context context;
    private DataRepository dataRepository;
    private BorrowContract.BorrowView view;
    private WirelessClient wirelessClient;
    public BorrowPresenterImpl(Context context, DataRepository repository, BorrowContract.BorrowView view) {
        this.context = context;
        this.view = view;
        this.dataRepository = repository;
        this.view.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        // The fragment calls init on every resume, so the list is fetched again each time the page
        // returns to the front.
        loadRecords();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void openLink() {
        MobclickAgent.onEvent(context," record_link");
        // Each click creates a new client and replaces the one held in the field.
        wirelessClient = new WirelessClient(context);
        wirelessClient.ping();

    }

    public void loadRecords(){
        dataRepository.getRentInRecords().subscribe(new BaseObserver<List<BorrowRecord>>(context) {
            @Override
            public void onNext(List<BorrowRecord> borrowRecords) {
                handleResponse(borrowRecords);
            }

            @Override
            public void onError(ErrorHandler.ApiException error) {
                Toast.makeText(context, "请检查网络状态", Toast.LENGTH_SHORT).show();
            }

            // The list is passed on as received; the adapter does the sorting.
            public void handleResponse(List<BorrowRecord> borrowRecords){
                view.showRecords(borrowRecords);
            }
        });
    }


}
