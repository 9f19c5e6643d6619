/*
 * A TimerTask that, when run, logs under "receivePackageInfo", sets last-error code 20515 and sets
 * the held printer's receiving flag to false.
 */
package com.dorvinix.printerlib.command;

import com.dorvinix.printerlib.TErrCode;
import com.dorvinix.printerlib.util.AppLog;

import java.util.TimerTask;

class TimeoutTask4 extends TimerTask {
    final PrinterCommandBase printer;
    public TimeoutTask4(PrinterCommandBase printer) {
        this.printer = printer;
    }

    @Override
    public void run() {
        AppLog.log("receivePackageInfo", "---------------2s循环结束(3)");
        TErrCode.setLastErrorCode(20515);
        PrinterCommandBase.setReceiving(printer, false);
    }
}
