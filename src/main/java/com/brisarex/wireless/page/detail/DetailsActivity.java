/*
 * Hosts the detail screen. onCreate sets the layout and binds the back button, then builds a
 * fragment and a presenter wired to that fragment and to the shared repository, and shows the
 * fragment in its container. The back button simply finishes the activity.
 */
package com.brisarex.wireless.page.detail;

import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.base.BaseActivity;
import com.brisarex.wireless.common.prefs.FragmentSwitcher;
import com.brisarex.wireless.data.DataRepository;

public class DetailsActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;

    private DetailsFragment detailsFragment;
    private DetailsPresenter presenter;
    private FragmentSwitcher fragmentSwitcher;
    private DataRepository repository;

    private void initComponents() {
        detailsFragment = new DetailsFragment();
        repository = DataRepository.getInstance();
        // The presenter constructor hands itself to the fragment through setPresenter, so it must
        // run before the fragment resumes and calls presenter.init.
        presenter = new DetailsPresenter(this, repository, detailsFragment);
        fragmentSwitcher = new FragmentSwitcher();
        fragmentSwitcher.showFragment(getSupportFragmentManager(), detailsFragment, "Details", R.id.detail_fragment_container);
        btnBack.setOnClickListener(view -> {
            finish();
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_detail_);
        // Binding has to come before initComponents, which sets a listener on btnBack.
        ButterKnife.bind(this);
        initComponents();
    }
}
