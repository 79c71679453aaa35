package com.brisarex.wireless.common.base;

import io.reactivex.disposables.CompositeDisposable;

public class BasePresenter implements Presenter {
  protected CompositeDisposable model;

  @Override
  public void init() {
    model = new CompositeDisposable();
  }

  @Override
  public void destroy() {
    model.dispose();
  }

}
