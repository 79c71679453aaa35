/*
 * Holds RxJava subscriptions in a CompositeDisposable created by init and disposed together by
 * destroy.
 */
package com.brisarex.wireless.common.base;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter implements Presenter {
  protected CompositeDisposable disposables;

  @Override
  public void init() {
    disposables = new CompositeDisposable();
  }

  @Override
  public void destroy() {
    // init must run first, otherwise disposables is still null here.
    disposables.dispose();
  }

}
