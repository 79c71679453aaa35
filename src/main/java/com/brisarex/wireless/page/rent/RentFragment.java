/*
 * Rent tab that hosts the WiFi status view and a rent button, forwarding their events to the
 * presenter. The presenter pushes status codes back through showRentState. RentActivity sets the
 * presenter, and onResume and onPause call init and destroy on it.
 */
package com.brisarex.wireless.page.rent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.data.DataRepository;

public class RentFragment extends Fragment implements RentContract.RentView {

    private RentContract.RentPresenter presenter;


    @BindView(R.id.wifi_view)
    WifiView mWifiView;
    @BindView(R.id.btn_rent)
    Button btnRent;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_rent, container, false);

        ButterKnife.bind(this, view);
        // The first listener serves the WiFi view's borrow state and the second its connect state.
        // WifiView picks between them by its current status.
        mWifiView.setActionListeners(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A static count of 0 means no login is recorded, so goBack is called instead of
                // showing the confirm dialog.
                if (DataRepository.count == 0)
                    presenter.goBack();
                else
                    presenter.showConfirmDialog();
            }
        }, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.openConnect();
            }
        });

        btnRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.onRentClick();
            }
        });
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPresenter(RentContract.RentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showRentState(int status) {
        // The code is passed through unchanged, and WifiView decides how 0 to 3 look.
        mWifiView.setStatus(status);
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
