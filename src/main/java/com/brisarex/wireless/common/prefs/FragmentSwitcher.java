/*
 * Tracks which tag is shown in each container. Showing a fragment hides the container's current
 * one, then either adds the new fragment under its tag or shows it again if the manager already
 * has that tag. Each hide, add or show is a separate committed transaction.
 */
package com.brisarex.wireless.common.prefs;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.util.SparseArray;

/**
 * Shows one fragment per container, hiding the fragment shown there before.
 */

public class FragmentSwitcher {

  /**
   * Maps a container id to the tag of the fragment currently shown in it.
   */
  private SparseArray<String> tags =  new SparseArray<>();

  public void showFragment(FragmentManager fragmentManager, Fragment fragment, String tag, int containerId) {
    if (fragment == null || tag == null) {
      return;
    }
    String currentTag = tags.get(containerId);

    // Asking for the fragment already shown changes nothing.
    if (tag.equals(currentTag)) {
      Log.i("TAG", "show: equals currentTag");
      return;
    }
    // An unknown tag means the fragment was never added, so it is added to the container rather
    // than merely shown.
    if (fragmentManager.findFragmentByTag(tag) == null) {
      Fragment currentFragment = fragmentManager.findFragmentByTag(currentTag);

      if (currentFragment != null) {
        fragmentManager.beginTransaction().hide(currentFragment).commit();
      }
      tags.put(containerId, tag);
      fragmentManager.beginTransaction().add(containerId, fragment, tag).commit();
      Log.i("TAG", "show: fragment don't exist");
    } else {
      Fragment currentFragment
              = fragmentManager.findFragmentByTag(currentTag);

      if (currentFragment != null) {
        fragmentManager.beginTransaction().hide(currentFragment).commit();
      }
      fragmentManager.beginTransaction().show(fragment).commit();
      // Recording the tag makes the next call hide this fragment.
      tags.put(containerId, tag);
      Log.i("TAG", "show: hide and show");
    }
  }
}
