/*
 * Links a native download tab object, held as a long pointer, to Java-side storage permission
 * checks and toasts. create pairs the pointer with one DownloadTabDelegateImpl shared through the
 * application component, which remembers across bridges whether the SD-card toast was just shown.
 * Permission results go back through onRequestFileAccessResult, which drops them once
 * clearNativePtr has zeroed the pointer.
 */
package com.yandex.browser.downloader;

import J.N;

import android.os.Build;

import com.yandex.browser.BuildConfig;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent;
import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$UninitializedLock;
import com.yandex.browser.config.Config;
import com.yandex.yazeka.R;

import org.chromium.ui.base.WindowAndroid;
import org.chromium.ui.permissions.PermissionCallback;

public final class DownloadTabBridge {
    public final DownloadTabDelegateImpl mDelegate;
    public long mNativeDownloadTabBridge;

    public DownloadTabBridge(final DownloadTabDelegateImpl mDelegate, final long mNativeDownloadTabBridge) {
        this.mDelegate = mDelegate;
        this.mNativeDownloadTabBridge = mNativeDownloadTabBridge;
    }

    public static DownloadTabBridge create(final long n) {
        final Yatagan$YazekaAppMainApplicationComponent component = (Yatagan$YazekaAppMainApplicationComponent) BuildConfig.get();
        Object delegateInstance = component.mDownloadTabDelegateImplInstance;
        // The shared delegate is created lazily on first use.
        if (delegateInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
            // The placeholder object doubles as the lock. Re-reading the field inside it means
            // concurrent callers create only one delegate.
            synchronized (delegateInstance) {
                Object currentInstance = component.mDownloadTabDelegateImplInstance;
                if (currentInstance instanceof Yatagan$YazekaAppMainApplicationComponent$UninitializedLock) {
                    currentInstance = new DownloadTabDelegateImpl();
                    component.mDownloadTabDelegateImplInstance = currentInstance;
                }
                delegateInstance = currentInstance;
            }
        }
        return new DownloadTabBridge((DownloadTabDelegateImpl)delegateInstance, n);
    }

    /**
     * Above API 29 the write permission isn't checked and access is granted at once. Otherwise the
     * result is true if the permission is held, the user is asked if a request is possible, and
     * the result is false only when policy revokes it. In the remaining case this method reports
     * no result itself.
     */
    public final void acquireFileAccessPermission(final WindowAndroid windowAndroid) {
        if (Build.VERSION.SDK_INT > 29) {
            this.onRequestFileAccessResult(true);
            return;
        }
        if (windowAndroid.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            this.onRequestFileAccessResult(true);
            return;
        }
        if (windowAndroid.canRequestPermission("android.permission.WRITE_EXTERNAL_STORAGE")) {
            final PermissionCallback permissionCallback = new PermissionCallback() {
                @Override
                public void onRequestPermissionsResult(final int[] array, final String[] array2) {
                    // A code of 0 is PackageManager.PERMISSION_GRANTED. An empty result array, as
                    // when the request is interrupted, counts as denied.
                    if (array.length > 0) {
                        if (array[0] == 0) {
                            DownloadTabBridge.this.onRequestFileAccessResult(true);
                            return;
                        }
                    }
                    DownloadTabBridge.this.onRequestFileAccessResult(false);
                }
            };
            windowAndroid.requestPermissions(new String[] { "android.permission.WRITE_EXTERNAL_STORAGE" }, permissionCallback);
            return;
        }
        if (!windowAndroid.isPermissionRevokedByPolicy("android.permission.WRITE_EXTERNAL_STORAGE")) {
            N.MNQCC9$X(this.mNativeDownloadTabBridge, this, "android.permission.WRITE_EXTERNAL_STORAGE");
            return;
        }
        this.onRequestFileAccessResult(false);
    }

    /**
     * Once the pointer is zero, onRequestFileAccessResult ignores results, so a permission
     * callback that arrives later makes no native call.
     */
    public final void clearNativePtr() {
        this.mNativeDownloadTabBridge = 0L;
    }

    /**
     * This uses the same API 29 cut-off and permission as acquireFileAccessPermission, but never
     * prompts.
     */
    public final boolean hasFileAccess(final WindowAndroid windowAndroid) {
        return Build.VERSION.SDK_INT > 29 || windowAndroid.hasPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public final boolean isFileDownloadAllowed(final WindowAndroid windowAndroid) {
        // getClass only throws NullPointerException for a null delegate; the decision rests on the
        // static config check.
        this.mDelegate.getClass();
        if (!Config.isFileDownloadSupported()) {
            DownloadTabDelegateImpl.showToast(windowAndroid, R.string.bro_download_manager_download_is_not_allowed);
            return false;
        }
        return true;
    }

    public final void onDownloadRequestCanceled(final WindowAndroid windowAndroid) {
        this.mDelegate.getClass();
        DownloadTabDelegateImpl.showToast(windowAndroid, R.string.bro_download_manager_download_cancelled);
    }

    /**
     * After onSdCardNotFound sets the shared flag, the next start shows no toast and clears the
     * flag, and the start after that shows the toast again.
     */
    public final void onDownloadStarted(final WindowAndroid windowAndroid) {
        final DownloadTabDelegateImpl mDelegate = this.mDelegate;
        if (!mDelegate.mSdCardNotFoundToastShown) {
            DownloadTabDelegateImpl.showToast(windowAndroid, R.string.bro_download_manager_download_begun);
        }
        mDelegate.mSdCardNotFoundToastShown = false;
    }

    public final void onRequestFileAccessResult(final boolean b) {
        if (this.mNativeDownloadTabBridge != 0L) {
            N.M53q9yfr(this.mNativeDownloadTabBridge, this, b);
        }
    }

    public final void onSdCardNotFound(final WindowAndroid windowAndroid) {
        final DownloadTabDelegateImpl mDelegate = this.mDelegate;
        mDelegate.getClass();
        DownloadTabDelegateImpl.showToast(windowAndroid, R.string.bro_download_manager_sd_card_not_found);
        mDelegate.mSdCardNotFoundToastShown = true;
    }
}
