/*
 * Stores a pilot service provider, under the name turboAppUriModifier, in a public final field;
 * the class has no behavior of its own.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class TurboAppTabNavigationOverrider {

    public final Yatagan$PilotServiceComponent$ProviderImpl turboAppUriModifier;

    public TurboAppTabNavigationOverrider(Yatagan$PilotServiceComponent$ProviderImpl turboAppUriModifier) {
        this.turboAppUriModifier = turboAppUriModifier;
    }
}
