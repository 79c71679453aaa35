/*
 * Shows FeedbackRecord rows with a checkbox and collects the rows the user taps into a selection
 * that the fragment reads on submit. The adapter keeps a reference to the list passed in, and
 * setRecords clears and refills that list sorted by endTime with the newest first. A tap on a row
 * adds the record to selectedRecords or removes it, then rebinds the row. Each bind sets the
 * checkbox from that selection, so recycled holders show the right state.
 */
package com.brisarex.wireless.page.personal.feedback;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.brisarex.wireless.BaseApplication;
import com.brisarex.wireless.R;
import com.brisarex.wireless.common.prefs.DateUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class FeedbackAdapter extends RecyclerView.Adapter {

    public static class FeedbackViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;
        public ImageView statusImage;
        public TextView timeText;
        public TextView statusText;
        public TextView statusTimeText;

        public FeedbackViewHolder(View itemView) {
            super(itemView);
            checkBox = itemView.findViewById(R.id.cb_feedback);
            // With the checkbox not clickable, the row's click listener, and not the checkbox,
            // decides the selection.
            checkBox.setClickable(false);

            statusImage = itemView.findViewById(R.id.img_status);
            timeText = itemView.findViewById(R.id.tv_time);
            statusText = itemView.findViewById(R.id.tv_status);
            statusTimeText = itemView.findViewById(R.id.tv_status_time);
        }
    }

    private int selectedPosition;
    /**
     * contains and remove match by object identity, since FeedbackRecord does not override equals.
     */
    private List<FeedbackRecord> selectedRecords;
    private List<FeedbackRecord> records;

    public FeedbackAdapter(List<FeedbackRecord> records){
        this.records = records;
        selectedPosition = -1;
        selectedRecords =new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createFeedbackHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindViewHolder((FeedbackViewHolder) holder, position);
    }

    public void bindViewHolder(FeedbackViewHolder holder, final int position){
        FeedbackRecord record = records.get(position);
        // endTime is in seconds and is turned into milliseconds; the 1000L keeps the math in long,
        // so 1,600,000,000 s becomes 1,600,000,000,000 ms without overflow.
        final String time = DateUtil.formatDate(record.endTime * 1000L);
        // Kind 1 rows show the rent time and map status 0, 1 and 2 to closed, waiting and done;
        // any other status leaves the holder's earlier text and image in place.
        if(record.kind == 1) {
            holder.statusTimeText.setText("出租时间");
            holder.timeText.setText(time);
            switch (record.status){
                case 0:
                    holder.statusText.setText("已关闭");
                    holder.statusImage.setImageResource(R.drawable.cancel);
                    break;
                case 1:
                    holder.statusText.setText("等待中");
                    holder.statusImage.setImageResource(R.drawable.wait);
                    break;
                case 2:
                    holder.statusText.setText("已完成");
                    holder.statusImage.setImageResource(R.drawable.done);
                    break;
            }
        }else{
            // All other kinds show the expiry time and use the available flag instead of status.
            holder.statusTimeText.setText("过期时间");
            holder.timeText.setText(time);
            // available is false unless the record came from the boolean constructor.
            if(!record.available) {
                holder.statusText.setText("已过期");
                holder.statusImage.setImageResource(R.drawable.done_light);
            }
            else {
                holder.statusText.setText("可用");
                holder.statusImage.setImageResource(R.drawable.wait_s);
            }

        }
        holder.itemView.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                MobclickAgent.onEvent(BaseApplication.getInstance(), "choosedeal");
                // Reads the record at the position captured when the row was bound.
                FeedbackRecord seleRecord = records.get(position);
                // Toggle the record's selection and refresh its row
                if(selectedRecords.contains(seleRecord)){
                    selectedRecords.remove(seleRecord);
                    holder.checkBox.setChecked(false);
                    // Rebinding the row runs bindViewHolder again, which sets the checkbox from
                    // selectedRecords.
                    notifyItemChanged(position);
                }else {
                    selectedRecords.add(seleRecord);
                    holder.checkBox.setChecked(true);
                    notifyItemChanged(position);
                }
            }
        });
        Log.i("TAG", "onBindViewHolder: " + records.get(position).available);
        // The checkbox state is always taken from the selection list, so a recycled holder does
        // not keep another row's check.
        holder.checkBox.setChecked(selectedRecords.contains(records.get(position)));
    }


    public void setRecords(List<FeedbackRecord> r) {
        records.clear();

        // Sorts the caller's list in place with the later endTime first: a.endTime 100 and
        // b.endTime 200 give 100, so b comes before a.
        Collections.sort(r, (a, b)->(int)(b.endTime - a.endTime));
        records.addAll(r);
        // The whole list is refreshed, since every position may have changed after the sort.
        notifyDataSetChanged();
    }

    public FeedbackViewHolder createFeedbackHolder(ViewGroup parent, int viewType) {
        View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_feedback_, parent, false);
        return new FeedbackViewHolder(root);
    }

    public List<FeedbackRecord> getSelectedRecords(){
        // Returns the live list and not a copy, so the caller sees later toggles.
        return selectedRecords;
    }
}
