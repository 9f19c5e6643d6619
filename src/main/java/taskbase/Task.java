/*
 * Base for serializable background jobs. run() skips a cancelled task; otherwise it calls doTask()
 * and reports success, or any Exception, to the listener when one is set and listenerEnabled is
 * true. Equality and hash use only taskId, so two tasks with the same id count as one in sets and
 * maps.
 */
package taskbase;

import java.io.Serializable;

import taskevent.TaskListener;

/**
 * A background job run by TaskService; tasks with the same taskId stand for the same job.
 * Subclasses do the work in doTask(); its result type is T.
 */
public abstract class Task<T extends Serializable> implements Runnable, Serializable {
    public String taskId;
    public boolean listenerEnabled = true;
    protected long delay;
    /**
     * Marked volatile so run() sees a cancel() made on another thread. It is checked only before
     * doTask() starts, not while doTask() runs.
     */
    private volatile boolean cancelled;
    private TaskListener taskListener;

    public Task(String taskId) {
        this.taskId = taskId;
    }

    public String getTaskId() {
        return taskId;
    }

    public long getDelay() {
        return delay;
    }

    public void setTaskListener(TaskListener taskListener) {
        this.taskListener = taskListener;
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    protected abstract void doTask() throws Exception;

    @Override
    public void run() {
        if (cancelled) {
            return;
        }
        boolean ok;
        try {
            doTask();
            ok = true;
        } catch (Exception e) {
            ok = false;
        }
        if (listenerEnabled && taskListener != null) {
            if (ok) {
                taskListener.onTaskComplete(this);
            } else {
                taskListener.onTaskError(this);
            }
        }
    }

    @Override
    public boolean equals(Object o) {
        // With a null taskId the task equals nothing, not even itself.
        return o instanceof Task && taskId != null && taskId.equals(((Task<?>) o).taskId);
    }

    @Override
    public int hashCode() {
        return taskId == null ? 0 : taskId.hashCode();
    }
}
