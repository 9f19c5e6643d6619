/*
 * getInstance returns the static H5UrlBuilder. Only when the field has become null does it rebuild
 * it under a class-wide lock from PrinterFactory.createPrinterWrapper, checking again inside the
 * lock.
 */
package com.cydatra.cxm.caixm.base;

import com.cydatra.cxm.caixm.utils.PrinterFactory;

/**
 * 单例初始化
 */
public class SingletonHolder {

    public static H5UrlBuilder instance = new H5UrlBuilder();

    public static H5UrlBuilder getInstance() {

        if (instance == null) {// 第一次检查
            synchronized (SingletonHolder.class) {
                if (instance == null) {// 第二次检查
                    initInstance();
                }
            }
        }

        return instance;
    }

    public static void initInstance() {
        instance = PrinterFactory.createPrinterWrapper();
    }
}
