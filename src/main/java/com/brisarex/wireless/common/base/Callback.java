/*
 * Lets a view receive the presenter instance that drives it.
 */
package com.brisarex.wireless.common.base;

public interface Callback<T> {

  void setPresenter(T t);

}
