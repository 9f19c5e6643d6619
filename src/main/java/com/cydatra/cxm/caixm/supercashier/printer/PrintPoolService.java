/*
 * Runs as an Android service that feeds print tasks to the PrinterPool singleton and drains the
 * pool on a background thread. onStartCommand either starts a drain ("startOnly"), or parses a
 * String extra as JSON into a DorvinixPrintTask and adds it to the pool. If a drain is already
 * running, it sets taskQueued so the loop makes another pass. Each drain loop calls printAll until
 * finishPrinting, under the service lock, finds no queued task or finds the service stopped.
 * onDestroy and stopService clear serviceRunning and stop the pool.
 */
package com.cydatra.cxm.caixm.supercashier.printer;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;

import java.io.Serializable;

import app.printer.PrintTask;
import printpool.PrinterPool;

import pro.cn.com.common.log.LogUtil;

import app.printer2.DorvinixPrintTask;

import app.util2.JsonUtil2;

public class PrintPoolService extends Service {

    public static final String TAG = "PrintPoolService";

    public volatile boolean printing;

    public volatile boolean serviceRunning = true;

    /**
     * Read and written only while holding this service's monitor; it is set when a task is added
     * during a drain.
     */
    private boolean taskQueued;

    public final void startPrinting() {
        LogUtil.d(TAG, "PrintPoolService printer pause, start to print.");
        printing = true;
        do {
            PrinterPool.getInstance().printAll();
        } while (!finishPrinting());
    }
    public final void resumePrinting() {
        printing = true;
        do {
            PrinterPool.getInstance().printAll();
        } while (!finishPrinting());
    }
    public final void printQueue() {
        LogUtil.d(TAG, "PrintPoolService printer pause, start to print.");
        do {
            PrinterPool.getInstance().printAll();
        } while (!finishPrinting());
    }
    /**
     * The add step in onStartCommand takes the same lock. A task added mid-drain therefore either
     * sets taskQueued before this check, which gives one more printAll pass, or finds printing
     * already false, which the resume branch then handles.
     */
    private synchronized boolean finishPrinting() {
        if (taskQueued && serviceRunning) {
            taskQueued = false;
            // Clearing the flag means one extra pass covers every task queued since the last
            // check.
            return false;
        }
        taskQueued = false;
        printing = false;
        return true;
    }
    public final void stopPrinting(){
        PrinterPool.getInstance().stop();
        printing = false;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        serviceRunning = true;
        LogUtil.d(TAG, "PrintPoolService onCreate.");
    }

    @Override
    public void onDestroy() {
        serviceRunning = false;
        LogUtil.d(TAG, "PrintPoolService onDestroy.");
        // serviceRunning is cleared first so a running loop will not take another pass after the
        // pool is stopped.
        stopPrinting();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        serviceRunning = true;
        LogUtil.d(TAG, "PrintPoolService onStartCommand, isPrintRunning: " + printing);
        if (intent == null) {
            return super.onStartCommand(intent, flags, startId);
        }

        String action = intent.getStringExtra("BUNDLE_PRINT_ACTION");
        if ("startOnly".equals(action)) {
            // printing is set on the calling thread before the worker starts, so a command
            // arriving right after sees a drain as active.
            if (!printing) {// 防止重复启动
                printing = true;
                new Thread(() -> startPrinting(), "Thread-print-pool").start();
            } else {
                LogUtil.d(TAG, "Printer is working.");
            }
            return super.onStartCommand(intent, flags, startId);
        }

        Serializable printTaskExtra = intent.getSerializableExtra("BUNDLE_PRINT_TASK");
        // Only a String extra is parsed as JSON into a DorvinixPrintTask. Any other extra type is
        // ignored.
        if (printTaskExtra instanceof String) {
            String printTaskStr = (String) printTaskExtra;
            if (printing) {
                PrintTask printTask = JsonUtil2.fromJson(printTaskStr, DorvinixPrintTask.class);
                synchronized (this) {
                    PrinterPool.getInstance().addTask(printTask);
                    // Checked again under the lock because the drain may have finished between the
                    // outer check and taking the lock.
                    if (printing) {
                        taskQueued = true;
                    }
                }
                LogUtil.d(TAG, "PrintPoolService printer is Running, isServiceRunning: " + serviceRunning);
                // This is reached when the drain ended before the task was added, so a new drain
                // picks up the task.
                if (serviceRunning && !printing) {
                    LogUtil.d(TAG, "PrintPoolService printer resume.");
                    new Thread(() -> resumePrinting(), "Thread-print-pool").start();
                }
            } else {
                // Set before the thread starts so that later commands queue onto this drain
                // instead of starting another.
                printing = true;
                PrintTask printTask = JsonUtil2.fromJson(printTaskStr, DorvinixPrintTask.class);
                PrinterPool.getInstance().addTask(printTask);
                new Thread(() -> printQueue(), "Thread-print-pool").start();
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean stopService(Intent name) {
        serviceRunning = false;
        LogUtil.d(TAG, "PrintPoolService stopService.");
        stopPrinting();
        return super.stopService(name);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
