/*
 * Renders text as a QR code with ZXing and paints the module matrix into a black-and-white bitmap
 * of the requested size.
 */
package com.brisarex.wireless.common.prefs;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.HashMap;
import java.util.Map;

public class QrCodeUtil {

  public static Bitmap createQrCode(String content,int widthPix,int heightPix){
    Bitmap bitmap=null;
    QRCodeWriter writer=new QRCodeWriter();
    Map<EncodeHintType,String> hints=new HashMap<>();
    // The UTF-8 hint makes non-ASCII text encode as UTF-8 bytes.
    hints.put(EncodeHintType.CHARACTER_SET,"utf-8");
    try {
      BitMatrix matrix=writer.encode(content, BarcodeFormat.QR_CODE,widthPix,heightPix,hints);
      // Pixels are stored row by row, so for width 200 the point x=3, y=2 lands at index 403.
      int[] pixels=new int[widthPix * heightPix];
      for(int y= 0;y<heightPix;y++) {
        for (int x = 0; x < widthPix;x++)
        {
          if(matrix.get(x,y)) {
            // Set modules become 0 (black), and all other pixels 0xffffffff (white).
            pixels[y * widthPix + x] = 0;
          }else {
            pixels[y*widthPix+x]=0xffffffff;
          }
        }
      }
      bitmap=Bitmap.createBitmap(pixels,0,widthPix,widthPix,heightPix,Bitmap.Config.RGB_565);
    }catch (WriterException e){
      // On an encoding failure the method returns null.
      e.printStackTrace();
    }
    return bitmap;
  }

}
