package com.dorvinix.printerlib;

/**
 * 打印机类型和传输方式
 */
public class VAR {
    /** Ordinals 0 to 2 are the type codes the printer answers; codes 4 and 5 map to ordinal 3. */
    public enum PrinterType { PT_THERMAL, PT_DOT9, PT_DOT24, PT_OTHER }

    public enum TransType { TRANS_WIFI, TRANS_BT, TRANS_USB }
}
