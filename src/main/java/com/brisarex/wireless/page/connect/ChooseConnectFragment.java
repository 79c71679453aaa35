/*
 * Screen where the user picks whether to connect this phone or a computer, forwarding each button
 * press to its presenter. The presenter must be set before onCreateView and onResume run, which
 * ChoosePresenterImpl's constructor does. onResume and onPause call the presenter's init and
 * destroy as the fragment comes and goes.
 */
package com.brisarex.wireless.page.connect;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;

public class ChooseConnectFragment extends Fragment
        implements ConnectContract.ChooseView {

    @BindView(R.id.btn_phone)
    ImageButton btnPhone;
    @BindView(R.id.btn_pc)
    ImageButton btnPc;

    private ConnectContract.ChoosePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        View view = inf.inflate(R.layout.frg_connect, container, false);
        // Fills the annotated button fields from the inflated view; without it the listeners below
        // would be set on null fields.
        ButterKnife.bind(this, view);
        btnPhone.setOnClickListener(v -> presenter.onPhoneSelected());
        btnPc.setOnClickListener(v -> presenter.onPcSelected());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void setPresenter(ConnectContract.ChoosePresenter presenter) {
        this.presenter = presenter;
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
}
