/*
 * Owns the activity-scoped native peer for the store lock and tracks whether the activity has been
 * destroyed. The $2, $3 and $5 listeners check mIsDestroyed before acting. On destroy, the peer is
 * released through native code, only if it was created, and then dropped.
 */
package com.yandex.browser.passman;

import J.N;

import android.app.Activity;

import com.yandex.browser.loader.BrowserLoadingController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;
import com.yandex.xplat.common.YSDate;

public final class StoreLockController implements ActivityDestroy {
    public final Activity mActivity;
    public final BrowserLoadingController mBrowserLoadingController;
    /**
     * Set once on destroy and never cleared; asynchronous callbacks check it so they do nothing
     * after teardown.
     */
    public boolean mIsDestroyed;
    public final MasterPasswordStorageController mMasterPasswordStorageController;
    public YSDate mStoreLockBridge;

    public StoreLockController(Activity activity, BrowserLoadingController browserLoadingController, MasterPasswordStorageController masterPasswordStorageController, ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.mActivity = activity;
        this.mBrowserLoadingController = browserLoadingController;
        this.mMasterPasswordStorageController = masterPasswordStorageController;
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * Created lazily and cached, so later calls return the same peer until onActivityDestroy
     * releases it.
     */
    public final YSDate getNativePeer() {
        if (this.mStoreLockBridge == null) {
            this.mStoreLockBridge = new YSDate(13);
        }
        return this.mStoreLockBridge;
    }

    @Override // com.yandex.ioc.ActivityDestroy
    public final void onActivityDestroy() {
        this.mIsDestroyed = true;
        YSDate ySDate = this.mStoreLockBridge;
        if (ySDate == null) {
            return;
        }
        // Releasing and then nulling the peer means a later getNativePeer call would create a
        // fresh one.
        N.MHG5OUB0(ySDate.value, ySDate);
        this.mStoreLockBridge = null;
    }
}
