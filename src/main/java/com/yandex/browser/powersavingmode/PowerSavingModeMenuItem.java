/*
 * Settings menu entry that opens the power-saving-mode settings screen. The constructor builds a
 * regular layout controller from the menu resource provider and keeps the widget-in-menu
 * preference and the lazily resolved feature adapter. shouldBeShown reads both each time
 * visibility is checked, and onItemClick opens PowerSavingModeSettingsFragment through
 * SettingsOpenHelper using the layout controller's context.
 */
package com.yandex.browser.powersavingmode;

import android.content.Context;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.menu.items.BaseMenuItem;
import com.yandex.browser.menu.items.MenuItemLayoutControllerFactory;
import com.yandex.browser.menu.views.MenuResourceProvider;
import com.yandex.browser.preferences.PreferenceHolder;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.preferences.SettingsOpenHelper;
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment;
import com.yandex.yazeka.R;

public final class PowerSavingModeMenuItem extends BaseMenuItem {
    public final PreferenceHolder mShowWidgetInMenuPreference;
    public final Lazy mFeatureAdapter;

    public PowerSavingModeMenuItem(PreferencesManager preferencesManager, MenuItemLayoutControllerFactory menuItemLayoutControllerFactory, MenuResourceProvider menuResourceProvider, Lazy featureAdapter) {
        super(menuItemLayoutControllerFactory.createRegularController(R.id.bro_menu_item_power_saving_mode_settings, menuResourceProvider.getDrawableId(43), menuResourceProvider.getStringId(89), R.string.descr_power_saving_mode_settings));
        // Kept as a holder and read with retrieve() on every shouldBeShown call, so a change to
        // the preference affects visibility without rebuilding the item.
        this.mShowWidgetInMenuPreference = preferencesManager.powerSavingShowWidgetInMenu;
        this.mFeatureAdapter = featureAdapter;
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final String getStatString() {
        return "zen settings";
    }

    @Override // com.yandex.browser.menu.items.BaseMenuItem
    public final void onItemClick() {
        Context context = this.mLayoutController.mContext;
        String str = SettingsOpenHelper.OTHER_SETTINGS;
        SettingsOpenHelper.openSettings(0, 1, context, "power saving mode widget", PowerSavingModeSettingsFragment.class.getName());
    }

    @Override
    public final boolean shouldBeShown() {
        PowerSavingModeFeatureAdapter powerSavingModeFeatureAdapter = (PowerSavingModeFeatureAdapter) this.mFeatureAdapter.get();
        // True only when the feature is enabled, the adapter's mSettingsMenuItemEnable flag is set
        // and the widget-in-menu preference is not TRUE. A null or false value counts as not TRUE:
        // with the feature enabled and the flag set, a preference of false gives true, while a
        // preference of true gives false.
        return PowerSavingModeFeatureAdapter.isEnabled() && powerSavingModeFeatureAdapter.mSettingsMenuItemEnable && (!PowerSavingModeFeatureAdapter.isEnabled() || !Boolean.TRUE.equals(this.mShowWidgetInMenuPreference.retrieve()));
    }
}
