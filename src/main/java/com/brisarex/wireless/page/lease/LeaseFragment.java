/*
 * Collects the account id and password and lets the user rent either tonight or a set of chosen
 * days. Choosing tonight resets the shared LeaseActivity.selectedSlots to one slot and prices one
 * night. Choosing the long option moves to the date screen through the presenter. Submitting
 * passes the id, the password and the current shared slots to the presenter, which runs the
 * confirmation and the upload.
 */
package com.brisarex.wireless.page.lease;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class LeaseFragment extends Fragment implements LeaseContract.LeaseView {
    @BindView(R.id.submit) Button btnSubmint;
    @BindView(R.id.edt_user_id) TextInputEditText edtUserId;
    @BindView(R.id.edt_pass) TextInputEditText edtPass;
    @BindView(R.id.tonight) RadioButton rdbTonight;
    @BindView(R.id.long_data) RadioButton rdbLongData;
    @BindView(R.id.money) TextView tvMoney;
    @BindView(R.id.tv_date) TextView tvDate;

    private LeaseContract.LeasePresenter leasePresenter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_lease, container, false);
        ButterKnife.bind(this, view);
        btnSubmint.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String id = edtUserId.getText().toString();
                String pass = edtPass.getText().toString();
                if (id == null || pass == null) {
                    return;
                }
                List<TimeSlot> timeSlots;
                // With tonight checked, the slots are reset right before submitting, so any days
                // picked earlier on the calendar are discarded.
                if (rdbTonight.isChecked()) {
                    LeaseActivity.initTimeSlots();
                }
                // Otherwise the days last stored by the date screen are sent. This is the shared
                // list object itself, not a copy.
                timeSlots = LeaseActivity.selectedSlots;
                leasePresenter.submitLease(id, pass, timeSlots);
            }
        });
        // Masks the typed password.
        edtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        rdbLongData.setOnClickListener(view1 -> leasePresenter.chooseLongTerm());
        rdbTonight.setOnClickListener(view12 -> {
            tvDate.setText("出租时间为今晚");
            MobclickAgent.onEvent(getContext(), "tonight");
            // The fragment must be hosted by LeaseActivity, or this cast throws.
            LeaseActivity activity = (LeaseActivity) getContext();
            activity.initTimeSlots();
            // Tonight is one night, so the price shown is always that of a single night.
            leasePresenter.calculatePrice(1);
        });

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPresenter(LeaseContract.LeasePresenter presenter) {
        this.leasePresenter = presenter;
    }

    @Override
    public void setDateText(String rental) {
        tvDate.setText(rental);
    }

    @Override
    public void setMoneyText(String s) {
        tvMoney.setText(s);
    }

    @Override
    public void onResume() {
        super.onResume();
        leasePresenter.init();
    }

    @Override
    public void onPause() {
        super.onPause();
        leasePresenter.destroy();
    }
}
