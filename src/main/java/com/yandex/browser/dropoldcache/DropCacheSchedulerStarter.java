/*
 * On each activity creation after native startup, hands cache-folder cleanup scheduling to a
 * background executor so the caller does not do the scheduling itself. The executor is built
 * lazily through threadExecutor$delegate and reused by every later submit in the same call. An
 * ExoPlayer folder is always scheduled, and two player folders are added only when a feature flag
 * is on. The executor is shut down at the end only if executorInitialized is true.
 */
package com.yandex.browser.dropoldcache;

import android.app.Application;
import android.os.Bundle;

import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Features;
import com.yandex.browser.config.FeatureVariant;

import java.util.concurrent.ExecutorService;

import kotlin.LazyKt;
import kotlin.Lazy;

final public class DropCacheSchedulerStarter implements ActivityCreateWithNative {
    public final Application application;
    public boolean executorInitialized;
    public final Lazy threadExecutor$delegate;

    public DropCacheSchedulerStarter(Application application) {
        this.application = application;
        threadExecutor$delegate = LazyKt.lazy(
                new DropCacheSchedulerStarter$ThreadExecutor(this));
    }

    @Override
    public final void onActivityCreateWithNative(Bundle bundle) {
        Lazy lazy = threadExecutor$delegate;
        // The first getValue builds the executor through DropCacheSchedulerStarter$ThreadExecutor,
        // and later calls return that same instance.
        ExecutorService executorService = (ExecutorService) lazy.getValue();
        final Application application = this.application;
        executorService.submit(new Runnable() {
            @Override
            public void run() {
                // Uses a fixed third argument of 30, while the flag-gated folders below read
                // theirs from config.
                DropOldCacheKt.scheduleIfNecessary(application, new DropFolderInfo("ExoPlayer", 200025, 30));
            }
        });
        if (Features.DROP_YANDEX_PLAYER_CACHE_FOLDER.isEnabled()) {
            ExecutorService executorService2 = (ExecutorService) lazy.getValue();
            executorService2.submit(new Runnable() {
                @Override
                public void run() {
                    Application application2 = application;
                    FeatureVariant feature = Features.DROP_YANDEX_PLAYER_CACHE_FOLDER;
                    // Falls back to 0 when the feature has no "min_age" parameter.
                    int minAge = ConfigCore.getParam_kN8jCws(feature, "min_age", 0);
                    DropOldCacheKt.scheduleIfNecessary(application2, new DropFolderInfo("YandexPlayer", 200031, minAge));
                    int implMinAge = ConfigCore.getParam_kN8jCws(feature, "min_age", 0);
                    // The Impl folder gets its value from the same "min_age" parameter as the
                    // folder above.
                    DropOldCacheKt.scheduleIfNecessary(application2, new DropFolderInfo("YandexPlayerImpl", 200032, implMinAge));
                }
            });
        }
        // Shutdown stops new submissions but still lets the tasks queued above run to completion.
        if (this.executorInitialized) {
            ((ExecutorService) lazy.getValue()).shutdown();
        }
    }
}
