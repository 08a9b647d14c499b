/*
 * Defines the boolean form of a native-delegating strategy. Its constructors take either a lazy
 * holder factory, with fixed or caller-supplied value access, or a supplier and consumer pair for
 * the preference service.
 */
package com.yandex.browser.preferences;

import androidx.core.util.Consumer;
import androidx.core.util.Supplier;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.di.LibBroAppModule$Companion$LambdaGroup;

/**
 * Native-backed boolean strategy. All three constructors only forward to NativeDelegateStrategy.
 */
public class PreferencesManager$NativeBooleanStrategy extends NativeDelegateStrategy {
    public PreferencesManager$NativeBooleanStrategy(PreferencesManager outer, Lazy holderFactory) {
        // The two-argument form fills in fixed provider and setter objects, the same pair that the
        // listener-enabled subclass of the string strategy passes.
        super(outer, holderFactory, new LibBroAppModule$Companion$LambdaGroup(28),
                new LibBroAppModule$Companion$LambdaGroup(29));
    }

    public PreferencesManager$NativeBooleanStrategy(PreferencesManager outer, Supplier preferenceServiceProxySupplier, Consumer preferenceServiceConsumer) {
        super(outer, preferenceServiceProxySupplier, preferenceServiceConsumer);
    }

    public PreferencesManager$NativeBooleanStrategy(PreferencesManager outer,
            Lazy holderFactory,
            NativeDelegateStrategy$PrefServiceValueProvider valueProvider,
            NativeDelegateStrategy$PrefServiceValueSetter valueSetter) {
        super(outer, holderFactory, valueProvider, valueSetter);
    }
}
