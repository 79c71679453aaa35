/*
 * Shows one of four personal pages in a single activity, chosen by the integer "TAG" extra:
 * income, borrow records, rent records or feedback. For the chosen page it creates the fragment,
 * builds the matching presenter with the fragment, sets the title text and shows the fragment
 * under a fixed tag. Views are bound before the page is chosen because the title is set while
 * choosing.
 */
package com.brisarex.wireless.page.personal;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.base.BaseActivity;
import com.brisarex.wireless.common.prefs.FragmentSwitcher;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.page.personal.borrow.BorrowPresenterImpl;
import com.brisarex.wireless.page.personal.borrow.BorrowRecordsFragment;
import com.brisarex.wireless.page.personal.feedback.FeedBackFragment;
import com.brisarex.wireless.page.personal.feedback.FeedbackPresenter;
import com.brisarex.wireless.page.personal.income.IncomeFragment;
import com.brisarex.wireless.page.personal.income.IncomePresenter;
import com.brisarex.wireless.page.personal.rent.RentRecordsFragment;
import com.brisarex.wireless.page.personal.rent.RentRecordsPresenter;

public class DetailActivity extends BaseActivity {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.btn_back)
    Button btnBack;

    private void initFragment() {
        Intent intent = getIntent();
        // A missing extra yields 0, so the income page is the default.
        int mode = intent.getIntExtra("TAG",0);
        Fragment fragment = null;
        String tag=null;
        switch (mode) {

            case 0:
                fragment=new IncomeFragment();
                new IncomePresenter(this,DataRepository.getInstance(),(IncomeFragment)fragment);
                title.setText("我的收益");


                tag = "Income";
                break;
            case 1:
                fragment=new BorrowRecordsFragment();
                // BorrowPresenterImpl's constructor hands itself to the fragment, so the fragment
                // keeps the only reference to it.
                new BorrowPresenterImpl(this,DataRepository.getInstance(),(BorrowRecordsFragment)fragment);
                title.setText("租借记录");
                tag = "BorrowRecords";
                break;
            case 2:
                fragment=new RentRecordsFragment();
                new RentRecordsPresenter(this,DataRepository.getInstance(),(RentRecordsFragment)fragment);
                title.setText("出租记录");

                tag = "RentRecords";
                break;
            case 3:
                fragment = new FeedBackFragment();
                new FeedbackPresenter(this,DataRepository.getInstance(),(FeedBackFragment)fragment);
                title.setText("校园网租赁");
                tag = "Feedback";
                break;
        }
        FragmentSwitcher fragmentSwitcher = new FragmentSwitcher();
        fragmentSwitcher.showFragment(getSupportFragmentManager(), fragment, tag, R.id.detail_fragment_container);
        // Back simply finishes this activity, returning to whichever screen started it.
        btnBack.setOnClickListener(view -> finish());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail);
        // Must run before initFragment, which uses title and btnBack.
        ButterKnife.bind(this);
        initFragment();
    }
}
