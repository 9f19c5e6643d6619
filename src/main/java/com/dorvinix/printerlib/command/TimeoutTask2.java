/*
 * A TimerTask that, when run, logs under "receivePackageInfo", sets last-error code 1284 and sets
 * the given printer's receiving flag to false.
 */
package com.dorvinix.printerlib.command;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.util.AppLog;

import java.util.TimerTask;

class TimeoutTask2 extends TimerTask {
    final PrinterCommandBase printer;

    public TimeoutTask2(PrinterCommandBase printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        AppLog.log("receivePackageInfo", "---------------1s循环结束(0)");
        TErrCode.setLastErrorCode(1284);
        PrinterCommandBase.setReceiving(printer, false);
    }
}
