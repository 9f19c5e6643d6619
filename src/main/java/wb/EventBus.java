package wb;

import app.task.TaskDispatcher;

/**
 * Starts and cancels the named background tasks (e.g. the Wi-Fi printer keep-alive).
 */
public final class EventBus {
    private EventBus() {
    }

    public static void addTask(Task<?> task) {
        TaskDispatcher.dispatch(task);
    }

    public static void cancelTask(String taskName) {
        TaskDispatcher.cancel(taskName);
    }
}
