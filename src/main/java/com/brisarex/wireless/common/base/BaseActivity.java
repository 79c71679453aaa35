/*
 * Reports each pause and resume to MobclickAgent after the framework's own lifecycle call, giving
 * every subclass session analytics.
 */
package com.brisarex.wireless.common.base;

import android.support.v7.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

public class BaseActivity extends AppCompatActivity {
  @Override
  protected void onPause() {
    super.onPause();
    MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    MobclickAgent.onResume(this);

  }
}
