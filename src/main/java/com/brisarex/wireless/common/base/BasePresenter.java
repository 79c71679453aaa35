package com.brisarex.wireless.common.base;

public class BasePresenter implements Presenter {
  protected io.reactivex.disposables.CompositeDisposable model;

  @Override
  public void init() {
    model = new io.reactivex.disposables.CompositeDisposable();
  }

  @Override
  public void destroy() {
    model.dispose();
  }

}
