/*
 * Declares an empty final class with no fields or methods.
 */
package com.yandex.browser.portal.auth;

public final class PortalAccountInfoFetcherFactory {
}
