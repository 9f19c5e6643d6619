package com.cydatra.cxm.caixm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.lcd.LcdManagerFactory;
import app.printer3.PrintBuffer;

/**
 * The customer display (small LCD on some Sunmi models). On models without one, every call does
 * nothing.
 */
public class LcdManager {
    private static final LcdManager INSTANCE = new LcdManager();

    private PrintBuffer lcd;

    public static LcdManager getInstance() {
        return INSTANCE;
    }

    public void init() {
        lcd = LcdManagerFactory.createLcdManager();
        if (lcd != null) {
            lcd.startPrint();
        }
    }

    /** Draws the text centred on the display, replacing what it showed. */
    public void sendText(String text) {
        if (lcd == null || text == null) {
            return;
        }
        // The display gives its size as rows (getWidth, 40) by columns (getHeight, 128): 128 wide, 40 high.
        Bitmap bitmap = Bitmap.createBitmap(lcd.getHeight(), lcd.getWidth(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextSize(Math.min(bitmap.getWidth(), bitmap.getHeight()) * 0.6f);
        // A longer text is drawn smaller, so the whole of it fits the width.
        paint.setTextSize(Math.min(paint.getTextSize(), paint.getTextSize() * bitmap.getWidth() * 0.95f / paint.measureText(text)));
        paint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics fm = paint.getFontMetrics();
        canvas.drawText(text, bitmap.getWidth() / 2f, (bitmap.getHeight() - fm.ascent - fm.descent) / 2f, paint);
        lcd.clear();
        lcd.drawBitmap(bitmap);
    }
}
