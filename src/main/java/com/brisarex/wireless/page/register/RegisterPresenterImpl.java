/*
 * Drives registration. The constructor registers itself with the view, register subscribes to the
 * repository call and then either closes the hosting activity on success or logs and toasts on
 * error, and goBack closes the activity directly.
 */
package com.brisarex.wireless.page.register;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.data.DataRepository;

public class RegisterPresenterImpl extends BasePresenter implements RegisterContract.RegisterPresenter {
    private Context context;
    private DataRepository dataRepository;
    private RegisterContract.RegisterView view;

    public RegisterPresenterImpl(Context context, DataRepository dataRepository, RegisterContract.RegisterView view) {
        this.context = context;
        this.dataRepository = dataRepository;
        this.view = view;
        // Because the presenter registers itself, callers need not keep a reference to it.
        view.setPresenter(this);
    }

    @Override
    public void init() {
        super.init();
    }

    @Override
    public void register(String stu_id, String pass) {
        // Both callbacks and goBack cast context to RegisterActivity, so the presenter must be
        // built with that activity as its context.
        dataRepository.register(stu_id, pass).subscribe(new BaseObserver(context) {
            @Override
            public void onNext(Object obj) {
                ((RegisterActivity) RegisterPresenterImpl.this.context).finish();
            }

            @Override
            public void onError(ErrorHandler.ApiException api) {
                // Code and message are joined with no separator.
                Log.i("Register", "onError: " + api.code + api.message);
                Toast.makeText(RegisterPresenterImpl.this.context, "注册失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void goBack() {
        ((RegisterActivity) context).finish();
    }
}
