package com.brisarex.wireless.common.base;

public class BasePresenter implements Presenter {
  protected a.a.b.a_2 model;

  @Override
  public void init() {
    model = new a.a.b.a_2();
  }

  @Override
  public void destroy() {
    model.c();
  }

}
