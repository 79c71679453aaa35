package com.brisarex.wireless.common.prefs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.b_2;

public class DialogUtil {

  static ProgressDialog progressDialog=null;
  private static b_2 dialog;

  public static void show(Context context,String positiveButtonText,String negativeButtonText,String content,String title,final PositiveListener positiveListener,final NegativeListener negativeListener){
    b_2.a_2 builder = new b_2.a_2(context);

    builder.b(title);
    builder.a(content);
    if(positiveListener != null){
      builder.a(positiveButtonText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if(positiveListener != null){
            positiveListener.onPositive();
          }
          DialogUtil.dialog = null;
        }
      });
    }
    builder.b(negativeButtonText, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if(negativeListener != null) negativeListener.onNegative();
        DialogUtil.dialog = null;
        dialog.cancel();
      }
    });
    builder.a(false);
    dialog = builder.b();
    if(!dialog.isShowing()){
      dialog.show();
    }
  }

  public interface PositiveListener{
    void onPositive();
  }

  public interface NegativeListener{
    void onNegative();
  }

}
