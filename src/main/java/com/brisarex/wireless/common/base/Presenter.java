/*
 * Lifecycle contract for presenters: init before use, destroy when finished.
 */
package com.brisarex.wireless.common.base;

public interface Presenter {

  void init();

  void destroy();

}
