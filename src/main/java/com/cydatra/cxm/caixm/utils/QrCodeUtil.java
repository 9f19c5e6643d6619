package com.cydatra.cxm.caixm.utils;

import android.graphics.Bitmap;

import java.util.Hashtable;

public class QrCodeUtil {
    /**生成二维码图片*/
    public static Bitmap createQrCode(String content, int widthPix, int heightPix){
        try {
            if (content == null || "".equals(content) || content.length() < 1) {
                return null;
            }
            //根据字符串生成二维码
            Hashtable<h2.b_2, String> hints = new Hashtable<h2.b_2, String>();
            //字符转码格式设置
            hints.put(h2.b_2.CHARACTER_SET, "utf-8");

            //生成二维码矩阵
            i2.b_2 encode = new k2.a_2().a(content, h2.a_2.QR_CODE, widthPix, heightPix, hints);
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[widthPix * heightPix];

            for (int y = 0; y < heightPix; y++) {
                for (int x = 0; x < widthPix; x++) {
                    //记录二维码中的黑白信息
                    //获取第x列，第y行是否黑色像素块
                    if (encode.d(x, y)) {
                        //在数组中指定位置记录为黑色的信息
                        pixels[y * widthPix + x] = 0xff000000;
                    } else {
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
        }catch (h2.c_2 e){
            e.printStackTrace();
        }
        return  null;
    }

}
