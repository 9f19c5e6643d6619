/*
 * A FIFO queue of print tasks that startPrint runs one after another on the calling thread.
 * addTask appends tasks and startPrint drains them in order. The run stops at the first task that
 * cannot print or fails, and that task goes back to the head so it runs first next time. stopPrint
 * clears the shared running flag, which the loop checks before each task.
 */
package app.printer2;

import java.util.ArrayDeque;

import app.printer.PrintQueueApi;
import app.printer.PrintTask;

import pro.cn.com.common.log.LogUtil;

public class PrintQueue implements PrintQueueApi {
    
    public static final String TAG = "c";
    
    public ArrayDeque<PrintTask> tasks;
    
    public boolean running;
    
    public PrintQueue() {
        this.tasks = new ArrayDeque<>();
    }
    
    @Override
    public void startPrint() {
        LogUtil.d(TAG, "startPrint isRunning: " + running + ", taskList.size: " + tasks.size());
        // 队列为空时直接跳过
        if (tasks.isEmpty()) {
            running = false;
            return;
        }
        // 已在运行时直接跳过
        synchronized (this) {
            // The check and set happen under the lock, so when two callers start at once only one
            // runs the loop and the other returns.
            if (running) {
                LogUtil.d(TAG, "Printer is running.");
                return;
            }
            running = true;
        }
        // success is reset per task: any task that cannot print is requeued and stops the run.
        boolean success = false;
        // stopPrint from another thread takes effect only between tasks; a task already executing
        // runs to the end.
        while (!tasks.isEmpty()) {
            // 未运行时跳出
            if (!running) {
                LogUtil.d(TAG, "Printer is not running, break.");
                break;
            }
            // poll takes the head, and addFirst below puts a failed task back in the same place,
            // so queue order is kept.
            PrintTask task = tasks.poll();
            success = false;
            if (task.canPrint()) {
                success = task.execute();
                LogUtil.d(TAG, "Printer execute: " + success);
                task.onExecuted(success);
            }
            if (!success) {
                LogUtil.d(TAG, "Print fail, reset and add task.");
                task.reset();
                tasks.addFirst(task);
                break;
            }
        }
        // Cleared on every way out of the loop, so a later startPrint can run again.
        running = false;
    }
    
    @Override
    public synchronized void stopPrint() {
        running = false;
    }
    
    @Override
    public synchronized boolean addTask(PrintTask task) {
        return tasks.offer(task);
    }
}
