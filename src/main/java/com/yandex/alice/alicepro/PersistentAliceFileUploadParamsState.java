/*
 * Holds what saving file-upload parameters relies on: a background dispatcher, a coroutine scope,
 * a SharedPreferencesProvider built from the given Context, and a lock object. close cancels
 * whichever save job is held at that moment and does nothing when none is set.
 */
package com.yandex.alice.alicepro;

import android.content.Context;

import com.yandex.alice.storage.SharedPreferencesProvider;
import com.yandex.alicekit.core.Disposable;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class PersistentAliceFileUploadParamsState implements Disposable {
    public final CoroutineDispatcher backgroundDispatcher;
    public final CoroutineScope coroutineScope;
    public final SharedPreferencesProvider preferences;
    public final Object lock;
    public Job saveJob;

    public PersistentAliceFileUploadParamsState(
            final Context context,
            final CoroutineDispatcher backgroundDispatcher,
            final CoroutineScope coroutineScope) {
        this.backgroundDispatcher = backgroundDispatcher;
        this.coroutineScope = coroutineScope;
        this.preferences = new SharedPreferencesProvider(context);
        this.lock = new Object();
    }

    @Override
    public void close() {
        // The field is read once into a local, so the null check and the cancel act on the same
        // job.
        Job saveJob = this.saveJob;
        if (saveJob != null) {
            saveJob.cancel(null);
        }
    }
}
