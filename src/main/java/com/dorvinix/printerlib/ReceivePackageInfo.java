/*
 * Holds one printer reply in public fields with no checks.
 */
package com.dorvinix.printerlib;

import java.util.Arrays;

/**
 * 打印机应答包，由 PrinterProtocol.parseReceivedPacket 填写；同一个 CRC 的包视为同一个包
 */
public class ReceivePackageInfo {
    public int packageType;
    public int result;
    public boolean isConnect;
    public boolean isMoneyBoxOpen;
    public boolean isCoverOpen;
    public boolean isPaperDeplenish;
    public boolean isPaperDeplenishLater;
    public boolean isKnifeError;
    public boolean isOtherError;
    public byte[] contentData;
    public byte[] CRC;

    @Override
    public boolean equals(Object o) {
        // Arrays.equals compares content, and two null CRC arrays count as equal, so all replies
        // without a CRC match each other.
        return o instanceof ReceivePackageInfo && Arrays.equals(CRC, ((ReceivePackageInfo) o).CRC);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(CRC);
    }
}
