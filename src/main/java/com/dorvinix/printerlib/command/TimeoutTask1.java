/*
 * A TimerTask that, when run, logs under the "receivePackageInfo" tag, sets last-error code 20513
 * and sets the given printer's receiving flag to false.
 */
package com.dorvinix.printerlib.command;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.util.AppLog;

import java.util.TimerTask;

class TimeoutTask1 extends TimerTask {
    final PrinterCommandBase printer;
    public TimeoutTask1(PrinterCommandBase printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        AppLog.log("receivePackageInfo", "---------------5s循环结束(1)");
        TErrCode.setLastErrorCode(20513);
        PrinterCommandBase.setReceiving(printer, false);
    }
}
