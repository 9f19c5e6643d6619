package bus;

import app.util2.TaskExecutor;

import wb.Task;

/**
 * Hands a background task (printer or scale connection) to the app's worker pool.
 */
public final class TaskBus {
    private TaskBus() {
    }

    public static void post(Task<?> task) {
        TaskExecutor.getInstance().execute(task);
    }
}
