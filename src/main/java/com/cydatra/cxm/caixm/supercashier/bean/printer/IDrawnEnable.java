/*
 * Declares layout, rendering to a Bitmap, and release for printable elements.
 */
package com.cydatra.cxm.caixm.supercashier.bean.printer;

import android.graphics.Bitmap;

import pro.cn.com.common.util.KeepClass;

public interface IDrawnEnable extends KeepClass {

    void layout();

    Bitmap draw();

    void release();

}
