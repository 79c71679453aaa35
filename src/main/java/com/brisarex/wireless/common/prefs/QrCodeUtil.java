package com.brisarex.wireless.common.prefs;

import android.graphics.Bitmap;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

  public static Bitmap createQrCode(String content,int widthPix,int heightPix){
    Bitmap bitmap=null;
    com.google.zxing.qrcode.QRCodeWriter writer=new com.google.zxing.qrcode.QRCodeWriter();
    Map<com.google.zxing.EncodeHintType,String> hst=new HashMap<>();
    hst.put(com.google.zxing.EncodeHintType.CHARACTER_SET,"utf-8");
    try {
      com.google.zxing.common.BitMatrix matrix=writer.encode(content, com.google.zxing.BarcodeFormat.QR_CODE,widthPix,heightPix,hst);
      int[] pixels=new int[widthPix * heightPix];
      for(int y= 0;y<heightPix;y++) {
        for (int x = 0; x < widthPix;x++)
        {
          if(matrix.get(x,y)) {
            pixels[y * widthPix + x] = 0;
          }else {
            pixels[y*widthPix+x]=0xffffffff;
          }
        }
      }
      bitmap=Bitmap.createBitmap(pixels,0,widthPix,widthPix,heightPix,Bitmap.Config.RGB_565);
    }catch (com.google.zxing.WriterException e){
      e.printStackTrace();
    }
    return bitmap;
  }

}
