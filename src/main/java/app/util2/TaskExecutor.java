package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * One worker for background work and one main-thread handler for UI work, shared by the app.
 * Background tasks run in order, one after another, on one thread, so two print jobs never write to
 * the printer at once. A task started from a worker thread (the work a running task or a connection
 * job hands on, such as a LAN scan or a printer's connect) runs on its own thread, and so do the
 * connection jobs ({@link #runJob}), which loop while they keep a device: a task waiting for them
 * never waits behind itself. The run-on-main calls run at once when already on the main thread;
 * post calls always queue.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final ThreadLocal<Boolean> ON_WORKER = new ThreadLocal<>();
    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor(workers("task-worker"));
    private static final ExecutorService JOBS = Executors.newCachedThreadPool(workers("task-job"));

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    private static ThreadFactory workers(String name) {
        return r -> {
            Thread t = new Thread(() -> {
                ON_WORKER.set(true);
                r.run();
            }, name);
            t.setDaemon(true);
            return t;
        };
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static Executor getExecutor() {
        return INSTANCE::execute;
    }

    /** A connection job (printer, label printer, scale): it may loop while it keeps the device. */
    public void runJob(Runnable job) {
        JOBS.execute(job);
    }

    // background

    public void execute(Runnable task) {
        (Boolean.TRUE.equals(ON_WORKER.get()) ? JOBS : EXECUTOR).execute(task);
    }

    public void enqueue(Runnable task) {
        execute(task);
    }

    public void submit(Runnable task) {
        execute(task);
    }

    public void run(Runnable task) {
        execute(task);
    }

    public void executeInBackground(Runnable task) {
        execute(task);
    }

    public void runInBackground(Runnable task) {
        execute(task);
    }

    public void runOnWorker(Runnable task) {
        execute(task);
    }

    // main thread

    public void post(Runnable task) {
        mainHandler.post(task);
    }

    public void postToMain(Runnable task) {
        post(task);
    }

    public void postDelayed(Runnable task, long delayMillis) {
        mainHandler.postDelayed(task, delayMillis);
    }

    public void executeDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void runDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void runDelayedOnUiThread(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void runOnMainDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void scheduleDelayed(Runnable task, long delayMillis) {
        postDelayed(task, delayMillis);
    }

    public void runOnMain(Runnable task) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            task.run();
        } else {
            post(task);
        }
    }

    public void runOnMainThread(Runnable task) {
        runOnMain(task);
    }

    public void runOnUiThread(Runnable task) {
        runOnMain(task);
    }

    public void executeOnMain(Runnable task) {
        runOnMain(task);
    }
}
