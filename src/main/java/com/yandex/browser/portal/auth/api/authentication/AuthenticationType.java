/*
 * Lists two authentication modes, AUTO and MANUAL, with no further behavior.
 */
package com.yandex.browser.portal.auth.api.authentication;

public enum AuthenticationType {
    AUTO,
    MANUAL;

    AuthenticationType() {
    }
}
