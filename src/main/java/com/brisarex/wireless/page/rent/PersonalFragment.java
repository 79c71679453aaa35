/*
 * Personal tab that shows the user's name and latest income and turns taps on four rows (income,
 * rent records, borrow records, feedback) into presenter calls. The presenter pushes data in
 * through showUserName and showIncome. onResume and onPause call init and destroy on it, so it
 * must be set before the fragment first resumes.
 */
package com.brisarex.wireless.page.rent;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;

public class PersonalFragment extends Fragment implements View.OnClickListener, RentContract.HomeView {

    private RentContract.HomePresenter presenter;


    @BindView(R.id.ly_income)
    LinearLayout lyIcome;

    @BindView(R.id.ly_rent_records)
    LinearLayout lyRentRecords;

    @BindView(R.id.ly_borrow_records)
    LinearLayout lyBorrowRecords;
    @BindView(R.id.ly_feedback)
    LinearLayout lyFeedback;
    @BindView(R.id.name)
    TextView tvName;
    @BindView(R.id.newIncome)
    TextView tvNewIncome;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_personal, container, false);

        ButterKnife.bind(this, view);

        // The fragment itself handles all four rows, and onClick tells them apart by view id.
        lyIcome.setOnClickListener(this);
        lyRentRecords.setOnClickListener(this);
        lyBorrowRecords.setOnClickListener(this);
        lyFeedback.setOnClickListener(this);
        return view;
    }

    @Override
    public void setPresenter(RentContract.HomePresenter presenter) {
        this.presenter = presenter;
    }


    @Override
    public void showIncome(String money) {
        // Only the exact string 0.0 clears the label. Any other value is prefixed with a plus
        // sign: 12.5 shows as +12.5, and 0 or 0.00 would show as +0 and +0.00.
        if ("0.0".equals(money))
            tvNewIncome.setText("");
        else
            tvNewIncome.setText("+" + money);
    }

    @Override
    public void showUserName(String name) {
        tvName.setText(name);
    }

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
    public void onPause() {
        super.onPause();
        presenter.destroy();
    }

    @Override
    public void onClick(View v) {
        // Ids outside these four cases fall through and do nothing.
        switch (v.getId()) {
            case R.id.ly_income:
                presenter.openIncome();
                break;
            case R.id.ly_rent_records:
                presenter.openRentRecords();
                break;
            case R.id.ly_borrow_records:
                presenter.openBorrowRecords();
                break;
            case R.id.ly_feedback:
                presenter.openFeedback();
                break;
        }
    }
}
