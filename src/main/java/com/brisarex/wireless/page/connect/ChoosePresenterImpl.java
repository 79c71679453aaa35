/*
 * Handles the choice made on ChooseConnectFragment. Choosing the phone logs an analytics event and
 * shows a dialog asking the user to select the campus network in settings. Confirming the dialog
 * starts a WirelessClient ping, which logs in if the portal is found. Choosing the computer logs a
 * different event and asks the hosting ConnectActivity to show the guide screen.
 */
package com.brisarex.wireless.page.connect;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.hust.WirelessClient;
import com.umeng.analytics.MobclickAgent;

public class ChoosePresenterImpl extends BasePresenter
        implements ConnectContract.ChoosePresenter {

    private Context context;
    private ConnectContract.ChooseView view;
    private DataRepository dataManager;

    public ChoosePresenterImpl(Context context, ConnectContract.ChooseView view, DataRepository dataManager) {
        this.context = context;
        this.view = view;
        this.dataManager = dataManager;
        // Registers with the view here, so the fragment has its presenter before it is shown.
        view.setPresenter(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onPhoneSelected() {
        MobclickAgent.onEvent(context, "phone");
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage("请前往设置-WIFI-选中hust-wireless")
                .setPositiveButton("已选中", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        // A new client is made per confirmation, so the query string it captures
                        // lives only in this ping's callbacks.
                        new WirelessClient(context).ping();
                        dialog.cancel();
                    }
                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.show();
    }

    @Override
    public void onPcSelected() {
        MobclickAgent.onEvent(context, "computer");
        // Requires the context to be the ConnectActivity itself; any other context throws
        // ClassCastException.
        ConnectActivity activity = (ConnectActivity) context;
        activity.showGuideFragment();
    }
}
