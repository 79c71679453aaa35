/*
 * Pairs a view that takes a presenter through its Callback base and shows either a detail list or
 * an error with a presenter that adds no members of its own.
 */
package com.brisarex.wireless.page.detail;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;
import com.brisarex.wireless.data.source.remote.resp.Detail;

import java.util.List;

public interface DetailContract {
    interface DetailView extends Callback<DetailPresenter> {
        void showDetails(List<Detail> details);
        void showError();
    }

    interface DetailPresenter extends Presenter {
    }
}
