package com.brisarex.wireless.common.prefs;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

  public static Bitmap createQrCode(String content,int widthPix,int heightPix){
    Bitmap bitmap=null;
    com.google.a.b.a_2 writer=new com.google.a.b.a_2();
    Map<com.google.a.b_2,String> hst=new HashMap<>();
    hst.put(com.google.a.b_2.CHARACTER_SET,"utf-8");
    try {
      com.google.a.a.b_2 matrix=writer.a(content, com.google.a.a_2.QR_CODE,widthPix,heightPix,hst);
      int[] pixels=new int[widthPix * heightPix];
      for(int y= 0;y<heightPix;y++) {
        for (int x = 0; x < widthPix;x++)
        {
          if(matrix.a(x,y)) {
            pixels[y * widthPix + x] = 0;
          }else {
            pixels[y*widthPix+x]=0xffffffff;
          }
        }
      }
      bitmap=Bitmap.createBitmap(pixels,0,widthPix,widthPix,heightPix,Bitmap.Config.RGB_565);
    }catch (com.google.a.c_2 e){
      e.printStackTrace();
    }
    return bitmap;
  }

}
