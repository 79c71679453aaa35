/*
 * Fills BorrowRecordsFragment's record list and empty-state text by id and type from the source
 * view, and clears them on unbind. The field named rentRecords is bound to the borrow_records
 * view.
 */
package com.brisarex.wireless.page.personal.borrow;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.EmptyRecyclerView;

public class BorrowRecordsFragment_ViewBinding implements Unbinder {
  private BorrowRecordsFragment target;

  public BorrowRecordsFragment_ViewBinding(BorrowRecordsFragment target, View source) {
    this.target = target;

    target.rentRecords = Utils.findRequiredViewAsType(source, R.id.borrow_records, "field 'rentRecords'", EmptyRecyclerView.class);
    target.emptyView = Utils.findRequiredViewAsType(source, R.id.emptyView, "field 'emptyView'", TextView.class);
  }

  @Override
  public void unbind() {
    BorrowRecordsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes a repeat unbind throw at the check above.
    this.target = null;

    target.rentRecords = null;
    target.emptyView = null;
  }
}
