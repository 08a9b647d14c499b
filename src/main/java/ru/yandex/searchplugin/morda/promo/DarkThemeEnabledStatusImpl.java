/*
 * Watches the stored dark theme state and, when that state calls for dark mode, queues a task on a
 * serial task runner. The constructor evaluates the current preference once. It then registers
 * component callbacks and a preference change listener, both built with this object.
 */
package ru.yandex.searchplugin.morda.promo;

import android.app.Application;

import org.chromium.base.task.SequencedTaskRunnerImpl;

import com.yandex.browser.lib.promo.features.storage.PromoFeaturesPreferences;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.website.WebsiteUGCPreferences$$ExternalSyntheticLambda0;

import kotlin.LazyKt;
import kotlin.Lazy;

import org.chromium.ui.gfx.ViewConfigurationHelper$1;

import ru.yandex.searchplugin.bonuscards.BonusCardsLaunchTracker$$ExternalSyntheticLambda0;
import ru.yandex.searchplugin.dialog.AliceFragment$$ExternalSyntheticLambda0;

public final class DarkThemeEnabledStatusImpl {
    public final Application context;
    public final PreferencesManager preferencesManager;
    public final SequencedTaskRunnerImpl serialExecutor;
    public final Lazy windowedCounter$delegate;

    public DarkThemeEnabledStatusImpl(Application context,
                                      PreferencesManager preferencesManager,
                                      PromoFeaturesPreferences promoFeaturesPreferences) {
        this.context = context;
        this.preferencesManager = preferencesManager;
        this.serialExecutor = new SequencedTaskRunnerImpl(4);
        // The counter is created only on first access, from the promo feature preferences.
        this.windowedCounter$delegate = LazyKt.lazy(new BonusCardsLaunchTracker$$ExternalSyntheticLambda0(
                promoFeaturesPreferences, 1));

        PreferenceHolder darkThemeState = preferencesManager.mDarkThemeState;
        // This runs before the callbacks and the listener are attached, so the stored state is
        // applied once at construction even if it never changes later.
        updateDarkTheme(((Number) darkThemeState.retrieve()).intValue());
        this.context.registerComponentCallbacks(new ViewConfigurationHelper$1(this, 5));
        darkThemeState.addChangeListener(new WebsiteUGCPreferences$$ExternalSyntheticLambda0(this, 1));
    }

    public final void updateDarkTheme(int darkThemeState) {
        // State 1 always queues the task. State 2 queues it only when the configuration's night
        // bits (uiMode & 0x30) equal 32, so 0x21 queues it and 0x11 does not. Every other state
        // returns without work.
        if (darkThemeState != 1) {
            if (darkThemeState == 2) {
                int mode = context.getResources().getConfiguration().uiMode;
                if ((mode & 0x30) != 32) {
                    return;
                }
            } else {
                return;
            }
        }

        AliceFragment$$ExternalSyntheticLambda0 enableDarkThemeWithFeedbackTask =
                new AliceFragment$$ExternalSyntheticLambda0(this, 25);
        // The task runs on the runner rather than on the calling thread.
        serialExecutor.execute(enableDarkThemeWithFeedbackTask);
    }
}
