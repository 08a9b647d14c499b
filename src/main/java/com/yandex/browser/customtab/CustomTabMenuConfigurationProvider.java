/*
 * Chooses the menu configuration for a custom tab, keyed by the menu button view that was pressed.
 * Buttons are registered with their configuration provider in a map. getVisibleButton returns a
 * registered button that the visibility calculator reports as visible, and
 * getMainMenuConfiguration resolves a button to its configuration, falling back to the injected
 * default. getNavigationConfiguration dispatches on a type code to the main configuration or to
 * mAntiAdMenuConfiguration.
 */
package com.yandex.browser.customtab;

import android.view.View;

import com.yandex.browser.Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl;
import com.yandex.browser.menu.MenuConfigurationProvider;
import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.browser.utils.ViewVisibilityCalculator;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import java.util.HashMap;

import javax.inject.Provider;

public final class CustomTabMenuConfigurationProvider implements MenuConfigurationProvider {
    public final Optional mAntiAdMenuConfiguration;
    public final Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl mDefaultMenuConfiguration;
    /**
     * HashMap keys have no defined order, so if several registered buttons are visible at once,
     * which one getVisibleButton returns is not fixed.
     */
    public final HashMap<View, Provider<MenuConfiguration>> mMenuButtons = new HashMap<>();
    public final ViewVisibilityCalculator mVisibilityCalculator;

    @Override
    public final View getVisibleButton() {
        for (View view : this.mMenuButtons.keySet()) {
            if (this.mVisibilityCalculator.isVisible(view)) {
                return view;
            }
        }
        // Also reached when no button has been registered.
        return null;
    }

    @Override
    public final MenuConfiguration getMainMenuConfiguration(View view) {
        Provider<MenuConfiguration> provider;
        // A null view, an unregistered view and a view registered with a null provider all fall
        // back to the default configuration.
        if (view != null && (provider = this.mMenuButtons.get(view)) != null) {
            return provider.get();
        }
        return (MenuConfiguration) this.mDefaultMenuConfiguration.get();
    }

    public CustomTabMenuConfigurationProvider(Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl provider, Optional optional, ViewVisibilityCalculator viewVisibilityCalculator) {
        this.mDefaultMenuConfiguration = provider;
        this.mAntiAdMenuConfiguration = optional;
        this.mVisibilityCalculator = viewVisibilityCalculator;
    }

    @Override
    public final Lazy registerMenuButton(View view, Lazy provider) {
        // Registering the same view again replaces its earlier provider. A null provider is still
        // stored, so the view counts for getVisibleButton, but the default configuration is
        // returned to the caller instead.
        this.mMenuButtons.put(view, provider);
        if (provider == null) {
            return this.mDefaultMenuConfiguration;
        }
        return provider;
    }

    @Override
    public final MenuConfiguration getNavigationConfiguration(int i, View view) {
        // Code 0 resolves like getMainMenuConfiguration(view). Code 3 unwraps the optional and
        // then its Lazy and ignores view. Any other code returns null.
        if (i != 0) {
            if (i != 3) {
                return null;
            }
            MenuConfiguration menuConfiguration = (MenuConfiguration) ((Lazy) this.mAntiAdMenuConfiguration.get()).get();
            return menuConfiguration;
        }
        return getMainMenuConfiguration(view);
    }
}
