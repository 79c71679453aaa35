/*
 * Shows the user's rental records in a list with an empty-state text and forwards withdraw taps to
 * the presenter. onCreateView wires an adapter over this fragment's records list. showRecords
 * hands new data to the adapter, which refills that shared list. Each resume runs presenter.init,
 * which loads the records, and each pause calls presenter.destroy, so setPresenter must run before
 * the fragment is shown.
 */
package com.brisarex.wireless.page.personal.rent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.EmptyRecyclerView;
import com.brisarex.wireless.data.source.remote.resp.RentRecord;

import java.util.ArrayList;
import java.util.List;

public class RentRecordsFragment extends Fragment implements RentContract.RentContractView {
    @BindView(R.id.rentRecords)
    EmptyRecyclerView rentRecords;

    @BindView(R.id.emptyView)
    TextView emptyView;

    RentRecordAdapter adapter;

    /**
     * Shared with the adapter, which clears and refills this same list on every update.
     */
    List<RentRecord> records = new ArrayList<>();

    private RentContract.RentContractPresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_rent_records, container, false);

        ButterKnife.bind(this, root);
        LinearLayoutManager layoutManager=new LinearLayoutManager(this.getContext());
        rentRecords.setLayoutManager(layoutManager);
        // Tells RecyclerView that content changes do not alter the list's own size, which lets it
        // skip full relayouts.
        rentRecords.setHasFixedSize(true);

        adapter = new RentRecordAdapter(records);
        // Passes the tapped record's id and end time straight to the presenter.
        adapter.setWithdrawListener(new RentRecordAdapter.OnRecordWithdrawListener() {
            @Override
            public void onWithdraw(String rent_id, long end_time) {
                presenter.withdraw(rent_id, end_time);
            }
        });
        rentRecords.setAdapter(adapter);
        rentRecords.setEmptyView(emptyView);

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.destroy();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void showError() {

    }

    @Override
    public void setPresenter(RentContract.RentContractPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRecords(List<RentRecord> records) {
        adapter.updateRecords(records);
    }

}
