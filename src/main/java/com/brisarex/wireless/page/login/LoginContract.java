/*
 * Pairs the login presenter, which takes the raw username and password, with a view that only
 * receives its presenter through Callback.
 */
package com.brisarex.wireless.page.login;

import com.brisarex.wireless.common.base.Callback;
import com.brisarex.wireless.common.base.Presenter;

/*********************************
 * 功能：登录接口类。定义Callback与Presenter接口
 *********************************/

public interface LoginContract {
    interface LoginPresenter extends Presenter{
        void login(String username, String password);
    }
    interface LoginView extends Callback <LoginPresenter> {

    }
}
