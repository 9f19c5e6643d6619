/*
 * Static fields set and read directly; each set overwrites the previous value, and the code and
 * message are set separately.
 */
package com.dorvinix.printerlib;

/**
 * 最近一次的错误代码和错误信息，所有打印机实例共用
 */
public class TErrCode {
    private static int lastErrorCode = 0;
    private static String message = "";

    public static void setLastErrorCode(int errorCode) {
        lastErrorCode = errorCode;
    }

    public static int jmGetLastErrorCode() {
        return lastErrorCode;
    }

    public static void setMessage(String msg) {
        message = msg;
    }

    public static String getMessage() {
        return message;
    }
}
