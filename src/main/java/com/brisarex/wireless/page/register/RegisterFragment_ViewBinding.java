/*
 * Binds and releases the form's view fields for ButterKnife.bind. The constructor looks up each
 * view by id in the inflated root and assigns it to the fragment's field, and unbind nulls those
 * fields again.
 */
package com.brisarex.wireless.page.register;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class RegisterFragment_ViewBinding implements Unbinder {
  private RegisterFragment target;

  public RegisterFragment_ViewBinding(RegisterFragment target, View source) {
    this.target = target;

    // Each lookup requires the id to exist in the layout with the given type. The quoted field
    // name only labels the failure message.
    target.btnRegister = Utils.findRequiredViewAsType(source, R.id.btn_confirm, "field 'btnRegister'", Button.class);
    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edt_user_id, "field 'edtUserId'", TextInputEditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", TextInputEditText.class);
    target.edtPassAgain = Utils.findRequiredViewAsType(source, R.id.edt_pass_again, "field 'edtPassAgain'", TextInputEditText.class);
    target.btnBackLogin = Utils.findRequiredViewAsType(source, R.id.btn_back_login, "field 'btnBackLogin'", Button.class);
  }

  @Override
  public void unbind() {
    RegisterFragment target = this.target;
    // A second call throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnRegister = null;
    target.edtUserId = null;
    target.edtPass = null;
    target.edtPassAgain = null;
    target.btnBackLogin = null;
  }
}
