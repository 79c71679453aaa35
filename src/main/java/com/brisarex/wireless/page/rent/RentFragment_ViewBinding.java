/*
 * Sets the rent tab's WiFi view and rent button from the inflated root when ButterKnife.bind runs,
 * and nulls them in unbind. Each lookup fails if the id is missing or the view has another type,
 * and a second unbind throws.
 */
package com.brisarex.wireless.page.rent;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class RentFragment_ViewBinding implements Unbinder {
  private RentFragment target;

  public RentFragment_ViewBinding(RentFragment target, View source) {
    this.target = target;

    target.mWifiView = Utils.findRequiredViewAsType(source, R.id.wifi_view, "field 'mWifiView'", WifiView.class);
    target.btnRent = Utils.findRequiredViewAsType(source, R.id.btn_rent, "field 'btnRent'", Button.class);
  }

  @Override
  public void unbind() {
    RentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWifiView = null;
    target.btnRent = null;
  }
}
