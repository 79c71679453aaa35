/*
 * Assigns the personal tab's six bound fields from the inflated root when ButterKnife.bind runs,
 * and nulls them again in unbind.
 */
package com.brisarex.wireless.page.rent;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class PersonalFragment_ViewBinding implements Unbinder {
  private PersonalFragment target;

  public PersonalFragment_ViewBinding(PersonalFragment target, View source) {
    this.target = target;

    // Every lookup requires the id to exist with the stated type, and the quoted name identifies
    // the field in the failure message. The row field keeps the spelling lyIcome, which must match
    // the fragment's field.
    target.lyIcome = Utils.findRequiredViewAsType(source, R.id.ly_income, "field 'lyIcome'", LinearLayout.class);
    target.lyRentRecords = Utils.findRequiredViewAsType(source, R.id.ly_rent_records, "field 'lyRentRecords'", LinearLayout.class);
    target.lyBorrowRecords = Utils.findRequiredViewAsType(source, R.id.ly_borrow_records, "field 'lyBorrowRecords'", LinearLayout.class);
    target.lyFeedback = Utils.findRequiredViewAsType(source, R.id.ly_feedback, "field 'lyFeedback'", LinearLayout.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.name, "field 'tvName'", TextView.class);
    target.tvNewIncome = Utils.findRequiredViewAsType(source, R.id.newIncome, "field 'tvNewIncome'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalFragment target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lyIcome = null;
    target.lyRentRecords = null;
    target.lyBorrowRecords = null;
    target.lyFeedback = null;
    target.tvName = null;
    target.tvNewIncome = null;
  }
}
