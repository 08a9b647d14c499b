/*
 * Lists two portal types; DefaultPortalAccountObserver filters account events on DEFAULT.
 */
package com.yandex.browser.portal.auth.api;

public enum PortalType {
    DEFAULT,
    RU;

    PortalType() {
    }
}
