/*
 * Holds a back-reference to the SecurityLevelHolder that registers it with the title holder's
 * security-level observers.
 */
package com.yandex.browser.omnibar.bars.address;

public final class SecurityLevelHolder$SecurityLevelChangeListener {
    public final SecurityLevelHolder owner;

    public SecurityLevelHolder$SecurityLevelChangeListener(SecurityLevelHolder securityLevelHolder) {
        this.owner = securityLevelHolder;
    }
}
