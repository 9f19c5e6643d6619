/*
 * Draws single lines of text onto an Android Canvas, building a fresh Paint for each call with
 * fill style and black colour unless the caller passes a colour. drawTextByMatcher picks an anchor
 * code from its two integer arguments and hands it to drawTextAtAnchor. drawTextAtAnchor turns
 * that code, a padding and the bitmap's size into a baseline position, then draws through
 * drawTextAlignedWithFlag. measureTextWidth measures at a given size for the manual right-edge
 * cases, and rotateBitmap returns a rotated copy of a bitmap, or the input itself for whole turns.
 */
package com.cydatra.cxm.caixm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Paint.Align;

import androidx.annotation.ColorInt;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;

import pro.cn.com.common.log.LogUtil;

public final class CanvasTextUtils {
    public static final String TAG = "u";

    /**
     * Uses a fixed text size of 50 pixels with LEFT alignment, so x is where the text starts and y
     * is its baseline.
     */
    public static void drawText(Canvas canvas, String contentStr, float x, float y) {
        Paint paint = new Paint();
        paint.setTextAlign(Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(50.0F);
        paint.setColor(Color.BLACK);
        canvas.drawText(contentStr, x, y, paint);
    }

    public static void drawTextWithSize(Canvas canvas, String contentStr, float size, float x, float y) {
        Paint paint = new Paint();
        paint.setTextAlign(Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setColor(Color.BLACK);
        canvas.drawText(contentStr, x, y, paint);
    }

    public static void drawTextWithFlag(Canvas canvas, String contentStr, float size, float x, float y, boolean flags) {
        Paint paint = new Paint();
        paint.setTextAlign(Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        // setFlags replaces the paint's whole flag set with FAKE_BOLD_TEXT_FLAG rather than adding
        // that flag to the existing ones.
        if (flags) {
            paint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        }
        paint.setTextSize(size);
        paint.setColor(Color.BLACK);
        canvas.drawText(contentStr, x, y, paint);
    }

    public static void drawTextWithColor(Canvas canvas, String contentStr, @ColorInt int color, float size, float x, float y) {
        Paint paint = new Paint();
        paint.setTextAlign(Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setColor(color);
        canvas.drawText(contentStr, x, y, paint);
    }

    /**
     * Unlike the left-aligned helpers, the align argument decides what x marks: with LEFT it is
     * where the text starts, with CENTER its middle, and with RIGHT its end.
     */
    public static void drawTextAligned(String contentStr, float size, float x, float y, Align align, Canvas canvas) {
        Paint paint = new Paint();
        paint.setTextAlign(align);
        paint.setTextSize(size);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        canvas.drawText(contentStr, x, y, paint);
    }

    public static void drawTextAlignedWithFlag(String contentStr, float size, float x, float y, Align align, Canvas canvas, boolean flags) {
        Paint paint = new Paint();
        paint.setTextAlign(align);
        paint.setTextSize(size);
        paint.setStyle(Paint.Style.FILL);
        if (flags) {
            paint.setFlags(Paint.FAKE_BOLD_TEXT_FLAG);
        }
        paint.setColor(Color.BLACK);
        canvas.drawText(contentStr, x, y, paint);
    }

    // One of v and v1 is an anchor value, the other one the padding.
    public static void drawTextByMatcher(boolean flags, String contentStr, float size, int v, int v1, Align align, Canvas canvas, Bitmap originalBitmap) {
        boolean ok = false;
        // The anchor codes are the odd negatives from -1 to -11, and any value outside this set is
        // treated as a padding.
        Integer[] template = {-1, -3, -5, -7, -9, -11};
        List<Integer> base = Arrays.asList(template);

        int firstPaddingPort;

        // When exactly one argument is a code, that one becomes the anchor and the other becomes
        // the padding; for example v=40 and v1=-5 take the second branch, giving anchor -5 and
        // padding 40.
        if (base.contains(v) && !base.contains(v1)) {
            ok = true;
            firstPaddingPort = v1;
        } else if (base.contains(v1) && !base.contains(v)) {
            ok = true;
            firstPaddingPort = v;
            v = v1;
        } else if (base.contains(v) && base.contains(v1)) {
            ok = true;
            firstPaddingPort = 30;
        } else {
            // When neither argument is a code, ok stays false, so nothing is drawn and only a
            // warning is logged.
            v = -1;
            firstPaddingPort = 30;
        }

        if (ok) {
            drawTextAtAnchor(flags, contentStr, size, v, firstPaddingPort, align, canvas, originalBitmap);
        } else {
            LogUtil.w(TAG, "Not found matcher.");
        }
    }

    public static void drawTextAtAnchor(boolean flags, String contentStr, float size, int v, int firstPaddingPort, Align align, Canvas canvas, Bitmap originalBitmap) {
        // A negative padding is replaced by 10 before the position is worked out.
        if (firstPaddingPort < 0) {
            LogUtil.w(TAG, "Padding negative");
            firstPaddingPort = 10;
        }

        int width = originalBitmap.getWidth();
        int height = originalBitmap.getHeight();

        float contentWith;
        float contentHeight;

        // Positions are baselines measured against the bitmap's width and height, so the height -
        // 10 cases put the baseline 10 pixels above the bottom edge.
        if (-3 == v) {
            // The x value is half the width rounded down, for example 192 for width 385, and the
            // padding becomes y.
            contentWith = new BigDecimal(width).divide(new BigDecimal(2), 0, BigDecimal.ROUND_DOWN).intValue();
            contentHeight = firstPaddingPort;
        } else if (-5 == v) {
            // Subtracting the measured width puts the end of the text at the right edge when it is
            // drawn with LEFT alignment; the width is measured without the fake-bold flag.
            contentWith = width - measureTextWidth(contentStr, size);
            contentHeight = firstPaddingPort;
        } else if (-7 == v) {
            contentWith = firstPaddingPort;
            contentHeight = height - 10;
        } else if (-9 == v) {
            // For example, width 385 with padding 30 gives x = 192 - 30 = 162.
            contentWith = new BigDecimal(width).divide(new BigDecimal(2), 0, BigDecimal.ROUND_DOWN).intValue() - firstPaddingPort;
            contentHeight = height - 10;
        } else if (-11 == v) {
            // For example, width 400, text 120 pixels wide and padding 30 give x = 400 - 120 - 30
            // = 250.
            contentWith = width - measureTextWidth(contentStr, size) - firstPaddingPort;
            contentHeight = height - 10;
        } else if (-1 == v) {
            // For this code x is fixed at 20 and the padding becomes y.
            contentHeight = firstPaddingPort;
            contentWith = 20;
        } else {
            // Values outside the code set use the padding for both coordinates.
            contentWith = firstPaddingPort;
            contentHeight = firstPaddingPort;
        }

        // The align argument still applies at the computed x, so CENTER or RIGHT shift the text
        // relative to these positions.
        drawTextAlignedWithFlag(contentStr, size, contentWith, contentHeight, align, canvas, flags);
    }

    /**
     * Returns the width in pixels of the string at the given size, using the same align, style and
     * colour setup as the plain draw helpers.
     */
    public static float measureTextWidth(String contentStr, float size) {
        Paint paint = new Paint();
        paint.setTextAlign(Align.LEFT);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(size);
        paint.setColor(Color.BLACK);
        return paint.measureText(contentStr);
    }

    public static Bitmap rotateBitmap(Bitmap originalBitmap, int degrees) {
        // Any multiple of 360, including 0 and negative multiples, skips the copy and returns the
        // same bitmap instance.
        if (degrees % 360 == 0) {
            return originalBitmap;
        }

        Matrix m = new Matrix();
        m.postRotate(degrees);
        // The new bitmap is sized to fit the rotated content, so 90 degrees turns a 200x100 bitmap
        // into 100x200; passing true turns on filtering.
        return Bitmap.createBitmap(originalBitmap, 0, 0, originalBitmap.getWidth(), originalBitmap.getHeight(), m, true);
    }
}
