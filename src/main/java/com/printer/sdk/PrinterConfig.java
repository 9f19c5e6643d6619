/*
 * Option enums for alignment, 1D and 2D barcode kinds, font size, paper size and rotation, plus a
 * default print width of 576 dots. PAPER_WIDTH is public and not final, so one write changes it
 * for every reader.
 */
package com.printer.sdk;

/**
 * 打印参数：对齐、条码类型、字号、纸张、旋转
 */
public class PrinterConfig {
    /** 80mm 纸的打印宽度（点数），与 PrinterSdk 的默认 paperWidth 相同 */
    public static int PAPER_WIDTH = 576;

    public enum Align { NONE, START, CENTER, END }

    public enum Barcode2DType { QR, DMATRIX }

    public enum BarcodeType { UPC_A, UPC_E, JAN8_EAN8, JAN3_EAN13, JAN128, CODE128, CODE39, CODE93, CODABAR }

    public enum FontSize { Size_16, Size_24, Size_32, Size_48, Size_64, Size_72, Size_96 }

    public enum PaperSize { Size_58mm, Size_80mm, Size_100mm }

    public enum Rotation { Rotate_0, Rotate_90, Rotate_180, Rotate_270 }
}
