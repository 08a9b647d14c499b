/*
 * Contract for choosing menu configurations by button, by item id, or for the main menu, and for
 * finding which registered button is visible. CheckResult marks that callers should use the Lazy
 * that registerMenuButton returns.
 */
package com.yandex.browser.menu;

import android.view.View;

import androidx.annotation.CheckResult;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.yandex.browser.menu.configurations.MenuConfiguration;
import com.yandex.yatagan.Lazy;

public interface MenuConfigurationProvider {

    @Nullable
    @CheckResult
    Lazy registerMenuButton(@NonNull View view, @Nullable Lazy menuConfiguration);

    @Nullable
    View getVisibleButton();

    @Nullable
    MenuConfiguration getNavigationConfiguration(int itemId, @Nullable View menuButton);

    @NonNull
    MenuConfiguration getMainMenuConfiguration(@Nullable View menuButton);

}
