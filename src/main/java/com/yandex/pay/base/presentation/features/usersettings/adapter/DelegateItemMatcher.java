/*
 * Decides by a runtime type check whether a list item belongs to an adapter delegate. The
 * instance's classId picks which item type is accepted; the item list and position arguments are
 * ignored.
 */
package com.yandex.pay.base.presentation.features.usersettings.adapter;

import com.yandex.pay.base.presentation.features.usersettings.UserSettingsItem;

import com.yandex.pay.base.presentation.features.usersettings.WizardSettingsItem;

import kotlin.jvm.functions.Function3;

public final class DelegateItemMatcher implements Function3 {
    public static final DelegateItemMatcher INSTANCE = new DelegateItemMatcher(0);
    public static final DelegateItemMatcher WIZARD_SETTINGS_INSTANCE = new DelegateItemMatcher(1);
    public static final DelegateItemMatcher WIZARD_ITEM_INSTANCE = new DelegateItemMatcher(2);

    // Selects which item type this matcher accepts.
    public final int classId;

    public DelegateItemMatcher(int classId) {
        this.classId = classId;
    }

    /**
     * Returns a boxed Boolean: classId 0 accepts UserSettingsItem.ListItem, 1 accepts
     * UserSettingsItem.WizardSettings, and any other value, 2 included, accepts
     * WizardSettingsItem.Item. A null item never matches, because instanceof is false for null.
     */
    @Override
    public final Object invoke(Object item, Object items, Object position) {
        switch (classId) {
            case 0:
                return item instanceof UserSettingsItem.ListItem;
            case 1:
                return item instanceof UserSettingsItem.WizardSettings;
            default:
                return item instanceof WizardSettingsItem.Item;
        }
    }
}
