/*
 * Wraps a one-argument function, stored unchanged, through which callers obtain shared
 * preferences; the class holds no other state.
 */
package com.yandex.xplat.common;

import kotlin.jvm.functions.Function1;

public final class DefaultSharedPreferencesProvider {

    public final Function1 sharedPreferences;

    public DefaultSharedPreferencesProvider(
            final Function1 sharedPreferences) {
        this.sharedPreferences = sharedPreferences;
    }
}
