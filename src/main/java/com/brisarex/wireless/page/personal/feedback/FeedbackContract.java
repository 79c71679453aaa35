/*
 * Pairs the feedback screen's view and presenter: the presenter adds commitFeedback, and the view
 * receives records through showRecords.
 */
package com.brisarex.wireless.page.personal.feedback;

import com.brisarex.wireless.common.base.Callback;

import java.util.List;

public interface FeedbackContract {

    interface Presenter extends com.brisarex.wireless.common.base.Presenter {

        void commitFeedback(List<FeedbackRecord> selectedRecords, String content);
    }

    interface FeedbackView extends Callback<Presenter> {

        void showRecords(List<FeedbackRecord> records);

    }

}
