/*
 * Forwards activity pause and resume to the lazily obtained MordaAutoUpdateWatcher once the
 * activity has been created and this object has registered with the dispatcher. Each callback sets
 * the watcher's resumed flag and then calls watch with the watcher's own data controller.
 */
package com.yandex.lib.morda.common;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResume;

public final class MordaAutoUpdateActivityWatcher implements ActivityPauseResume, ActivityCreate {
    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    /**
     * The watcher is fetched with get only inside the pause and resume callbacks, never in the
     * constructor.
     */
    public final Lazy mordaAutoUpdateWatcher;

    public MordaAutoUpdateActivityWatcher(
            Lazy mordaAutoUpdateWatcher,
            ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.mordaAutoUpdateWatcher = mordaAutoUpdateWatcher;
    }

    @Override
    public final void onActivityCreate(Intent intent, Bundle bundle) {
        // Registration happens at activity creation, so the pause and resume callbacks below
        // follow that point.
        activityCallbackDispatcher.addListener(this);
    }

    @Override
    public final void onActivityPause() {
        MordaAutoUpdateWatcher watcher = (MordaAutoUpdateWatcher) mordaAutoUpdateWatcher.get();
        // The flag is set before watch so that watch runs with the new state.
        watcher.resumed = false;
        watcher.watch(watcher.mordaDataController);
    }

    @Override
    public final void onActivityResume() {
        MordaAutoUpdateWatcher watcher = (MordaAutoUpdateWatcher) mordaAutoUpdateWatcher.get();
        watcher.resumed = true;
        watcher.watch(watcher.mordaDataController);
    }
}
