/*
 * Connects RentRecordsFragment's list field and empty-text field to the views with matching ids,
 * and clears them on unbind.
 */
package com.brisarex.wireless.page.personal.rent;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.EmptyRecyclerView;

public class RentRecordsFragment_ViewBinding implements Unbinder {
  private RentRecordsFragment target;

  public RentRecordsFragment_ViewBinding(RentRecordsFragment target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing from source or the
    // view has another type.
    target.rentRecords = Utils.findRequiredViewAsType(source, R.id.rentRecords, "field 'rentRecords'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    RentRecordsFragment target = this.target;
    // Unbinding twice throws, since target is cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rentRecords = null;
    target.emptyView = null;
  }
}
