/*
 * Declares a screen built on BaseActivity that holds one Button field, which is never assigned.
 */
package com.brisarex.wireless;

import android.widget.Button;

import com.brisarex.wireless.common.base.BaseActivity;

public class MainActivity extends BaseActivity {
  Button button;
}
