/*
 * Stores a lazily provided URI modifier without resolving it; the class does nothing else.
 */
package com.yandex.browser.tabs.turboapps;

import com.yandex.yatagan.Lazy;

public final class TurboAppTabNavigationOverrider {

    public final Lazy turboAppUriModifier;

    public TurboAppTabNavigationOverrider(Lazy turboAppUriModifier) {
        this.turboAppUriModifier = turboAppUriModifier;
    }
}
