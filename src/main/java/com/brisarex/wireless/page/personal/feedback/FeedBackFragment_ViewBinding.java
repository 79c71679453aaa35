/*
 * Assigns the fragment's three view fields from the inflated layout and clears them again on
 * unbind.
 */
package com.brisarex.wireless.page.personal.feedback;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;
import com.brisarex.wireless.common.EmptyRecyclerView;

public class FeedBackFragment_ViewBinding implements Unbinder {
  private FeedBackFragment target;

  public FeedBackFragment_ViewBinding(FeedBackFragment target, View source) {
    this.target = target;

    // Fails with an exception naming the field if the id is missing from the layout or the view
    // has another type.
    target.feedbackList = Utils.findRequiredViewAsType(source, R.id.feedback_list, "field 'feedbackList'", EmptyRecyclerView.class);
    target.btnSubmit = Utils.findRequiredViewAsType(source, R.id.submit, "field 'btnSubmit'", Button.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.feedback_content, "field 'edtContent'", EditText.class);
  }

  @Override
  public void unbind() {
    FeedBackFragment target = this.target;
    // A second unbind throws, because the first one has already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.feedbackList = null;
    target.btnSubmit = null;
    target.edtContent = null;
  }
}
