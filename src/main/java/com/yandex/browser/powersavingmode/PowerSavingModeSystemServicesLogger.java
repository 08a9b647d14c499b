/*
 * On the browser's deferred start, posts a ContextRunnable built from the application through
 * Chromium's PostTask, so that work runs as a posted task and not inside the start callback
 * itself.
 */
package com.yandex.browser.powersavingmode;

import android.app.Application;

import com.yandex.browser.deferredstart.DeferredActivityStart;

import org.chromium.base.task.PostTask;

import ru.yandex.searchplugin.ContextRunnable;

public final class PowerSavingModeSystemServicesLogger implements DeferredActivityStart {
    public final Application mApplication;

    public PowerSavingModeSystemServicesLogger(Application application) {
        this.mApplication = application;
    }

    @Override // com.yandex.browser.deferredstart.DeferredActivityStart
    public final void onDeferredBrowserStart() {
        PostTask.postTask(new ContextRunnable(this.mApplication, 11), 0);
    }
}
