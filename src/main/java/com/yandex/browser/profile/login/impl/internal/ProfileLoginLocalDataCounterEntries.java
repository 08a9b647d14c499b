package com.yandex.browser.profile.login.impl.internal;

import com.yandex.browser.sync.UserSelectableType;

import kotlin.enums.EnumEntriesList;

/**
 * Holds every UserSelectableType value in declaration order, built once at class load.
 */
public abstract class ProfileLoginLocalDataCounterEntries {
    public static final EnumEntriesList entries;

    static {
        UserSelectableType[] values = UserSelectableType.values();
        entries = new EnumEntriesList(values);
    }
}
