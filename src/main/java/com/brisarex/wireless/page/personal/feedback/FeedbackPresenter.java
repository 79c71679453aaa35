/*
 * Loads the user's rent-out and borrow deals from the repository, turns them into FeedbackRecords
 * for the view, and submits feedback for the selected ones. The constructor registers itself with
 * the view, and init triggers loadRecords. commitFeedback splits the selection by kind into two id
 * lists and sends a FeedbackItem. On success it closes the hosting activity, and on either
 * request's error it shows a toast.
 */
package com.brisarex.wireless.page.personal.feedback;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.req.FeedbackItem;
import com.brisarex.wireless.data.source.remote.resp.BorrowRecord;
import com.brisarex.wireless.data.source.remote.resp.Deals;
import com.brisarex.wireless.data.source.remote.resp.RentRecord;
import com.brisarex.wireless.page.personal.DetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class FeedbackPresenter extends BasePresenter implements FeedbackContract.Presenter{
    private FeedbackContract.FeedbackView view;
    private DataRepository repository;

    private Context context;

    public FeedbackPresenter(Context context, DataRepository repository, FeedbackContract.FeedbackView view){
        this.context = context;
        this.view = view;
        this.repository = repository;

        // Must run before the fragment resumes, since onResume calls presenter.init.
        view.setPresenter(this);
    }

    @Override
    public void init(){
        super.init();
        loadRecords();
    }

    @Override
    public void destroy(){
        super.destroy();
    }

    @Override
    public void commitFeedback(List<FeedbackRecord> selectedRecords, String content) {
        MobclickAgent.onEvent(context, " feedback_commit");
        List<String> rentOutIds = new ArrayList<>();
        List<String> rentInIds = new ArrayList<>();

        // Kind 1 ids go to rentOutIds and every other kind goes to rentInIds; kinds 1, 2 and 1
        // give two rent-out ids and one rent-in id, and an empty selection sends two empty lists.
        for(FeedbackRecord record : selectedRecords){
            if(record.kind == 1){
                rentOutIds.add(record.recordId);
            }else{
                rentInIds.add(record.recordId);
            }
        }
        FeedbackItem item = new FeedbackItem(rentOutIds, rentInIds, content);
        repository.submitFeedback(item).subscribe(new BaseObserver(context) {
            @Override
            public void onNext(Object o) {
                // After the toast it casts context to DetailActivity and finishes it, so the
                // presenter must be built with that activity as its context.
                Toast.makeText(context, "反馈成功", Toast.LENGTH_SHORT).show();
                ((DetailActivity)context).finish();
            }

            @Override
            public void onError(ErrorHandler.ApiException e) {
                Toast.makeText(context, "请检查网络状态", Toast.LENGTH_SHORT).show();
            }
        });
    }

    public void loadRecords() {

        repository.getDeals().subscribe(new BaseObserver(context) {

            // Merges both deal lists into one record list; the adapter does the sorting later.
            public void handleDeals(Deals data){
                List<FeedbackRecord> records = new ArrayList<>();
                for(RentRecord record : data.rent_out_record){
                    // Rent-out deals become kind 1 records carrying end_time and rent_status.
                    records.add(new FeedbackRecord(record.id, record.end_time, record.rent_status, 1));
                }
                for(BorrowRecord record : data.rent_in_record){
                    // Borrow deals become kind 2 records; which FeedbackRecord constructor runs
                    // follows the declared type of status.
                    records.add(new FeedbackRecord(record.id, record.expire_time, record.status, 2));
                }
                Log.i("TAG", "loadRecords: " + records);
                view.showRecords(records);
            }

            @Override
            public void onNext(Object o) {
                // Assumes getDeals emits a Deals object; any other type throws ClassCastException
                // here.
                handleDeals((Deals) o);
            }

            @Override
            public void onError(ErrorHandler.ApiException e) {
                 Toast.makeText(context,"请检查网络状态", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
