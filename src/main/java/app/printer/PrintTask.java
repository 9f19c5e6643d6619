package app.printer;

/**
 * One job in the print queue (PrintQueue): run only when canPrint allows, requeued after reset
 * when execute fails.
 */
public interface PrintTask {
    boolean canPrint();

    boolean execute();

    void onExecuted(boolean isSuccess);

    void reset();
}
