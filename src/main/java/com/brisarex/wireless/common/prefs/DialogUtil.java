/*
 * Builds and shows a non-cancellable confirmation dialog whose buttons call the given listeners.
 * The last dialog created is kept in a static field until a button clears it.
 */
package com.brisarex.wireless.common.prefs;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public class DialogUtil {

  static ProgressDialog progressDialog=null;
  private static AlertDialog dialog;

  public static void show(Context context,String positiveButtonText,String negativeButtonText,String title,String content,final PositiveListener positiveListener,final NegativeListener negativeListener){
    AlertDialog.Builder builder = new AlertDialog.Builder(context);

    builder.setMessage(content);
    builder.setTitle(title);
    // The positive button is added only when a listener is given, while the negative button always
    // appears.
    if(positiveListener != null){
      builder.setPositiveButton(positiveButtonText, new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          if(positiveListener != null){
            positiveListener.onPositive();
          }
          // Clicking an AlertDialog button also dismisses the dialog.
          DialogUtil.dialog = null;
        }
      });
    }
    builder.setNegativeButton(negativeButtonText, new DialogInterface.OnClickListener()
    {
      @Override
      public void onClick(DialogInterface dialog, int which)
      {
        if(negativeListener != null) negativeListener.onNegative();
        DialogUtil.dialog = null;
        // Cancelling explicitly here still closes the dialog even though it is not cancellable by
        // back or outside touches.
        dialog.cancel();
      }
    });
    // With cancelling disabled, the buttons are the only way to close the dialog.
    builder.setCancelable(false);
    // Each call replaces the static reference, so only the most recent dialog is tracked.
    dialog = builder.create();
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
