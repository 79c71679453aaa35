/*
 * Presenter for the date screen. It registers itself with its view on construction and resets the
 * shared time slots on init. On confirmation it asks the hosting LeaseActivity to return to the
 * lease screen, which then prices the chosen days.
 */
package com.brisarex.wireless.page.lease;

import android.content.Context;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.data.DataRepository;

public class DatePresenterImpl extends BasePresenter implements LeaseContract.DatePresenter {
    private Context context;
    private LeaseContract.DateView dateView;
    private DataRepository dataRepository;

    public DatePresenterImpl(Context context, LeaseContract.DateView dateView, DataRepository dataRepository) {
        this.context = context;
        this.dateView = dateView;
        this.dataRepository = dataRepository;
        dateView.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();
        LeaseActivity.initTimeSlots();
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void confirmDates() {
        // The context must be the LeaseActivity itself, or this cast throws ClassCastException.
        LeaseActivity activity = (LeaseActivity) context;
        activity.showLeaseFragment();
    }
}
