/*
 * Supplies a portal cookie string for the given cookie names.
 */
package com.yandex.android.websearch.net;

public interface PortalCookiesProvider {
    String getPortalCookies(String... cookieNames);
}
