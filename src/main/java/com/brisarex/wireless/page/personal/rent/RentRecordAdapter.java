/*
 * Feeds rental records into a RecyclerView, one RentItem per row, and routes each row's withdraw
 * tap to a single record-level listener. The list passed to the constructor is kept by reference,
 * so the fragment's list and the adapter's list are one object. updateRecords clears that list,
 * sorts the new records by end time newest first, refills it and redraws. A tap is matched to a
 * record by the holder's adapter position at click time.
 */
package com.brisarex.wireless.page.personal.rent;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.prefs.DateUtil;
import com.brisarex.wireless.data.source.remote.resp.RentRecord;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RentRecordAdapter extends RecyclerView.Adapter<RentRecordAdapter.RentRecordViewHolder> {

    private List<RentRecord> records = new ArrayList<>();
    private RentRecordAdapter.OnRecordWithdrawListener listener;


    public RentRecordAdapter(List<RentRecord> records) {
        // Stores the given list itself, replacing the empty one from the field initializer.
        this.records = records;
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RentRecordViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return createRecordViewHolder(viewGroup, i);
    }

    @Override
    public void onBindViewHolder(RentRecordViewHolder holder, int position) {
        bindRecordViewHolder(holder, position);
    }

    public void setWithdrawListener(OnRecordWithdrawListener listener) {
        this.listener = listener;
    }

    public void bindRecordViewHolder(RentRecordViewHolder holder, int position) {
        RentRecord record = records.get(position);
        // end_time is in seconds
        String currentDatetime = DateUtil.formatDate(record.end_time * 1000L);
        Log.i("TAG", "onBindViewHolder: " + currentDatetime);
        holder.rentItem.setTvTime(currentDatetime);
        holder.rentItem.setStatus(record.rent_status);
    }

    public void updateRecords(List<RentRecord> records) {
        // Clearing first makes each update replace the contents instead of appending to them.
        this.records.clear();

        // newest end time first
        Collections.sort(records, new Comparator<RentRecord>() {
            @Override
            public int compare(RentRecord o1, RentRecord o2) {
                return (int)(o2.end_time - o1.end_time);
            }

        });
        this.records.addAll(records);
        notifyDataSetChanged();
    }


    public RentRecordViewHolder createRecordViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rent, parent, false);
        RentRecordViewHolder vh = new RentRecordViewHolder(view, new RentRecordViewHolder.OnItemWithdrawListener() {
            @Override
            public void onItemWithdraw(View view, int position) {
                RentRecord record = RentRecordAdapter.this.records.get(position);
                // The listener is read at click time, so setWithdrawListener must have run before
                // any tap.
                listener.onWithdraw(record.id, record.end_time);
            }
        });

        return vh;
    }

    public static class RentRecordViewHolder extends RecyclerView.ViewHolder {
        public RentItem rentItem;

        public RentRecordViewHolder(View itemView, final OnItemWithdrawListener listener) {
            super(itemView);
            rentItem = itemView.findViewById(R.id.rent_item);
            // Replaces the RentItem's own click handler, so in this list taps go to the adapter
            // and RentItem's OnWithdrawListener is not used.
            rentItem.withdrawButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.i("TAG", "onClick: success");
                    listener.onItemWithdraw(rentItem, RentRecordViewHolder.this.getAdapterPosition());
                }
            });
        }

        public interface OnItemWithdrawListener {
            void onItemWithdraw(View item, int position);
        }
    }

    public interface OnRecordWithdrawListener {
        void onWithdraw(String rent_id, long rent_endtime);
    }
}
