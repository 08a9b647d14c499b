package com.yandex.app.lib.preferences.init;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.yatagan.Optional$Consumer;

/**
 * Hands an optional row's behavior to PreferenceFragmentInitializer.initPreference; moved, body
 * unchanged, from com.yandex.alice.quark.impl.AliceQuarkInitializerLambda0's kind 13.
 */
public final class PreferenceFragmentInitializer$InitConsumer implements Optional$Consumer {
    public final Object target;

    public PreferenceFragmentInitializer$InitConsumer(Object target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((PreferenceFragmentInitializer) this.target).initPreference((PreferenceBehavior) obj);
    }
}
