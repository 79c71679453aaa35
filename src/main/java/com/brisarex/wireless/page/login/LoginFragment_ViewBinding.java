/*
 * Connects LoginFragment's annotated view fields to the views in its inflated layout and clears
 * them again. ButterKnife.bind creates this binding and unbind reverses it. Each lookup needs the
 * view to exist with the expected type.
 */
package com.brisarex.wireless.page.login;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class LoginFragment_ViewBinding implements Unbinder {
  private LoginFragment target;

  public LoginFragment_ViewBinding(LoginFragment target, View source) {
    this.target = target;

    target.btnConfirm = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnConfirm'", Button.class);
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_register, "field 'btnRegister'", Button.class);
    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edt_user_id, "field 'edtUserId'", EditText.class);
    target.edtPassword = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPassword'", EditText.class);
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // A second unbind finds the target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnConfirm = null;
    target.btnRegister = null;
    target.edtUserId = null;
    target.edtPassword = null;
  }
}
