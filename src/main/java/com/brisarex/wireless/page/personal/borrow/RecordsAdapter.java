/*
 * Adapts borrow records to list rows, each one a RentInItem showing the expiry time and a status.
 * Records whose status is true show the link button and forward its click to the adapter's
 * listener; the others show the finished state with the button hidden. Updates replace the held
 * list in place, latest expiry first.
 */
package com.brisarex.wireless.page.personal.borrow;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.prefs.DateUtil;
import com.brisarex.wireless.data.source.remote.resp.BorrowRecord;

import java.util.Collections;
import java.util.List;

public class RecordsAdapter extends RecyclerView.Adapter {

    private List<BorrowRecord> records;
    private OnLinkClickListener listener;
    public interface OnLinkClickListener {
        void onLinkClick();
    }
    public RecordsAdapter(List<BorrowRecord> records) {
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createRecordHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((RecordViewHolder) holder, position);
    }

    public static class RecordViewHolder extends RecyclerView.ViewHolder {

        public RentInItem rentInItem;

        public RecordViewHolder(View view) {
            super(view);
            rentInItem = view.findViewById(R.id.rent_in_item);
        }
    }

    public void setListener(OnLinkClickListener listener) {
        this.listener = listener;
    }

    public void bindItem(RecordViewHolder h, int position) {
        BorrowRecord record = records.get(position);
        // The multiplication uses long arithmetic, so expire_time is scaled by 1000 without int
        // overflow; for example, 1600 becomes 1600000.
        String formatted = DateUtil.formatDate(1000L * record.expire_time);
        h.rentInItem.setTvTime(formatted);
        h.rentInItem.setStatus(0);
        Log.i("TAG", "onBindViewHolder: "+ record.status);
        if (record.status == true){
            // Finished records hide the button, so only active rows need the callback.
            h.rentInItem.setLinkCallback(new RentInItem.LinkCallback() {
                @Override
                public void onLinkClick() {
                    listener.onLinkClick();
                }
            });
            h.rentInItem.setStatus(0);
        }else{
            h.rentInItem.setStatus(1);
        }
    }

     public void updateRecords(List<BorrowRecord> records) {
        // Clearing and refilling keeps the list object the fragment passed in, so the fragment and
        // the adapter keep sharing it.
        this.records.clear();
        // Sorts the incoming list in place, latest expiry first. For expiry times 100 and 300,
        // compare(100, 300) gives 300 - 100 = 200, which is positive, so 300 comes first.
        Collections.sort(records, (record, t1) -> (int) (t1.expire_time - record.expire_time));
        this.records.addAll(records);
        notifyDataSetChanged();
    }

    public RecordViewHolder createRecordHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rentin, parent, false);
        return new RecordViewHolder(view);
    }


}
