/*
 * Contract for starting and stopping an account relogin from an activity, and for checking whether
 * one is under way.
 */
package com.yandex.browser.sync;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public interface SyncReloginController {
    boolean isReloginInProgress();

    void startReloginFromActivity(AppCompatActivity activity, Bundle dynamicKeyData, Runnable onAccountUpdatedCallback);

    void stopReloginFromActivity(AppCompatActivity activity);
}
