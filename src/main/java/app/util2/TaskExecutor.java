package app.util2;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * One worker pool for background work and one main-thread handler for UI work, shared by the app.
 * The run-on-main calls run at once when already on the main thread; post calls always queue.
 */
public final class TaskExecutor {
    private static final TaskExecutor INSTANCE = new TaskExecutor();
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private TaskExecutor() {
    }

    public static TaskExecutor getInstance() {
        return INSTANCE;
    }

    public static ExecutorService getExecutor() {
        return EXECUTOR;
    }

    // background

    public void execute(Runnable task) {
        EXECUTOR.execute(task);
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
