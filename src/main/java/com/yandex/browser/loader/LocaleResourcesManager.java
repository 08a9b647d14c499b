/*
 * Tracks the locale languages installed as splits across activity starts. The constructor
 * subscribes a LocaleInstallStateListener when a SplitInstallManagerWrapper is present. Each
 * deferred browser start then hands the wrapper to LocaleResourcesCallback, which writes the
 * installed set only on the first start.
 */
package com.yandex.browser.loader;

import android.app.Application;

import androidx.webkit.WebViewCompat$$ExternalSyntheticLambda2;

import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy;
import com.yandex.browser.dfm.SplitInstallManagerWrapper;
import com.yandex.yatagan.Optional;

import org.chromium.base.task.PostTask;

public final class LocaleResourcesManager implements DeferredActivityStartWithoutDestroy {
    public final Application mContext;

    public final Optional<SplitInstallManagerWrapper> mSplitInstallManagerWrapper;

    public boolean mIsFirstActivityStart = true;

    public LocaleResourcesManager(Application context,
            Optional<SplitInstallManagerWrapper> splitInstallManagerWrapper) {
        mContext = context;
        mSplitInstallManagerWrapper = splitInstallManagerWrapper;
        // With an empty Optional, no install listener is registered, and ifPresent below does
        // nothing.
        SplitInstallManagerWrapper wrapper = splitInstallManagerWrapper.value;
        if (wrapper != null) {
            wrapper.installStateObservers.addObserver(new LocaleInstallStateListener(this, wrapper));
        }
    }

    @Override
    public final void onDeferredBrowserStart() {
        // Read and then cleared, so the first-start branch runs once per manager instance.
        boolean isFirstActivityStart = mIsFirstActivityStart;
        mIsFirstActivityStart = false;
        if (isFirstActivityStart) {
            PostTask.postTask(new WebViewCompat$$ExternalSyntheticLambda2(26), 0);
        }
        // The flag passed to the callback decides whether it persists the languages it reads.
        mSplitInstallManagerWrapper.ifPresent(new LocaleResourcesCallback(this,
                isFirstActivityStart, 0));
    }
}
