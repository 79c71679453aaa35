/*
 * Displays borrow records in a vertical list backed by an adapter that shares this fragment's
 * records list. New data from the presenter replaces that list's contents. Link clicks go through
 * the adapter's listener to the presenter's openLink.
 */
package com.brisarex.wireless.page.personal.borrow;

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
import com.brisarex.wireless.data.source.remote.resp.BorrowRecord;

import java.util.ArrayList;
import java.util.List;

public class BorrowRecordsFragment extends Fragment implements BorrowContract.BorrowView {
    private BorrowContract.BorrowPresenter presenter;
    /**
     * This same list object is handed to the adapter, which clears and refills it on each update.
     * It starts empty so the list can be drawn before any data arrives.
     */
    List<BorrowRecord> records = new ArrayList<>();
    RecordsAdapter adapter;

    @BindView(R.id.borrow_records)
    EmptyRecyclerView rentRecords;
    @BindView(R.id.emptyView)
    TextView emptyView;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.init();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_borrow_records,container,false);
        ButterKnife.bind(this,root);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());

        rentRecords.setLayoutManager(layoutManager);
        // Tells the RecyclerView that its own size does not depend on the adapter's contents.
        rentRecords.setHasFixedSize(true);
        adapter = new RecordsAdapter(records);
        adapter.setListener(new RecordsAdapter.OnLinkClickListener() {
            @Override
            public void onLinkClick() {
                presenter.openLink();
            }
        });

        rentRecords.setAdapter(adapter);
        rentRecords.setEmptyView(emptyView);
        return root;
    }

    @Override
    public void setPresenter(BorrowContract.BorrowPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRecords(List<BorrowRecord> records) {
        // Needs onCreateView to have run, since that is where the adapter is created. Fetching
        // starts in onResume, after the view exists.
        adapter.updateRecords(records);
    }


    @Override
    public void onPause() {
        super.onPause();
        presenter.destroy();
    }
}
