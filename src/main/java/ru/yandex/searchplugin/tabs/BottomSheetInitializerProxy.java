/*
 * Runs the one-time bottom-sheet menu setup, triggered either when tab dependencies are created
 * or, through the Sentry hook, once the watcher reports the last essential view drawn. Both
 * callbacks lead into initBottomSheetMenu, and the initialized flag makes every call after the
 * first do nothing. The setup itself runs only when neither FLEX_BOTTOM_SHEET nor FLEX_PROFILE is
 * enabled. Otherwise the flag is still set and the lazy providers are never resolved.
 */
package ru.yandex.searchplugin.tabs;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.yandex.android.stats.abro.EssentialMordaViewsWatcher;
import com.yandex.browser.YandexBrowserMainActivity;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.bootstrap.SentryDependenciesCreate;
import com.yandex.browser.bootstrap.TabDependenciesCreate;
import com.yandex.browser.config.Features;
import com.yandex.browser.tabs.ActiveTabProvider;
import com.yandex.browser.theme.dark.DarkThemeImpl$ConfigurationChangeListener;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.omnibarmenu.DivMenuNotificationSuspender$observer$1;

import ru.yandex.searchplugin.menu.BottomSheetInitializerImpl;
import ru.yandex.searchplugin.menu.ShowMenuAccess;

public final class BottomSheetInitializerProxy implements TabDependenciesCreate, SentryDependenciesCreate {

    public final ActivityCallbackDispatcher activityCallbackDispatcher;
    public final ActiveTabProvider activeTabProvider;
    public final Lazy bottomSheetInitializerProvider;
    public final EssentialMordaViewsWatcher essentialMordaViewsWatcher;
    public final Lazy showMenuAccess;
    public final LifecycleOwner lifecycleOwner;
    /**
     * Set at the end of the first initBottomSheetMenu call whatever the feature check decided, so
     * the second of the two callbacks skips all work.
     */
    public boolean initialized;

    public BottomSheetInitializerProxy(
            @NonNull Lazy bottomSheetInitializerProvider,
            @NonNull EssentialMordaViewsWatcher essentialMordaViewsWatcher,
            @NonNull Lazy showMenuAccess,
            @NonNull YandexBrowserMainActivity lifecycleOwner,
            @NonNull ActivityCallbackDispatcher activityCallbackDispatcher,
            @NonNull ActiveTabProvider activeTabProvider,
            @NonNull Lazy extraProvider
    ) {
        this.bottomSheetInitializerProvider = bottomSheetInitializerProvider;
        this.essentialMordaViewsWatcher = essentialMordaViewsWatcher;
        this.showMenuAccess = showMenuAccess;
        this.lifecycleOwner = lifecycleOwner;
        this.activityCallbackDispatcher = activityCallbackDispatcher;
        this.activeTabProvider = activeTabProvider;
    }

    public final void initBottomSheetMenu() {
        if (initialized) {
            return;
        }
        // With either flex feature on, this branch is skipped and neither lazy dependency is ever
        // resolved.
        if (!Features.FLEX_BOTTOM_SHEET.isEnabled()
                && !Features.FLEX_PROFILE.isEnabled()) {
            // The lazy provider is resolved only here, which keeps construction cheap; the cast
            // expects the provider to yield a BottomSheetInitializerImpl.
            BottomSheetInitializerImpl bsInitializer = (BottomSheetInitializerImpl) bottomSheetInitializerProvider.get();
            bsInitializer.ensureInitialized();
            activityCallbackDispatcher.addListener(new DarkThemeImpl$ConfigurationChangeListener(bsInitializer, 1));

            ((ShowMenuAccess) showMenuAccess.get()).showLiveData.observe(lifecycleOwner,
                    new DivMenuNotificationSuspender$observer$1(this, 5));
        }
        initialized = true;
    }

    @Override
    public void onSentryDependenciesCreate() {
        // Nothing runs now; initBottomSheetMenu is handed to the watcher as a callback for the
        // moment the last essential view is drawn.
        essentialMordaViewsWatcher.callWhenLastEssentialViewDrawn(this::initBottomSheetMenu);
    }

    @Override
    public void onTabDependenciesCreate() {
        initBottomSheetMenu();
    }
}
