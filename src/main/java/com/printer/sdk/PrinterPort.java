/*
 * Byte channel abstraction: open and close it, write and read byte arrays.
 */
package com.printer.sdk;

public interface PrinterPort {
    public abstract int write(byte[] buffer);
    public abstract int read(byte[] buffer);
    public boolean open();
    public void close();
}
