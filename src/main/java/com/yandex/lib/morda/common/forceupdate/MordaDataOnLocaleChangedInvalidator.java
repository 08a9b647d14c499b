/*
 * Attaches a passive listener to the cached Morda data controller during construction and detaches
 * it when the activity is destroyed. It also queues one idle task on the activity idle scheduler
 * with a 5000L expiry value, but only if the scheduler is not yet destroyed.
 */
package com.yandex.lib.morda.common.forceupdate;

import android.content.Context;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.div.profile.DivProfileLiveData$updateListener$1;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityDestroy;

import java.lang.ref.WeakReference;

import ru.yandex.searchplugin.morda.MordaComponentProvider;
import ru.yandex.searchplugin.morda.YandexSearchMordaComponentProvider;
import ru.yandex.searchplugin.morda.Yatagan$MordaComponent;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;

public final class MordaDataOnLocaleChangedInvalidator implements SentryDependenciesCreate, ActivityDestroy {
    public final Context context;
    public final DivProfileLiveData$updateListener$1 listener;
    /**
     * Not final and null-checked on destroy; the only assignment shown is in the constructor.
     */
    public MordaDataController mordaDataController;
    public final MordaComponentProvider mordaComponentProvider;
    public final ActivityIdleTaskScheduler idleTaskScheduler;

    public MordaDataOnLocaleChangedInvalidator(
            Context context,
            ActivityCallbackDispatcher dispatcher,
            YandexSearchMordaComponentProvider mordaComponentProvider,
            ActivityIdleTaskScheduler idleTaskScheduler) {
        this.context = context;
        this.mordaComponentProvider = mordaComponentProvider;
        this.idleTaskScheduler = idleTaskScheduler;
        // One listener instance is kept in a field so the same object can be removed in
        // onActivityDestroy.
        this.listener = new DivProfileLiveData$updateListener$1(this, 7);
        Yatagan$MordaComponent mordaComponent = mordaComponentProvider.getMordaComponent();
        this.mordaDataController = mordaComponent.cacheMordaDataController();
        mordaComponent.cacheMordaDataController().addPassiveListener(listener);
        // Run the task once the activity is idle, unless the scheduler is already destroyed.
        MordaDataOnLocaleChangedInvalidator$LocaleIdleTask idleTask = new MordaDataOnLocaleChangedInvalidator$LocaleIdleTask(this);
        if (!idleTaskScheduler.getDestroyed()) {
            // allTasks holds only a weak reference to the task, while addExpirableTask is given
            // the task object itself.
            idleTaskScheduler.allTasks.add(new WeakReference(idleTask));
            idleTaskScheduler.idleTaskScheduler.addExpirableTask(idleTask, 5000L);
        }
        // Registered last, after the listener is attached, so the destroy callback can undo that
        // attachment.
        dispatcher.addListener(this);
    }

    @Override
    public final void onActivityDestroy() {
        MordaDataController mordaDataController = this.mordaDataController;
        if (mordaDataController != null) {
            mordaDataController.removeListener(listener);
        }
    }

    /**
     * Intentionally empty; all setup is done in the constructor.
     */
    @Override
    public final void onSentryDependenciesCreate() {
    }
}
