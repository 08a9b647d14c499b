/*
 * Recomputes whether the external browser is enabled, either right away or through the idle task
 * scheduler. Both paths need the app preferences, user preferences and runtime info, held as
 * lazies so none is created until a recompute actually happens. updateState only queues work;
 * updateStateSync resolves all three dependencies on the calling thread and passes them with the
 * application to ResultKt.setEnabled, which applies the result.
 */
package ru.yandex.searchplugin.navigation;

import android.app.Application;

import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import kotlin.ResultKt;

import ru.yandex.searchplugin.idle.IdleTaskScheduler;
import ru.yandex.searchplugin.popup.AppWidgetPopupExternalSyntheticLambda1;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.utils.AppRuntimeInfoImpl;

public final class ExternalBrowserEnabledStateImpl {
    public final Application application;
    public final Lazy appPreferencesManager;
    public final Lazy userPreferencesManager;
    public final Lazy appRuntimeInfoProvider;
    /**
     * Typed as a double-checked provider, so get returns the same IdleTaskScheduler instance on
     * every call.
     */
    public final Yatagan$FeedSdkComponent$DoubleCheck idleTaskScheduler;

    public ExternalBrowserEnabledStateImpl(Application application, Lazy appPreferencesManager, Lazy userPreferencesManager, Lazy appRuntimeInfoProvider, Yatagan$FeedSdkComponent$DoubleCheck idleTaskScheduler) {
        this.application = application;
        this.appPreferencesManager = appPreferencesManager;
        this.userPreferencesManager = userPreferencesManager;
        this.appRuntimeInfoProvider = appRuntimeInfoProvider;
        this.idleTaskScheduler = idleTaskScheduler;
    }

    public final void updateState() {
        ((IdleTaskScheduler) this.idleTaskScheduler.get()).addTaskWithDeadline(new DeferredTaskRunnable(0, new AppWidgetPopupExternalSyntheticLambda1(this, 19)), 30000L);
    }

    public final void updateStateSync() {
        // Each get here may create its object on the first call, so calling this on a busy thread
        // pays that setup cost there.
        AppPreferencesManagerImpl appPreferencesManager = (AppPreferencesManagerImpl) this.appPreferencesManager.get();
        UserPreferencesManagerImpl userPreferencesManager = (UserPreferencesManagerImpl) this.userPreferencesManager.get();
        AppRuntimeInfoImpl appRuntimeInfoProvider = (AppRuntimeInfoImpl) this.appRuntimeInfoProvider.get();
        ResultKt.setEnabled(application, appPreferencesManager, userPreferencesManager, appRuntimeInfoProvider);
    }
}
