/*
 * Hosts the connect flow in a single container, starting on the choice screen and swapping to the
 * guide screen on request. It builds both fragments and their presenters up front. Each presenter
 * attaches itself to its fragment, and both share the one DataRepository instance.
 */
package com.brisarex.wireless.page.connect;

import android.os.Bundle;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.base.BaseActivity;
import com.brisarex.wireless.common.prefs.FragmentSwitcher;
import com.brisarex.wireless.data.DataRepository;

/**
 * A login page.
 */

public class ConnectActivity extends BaseActivity {

    public static int CHOOSE_PAGE = 0;
    public static int GUIDE_PAGE = 1;
    public static int initialPage = CHOOSE_PAGE;

    private FragmentSwitcher fragmentSwitcher;
    private DataRepository dataManager;
    private ConnectContract.ChoosePresenter choosePresenter;
    private ConnectContract.GuidePresenter guidePresenter;
    private ChooseConnectFragment chooseFragment;
    private GuideConnectFragment guideFragment;


    private void initFragments() {
        fragmentSwitcher = new FragmentSwitcher();
        dataManager = DataRepository.getInstance();
        chooseFragment = new ChooseConnectFragment();
        guideFragment = new GuideConnectFragment();
        // The fragments must exist before the presenters, because each presenter constructor calls
        // setPresenter on its view.
        choosePresenter = new ChoosePresenterImpl(ConnectActivity.this, chooseFragment, dataManager);
        guidePresenter = new GuidePresenterImpl(ConnectActivity.this, guideFragment, dataManager);

        // Shown only after its presenter is in place, since the fragment's onResume calls
        // presenter.init.
        fragmentSwitcher.showFragment(getSupportFragmentManager(), chooseFragment, "ChooseConnect", R.id.connect_fragment_container);

    }

    public void showGuideFragment() {
        fragmentSwitcher.showFragment(getSupportFragmentManager(), guideFragment, "GuideConnect", R.id.connect_fragment_container);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_conntect);
        // Must follow setContentView so the fragment container exists when the first fragment is
        // shown.
        initFragments();
    }



}
