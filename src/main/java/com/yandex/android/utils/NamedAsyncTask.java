/*
 * Runs an AsyncTask's background work under a temporary thread name. doInBackground appends
 * mThreadSuffix directly, with no separator, to the worker's current name, then calls
 * namedDoInBackground, then restores the saved name in finally whether that call returns or
 * throws.
 */
package com.yandex.android.utils;

import android.os.AsyncTask;

public abstract class NamedAsyncTask<Params, Progress, Result> extends AsyncTask<Params, Progress, Result> {
    public final String mThreadSuffix;

    public NamedAsyncTask(String threadSuffix) {
        mThreadSuffix = threadSuffix;
    }

    public abstract Result namedDoInBackground(Params... params);

    @Override // android.os.AsyncTask
    public final Result doInBackground(Params... params) {
        String name = Thread.currentThread().getName();
        try {
            Thread.currentThread().setName(name + mThreadSuffix);
            return namedDoInBackground(params);
        } finally {
            Thread.currentThread().setName(name);
        }
    }
}
