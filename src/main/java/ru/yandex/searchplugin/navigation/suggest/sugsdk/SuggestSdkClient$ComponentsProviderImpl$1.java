/*
 * Lifecycle observer that the components provider attaches to its activity. When the activity is
 * destroyed, it cancels the pending warm-up idle task and destroys the suggest provider.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import ru.yandex.searchplugin.idle.IdleTask;
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler;

public final class SuggestSdkClient$ComponentsProviderImpl$1 implements DefaultLifecycleObserver {
    public final MordaAwareIdleTaskScheduler val$idleTaskScheduler;
    public final IdleTask val$warmupTask;
    public final SuggestSdkClient$ComponentsProviderImpl this$0;

    public SuggestSdkClient$ComponentsProviderImpl$1(SuggestSdkClient$ComponentsProviderImpl componentsProvider,
            MordaAwareIdleTaskScheduler idleTaskScheduler, IdleTask warmupTask) {
        this.val$idleTaskScheduler = idleTaskScheduler;
        this.val$warmupTask = warmupTask;
        this.this$0 = componentsProvider;
    }

    /**
     * The warm-up task is cancelled before the provider is destroyed, so the scheduler cannot
     * start warm-up afterwards. getSuggestProvider also asks for a location before returning the
     * provider.
     */
    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        this.val$idleTaskScheduler.cancelTask(this.val$warmupTask);
        this.this$0.getSuggestProvider().onDestroy();
    }
}
