/*
 * Plain holder of eight public status flags with no methods; every flag is false when the object
 * is constructed.
 */
package com.dorvinix.printerlib;

/**
 * 打印机状态字节的各个位，由 PrinterProtocol.parseStatus 填写
 */
public class PrinterStatusInfo {
    public boolean isPaperDeplenish;
    public boolean isOverHeat;
    public boolean isCoverOpen;
    public boolean isKnifeError;
    public boolean isRecBufferError;
    public boolean isFinshTaskFlag;
    public boolean isHadPrinterError;
    public boolean isPrinting;
}
