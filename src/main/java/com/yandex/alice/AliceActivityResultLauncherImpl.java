/*
 * Starts activities through the wrapped activity and sends their results, by request code, to
 * callbacks kept in a sparse array. A caller registers a callback with setResultCallback, then
 * launches with startActivityForResult using the same code. The host activity must forward its own
 * onActivityResult here, or no callback runs.
 */
package com.yandex.alice;

import android.app.Activity;
import android.content.Intent;
import android.util.SparseArray;

import androidx.appcompat.app.AppCompatActivity;

public final class AliceActivityResultLauncherImpl implements AliceActivityResultLauncher {
    public final Activity activity;
    /**
     * Maps request code to callback; a later put with the same code replaces the earlier callback.
     */
    public final SparseArray callbacks;

    public AliceActivityResultLauncherImpl(AppCompatActivity appCompatActivity) {
        this.activity = appCompatActivity;
        this.callbacks = new SparseArray();
    }

    @Override // com.yandex.alice.AliceActivityResultLauncher
    public final boolean canStartActivity() {
        // Always true, since an activity is held from construction.
        return true;
    }

    @Override // com.yandex.alice.AliceActivityResultLauncher
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Callbacks stay registered after they fire, so a repeated code reuses them, and an
        // unknown code is ignored.
        AliceActivityResultLauncher$ActivityResultCallback activityResultCallback = (AliceActivityResultLauncher$ActivityResultCallback) this.callbacks.get(i);
        if (activityResultCallback != null) {
            // The request code is dropped here, so the callback gets only the result code and the
            // data.
            activityResultCallback.onActivityResult(i2, intent);
        }
    }

    @Override // com.yandex.alice.AliceActivityResultLauncher
    public final void setResultCallback(int i, AliceActivityResultLauncher$ActivityResultCallback activityResultCallback) {
        this.callbacks.put(i, activityResultCallback);
    }

    @Override // com.yandex.alice.AliceActivityResultLauncher
    public final void startActivityForResult(Intent intent, int i) {
        this.activity.startActivityForResult(intent, i);
    }
}
