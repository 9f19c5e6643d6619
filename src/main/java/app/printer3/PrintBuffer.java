/*
 * A page-sized drawing target: size queries, clearing, bitmap drawing and starting the print.
 */
package app.printer3;

import android.graphics.Bitmap;

/**
 * 打印内容
 */
public interface PrintBuffer {

    public int getWidth();

    public int getHeight();

    public void clear();

    public void startPrint();

    public void drawBitmap(final Bitmap bitmap);

}
