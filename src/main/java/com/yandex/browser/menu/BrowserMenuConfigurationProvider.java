/*
 * Chooses which menu configuration to show for a menu button or a navigation item. Buttons added
 * through registerMenuButton map a View to a lazily built configuration, and
 * getMainMenuConfiguration checks that map first. If the map gives nothing, it falls back on the
 * active tab: the default configuration while a web page is showing, otherwise the sentry
 * configuration. getNavigationConfiguration routes item ids to these configurations, and
 * getVisibleButton returns a registered button that the visibility calculator reports as visible.
 */
package com.yandex.browser.menu;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.browser.utils.ViewVisibilityCalculator;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

import javax.inject.Inject;

public final class BrowserMenuConfigurationProvider implements MenuConfigurationProvider {

    @NonNull
    public final Lazy mDefaultMenuConfiguration;
    @NonNull
    public final DoubleCheckProvider mSentryMenuConfiguration;
    @NonNull
    public final DoubleCheckProvider mExtensionsMenuConfiguration;
    @NonNull
    public final Optional<Lazy<MenuConfiguration>> mAntiAdMenuConfiguration;

    /**
     * Keyed by button view. A value may be null when a button was registered without its own
     * configuration, so lookups for that button fall through to the tab-based choice.
     */
    @NonNull
    public final HashMap<View, Lazy> mMenuButtons = new HashMap<>();
    @NonNull
    public final MenuTabProvider mActiveTabProvider;

    @NonNull
    public final ViewVisibilityCalculator mVisibilityCalculator;

    @Inject
    public BrowserMenuConfigurationProvider(
            @NonNull Lazy defaultMenuConfiguration,
            @NonNull DoubleCheckProvider extensionsMenuConfiguration,
            @NonNull Optional<Lazy<MenuConfiguration>> antiAdMenuConfiguration,
            @NonNull DoubleCheckProvider sentryMenuConfiguration,
            @NonNull BrowserMenuTabProvider activeTabProvider,
            @NonNull ViewVisibilityCalculator visibilityCalculator) {
        mDefaultMenuConfiguration = defaultMenuConfiguration;
        mExtensionsMenuConfiguration = extensionsMenuConfiguration;
        mAntiAdMenuConfiguration = antiAdMenuConfiguration;
        mSentryMenuConfiguration = sentryMenuConfiguration;
        mActiveTabProvider = activeTabProvider;
        mVisibilityCalculator = visibilityCalculator;
    }

    @Override
    @NonNull
    public MenuConfiguration getMainMenuConfiguration(@Nullable View menuKnob) {

        if (menuKnob != null) {
            Lazy config = mMenuButtons.get(menuKnob);
            if (config != null) {
                return (MenuConfiguration) config.get();
            }
        }

        BrowserMenuTabController tabController = mActiveTabProvider.getActiveTab();
        // A null active tab counts as not showing a web page, so it gets the sentry configuration.
        if (tabController != null && tabController.isShowingWebPage()) {
            return (MenuConfiguration) mDefaultMenuConfiguration.get();
        }

        return (MenuConfiguration) mSentryMenuConfiguration.get();
    }

    @Override
    @Nullable
    public MenuConfiguration getNavigationConfiguration(int itemId, @Nullable View menuKnob) {
        // Only ids 0, 1, 3 and 4 give a configuration. Id 2 and any other id give null, and so
        // does 3 when no anti-ad configuration is bound.
        switch (itemId) {
            case 0:
                return getMainMenuConfiguration(menuKnob);

            case 1:
                return (MenuConfiguration) mExtensionsMenuConfiguration.get();

            case 3:
                return mAntiAdMenuConfiguration.isPresent()
                        ? mAntiAdMenuConfiguration.get().get()
                        : null;
            case 4:
                return (MenuConfiguration) mSentryMenuConfiguration.get();

            default:
                return null;
        }
    }

    @Override
    public @Nullable View getVisibleButton() {
        // HashMap iteration order is unspecified, so when several buttons are visible, any one of
        // them may be returned.
        for (View menuKnob : mMenuButtons.keySet()) {
            if (mVisibilityCalculator.isVisible(menuKnob)) {
                return menuKnob;
            }
        }
        return null;
    }

    @Override
    public @NonNull
    Lazy registerMenuButton(@NonNull View view, @Nullable Lazy menuConfiguration) {
        // Registering the same view again replaces its earlier entry. The caller gets back its own
        // Lazy, or the default one when it passed null.
        mMenuButtons.put(view, menuConfiguration);
        return menuConfiguration == null
                ? mDefaultMenuConfiguration
                : menuConfiguration;
    }
}
