package app.printer;

/**
 * A queue of print jobs, drained in order by startPrint.
 */
public interface PrintQueueApi {
    void startPrint();

    void stopPrint();

    boolean addTask(PrintTask task);
}
