/*
 * Declares the rent records screen: a presenter that withdraws one rental given its id and end
 * time, and a view that shows either the records or an error.
 */
package com.brisarex.wireless.page.personal.rent;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;
import com.brisarex.wireless.data.source.remote.resp.RentRecord;

import java.util.List;

public interface RentContract {
    interface RentContractPresenter extends Presenter {
        void withdraw(String rent_id, long rent_endtime);
    }

    interface RentContractView extends Callback<RentContractPresenter> {
        void showError();
        void showRecords(List<RentRecord> records);
    }

}
