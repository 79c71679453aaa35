/*
 * Hosts the registration screen: onCreate inflates the container layout, builds the form fragment,
 * wires a presenter to it with the shared repository, and then shows the fragment in the
 * container.
 */
package com.brisarex.wireless.page.register;

import android.os.Bundle;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.base.BaseActivity;
import com.brisarex.wireless.common.prefs.FragmentSwitcher;
import com.brisarex.wireless.data.DataRepository;

public class RegisterActivity extends BaseActivity {

    private FragmentSwitcher fragmentSwitcher;
    private RegisterFragment registerFragment;
    private DataRepository dataRepository;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_register);
        fragmentSwitcher = new FragmentSwitcher();
        registerFragment = new RegisterFragment();
        dataRepository = DataRepository.getInstance();
        // No reference is kept because the constructor hands the presenter to the fragment through
        // setPresenter. It must run before the fragment resumes, since onResume calls
        // presenter.init.
        new RegisterPresenterImpl(this, dataRepository, registerFragment);
        fragmentSwitcher.showFragment(getSupportFragmentManager(), registerFragment, "register", R.id.register_container);
    }
}
