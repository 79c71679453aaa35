/*
 * Finds the required back button in the activity's view and assigns it to btnBack. unbind nulls
 * the field and throws if the bindings were already cleared.
 */
package com.brisarex.wireless.page.lease;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class LeaseActivity_ViewBinding implements Unbinder {
  private LeaseActivity target;

  public LeaseActivity_ViewBinding(LeaseActivity target, View source) {
    this.target = target;

    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
  }

  @Override
  public void unbind() {
    LeaseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
  }
}
