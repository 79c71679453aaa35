package com.brisarex.wireless.common.base;

import android.support.v7.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {
  @Override
  protected void onPause() {
    super.onPause();
    com.umeng.analytics.MobclickAgent.onPause(this);
  }

  @Override
  protected void onResume() {
    super.onResume();
    com.umeng.analytics.MobclickAgent.onResume(this);

  }
}
