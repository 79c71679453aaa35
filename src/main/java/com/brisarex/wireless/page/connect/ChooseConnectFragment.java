package com.brisarex.wireless.page.connect;

import android.os.Bundle;
import android.support.v4.a.j;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;

public class ChooseConnectFragment extends j
        implements ConnectContract.ChooseView {

    @BindView(R.id.btn_phone)
    ImageButton btnPhone;
    @BindView(R.id.btn_pc)
    ImageButton btnPc;

    private ConnectContract.ChoosePresenter presenter;

    @Override
    public View a(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        View view = inf.inflate(R.layout.frg_connect, container, false);
        ButterKnife.bind(this, view);
        btnPhone.setOnClickListener(v -> presenter.onPhoneSelected());
        btnPc.setOnClickListener(v -> presenter.onPcSelected());
        return view;
    }

    @Override
    public void a(View view, Bundle savedInstanceState) {
        super.a(view, savedInstanceState);

    }

    @Override
    public void accept(ConnectContract.ChoosePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void k() {
        super.k();
        presenter.init();
    }

    @Override
    public void l() {
        super.l();
        presenter.destroy();
    }
}
