/*
 * Caches an immutable list of every UserSelectableType constant, in declaration order, built once
 * when the class initializes.
 */
package com.yandex.browser.profile.login.impl.internal;

import com.yandex.browser.sync.UserSelectableType;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public abstract class ProfileLoginLocalDataCounterEntries {
    public static final EnumEntries entries;

    static {
        UserSelectableType[] values = UserSelectableType.values();
        entries = EnumEntriesKt.enumEntries(values);
    }
}
