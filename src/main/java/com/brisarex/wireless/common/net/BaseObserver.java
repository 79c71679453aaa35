/*
 * Base RxJava observer for request streams: every error is logged, but only ApiException errors
 * reach the abstract overload that subclasses implement, and subscribe and completion do nothing.
 */
package com.brisarex.wireless.common.net;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.util.Log;

public abstract class BaseObserver<T> implements Observer<T> {
    private static final String TAG = BaseObserver.class.getSimpleName();
    private Context mContext;

    public BaseObserver(Context context) {
        mContext = context;
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    public abstract void onError(ErrorHandler.ApiException e);

    @Override
    public void onError(Throwable e) {
        Log.e(TAG, e.getMessage());

        // RetrofitClient's ErrorMapper turns upstream errors into ApiException, so its streams
        // take this branch.
        if (e instanceof ErrorHandler.ApiException) {
            onError((ErrorHandler.ApiException) e);
        }
    }

    @Override
    public void onComplete() {
    }
}
