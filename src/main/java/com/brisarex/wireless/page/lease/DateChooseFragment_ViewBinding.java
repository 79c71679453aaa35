/*
 * Wires DateChooseFragment's calendar and submit-button fields to the views with matching ids in
 * the inflated layout, and clears them again on unbind.
 */
package com.brisarex.wireless.page.lease;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

public class DateChooseFragment_ViewBinding implements Unbinder {
  private DateChooseFragment target;

  public DateChooseFragment_ViewBinding(DateChooseFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the field if the id is absent or the view
    // has another type.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar, "field 'calendarView'", MaterialCalendarView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
  }

  @Override
  public void unbind() {
    DateChooseFragment target = this.target;
    // A second unbind is refused, so the bindings can be cleared only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarView = null;
    target.btnSubmit = null;
  }
}
