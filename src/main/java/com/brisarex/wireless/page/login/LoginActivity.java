/*
 * Hosts the login screen. On creation it inflates its layout, then builds the login fragment and
 * its presenter around the shared repository. It then shows the fragment in the login container.
 */
package com.brisarex.wireless.page.login;

import android.os.Bundle;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.base.BaseActivity;
import com.brisarex.wireless.common.prefs.FragmentSwitcher;
import com.brisarex.wireless.data.DataRepository;

/*********************************
 * 功能：登录界面Activity。通过初始化Presenter调用并显示登录相关信息
 *********************************/
public class LoginActivity extends BaseActivity {

    private DataRepository dataRepository;
    private LoginFragment loginFragment;
    private LoginPresenterImpl loginPresenter;
    private FragmentSwitcher fragmentSwitcher;




    /**
     * Order matters here. The presenter's constructor calls setPresenter on the fragment, so the
     * fragment holds its presenter before it is shown and its onResume calls presenter.init().
     */
    private void initFragment() {
        loginFragment = new LoginFragment();
        dataRepository = DataRepository.getInstance();
        loginPresenter = new LoginPresenterImpl(this,dataRepository,loginFragment);
        fragmentSwitcher = new FragmentSwitcher();
        fragmentSwitcher.showFragment(getSupportFragmentManager(), loginFragment, "Login", R.id.login_frg_container);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_login);
        // Runs after setContentView because showFragment targets login_frg_container, which exists
        // only in the inflated layout.
        initFragment();



    }


}
