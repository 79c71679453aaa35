/*
 * Shows the login form and forwards its actions. Confirm passes the typed user id and password to
 * the presenter, and register opens the registration screen. The presenter arrives through
 * setPresenter. Its init is called on each resume and destroy on each pause, so it must be set
 * before the fragment first resumes.
 */
package com.brisarex.wireless.page.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;
import com.brisarex.wireless.page.register.RegisterActivity;

/*********************************
 * 功能：登录界面Fragment。通过设置Presenter变量调用相关方法
 *********************************/

public class LoginFragment extends Fragment implements LoginContract.LoginView{
    /**
     * Set by the presenter's constructor and null until then, so onResume and the confirm button
     * depend on the presenter having been built first.
     */
    private LoginContract.LoginPresenter presenter;
    @BindView(R.id.btn_confirm)
    Button btnConfirm;
    @BindView(R.id.btn_register)
    Button btnRegister;
    @BindView(R.id.edt_user_id)
    EditText edtUserId;
    @BindView(R.id.edt_pass)
    EditText edtPassword;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


    }

    @Override
    public void setPresenter(LoginContract.LoginPresenter presenter) {
        this.presenter = presenter;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.frg_login, container, false);

        // Binding must come before the listeners below, because it fills the buttons and text
        // fields they use.
        ButterKnife.bind(this,rootView);


        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Both fields are read at click time, so an empty field is passed as an empty
                // string rather than null.
                presenter.login(edtUserId.getText().toString(),edtPassword.getText().toString());


            }
        });
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), RegisterActivity.class);
                startActivity(intent);


            }
        });

        // Masks the typed password characters as they are entered.
        edtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());


        return rootView;
    }
}
