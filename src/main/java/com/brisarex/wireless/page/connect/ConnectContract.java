/*
 * Pairs each connect screen with its presenter: views receive their presenter through Callback,
 * and presenters add the user actions each screen forwards.
 */
package com.brisarex.wireless.page.connect;

import android.graphics.Bitmap;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;

public interface ConnectContract {

    interface ChooseView extends Callback<ChoosePresenter> {

    }

    interface ChoosePresenter extends Presenter {

        void onPhoneSelected();

        void onPcSelected();
    }

    interface GuideView extends Callback<GuidePresenter> {

        void showQrCode(Bitmap bitmap);

        void showCode(String s);
    }

    interface GuidePresenter extends Presenter {

        void onExit();
    }

}
