/*
 * Pairs the fixed provider and setter objects that the boolean strategy also uses with the string
 * strategy's listener handling. Its constructor takes the four-argument path, so valueKind is 1
 * and change listeners use a boolean registrar.
 */
package com.yandex.browser.preferences;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.di.LibBroAppModule$Companion$LambdaGroup;

public final class PreferencesManager$NativeBooleanStrategyWithListeners extends PreferencesManager$NativeStringStrategy {
    public PreferencesManager$NativeBooleanStrategyWithListeners(PreferencesManager outer, Lazy holderFactory) {
        super(outer, holderFactory, new LibBroAppModule$Companion$LambdaGroup(28),
                new LibBroAppModule$Companion$LambdaGroup(29));
    }
}
