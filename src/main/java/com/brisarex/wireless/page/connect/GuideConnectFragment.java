/*
 * Screen that shows a QR code and its text form, with a button to leave. Its presenter, attached
 * by GuidePresenterImpl before the screen is shown, supplies both when init runs in onResume. Both
 * are therefore reloaded each time the screen returns to the foreground. The submit button calls
 * onExit, which closes the hosting activity.
 */
package com.brisarex.wireless.page.connect;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;

public class GuideConnectFragment extends Fragment
        implements ConnectContract.GuideView {

    @BindView(R.id.img_qr_code)
    ImageView qrCode;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.submit)
    Button btnSubmit;

    private ConnectContract.GuidePresenter presenter;

    @Override
    public View onCreateView(LayoutInflater inf, ViewGroup container, Bundle savedInstanceState) {
        View view = inf.inflate(R.layout.frg_connect_guide, container, false);
        // Must run before the listener is attached and before onResume, because showQrCode and
        // showCode write to the bound views.
        ButterKnife.bind(this, view);
        btnSubmit.setOnClickListener(v -> presenter.onExit());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    @Override
    public void showQrCode(Bitmap bitmap) {
        qrCode.setImageBitmap(bitmap);
    }

    @Override
    public void setPresenter(ConnectContract.GuidePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showCode(String code) {
        tvCode.setText(code);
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
