/*
 * Feeds a RecyclerView with rows showing a time, a type label and a signed amount, built from a
 * list of Detail records. updateData empties the list, sorts the new records newest first, copies
 * them in and redraws every row. bindDetail turns each record's seconds into milliseconds for
 * DateUtil and its integer amount into a value with two decimals.
 */
package com.brisarex.wireless.page.detail;

import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.prefs.DateUtil;
import com.brisarex.wireless.data.source.remote.resp.Detail;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DetailsAdapter extends RecyclerView.Adapter {
    private List<Detail> details = new ArrayList<>();

    public DetailsAdapter(List<Detail> details) {
        // The list is kept by reference, so updateData's clear and addAll change the caller's list
        // as well.
        this.details = details;
    }

    @Override
    public int getItemCount() {
        return details.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createDetailHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because holders only come from createDetailHolder.
        bindDetail((ViewHolder) holder, position);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public TextView timeView;
        public TextView typeView;
        public TextView amountView;

        public ViewHolder(View view) {
            super(view);
            this.timeView = view.findViewById(R.id.tv_detail_time);
            this.typeView = view.findViewById(R.id.tv_detail_type);
            this.amountView = view.findViewById(R.id.tv_detail_money);
        }
    }

    public void bindDetail(DetailsAdapter.ViewHolder holder, int position) {
        Detail currentDetail = details.get(position);
        // Multiplying by the long 1000L turns seconds into milliseconds in long arithmetic, so
        // large timestamps do not overflow int.
        String time = DateUtil.formatDate(currentDetail.time * 1000L);
        DecimalFormat df = new DecimalFormat("######0.00");
        // Amounts are stored in hundredths: 12345 becomes 123.45 and is shown as "123.45", and 5
        // becomes "0.05" because the pattern keeps at least one integer digit and exactly two
        // decimals.
        double amount = ((double) currentDetail.amount) / 100;
        String formattedAmount = df.format(amount);
        holder.timeView.setText(time);
        // A type other than the two constants leaves the type and amount views with whatever text
        // a reused holder last had.
        switch (currentDetail.type) {
            //0为提现，1为交易
            case Detail.TYPE_WITHDRAW:
                holder.typeView.setText("提现");
                holder.amountView.setText("-" + formattedAmount);
                break;
            case Detail.TYPE_DEAL:
                holder.typeView.setText("收入");
                holder.amountView.setText("+" + formattedAmount);
                break;
        }
        Log.i("TAG", "onBindViewHolder: " + time);
    }

    public void updateData(List<Detail> newdetails) {
        //清除旧数据
        details.clear();

        //将新数据按时间倒序排列
        Collections.sort(newdetails, (d1, d2) -> (int) (d2.time - d1.time));
        // The comparator returns d2.time - d1.time, so larger times come first. For example, times
        // 100 and 300 give 300 - 100 = 200 > 0, which places 300 ahead. The sort also reorders the
        // list passed in.
        details.addAll(newdetails);
        //刷新数据
        notifyDataSetChanged();
    }

    public ViewHolder createDetailHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_detail, parent, false);
        return new ViewHolder(v);
    }
}
