/*
 * Binds ChooseConnectFragment's two buttons from its layout and clears them again on unbind.
 */
package com.brisarex.wireless.page.connect;

import android.view.View;
import android.widget.ImageButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class ChooseConnectFragment_ViewBinding implements Unbinder {
  private ChooseConnectFragment target;

  public ChooseConnectFragment_ViewBinding(ChooseConnectFragment target, View source) {
    this.target = target;

    // Throws if the view is absent or is not an ImageButton, so a layout missing either id fails
    // at bind time.
    target.btnPhone = Utils.findRequiredViewAsType(source, R.id.btn_phone, "field 'btnPhone'", ImageButton.class);
    target.btnPc = Utils.findRequiredViewAsType(source, R.id.btn_pc, "field 'btnPc'", ImageButton.class);
  }

  @Override
  public void unbind() {
    ChooseConnectFragment target = this.target;
    // unbind works once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnPhone = null;
    target.btnPc = null;
  }
}
