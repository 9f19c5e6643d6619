package app.task;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.util2.TaskExecutor;
import wb.Task;

/**
 * Runs tasks on the job threads (TaskExecutor.runJob), one per task name: a newer task stops the older one of its name.
 */
public final class TaskDispatcher {
    private static final Map<String, Task<?>> TASKS = new ConcurrentHashMap<>();

    private TaskDispatcher() {
    }

    public static void dispatch(Task<?> task) {
        // A task without a name (CheckoutPrintTask) just runs; it stops no other.
        Task<?> old = task.taskName == null ? null : TASKS.put(task.taskName, task);
        if (old != null) {
            old.stop();
        }
        TaskExecutor.getInstance().runJob(task);
    }

    public static void cancel(String taskName) {
        Task<?> old = TASKS.remove(taskName);
        if (old != null) {
            old.stop();
        }
    }
}
