package com.yandex.android.utils;

import android.os.AsyncTask;

/**
 * Runs the work under a thread name with the suffix appended directly, with no separator.
 */
public abstract class NamedAsyncTask extends AsyncTask {
    public final String mThreadSuffix;

    public NamedAsyncTask(String threadSuffix) {
        mThreadSuffix = threadSuffix;
    }

    public abstract Object namedDoInBackground(Object... params);

    /**
     * Pool threads are reused, so the original name is restored in finally even when the work
     * throws.
     */
    @Override // android.os.AsyncTask
    public final Object doInBackground(Object... params) {
        String name = Thread.currentThread().getName();
        try {
            Thread.currentThread().setName(name + mThreadSuffix);
            return namedDoInBackground(params);
        } finally {
            Thread.currentThread().setName(name);
        }
    }
}
