/*
 * Shows the detail list in a RecyclerView and serves as the view half of the contract. On every
 * resume it calls presenter.init, which loads the details and calls showDetails, and on every
 * pause it calls presenter.destroy. The adapter is built in onCreateView over this fragment's own
 * details list, and later changes arrive through adapter.updateData.
 */
package com.brisarex.wireless.page.detail;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.data.source.remote.resp.Detail;

import java.util.ArrayList;
import java.util.List;

public class DetailsFragment extends Fragment implements DetailContract.DetailView {
    private DetailContract.DetailPresenter presenter;

    @BindView(R.id.details)
    RecyclerView detailsRecycler;

    DetailsAdapter adapter;

    List<Detail> details = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_detail, container, false);
        // Binding must happen before detailsRecycler is used in the lines below.
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        detailsRecycler.setLayoutManager(layoutManager);
        // This tells RecyclerView that data changes never alter its own size, so it can skip
        // measuring itself again when items change.
        detailsRecycler.setHasFixedSize(true);
        adapter = new DetailsAdapter(details);
        detailsRecycler.setAdapter(adapter);
        return view;
    }

    @Override
    public void setPresenter(DetailContract.DetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError() {
    }

    @Override
    public void showDetails(List<Detail> details) {
        // Replaces the whole list. The adapter sorts the incoming list in place.
        adapter.updateData(details);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loading again on each resume refreshes the list whenever the screen comes back into
        // view.
        presenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.destroy();
    }
}
