/*
 * Keeps one eagerly created instance for the whole process and forwards every call, unchanged, to
 * a single PrintQueue reached through the PrintQueueApi interface.
 */
package printpool;

import app.printer.PrintQueueApi;
import app.printer.PrintTask;
import app.printer2.PrintQueue;

/**
 * The app-wide print queue that PrintPoolService fills and drains.
 */
public final class PrinterPool {
    private static final PrinterPool INSTANCE = new PrinterPool();

    private final PrintQueueApi queue = new PrintQueue();

    public static PrinterPool getInstance() {
        return INSTANCE;
    }

    /**
     * The result is the queue's own answer, passed straight through.
     */
    public boolean addTask(PrintTask task) {
        return queue.addTask(task);
    }

    public void printAll() {
        queue.startPrint();
    }

    public void stop() {
        queue.stopPrint();
    }
}
