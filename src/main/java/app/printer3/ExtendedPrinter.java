/*
 * Extends a printer connection with its printer type, raw byte sending and disconnection.
 */
package app.printer3;

import com.dorvinix.printerlib.VAR;

/**
 * 已连接打印机扩展接口
 */
public interface ExtendedPrinter extends PrinterConnection {

    public VAR.PrinterType getPrinterType();

    public boolean sendData(byte[] dataBuf);

    public void disconnect();
}
