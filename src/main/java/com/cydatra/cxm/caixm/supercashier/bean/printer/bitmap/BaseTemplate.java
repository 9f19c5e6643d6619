/*
 * Provides shared drawing helpers for print templates that render onto an Android Canvas, leaving
 * layout and draw to subclasses and supplying an empty release. The text helpers forward to
 * CanvasTextUtils variants that differ by text size, fake-bold flag, alignment or line-width
 * limit. markImage places a bitmap or asset image at one of six corner or edge positions and then
 * recycles it. Stall address, ID number and an info tip are read from the current SessionManager
 * session.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer.bitmap;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;

import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.supercashier.bean.printer.IDrawnEnable;
import com.cydatra.cxm.caixm.utils.CanvasTextUtils;
import com.cydatra.cxm.caixm.utils.OrderPrintUtils;
import com.cydatra.cxm.caixm.utils.PrintOrderUtils;

import java.math.BigDecimal;

/**
 * 打印模板的基类。
 */
public abstract class BaseTemplate implements IDrawnEnable {

    /**
     * Six distinct negative codes select the watermark position in markImage; any other int makes
     * it throw.
     */
    public static final int GRAVITY_TOP_LEFT = -1;
    public static final int GRAVITY_TOP_CENTER = -3;
    public static final int GRAVITY_TOP_RIGHT = -5;
    public static final int GRAVITY_BOTTOM_LEFT = -7;
    public static final int GRAVITY_BOTTOM_CENTER = -9;
    public static final int GRAVITY_BOTTOM_RIGHT = -11;

    protected static final int FONT_20 = 20;
    protected static final int FONT_25 = 25;
    protected static final int FONT_30 = 30;
    protected static final int FONT_35 = 35;
    protected static final int FONT_40 = 40;
    protected static final int FONT_50 = 50;

    public String price(double price) {
        // All formatting rules come from PrintOrderUtils.formatDouble.
        return PrintOrderUtils.formatDouble(price);
    }

    /**
     * 绘制图片
     */
    public void drawPicture(Canvas canvas, Bitmap pic, float paddingL, float paddingT) {
        canvas.drawBitmap(pic, paddingL, paddingT, null);
    }

    /**
     * 绘制文字
     */
    public void drawText(Canvas canvas, String txt, float textSize, float[] paddingLT, boolean isFakeBold) {
        // paddingLT must hold at least two entries, index 0 for left and index 1 for top; a
        // shorter array throws ArrayIndexOutOfBoundsException.
        CanvasTextUtils.drawTextWithFlag(canvas, txt, textSize, paddingLT[0], paddingLT[1], isFakeBold);
    }

    /**
     * 根据宽度的要求绘制
     */
    public void drawTextAlign(boolean isBold, String text, float textSize, int lineWidth, int uplimitLine,
                              Paint.Align all, Canvas canvas, Bitmap bitmap) {
        // Unlike the other helpers, this passes the target bitmap along with the canvas, plus a
        // line width and a line limit for CanvasTextUtils.
        CanvasTextUtils.drawTextByMatcher(isBold, text, textSize, lineWidth, uplimitLine, all, canvas, bitmap);
    }


    /**
     * 图片水印
     */
    public void markImage(int gravityAlign, Bitmap bitmap, Canvas canvas) {
        // Starts at Integer.MIN_VALUE so the check below can catch an offset that was never set.
        int x = Integer.MIN_VALUE;
        int y = Integer.MIN_VALUE;
        int height = canvas.getHeight();
        int width = canvas.getWidth();
        BigDecimal two = new BigDecimal(2);
        // Each branch sets the image's top-left corner; right and bottom positions subtract the
        // bitmap size from the canvas size.
        if (GRAVITY_TOP_LEFT == gravityAlign) {
            x = 0;
            y = 0;
        } else if (GRAVITY_TOP_CENTER == gravityAlign) {
            // Half the spare width, rounded toward zero, becomes the bitmap's left edge, centring it.
            // For example, width 385 and bitmap width 100 give x = 142.
            x = new BigDecimal(width - bitmap.getWidth()).divide(two, 0, BigDecimal.ROUND_DOWN).intValue();
            y = 0;
        } else if (GRAVITY_TOP_RIGHT == gravityAlign) {
            x = width - bitmap.getWidth();
            y = 0;
        } else if (GRAVITY_BOTTOM_LEFT == gravityAlign) {
            x = 0;
            y = height - bitmap.getHeight();
        } else if (GRAVITY_BOTTOM_CENTER == gravityAlign) {
            x = new BigDecimal(width - bitmap.getWidth()).divide(two, 0, BigDecimal.ROUND_DOWN).intValue();
            y = height - bitmap.getHeight();
        } else if (GRAVITY_BOTTOM_RIGHT == gravityAlign) {
            // For example, a 384 by 600 canvas and a 100 by 50 bitmap put the image at x 284, y
            // 550.
            x = width - bitmap.getWidth();
            y = height - bitmap.getHeight();
        } else {
            // Unsupported codes fail before anything is drawn, leaving the canvas unchanged.
            throw new RuntimeException("Not support gravityAlign: " + gravityAlign);
        }
        // Throws only when an offset was never set. Negative offsets pass and draw partly off the
        // canvas.
        if (Integer.MIN_VALUE == x || Integer.MIN_VALUE == y) {
            throw new RuntimeException("X Y -1.");
        }
        canvas.drawBitmap(bitmap, x, y, null);
        // The bitmap is recycled here, so a caller must not draw or read it after this returns.
        bitmap.recycle();
    }

    public void markImage(int gravityAlign, String asset, Canvas canvas) {
        Bitmap bitmap = OrderPrintUtils.getBitmapFromAsset(asset);
        markImage(gravityAlign, bitmap, canvas);
        // DST_OVER paints white only behind existing content, filling transparent pixels without
        // covering the mark or earlier drawing.
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.DST_OVER);
        bitmap.recycle();
    }

    public String getAddress() {
        // Expects a logged-in user with a stall in the session; a null anywhere along this chain
        // throws NullPointerException.
        return "地址: " + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getAddress();
    }

    public String getIdNum() {
        // Reads the same stall as getAddress and so has the same session precondition.
        return "证照号码: " + SessionManager.getInstance().getUserInfo().getLoginUser().getCxmStall().getIdNumber();
    }

    public String getStallInfoTip() {
        // Returned without a label, unlike the address and ID number.
        return SessionManager.getInstance().getConfig().getStallInfoTip();
    }

    /**
     * 绘制文字
     */
    public void drawText(Canvas canvas, String txt, float textSize, float paddingL, float paddingT) {
        CanvasTextUtils.drawTextWithSize(canvas, txt, textSize, paddingL, paddingT);
    }

    public void drawText(Canvas canvas, String txt, float textSize, float paddingL, float paddingT, boolean isFakeBold) {
        // Same as the array-offset overload, but takes left and top as separate floats.
        CanvasTextUtils.drawTextWithFlag(canvas, txt, textSize, paddingL, paddingT, isFakeBold);
    }

    /**
     * 绘制文字
     */
    public void drawText(String txt, float textSize, float paddingL, float paddingT, Paint.Align all, Canvas canvas) {
        // Argument order differs from the canvas-first overloads: text first, canvas last.
        CanvasTextUtils.drawTextAligned(txt, textSize, paddingL, paddingT, all, canvas);
    }

    public void drawText(boolean isFakeBold, String txt, float textSize, float paddingL, float paddingT, Paint.Align
            all, Canvas canvas) {
        // The leading boolean keeps this signature distinct from the aligned overload above it.
        CanvasTextUtils.drawTextAlignedWithFlag(txt, textSize, paddingL, paddingT, all, canvas, isFakeBold);
    }

    /**
     * Left empty so subclasses holding no resources need not override it; markImage already
     * recycles the bitmaps it draws.
     */
    @Override
    public void release() {
        // nothing
    }

}
