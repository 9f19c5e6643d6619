package com.cydatra.cxm.caixm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.view.View;

/**
 * Renders views that were inflated off screen (receipts, share cards) into bitmaps, and scales
 * them to the paper width. The ESC/POS encoding of bitmaps is in app.log.BitmapUtils.
 */
public class BitmapUtils {

    public static Bitmap viewToBitmap(View view) {
        return render(view, Bitmap.Config.ARGB_8888);
    }

    /** The whole view at its measured size, hidden (GONE) rows taking no space. */
    public static Bitmap viewToBitmapFull(View view) {
        return render(view, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap createBitmapFromView(View view) {
        return render(view, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap fromView(View view) {
        return render(view, Bitmap.Config.ARGB_8888);
    }

    public static Bitmap captureView(View view) {
        return render(view, Bitmap.Config.ARGB_8888);
    }

    /** As captureView with 2 bytes a pixel, for large print pages. */
    public static Bitmap captureViewCompact(View view) {
        return render(view, Bitmap.Config.RGB_565);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scale) {
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    /** A view that was never laid out is measured at its wanted size first; white background. */
    private static Bitmap render(View view, Bitmap.Config config) {
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            int spec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
            view.measure(spec, spec);
            view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), config);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);
        return bitmap;
    }
}
