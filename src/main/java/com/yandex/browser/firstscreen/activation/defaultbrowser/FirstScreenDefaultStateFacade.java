/*
 * Restarts the check of the browser's default state each time the activity is created. Any fetch
 * still running in the controller's fetcher is canceled, the controller's cached result is
 * dropped, and a new fetch is started with the controller's own callback.
 */
package com.yandex.browser.firstscreen.activation.defaultbrowser;

import android.content.Intent;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.lib.setdefault.api.state.DefaultStateChecker;
import com.yandex.browser.lib.setdefault.setter.DefaultByRoleSetter;
import com.yandex.browser.lib.setdefault.state.DefaultStateController;
import com.yandex.browser.lib.setdefault.state.DefaultStateFetcher;
import com.yandex.browser.utils.CancelableCallback;

import org.chromium.ui.base.SelectFileDialog$GetCameraIntentTask;

public final class FirstScreenDefaultStateFacade implements ActivityCreate {
    public final DefaultStateController defaultStateController;
    public final DefaultByRoleSetter defaultSetter;
    public final DefaultStateChecker defaultStateChecker;

    public FirstScreenDefaultStateFacade(DefaultStateController defaultStateController, DefaultByRoleSetter defaultByRoleSetter, DefaultStateChecker defaultStateChecker) {
        this.defaultStateController = defaultStateController;
        this.defaultSetter = defaultByRoleSetter;
        this.defaultStateChecker = defaultStateChecker;
    }

    @Override
    public final void onActivityCreate(Intent initIntent, Bundle savedInstanceState) {
        DefaultStateController defaultStateController = this.defaultStateController;
        // Cancel a pending default-state fetch, drop the cached result and fetch again.
        DefaultStateFetcher fetcher = defaultStateController.mFetcher;
        SelectFileDialog$GetCameraIntentTask defaultStateAsyncTask = (SelectFileDialog$GetCameraIntentTask) fetcher.mDefaultStateAsyncTask;
        // Both the callback held by the task and the task itself are canceled, and the field is
        // cleared so that no handle to the old task stays in the fetcher.
        if (defaultStateAsyncTask != null) {
            ((CancelableCallback) defaultStateAsyncTask.this$0).cancel();
            defaultStateAsyncTask.cancel(true);
            fetcher.mDefaultStateAsyncTask = null;
        }
        // The cache is cleared and the state set before fetch is called, so the controller is
        // already reset even if the callback runs during fetch.
        defaultStateController.mCachedDefaultStateResult = null;
        defaultStateController.mState = 1;
        defaultStateController.mFetcher.fetch(defaultStateController.mInternalCallback);
    }
}
