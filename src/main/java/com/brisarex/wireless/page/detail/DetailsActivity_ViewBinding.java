/*
 * Finds the back button in the given source view and assigns it to the activity's field. unbind
 * clears that field and refuses to run a second time.
 */
package com.brisarex.wireless.page.detail;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.brisarex.wireless.R;

public class DetailsActivity_ViewBinding implements Unbinder {
    private DetailsActivity target;

    public DetailsActivity_ViewBinding(DetailsActivity target, View source) {
        this.target = target;

        target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    }

    @Override
    public void unbind() {
        DetailsActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnBack = null;
    }
}
