/*
 * Assigns LeaseFragment's seven view fields from the inflated layout by id and clears them on
 * unbind. Every lookup is required, so a missing id or a view of another type throws at bind time,
 * with the field named in the message. unbind nulls its target first, so a second call throws
 * IllegalStateException instead of clearing twice.
 */
package com.brisarex.wireless.page.lease;

import android.support.design.widget.TextInputEditText;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class LeaseFragment_ViewBinding implements Unbinder {
  private LeaseFragment target;

  public LeaseFragment_ViewBinding(LeaseFragment target, View source) {
    this.target = target;

    // DateChooseFragment binds the same submit id. Each binding looks it up only inside its own
    // source view, so the two buttons stay separate.
    target.btnSubmint = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmint'", Button.class);
    target.edtUserId = Utils.findRequiredViewAsType(source, R.id.edt_user_id, "field 'edtUserId'", TextInputEditText.class);
    target.edtPass = Utils.findRequiredViewAsType(source, R.id.edt_pass, "field 'edtPass'", TextInputEditText.class);
    target.rdbTonight = Utils.findRequiredViewAsType(source, R.id.tonight, "field 'rdbTonight'", RadioButton.class);
    target.rdbLongData = Utils.findRequiredViewAsType(source, R.id.long_data, "field 'rdbLongData'", RadioButton.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.money, "field 'tvMoney'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
  }

  @Override
  public void unbind() {
    LeaseFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnSubmint = null;
    target.edtUserId = null;
    target.edtPass = null;
    target.rdbTonight = null;
    target.rdbLongData = null;
    target.tvMoney = null;
    target.tvDate = null;
  }
}
