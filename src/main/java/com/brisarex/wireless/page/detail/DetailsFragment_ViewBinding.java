/*
 * Finds the RecyclerView with id details in the fragment's inflated view and stores it in
 * detailsRecycler. unbind nulls that field and throws if it is called a second time.
 */
package com.brisarex.wireless.page.detail;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class DetailsFragment_ViewBinding implements Unbinder {
    private DetailsFragment target;

    public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
        this.target = target;

        // A view that is missing or of the wrong type makes this lookup throw instead of leaving
        // the field null.
        target.detailsRecycler = Utils.findRequiredViewAsType(source, R.id.details, "field 'detailsRecycler'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.detailsRecycler = null;
    }
}
