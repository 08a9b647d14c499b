/*
 * Prefetches the tutorial flex-ntp once per state holder. On each activity create it asks the
 * welcome-screen controller whether the screen should show and checks the holder's prefetched
 * flag. If the screen should show and nothing was prefetched yet, it forces one update of the
 * cached morda data with a "feature" cause and then marks the holder. The morda provider is
 * resolved only on that path.
 */
package com.yandex.searchapp.flexntp;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.base.lifecycle.ActivityCreate;

import ru.yandex.searchplugin.morda.MordaComponentProvider;
import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.standalone.welcome.WelcomeScreenAppearanceController;

/**
 * <p>
 *   When the welcome screen is going to be shown, forces a single morda data update
 *   so that the tutorial flex-ntp is prefetched.
 * </p>
 */
public final class TutorialFlexNtpPrefetcher implements ActivityCreate {

    /**
     * The prefetched flag lives on this holder rather than on the prefetcher, so how long "already
     * prefetched" is remembered depends on the holder's lifetime.
     */
    @NonNull
    public final TutorialFlexNtpPrefetcherStateHolder tutorialFlexNtpPrefetcherStateHolder;

    @NonNull
    public final Lazy mordaComponentProvider;

    @NonNull
    public final Lazy welcomeScreenAppearance;

    public TutorialFlexNtpPrefetcher(
        @NonNull final TutorialFlexNtpPrefetcherStateHolder tutorialFlexNtpPrefetcherStateHolder,
        @NonNull final Lazy mordaComponentProvider,
        @NonNull final Lazy welcomeScreenAppearance
    ) {
        this.tutorialFlexNtpPrefetcherStateHolder = tutorialFlexNtpPrefetcherStateHolder;
        this.mordaComponentProvider = mordaComponentProvider;
        this.welcomeScreenAppearance = welcomeScreenAppearance;
    }

    @Override
    public void onActivityCreate(@Nullable final Intent intent, @Nullable final Bundle savedInstanceState) {
        // shouldShow() is evaluated on every create, and the flag check comes only after it. The
        // morda component is never touched while the welcome screen is not due.
        if (((WelcomeScreenAppearanceController) welcomeScreenAppearance.get()).shouldShow()
            && !tutorialFlexNtpPrefetcherStateHolder.isFlexNtpPrefetched) {
            ((MordaComponentProvider) mordaComponentProvider.get())
                .getMordaComponent()
                .cacheMordaDataController()
                .forceUpdate(
                    new MordaUpdateCause(
                        "feature",
                        "tutorial flex ntp prefetch",
                        null,
                        null
                    )
                );
            // The flag is set only after forceUpdate returns. If that call throws, the flag stays
            // false and the next activity create tries again.
            tutorialFlexNtpPrefetcherStateHolder.isFlexNtpPrefetched = true;
        }
    }
}
