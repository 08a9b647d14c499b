package ru.yandex.searchplugin.modernsettings.behaviors.common;

import com.yandex.app.lib.preferences.behavior.PreferenceBehavior;
import com.yandex.app.lib.preferences.init.PreferenceFragmentInitializer;
import com.yandex.yatagan.Optional$Consumer;

/**
 * Hands a present optional preference behaviour to the initializer. Moved, body unchanged, out of
 * com.yandex.alice.quark.impl.AliceQuarkInitializerLambda0 (kind 13), for this category's init().
 */
public final class SearchCommonPreferencesCategory$InitIfPresent implements Optional$Consumer {
    public final Object target;

    public SearchCommonPreferencesCategory$InitIfPresent(PreferenceFragmentInitializer target) {
        this.target = target;
    }

    @Override
    public final void accept(Object obj) {
        ((PreferenceFragmentInitializer) target).initPreference((PreferenceBehavior) obj);
    }
}
