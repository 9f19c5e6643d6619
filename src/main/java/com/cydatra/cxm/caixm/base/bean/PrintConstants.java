/*
 * Shared printing constants: how many goods lines go in each batch, printer command bytes and
 * status codes, timing, A4 resolution, a 4x6 inch media size, template image names, sale-type
 * codes, printer type keys and the labels shown to users.
 */
package com.cydatra.cxm.caixm.base.bean;

import android.print.PrintAttributes;

public interface PrintConstants {
    /**
     * 每批次打印的商品明细数
     * */
    int GOODS_PRINT_SPLIT_COUNT = 10;
    int GOODS_PRINT_SPLIT_COUNT_COMPAT = 99;
    int PRINTER_X_MAX = 576;
    int PRINTER_CUTE_FORWARD = 0x32;//切刀前置
    int PRINTER_CUTE_TYPE = 0x41;//切刀
    int PRINTER_STATUS_OUT_CAP = -4;//盖子未合
    int PRINTER_STATUS_OUT_PAPER = -2;//缺纸
    long BT_PRINT_DELAY = 60L;//蓝牙打印缓冲结束等待时间60毫秒
    /**
     * At 144 pixels per inch, an A4 page of 8.27 by 11.69 inches comes to about 1191 by 1683
     * pixels.
     */
    int A4_PRINT_PPI = 144;/*A4打印Pixel Per Inch*/
    /**
     * MediaSize takes an id, a label, then width and height in thousandths of an inch. So 4000 by
     * 6000 means 4 by 6 inches.
     */
    PrintAttributes.MediaSize SIZE_4X6 = new PrintAttributes.MediaSize("na_index-4x6_4x6in","4X6 英寸",4000, 6000);//4X6 英寸
    String ORDER_PRINT_TEMPLATE_WITH_WATER_MARK = "template_order_with_mark.png";
    String ORDER_PRINT_TEMPLATE_VERTICAL = "vertical_two.png";//双联订单竖版
    String ORDER_PRINT_TEMPLATE = "template_order_post.png";
    String GOODS_SALE_TYPE_WEIGHT = "1",GOODS_SALE_TYPE_NUMBER = "2";//销售方式 1，称重，2，计数
    String DELIVERED_DATE_TITLE = "送达日期";
    String DORVINIX_BT_NAME = "Dorvinix";
    String DORVINIX_PRINTER_TYPE_USB = "dorvinixTypeUsb";
    String DORVINIX_PRINTER_TYPE_BT = "dorvinixTypeBt";
    String PRINT_MODE_COMPAT = "15";//三个模式都打印(买家联+卖家联+留存联)

    String CUSTOMERPRINT = "买家联";
    String KEEPPRINT = "留存联";
    String ONLYKEEPPRINT = "只打印留存联";
    String PRINT_NO_DEVICE = "未连接到小票打印机";
    String PRINT_NOT_SUPPORT = "此单据暂不支持打印，请联系客服人员";

    String ORDER_STATUS_PAID_ON_DUTY = "付款(今日)";
    String ORDER_STATUS_PART_PAID = "部分付款(今日)";

    //是否允许打印未提交或待审核的订单
    String LOCAL_ENABLE_PRINT = "LOCAL_ENABLE_PRINT";
    String USB_PRINTER_DEFAULT = "default";
    String USB_PRINTER_SNBC = "snbc";
    String USB_PRINTER_POSIN = "posin";
    String USB_PRINTER_CSN = "CSN";
    String LOCAL_DEFAULT_PRINTER = "LOCAL_DEFAULT_PRINTER";
    /**
     * These status values differ from the -2 and -4 codes above for the same out-of-paper and
     * cover-open states. A reported status must be compared against the set that matches the
     * printer it came from.
     */
    int SUNMI_PRINTER_STATUS_OUT_PAPER = 4;
    int SUNMI_PRINTER_STATUS_OUT_CAP = 6;
    //商米默认字体大小
    int NEW_TXT_PRINT_FONT_SIZE_SUNMI_DEFAULT = 28;

}
