package taskevent;

import java.io.Serializable;

import taskbase.Task;

/** Told when a Task finishes. */
public interface TaskListener extends Serializable {
    void onTaskComplete(Task task);

    void onTaskError(Task task);
}
