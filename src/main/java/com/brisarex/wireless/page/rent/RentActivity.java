/*
 * Main screen with a bottom navigation bar that switches between a rent tab and a personal tab.
 * Each tab is a fragment with its own presenter, and both presenters share one repository. The
 * personal tab appears only while the static DataRepository.count is non-zero; otherwise a tap
 * opens LoginActivity. onCreate builds the tabs and then sets count from the stored Authorization
 * value, and onResume reselects the remembered tab.
 */
package com.brisarex.wireless.page.rent;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.base.BaseActivity;
import com.brisarex.wireless.common.prefs.AppUtils;
import com.brisarex.wireless.common.prefs.FragmentSwitcher;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.page.login.LoginActivity;
import com.umeng.commonsdk.UMConfigure;

public class RentActivity extends BaseActivity {

    @BindView(R.id.bottom_navigate)
    BottomNavigationView navigationMenuView;

    private RentFragment rentFragment;
    private PersonalFragment personalFragment;
    private RentPresenterImpl rentPresenter;
    private HomePresenterImpl personalPresenter;
    private DataRepository dataRepository;
    private int selectedTabId = R.id.home;

    private void checkLoginStatus() {
        // A non-empty stored Authorization value sets count to 1. An empty one leaves count as it
        // is rather than resetting it to 0.
        if (!"".equals(SharedPrefsUtil.getString(this, "wireless", "Authorization"))) {
            DataRepository.count = 1;
        }
    }

    private void setupNavigation() {
        AppUtils.setup(this, null);

        rentFragment = new RentFragment();
        personalFragment = new PersonalFragment();
        dataRepository = DataRepository.getInstance();
        rentPresenter = new RentPresenterImpl(this, rentFragment, dataRepository);
        personalPresenter = new HomePresenterImpl(this, personalFragment, dataRepository);
        FragmentSwitcher switcher = new FragmentSwitcher();
        // The rent tab is shown at once. The listener below reuses this same switcher and these
        // fragment instances, so switching tabs swaps the existing fragments instead of creating
        // new ones.
        switcher.showFragment(getSupportFragmentManager(), rentFragment, "RENT", R.id.fragment_container);
        rentFragment.setPresenter(rentPresenter);
        navigationMenuView.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                boolean ret = false;
                switch (item.getItemId()) {
                    case R.id.home:
                        switcher.showFragment(getSupportFragmentManager(), rentFragment,
                                "RENT", R.id.fragment_container);
                        ret = true;
                        selectedTabId = R.id.home;
                        break;

                    case R.id.personal:
                        // When not logged in, selectedTabId is reset to home before login opens.
                        // Returning true marks personal as selected for now, but the next onResume
                        // reselects home.
                        if (DataRepository.count == 0) {
                            //leave for jump to LoginActivity
                            selectedTabId = R.id.home;
                            openLogin();
                            ret = true;
                        } else {
                            selectedTabId = R.id.personal;
                            switcher.showFragment(getSupportFragmentManager(), personalFragment,
                                    "Personal", R.id.fragment_container);
                            ret = true;
                        }
                        break;
                }
                return ret;
            }
        });
    }


    //leave for jump to LoginActivity
    public void openLogin() {
        startActivity(new Intent(this, LoginActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When the intent carries FLAG_ACTIVITY_BROUGHT_TO_FRONT, the activity finishes at once.
        // Calling finish inside onCreate skips onResume, so the unbound navigation view is never
        // touched.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
        } else {
            setContentView(R.layout.act_rent);
            ButterKnife.bind(this);
            setupNavigation();
            checkLoginStatus();

            UMConfigure.init(this,UMConfigure.DEVICE_TYPE_PHONE,null);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // setSelectedItemId behaves like a tap, so the listener runs again: home re-shows the rent
        // fragment, and personal re-checks count.
        navigationMenuView.setSelectedItemId(selectedTabId);
    }

}
