/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.push.portal;

public final class PortalPushFiltersManager {
}
