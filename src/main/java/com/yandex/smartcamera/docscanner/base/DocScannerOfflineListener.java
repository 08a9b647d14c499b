/*
 * Callbacks for three stages of offline work: installation with percentage progress, offline sync,
 * and offline init; error callbacks may carry a null package name or throwable.
 */
package com.yandex.smartcamera.docscanner.base;

import androidx.annotation.Nullable;

public interface DocScannerOfflineListener {
    void onDocScannerInstallationProgress(int percentage);

    void onDocScannerInstallationError(@Nullable String packageName);

    void onDocScannerInstallationComplete();

    void onDocScannerOfflineSyncError(@Nullable Throwable error);

    void onDocScannerOfflineSyncComplete();

    void onDocScannerOfflineInitError(@Nullable Throwable error);
}
