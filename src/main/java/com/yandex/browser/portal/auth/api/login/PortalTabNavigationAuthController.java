/*
 * Declares an empty interface that defines no methods to implement.
 */
package com.yandex.browser.portal.auth.api.login;

public interface PortalTabNavigationAuthController {
}
