/*
 * Schedules an idle-time build of the menu's bootstrap dependencies, delayed by a feature
 * parameter or a fallback of 7000. The mBooted flag guards the task, so the provider's get is
 * called at most once. When a sliding menu view provider is bound, it gets a listener built around
 * this bootstrapper.
 */
package com.yandex.browser.menu;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.browser.offline.RunnableIdleTask;
import com.yandex.browser.omnibar.TabUiBarsController$1;
import com.yandex.browser.omnibar.bars.address.phone.SlidingMenuViewProvider;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Optional;

import javax.inject.Inject;

public final class MenuBootstrapper implements ActivityCreateWithNative {

    @NonNull
    public final DoubleCheckProvider mBootstrapDependencies;

    /**
     * Written only by the idle task, after get has returned.
     */
    public boolean mBooted;

    @Inject
    public MenuBootstrapper(@NonNull DoubleCheckProvider bootstrapDependencies,
                            @NonNull Optional<SlidingMenuViewProvider> slidingMenuViewProvider,
                            @NonNull ActivityIdleTaskScheduler idleTaskScheduler) {
        mBootstrapDependencies = bootstrapDependencies;

        // The bootstrap task runs on activity idle after this delay.
        Feature commonMobileMenuFeature = Features.COMMON_MOBILE_MENU;
        // With the feature off the delay is 7000; with it on, the value comes entirely from the
        // initialization_delay parameter.
        int delay = commonMobileMenuFeature.isEnabled()
                ? commonMobileMenuFeature.getIntParam("initialization_delay") : 7000;

        idleTaskScheduler.addTask(new RunnableIdleTask(() -> {
            if (!mBooted) {
                mBootstrapDependencies.get();
                mBooted = true;
            }
        }), delay);

        // A null value means no sliding menu provider is bound, and the listener step is skipped.
        if (slidingMenuViewProvider.value != null) {
            ((SlidingMenuViewProvider) slidingMenuViewProvider.value).addListener(
                    new TabUiBarsController$1(this, 1));
        }
    }

    @Override
    public void onActivityCreateWithNative(@Nullable Bundle savedInstanceState) {

    }

}
