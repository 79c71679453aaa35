/*
 * Binds the guide screen's image, text and button from its layout, and sets them to null on
 * unbind.
 */
package com.brisarex.wireless.page.connect;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class GuideConnectFragment_ViewBinding implements Unbinder {
  private GuideConnectFragment target;

  public GuideConnectFragment_ViewBinding(GuideConnectFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so layout errors show
    // up at bind time rather than on first use.
    target.qrCode = Utils.findRequiredViewAsType(source, R.id.img_qr_code, "field 'qrCode'", ImageView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    GuideConnectFragment target = this.target;
    // Guards against a second unbind; the target is cleared before the fields, so the binding
    // keeps no reference afterward.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrCode = null;
    target.tvCode = null;
    target.btnSubmit = null;
  }
}
