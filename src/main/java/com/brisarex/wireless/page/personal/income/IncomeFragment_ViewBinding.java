/*
 * Connects IncomeFragment's four view fields to the views with matching ids in the inflated
 * layout, and clears them again on unbind.
 */
package com.brisarex.wireless.page.personal.income;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class IncomeFragment_ViewBinding implements Unbinder {
  private IncomeFragment target;

  public IncomeFragment_ViewBinding(IncomeFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is absent from source or the view
    // is not of the given type.
    target.tvIncome = Utils.findRequiredViewAsType(source, R.id.tv_income, "field 'tvIncome'", TextView.class);
    target.tvWithDraw = Utils.findRequiredViewAsType(source, R.id.tv_withdraw, "field 'tvWithDraw'", TextView.class);
    target.lyDetail = Utils.findRequiredViewAsType(source, R.id.ly_detail, "field 'lyDetail'", RelativeLayout.class);
    target.lyWithdraw = Utils.findRequiredViewAsType(source, R.id.ly_withdraw, "field 'lyWithdraw'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    IncomeFragment target = this.target;
    // A second unbind throws, since target is cleared on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIncome = null;
    target.tvWithDraw = null;
    target.lyDetail = null;
    target.lyWithdraw = null;
  }
}
