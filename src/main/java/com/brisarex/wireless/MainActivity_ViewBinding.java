/*
 * Butter Knife binding for MainActivity: the constructor finds the required Button with id connet
 * and stores it in target.button, and unbind clears it.
 */
package com.brisarex.wireless;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.button = Utils.findRequiredViewAsType(source, R.id.connet, "field 'button'", Button.class);
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.button = null;
  }
}
