/*
 * Starts an AsyncTask on the shared thread pool on API 11 and above, where plain execute would run
 * tasks one after another; older platforms use plain execute.
 */
package com.norronex.utils;

import android.annotation.TargetApi;
import android.os.AsyncTask;
import android.os.Build;

public final class AsyncTaskUtils {

    private AsyncTaskUtils() {
        // forbidden
    }

    @TargetApi(11)
    public static <T> void execute(AsyncTask<T, ?, ?> pAsyncTask,
            T... pParameters) {
        if (Build.VERSION.SDK_INT >= 11) {
            pAsyncTask.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR,
                    pParameters);
        } else {
            pAsyncTask.execute(pParameters);
        }
    }
}
