package bus;

import app.util2.TaskExecutor;

import wb.Task;

/**
 * Hands a background task (printer or scale connection) to the app's job threads (TaskExecutor.runJob).
 */
public final class TaskBus {
    private TaskBus() {
    }

    public static void post(Task<?> task) {
        TaskExecutor.getInstance().runJob(task);
    }
}
