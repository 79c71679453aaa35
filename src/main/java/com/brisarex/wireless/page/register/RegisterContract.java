/*
 * Pairs a registration view, which only receives its presenter, with a presenter that registers a
 * student id and password or leaves the screen.
 */
package com.brisarex.wireless.page.register;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;

public interface RegisterContract {
    interface RegisterView extends Callback<RegisterPresenter> {

    }

    interface RegisterPresenter extends Presenter {
        void register(String stu_id, String pass);
        void goBack();
    }
}
