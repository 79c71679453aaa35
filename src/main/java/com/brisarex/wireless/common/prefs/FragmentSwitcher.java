package com.brisarex.wireless.common.prefs;

import android.support.v4.a.j;
import android.support.v4.a.o;
import android.util.Log;
import android.util.SparseArray;

/**
 * Shows one fragment per container, hiding the fragment shown there before.
 */

public class FragmentSwitcher {

  private SparseArray<String> tags =  new SparseArray<>();

  public void showFragment(o fragmentManager, j fragment, String tag, int containerId) {
    if (fragment == null || tag == null) {
      return;
    }
    String currentTag = tags.get(containerId);

    if (tag.equals(currentTag)) {
      Log.i("TAG", "show: equals currentTag");
      return;
    }
    if (fragmentManager.a(tag) == null) {
      j currentFragment = fragmentManager.a(currentTag);

      if (currentFragment != null) {
        fragmentManager.a().a(currentFragment).b();
      }
      tags.put(containerId, tag);
      fragmentManager.a().a(containerId, fragment, tag).b();
      Log.i("TAG", "show: fragment don't exist");
    } else {
      j currentFragment
              = fragmentManager.a(currentTag);

      if (currentFragment != null) {
        fragmentManager.a().a(currentFragment).b();
      }
      fragmentManager.a().b(fragment).b();
      tags.put(containerId, tag);
      Log.i("TAG", "show: hide and show");
    }
  }
}
