/*
 * Holds the Clock passed at construction in a public final field.
 */
package ru.yandex.searchplugin.morda;

import com.yandex.alicekit.core.utils.Clock;

public final class MordaConfigurationProviderImpl {
    public final Clock mClock;

    public MordaConfigurationProviderImpl(Clock clock) {
        mClock = clock;
    }
}
