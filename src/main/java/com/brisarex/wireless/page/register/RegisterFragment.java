/*
 * Registration form that collects an id and a password typed twice, masks both password fields,
 * and forwards its two buttons to the presenter. Confirm calls presenter.register only when both
 * passwords match, and the back button calls presenter.goBack. The presenter must be set through
 * setPresenter before the fragment first resumes, because onResume calls init on it and onPause
 * calls destroy, once per visible period.
 */
package com.brisarex.wireless.page.register;

import android.os.Bundle;
import android.support.design.widget.TextInputEditText;
import android.support.v4.app.Fragment;
import android.text.method.PasswordTransformationMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brisarex.wireless.R;

public class RegisterFragment extends Fragment implements RegisterContract.RegisterView {
    private RegisterContract.RegisterPresenter presenter;


    @BindView(R.id.btn_confirm)
    Button btnRegister;
    @BindView(R.id.edt_user_id)
    TextInputEditText edtUserId;
    @BindView(R.id.edt_pass)
    TextInputEditText edtPass;
    @BindView(R.id.edt_pass_again)
    TextInputEditText edtPassAgain;
    @BindView(R.id.btn_back_login)
    Button btnBackLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_register, container, false);
        // Fills the @BindView fields from the inflated view, so it must come before any listener
        // or transformation below touches them.
        ButterKnife.bind(this, view);
        btnRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String stu_id = edtUserId.getText().toString();
                String pass = edtPass.getText().toString();
                String password_again = edtPassAgain.getText().toString();
                // The comparison is exact and case-sensitive. Two empty fields count as equal and
                // still reach register, while any difference shows a long toast and sends nothing.
                if (pass.equals(password_again)) {
                    presenter.register(stu_id, pass);
                } else {
                    Toast.makeText(getContext(), "密码不一致", Toast.LENGTH_LONG).show();
                }

                // Runs on both branches and logs only the id.
                Log.i("register", "onCreateView: " + stu_id);
            }
        });
        edtPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
        edtPassAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
        btnBackLogin.setOnClickListener(view1 -> presenter.goBack());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void setPresenter(RegisterContract.RegisterPresenter presenter) {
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
}
