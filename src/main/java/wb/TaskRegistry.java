/*
 * Enqueues a worker class as one one-time WorkManager request on the application context. Each
 * call enqueues a separate run, not a single unique job.
 */
package wb;

import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import pro.cn.com.common.util.CommonApplication;

/**
 * Runs a background task once through WorkManager.
 */
public final class TaskRegistry {
    private TaskRegistry() {
    }

    public static void register(Class<? extends ListenableWorker> task) {
        WorkManager.getInstance(CommonApplication.getInstance())
                .enqueue(OneTimeWorkRequest.from(task));
    }
}
