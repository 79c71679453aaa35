/*
 * Groups the view and presenter interfaces for the two lease screens, so each fragment and
 * presenter pair depends only on these types. Views receive their presenter through the
 * setPresenter method their implementations override. The date view adds nothing beyond that.
 */
package com.brisarex.wireless.page.lease;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;
import com.brisarex.wireless.data.source.remote.req.TimeSlot;

import java.util.List;

public interface LeaseContract {
    interface LeaseView extends Callback<LeasePresenter> {
        void setDateText(String time);

        void setMoneyText(String text);
    }

    interface DateView extends Callback<DatePresenter> {

    }

    interface LeasePresenter extends Presenter {
        void displayDate(String parseTimeSlots);

        void submitLease(String id, String pass, List<TimeSlot> timeSlots);

        /**
         * dateCount is the number of nights to price.
         */
        void calculatePrice(int dateCount);

        void chooseLongTerm();
    }

    interface DatePresenter extends Presenter {
        void confirmDates();
    }

}
