package com.brisarex.wireless.page.connect;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.b_2;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.hust.WirelessClient;

public class ChoosePresenterImpl extends BasePresenter
        implements ConnectContract.ChoosePresenter {

    private Context context;
    private ConnectContract.ChooseView view;
    private DataRepository dataManager;

    public ChoosePresenterImpl(Context context, ConnectContract.ChooseView view, DataRepository dataManager) {
        this.context = context;
        this.view = view;
        this.dataManager = dataManager;
        view.accept(this);
    }

    @Override
    public void init() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void onPhoneSelected() {
        com.umeng.a.c_2.a(context, "phone");
        b_2.a_2 builder = new b_2.a_2(context);
        builder.b("请前往设置-WIFI-选中hust-wireless")
                .a("已选中", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int id) {
                        new WirelessClient(context).ping();
                        dialog.cancel();
                    }
                }).b("取消", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        builder.c();
    }

    @Override
    public void onPcSelected() {
        com.umeng.a.c_2.a(context, "computer");
        ConnectActivity activity = (ConnectActivity) context;
        activity.showGuideFragment();
    }
}
