package wb;

/**
 * A named background job (printer, label printer and scale connection): it runs only while
 * canRun() allows it, and its loop watches running, which stop() turns off.
 */
public abstract class Task<T> implements Runnable {
    public String taskName;
    public volatile boolean running;

    public abstract boolean canRun();

    public abstract T runTask();

    public void stop() {
        running = false;
    }

    @Override
    public void run() {
        if (!canRun()) {
            return;
        }
        running = true;
        try {
            runTask();
        } finally {
            running = false;
        }
    }
}
