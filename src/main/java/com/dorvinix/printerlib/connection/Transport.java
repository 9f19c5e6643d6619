/*
 * Abstract link to a printer that subclasses implement for one medium: opening and checking the
 * connection, blocking, timed and non-blocking reads, writes, waiting for permission and
 * disconnecting, with int or boolean results whose meaning each subclass sets.
 */
package com.dorvinix.printerlib.connection;

/**
 * 打印机通讯端口（WiFi、蓝牙、USB）
 */
public abstract class Transport {
    public abstract int read(byte[] buffer);

    public abstract int getTimeout();

    public abstract int readWithTimeout(byte[] buffer, int timeoutMillis);

    public abstract int write(byte[] buffer);

    public abstract int readNonBlocking(byte[] buffer, boolean isInputOver);

    public abstract void waitForPermission(int milliSecond);

    /** Opens the connection. */
    public abstract boolean openConnection();

    /** Whether the connection is up. */
    public abstract boolean hasPermission();

    public abstract boolean disconnect();
}
