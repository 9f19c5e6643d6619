/*
 * A TimerTask that, when run, logs under "receivePackageInfo", sets last-error code 20529 and sets
 * the held printer's receiving flag to false.
 */
package com.dorvinix.printerlib.command;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.util.AppLog;

import java.util.TimerTask;

class TimeoutTask8 extends TimerTask {
    final PrinterCommandBase printer;
    public TimeoutTask8(PrinterCommandBase printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        AppLog.log("receivePackageInfo", "---------------2s循环结束(2)");
        TErrCode.setLastErrorCode(20529);
        PrinterCommandBase.setReceiving(printer, false);
    }
}
