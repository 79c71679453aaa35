/*
 * Sends login requests to the repository and acts on the reply. When the response carries a token,
 * it stores the token and the username in preferences, opens the rent screen and finishes the
 * current screen. The context must be the hosting Activity, because it is cast to Activity to call
 * finish.
 */
package com.brisarex.wireless.page.login;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.brisarex.wireless.common.base.BasePresenter;
import com.brisarex.wireless.common.net.BaseObserver;
import com.brisarex.wireless.common.net.ErrorHandler;
import com.brisarex.wireless.common.prefs.SharedPrefsUtil;
import com.brisarex.wireless.data.DataRepository;
import com.brisarex.wireless.data.source.remote.resp.LoginAndRegisterResponse;
import com.brisarex.wireless.page.rent.RentActivity;

/*********************************
 * 功能：登录Presenter具体实现。
 *********************************/
public class LoginPresenterImpl extends BasePresenter implements LoginContract.LoginPresenter {
    private LoginContract.LoginView view;
    private DataRepository dataRepository;
    private Context context;
    /**
     * Calling view.setPresenter here means that constructing the presenter is all it takes to wire
     * the view to it.
     */
    public LoginPresenterImpl(Context context, DataRepository repository, LoginContract.LoginView view){
        this.context=context;
        this.view = view;
        this.dataRepository = repository;
        this.view.setPresenter(this);

    }

    @Override
    public void init() {
        super.init();

    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    public void login(String username, String password) {
        dataRepository.login(username,password)
                .subscribe(new BaseObserver<LoginAndRegisterResponse>(context) {
                    @Override
                    public void onNext(LoginAndRegisterResponse loginAndRegisterResponse) {
                        handleResponse(loginAndRegisterResponse);
                    }

                    @Override
                    public void onError(ErrorHandler.ApiException error) {


                    }

                    public void handleResponse(LoginAndRegisterResponse loginAndRegisterResponse) {
                        // Only a non-null JWT leads to the next screen; a response without one
                        // leaves the user on the login screen.
                        if (loginAndRegisterResponse.getJwt() != null) {
                            // Both values go into the "wireless" preferences file; the username is
                            // the login argument, not a value taken from the response.
                            SharedPrefsUtil.putString(context, "wireless", "Authorization", loginAndRegisterResponse.getJwt());
                            SharedPrefsUtil.putString(context, "wireless", "User",username);
                            Log.i("TAG", "onNext: token received");
                            Intent intent = new Intent(context, RentActivity.class);
                            context.startActivity(intent);
                            // Sets the shared static counter in DataRepository to 1 before the
                            // login activity closes.
                            DataRepository.count=1;
                            ((Activity)context).finish();
                        }
                    }
                });
    }




}
