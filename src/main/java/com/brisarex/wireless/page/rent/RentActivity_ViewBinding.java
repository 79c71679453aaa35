/*
 * Assigns the bottom navigation view to RentActivity when ButterKnife.bind(this) runs, and nulls
 * it in unbind. A missing id or a wrong view type fails the lookup.
 */
package com.brisarex.wireless.page.rent;

import android.support.design.widget.BottomNavigationView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class RentActivity_ViewBinding implements Unbinder {
  private RentActivity target;

  public RentActivity_ViewBinding(RentActivity target, View source) {
    this.target = target;

    target.navigationMenuView = Utils.findRequiredViewAsType(source, R.id.bottom_navigate, "field 'navigationMenuView'", BottomNavigationView.class);
  }

  @Override
  public void unbind() {
    RentActivity target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.navigationMenuView = null;
  }
}
