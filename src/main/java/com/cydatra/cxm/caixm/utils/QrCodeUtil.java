/*
 * Renders text as a QR code bitmap with ZXing. Each module of the encoded matrix is copied into an
 * opaque black or white ARGB pixel, and the bitmap is returned, or null on failure.
 */
package com.cydatra.cxm.caixm.utils;

import android.graphics.Bitmap;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.Hashtable;

public class QrCodeUtil {
    /**生成二维码图片*/
    public static Bitmap createQrCode(String content, int widthPix, int heightPix){
        try {
            // Null or empty content returns null before any encoding.
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            //根据字符串生成二维码
            Hashtable<EncodeHintType, String> hints = new Hashtable<EncodeHintType, String>();
            //字符转码格式设置
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            //生成二维码矩阵
            BitMatrix encode = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[widthPix * heightPix];

            // Only the requested widthPix by heightPix region of the matrix is read. The row-major
            // index y * widthPix + x matches the stride passed to setPixels, so pixel (x, y) lands
            // at column x, row y.
            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //记录二维码中的黑白信息
                    //获取第x列，第y行是否黑色像素块
                    if (encode.get(x, y)) {
                        //在数组中指定位置记录为黑色的信息
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
                        // Modules that are not set are written as opaque white, so the bitmap has
                        // no transparent areas.
                        pixels[y * widthPix + x] = 0xffffffff;
                    }
                }
            }
            //生成二维码图片
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            //图片
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);

            return bitmap;
        }catch (WriterException e){
            // Encoding failures are printed and yield null, just as empty input does.
            e.printStackTrace();
        }
        return  null;
    }

}
