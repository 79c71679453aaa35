/*
 * Defines the borrow-records page. The presenter can start the link action for a record, and the
 * view receives the list of borrow records to display, plus its presenter through Callback.
 */
package com.brisarex.wireless.page.personal.borrow;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;
import com.brisarex.wireless.data.source.remote.resp.BorrowRecord;

import java.util.List;

/*********************************
 * 功能：租借页面   Contract
 *********************************/

public interface BorrowContract {
    interface BorrowPresenter extends Presenter {
        void openLink();
    }

    interface BorrowView extends Callback<BorrowPresenter> {
        void showRecords(List<BorrowRecord> records);
    }
}
