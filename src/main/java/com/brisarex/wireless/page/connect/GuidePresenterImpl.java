/*
 * Feeds the guide screen: on each init it reads the saved code from the "wireless" preferences,
 * renders it as a 400 by 400 QR bitmap and shows both the image and the text. onExit finishes the
 * hosting ConnectActivity.
 */
package com.brisarex.wireless.page.connect;

import android.content.Context;

import com.brisarex.wireless.common.prefs.QrCodeUtil;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;

public class GuidePresenterImpl implements ConnectContract.GuidePresenter {

    private Context context;
    private ConnectContract.GuideView view;
    private DataRepository dataManager;


    public GuidePresenterImpl(Context context, ConnectContract.GuideView view, DataRepository dataManager) {
        this.context = context;
        this.view = view;
        this.dataManager = dataManager;
        view.setPresenter(this);
    }


    private void displayCode(String code) {
        view.showCode(code);
    }

    private void loadQrCode() {
        String currentCode = SharedPrefsUtil.getString(context, "wireless", "code");
        // An empty stored value is replaced with a fixed demo code, so a non-empty code is always
        // rendered.
        if ("".equals(currentCode)) {
            currentCode = "DemoTeam";
        }
        view.showQrCode(QrCodeUtil.createQrCode(currentCode, 400, 400));
        displayCode(currentCode);
    }


    @Override
    public void init() {
        loadQrCode();
    }

    @Override
    public void destroy() {

    }

    @Override
    public void onExit() {
        // Requires the context to be the ConnectActivity; finishing it closes the whole connect
        // flow.
        ConnectActivity activity = (ConnectActivity) context;
        activity.finish();
    }
}
