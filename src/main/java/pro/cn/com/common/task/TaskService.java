/*
 * Runs Task objects inside an Android service. Each start intent carries a TaskAction under
 * "data_task_action". ACTION_START runs the Task in "data_task_list", and ACTION_STOP cancels
 * tasks whose id equals the string under that same key. At most five tasks sit in the running
 * queue; extra tasks wait on a stack and resume newest-first when a running task's TaskFinisher
 * reports completion or error. onCreate must run before any start or stop because it builds the
 * queue, stack and executor, and onDestroy cancels everything and shuts the executor down.
 */
package pro.cn.com.common.task;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Queue;
import java.util.Stack;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

import pro.cn.com.common.log.LogUtil;
import pro.cn.com.common.util.CommonApplication;

import taskbase.Task;

import taskevent.TaskAction;
import taskevent.TaskListener;

import app.util2.TaskExecutor;

public class TaskService extends Service {
    public static final String TAG = TaskService.class.getSimpleName();

    /**
     * Used only for tasks with a positive delay; tasks with no delay go through TaskExecutor
     * instead.
     */
    public ScheduledThreadPoolExecutor executor;
    /**
     * Bounded to five entries in onCreate, and pushTask depends on offer failing when it is full.
     */
    public Queue<Task> runningTasks; // 正在执行的Task任务队列
    /**
     * Holds tasks that found no free running slot; popped last-in-first-out by resumeWaitTask.
     */
    public Stack<Task> waitStack;

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; callers reach the service only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        LogUtil.d(TAG, "onCreate() - start, sevice create.");
        super.onCreate();

        // A capacity of 5 caps how many tasks count as running; a sixth push goes to waitStack.
        runningTasks = new ArrayBlockingQueue<Task>(5);
        waitStack = new Stack<Task>();
        // Four core threads run the delayed tasks that runTask schedules.
        executor = new ScheduledThreadPoolExecutor(4);
        executor.setKeepAliveTime(60L, TimeUnit.SECONDS);
        // Wraps the executor's default factory so new threads keep its settings and only get a new
        // name.
        final ThreadFactory factory = executor.getThreadFactory();
        ThreadFactory tf = new ThreadFactory() {
            @Override
            public Thread newThread(Runnable r) {
                Thread t = factory.newThread(r);
                // Only threads with the default "pool-" prefix are renamed; for a runnable class
                // Foo in package a.b the name becomes "Thread-TaskService-Foo-a.b".
                if (t.getName().startsWith("pool-")) {
                    t.setName(
                            "Thread-" + TaskService.class.getSimpleName() + "-" + r.getClass().getSimpleName() + "-" + r.getClass().getPackage().getName());
                }
                return t;
            }
        };
        executor.setThreadFactory(tf);
    }

    @Override
    public void onDestroy() {
        LogUtil.d(TAG, "Service onDestroy().");
        // Cancelling and emptying the queue and stack comes before shutdownNow so no finisher can
        // resume a waiting task afterwards.
        clearAll();

        // Drops scheduled tasks that have not started yet and interrupts running executor threads.
        executor.shutdownNow();

        super.onDestroy();
    }

    /**
     * Terminate others tasks, and clear others.
     */
    public final void clearAll() {
        LogUtil.d(TAG, "clearAll task.");
        // The null checks let clearAll run even if onCreate never set up the collections.
        if (waitStack != null) {
            waitStack.clear();
        }
        if (runningTasks != null && !runningTasks.isEmpty()) {
            Iterator<Task> iterator = runningTasks.iterator();
            while (iterator.hasNext()) {
                Task t = iterator.next();
                // Each running task is cancelled before it is removed through the iterator.
                t.cancel();
                iterator.remove();
            }
            runningTasks.clear();
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        LogUtil.d(TAG, "onStartCommand begin.");

        if (intent != null) {
            // A missing or non-TaskAction extra only gets logged, and the intent is otherwise
            // ignored.
            Serializable ase = intent.getSerializableExtra("data_task_action");
            LogUtil.d(TAG, "addTask2stack(Intent) - taskAction: " + ase);
            if (ase instanceof TaskAction) {
                TaskAction action = (TaskAction) ase;
                if (TaskAction.ACTION_START == action) {
                    // For ACTION_START the "data_task_list" extra must be a serialized Task.
                    startTask((Task<?>) intent.getSerializableExtra("data_task_list"));

                } else if (TaskAction.ACTION_STOP == action) {
                    // For ACTION_STOP the same key holds a task id string instead of a Task.
                    String tse = intent.getStringExtra("data_task_list");
                    try {
                        stopTask(tse);
                    } catch (Exception e) {
                        // Errors from stopTask are logged so a bad stop request does not crash the
                        // service.
                        LogUtil.e(TAG, "stopTask error.", e);
                    }

                }
            } else {
                LogUtil.d(TAG, "addTask2stack(Intent) - end, action is invalidate.");
            }
        }
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Matches by taskId rather than identity, so every waiting or running task with that id is
     * affected; an empty or null id does nothing.
     */
    public final void stopTask(String taskID) {
        if (TextUtils.isEmpty(taskID)) {
            LogUtil.w(TAG, "stopTask cancel, taskID is null.");
            return;
        }

        // Remove from waiting list.
        Iterator<Task> waitIterator = waitStack.iterator();
        while (waitIterator.hasNext()) {
            Task waitTask = waitIterator.next();
            if (waitTask.taskId.equals(taskID)) {
                LogUtil.w(TAG, "stopTask remove waitingTask: " + waitTask);
                // The waiting task has never been submitted, so turning off its listener is enough
                // to keep it from reporting back.
                waitTask.listenerEnabled = false;
                waitIterator.remove();
            }
        }

        // Cancel running task.
        Iterator<Task> runningIterator = runningTasks.iterator();
        while (runningIterator.hasNext()) {
            Task runningTask = runningIterator.next();
            if (runningTask.taskId.equals(taskID)) {
                LogUtil.w(TAG, "stopTask cancel and remove runningTask: " + runningTask);
                // Cancelled and dropped, which frees a running slot without pulling the next
                // waiting task.
                runningTask.cancel();
                runningIterator.remove();
            }
        }
    }

    public final void startTask(Task<?> task) {
        // The task runs only if it got a running slot; otherwise it stays on waitStack until a
        // finisher frees one.
        if (pushTask(task)) {
            runTask(task);
        }
    }

    /**
     * Resume the next waiting Task and execute it.
     */
    public static void resumeNextTask(TaskService service) {
        service.gotoNextTask();
    }

    /**
     * Run the given task.
     */
    public final void runTask(final Task task) {
        // The finisher is attached before submission, so completion or error always frees this
        // task's slot and pulls the next waiting task.
        task.setTaskListener(new TaskFinisher(task));
        // The delay is in milliseconds; zero or negative runs right away.
        if (task.getDelay() <= 0) {
            TaskExecutor.getInstance().execute(task);
        } else {
            executor.schedule(task, task.getDelay(), TimeUnit.MILLISECONDS);
        }
    }

    /**
     * 当前任务结束后，执行下一任务
     */
    public final void gotoNextTask() {
        // The newest waiting task is taken; if no slot is free, pushTask puts it back on
        // waitStack.
        Task nextTask = resumeWaitTask();
        if (nextTask != null) {
            LogUtil.d(TAG, "gotoNextTask, nextTask begin.");
            if (pushTask(nextTask)) {
                runTask(nextTask);
            }
        } else {
            LogUtil.d(TAG, "gotoNextTask, nextTask empty.");
        }
    }

    /**
     * Listener bound to one task: on completion or error it removes that task from the running
     * queue and starts the next waiting task.
     */
    public class TaskFinisher implements TaskListener {
        private static final long serialVersionUID = 4514718332574491531L;
        public Task task;

        public TaskFinisher(Task task) {
            this.task = task;
        }

        public final void removeTask(Task task) {
            //移除当前任务
            synchronized (TaskService.this) {
            if (getRunningTasks(TaskService.this) != null) {
                Iterator<Task> iter = getRunningTasks(TaskService.this).iterator();
                while (iter.hasNext()) {
                    Task t = iter.next();
                    // Compares by identity, unlike pushTask and stopTask, which compare taskId.
                    if (t == task) {
                        t.cancel();
                        iter.remove();
                    }
                }
            }
            }
        }

        @Override
        public void onTaskComplete(Task task) {
            // Removal comes first so the resume that follows finds a free slot in the bounded
            // queue.
            removeTask(task);
            resumeNextTask(TaskService.this);
            this.task = null;
        }

        @Override
        public void onTaskError(Task task) {
            removeTask(task);
            resumeNextTask(TaskService.this);
            this.task = null;
        }
    }


    /**
     * 压入任务到执行队列中，如果队列已满，压入等待队列
     */
    public final synchronized boolean pushTask(Task task) {
        // Re-pushing a task that contains() finds running or waiting first cancels and removes
        // every entry with the same taskId, so a duplicate never holds two slots.
        LogUtil.d(TAG, "pushTask - start, task: " + task.getClass() + ", id: " + task.taskId);
        boolean isTaskRunning = runningTasks.contains(task);
        boolean isTashWaiting = waitStack.contains(task);

        // task如果正在执行中，取消并移除
        if (isTaskRunning) {
            LogUtil.w(TAG, "The task is running, task: " + task.getTaskId() + " " + task);
            Iterator<Task> iter = runningTasks.iterator();
            while (iter.hasNext()) {
                Task t = iter.next();
                if (t.taskId.equals(task.getTaskId())) {
                    LogUtil.w(TAG, "The task is running, cancel task: " + task);
                    t.cancel();
                    iter.remove();
                }
            }
        }

        // task如果正在等待中，取消并移除
        if (isTashWaiting) {
            LogUtil.w(TAG, "The task is waiting, task: " + task.getTaskId());
            Iterator<Task> iter = waitStack.iterator();
            while (iter.hasNext()) {
                Task t = iter.next();
                if (t.taskId.equals(task.getTaskId())) {
                    LogUtil.w(TAG, "The task is waiting, remove task: " + task);
                    t.cancel();
                    iter.remove();
                }
            }
        }

        // With five tasks already queued, offer returns false; the task is stacked and false tells
        // the caller not to run it.
        boolean isAddOK = runningTasks.offer(task);
        if (!isAddOK) {
            waitStack.add(task);
        }

        LogUtil.d(TAG, "pushTask - end, Push task to stack, isAddOK: " + isAddOK);
        return isAddOK;
    }

    /**
     * 从等待栈中取出最后压入的任务
     */
    public final synchronized Task resumeWaitTask() {
        LogUtil.d(TAG, "resumeWaitTask begin.");

        if (waitStack.isEmpty()) {
            LogUtil.d(TAG, "resumeWaitTask waitTask is empty, return.");
            return null;
        }
        // With A, B and C pushed while the queue was full, C resumes first.
        Task waitTask = waitStack.pop();
        LogUtil.d(TAG, "resumeWaitTask waitTask end, task: " + waitTask);
        return waitTask;
    }

    /**
     * Static accessor used by TaskFinisher to reach the running queue.
     */
    public static Queue getRunningTasks(TaskService taskService) {
        return taskService.runningTasks;
    }


    public static void stopService2() {
        // Depends on CommonApplication having been initialised; otherwise getInstance returns
        // null.
        Intent tsIntent = new Intent(CommonApplication.getInstance(), TaskService.class);
        CommonApplication.getInstance().stopService(tsIntent);
    }
}
