package com.cydatra.cxm.caixm.base.bean;

import android.graphics.Bitmap;

/**
 * 图片处理相关的常量属性
 */
public interface PictureConstants {

    /**
     * 图片处理标识：客户挑选商品
     */
    int WAITER_MARK_CUSTOMER_GOODS = 1;

    /**
     * 保存为 argb_8888
     */
    Bitmap.Config BITMAP_CONFIG = Bitmap.Config.ARGB_8888;

    /**
     * 图片限制大小最大值（单位b）
     */
    int PICTURE_MAX_SIZE_1M = 1024 * 1024;

}
