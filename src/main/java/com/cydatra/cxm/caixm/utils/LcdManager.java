package com.cydatra.cxm.caixm.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;

import app.lcd.LcdManagerFactory;
import app.printer3.PrintBuffer;

/**
 * Customer display on models with a small LCD (LcdManagerFactory decides which): init opens it,
 * sendText shows one line of text, such as the stall name after login. Without a display every call
 * does nothing.
 */
public final class LcdManager {
    private static final LcdManager INSTANCE = new LcdManager();
    private PrintBuffer lcd;

    public static LcdManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (lcd != null) return;
        lcd = LcdManagerFactory.createLcdManager();
        if (lcd != null) lcd.startPrint();
    }

    public synchronized void sendText(String text) {
        if (lcd == null || TextUtils.isEmpty(text)) return;
        // The display is a landscape strip: the long side is the width.
        int w = Math.max(lcd.getWidth(), lcd.getHeight());
        int h = Math.min(lcd.getWidth(), lcd.getHeight());
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(h * 0.6f);
        String line = TextUtils.ellipsize(text, new android.text.TextPaint(paint), w, TextUtils.TruncateAt.END).toString();
        canvas.drawText(line, w / 2f, (h - paint.ascent() - paint.descent()) / 2f, paint);
        lcd.clear();
        lcd.drawBitmap(bitmap);
    }
}
