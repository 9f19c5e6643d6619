/*
 * Opens the local, non-cloud receipt printer connection and retries until the printer is ready.
 * runTask initialises the printer through PrintManager2, tries once, then picks retry timing by
 * connect type and loops. Each pass waits while the app is in the background or Bluetooth is off,
 * installs a listener that calls connect on result 0, and polls openPrinter until the printer is
 * ready or the pass times out. Only Bluetooth with a configured printer has an attempt limit. A
 * ready Wi-Fi printer gets a fresh KeepPrinterConnectTask.
 */
package app.print.task;

import android.os.SystemClock;

import app.startup.ForegroundTracker;

import com.cydatra.cxm.caixm.base.BaseApplication;
import com.cydatra.cxm.caixm.base.bean.SessionManager;
import com.cydatra.cxm.caixm.utils.CrashLogger;
import com.cydatra.cxm.caixm.utils.PrintManager2;
import com.cydatra.cxm.caixm.utils.PrinterUtils;

import pro.cn.com.common.log.LogUtil;

import app.printer3.PrinterConnection;

import wb.EventBus;
import wb.Task;

/**
 * 连接打印机
 */
public class ConnectPrinterTask extends Task<Boolean> {

	public static final String TAG = "f";

	public ConnectPrinterTask() {
		this.taskName = "ConnectPrinterTask";
	}

	@Override
	public boolean canRun() {
		if (!PrinterUtils.isPrintEnabled()) {
			LogUtil.d(TAG, "Disable print mode, forbidden");
			return false;
		}

		if (PrinterUtils.isCloudPrinterConnectType()) {
			LogUtil.d(TAG, "Cloud print mode, forbidden");
			return false;
		}

		return true;
	}

	@Override
	public Boolean runTask() {

		LogUtil.d(TAG, "ConnectPrinterTask begin.");

		CrashLogger.getInstance().debug(TAG, "Connect printer start, isForeground: "
				+ BaseApplication.getInstance2().getManager(ForegroundTracker.class).isInForeground());

		// The same logging callback is passed to every connect call made from onConnectResult.
		final PrinterConnection.ResultCallback resultCallback = (resultCode, msg) -> logResult(resultCode, msg);
		PrintManager2.getInstance().initPrinter();

		boolean status = openPrinter();
		long tryTimeCount = 0;
		int tryCount = 0;
		//连接间隔
		long connectInterval = 3000;
		// -1 means no attempt limit. Only Bluetooth with a configured printer sets 6, which allows
		// seven attempts because the check is tryCount greater than 6.
		int maxTryCount = -1;
		long connectTimeout = 15000;


		// Timing per type: Bluetooth polls every 3 s for up to 15 s, Wi-Fi every 1 s for 15 s, and
		// any other type every 0.5 s for 3 s.
		if ("PRINTER_CONNECT_TYPE_BT".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType())) {
			//连接间隔
			connectInterval = 3000;
			//最大连接试错次数
			if (PrinterUtils.isBluetoothPrinterConfigured()) {
				maxTryCount = 6;
			}
			//最大尝试连接时间
			connectTimeout = 15000;
		} else if ("PRINTER_CONNECT_TYPE_WIFI".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType())) {
			//连接间隔
			connectInterval = 1000;
			//最大连接试错次数
			maxTryCount = -1;
			//最大尝试连接时间
			connectTimeout = 15000;
		} else {

			//连接间隔
			connectInterval = 500;
			//最大连接试错次数
			maxTryCount = -1;
			//最大尝试连接时间
			connectTimeout = 3000;
		}

		while (running && !status) {

			if (!BaseApplication.getInstance2().getManager(ForegroundTracker.class).isInForeground()) {
				tryTimeCount = 0;
				// The background wait is seven 500 ms sleeps, 3.5 s, checking running each time
				// and counting no attempt.
				while (tryTimeCount <= 3000) {
					SystemClock.sleep(500);
					tryTimeCount += 500;

					if (!running) return true;
				}
				continue;
			}

			// With Bluetooth type and the Bluetooth switch off, the loop sleeps one interval and
			// tries again without counting an attempt. It goes on until Bluetooth is on or running
			// turns false.
			if (PrinterUtils.isPrintEnabled() && "PRINTER_CONNECT_TYPE_BT".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType()) && !PrinterUtils.isBluetoothEnabled()) {
				SystemClock.sleep(connectInterval);
				continue;
			}

			// A new listener is installed on each pass; when the connection reports resultCode 0,
			// onConnectResult calls connect.
			PrintManager2.getInstance().getPrinter().getConnection().setListener((resultCode, msg) -> onConnectResult(resultCode, msg, resultCallback));

			tryTimeCount = 0;
			// Sleeps before each open and stops after the open made with the counter at the
			// timeout. For Wi-Fi, counters 0 through 15000 give sixteen opens over about 16 s.
			while (true) {
				SystemClock.sleep(connectInterval);
				status = openPrinter();
				if (status || tryTimeCount >= connectTimeout) break;
				tryTimeCount += connectInterval;
				if (!running) return true;
			}

			status = openPrinter();
			tryCount++;
			if (maxTryCount > 0 && tryCount > maxTryCount) {
				LogUtil.d(TAG, "Over load max try count => " + maxTryCount);
				break;
			}

		}

		// Only for a ready Wi-Fi printer: any KeepPrinterConnectTask is cancelled by name before a
		// new one is added.
		if (status && "PRINTER_CONNECT_TYPE_WIFI".equals(SessionManager.getInstance().getPrintConfig().getPrinterConnectType())) {
			EventBus.cancelTask("KeepPrinterConnectTask");
			EventBus.addTask(new KeepPrinterConnectTask());
		}

		return true;
	}

	// Starts opening the printer connection and reports whether the printer is ready now.
	private static boolean openPrinter() {
		PrintManager2.getInstance().getPrinter().getConnection().open();
		return PrintManager2.getInstance().getPrinter().isReady();
	}

	private static void logResult(int resultCode, String msg) {
		LogUtil.d(TAG, "resultCode: " + resultCode + ", msg: " + msg);
	}

	private static void onConnectResult(int resultCode, String msg, PrinterConnection.ResultCallback resultCallback) {
		// Result codes other than 0 are ignored; the outer loop's next openPrinter call is the
		// only retry.
		if (resultCode == 0) {
			PrintManager2.getInstance().getPrinter().getConnection().connect(true, resultCallback);
		}
	}


}
