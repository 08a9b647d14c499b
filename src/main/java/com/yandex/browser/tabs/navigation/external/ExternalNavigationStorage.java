/*
 * Mutable holder for a single ExternalNavigationData, which is null until a caller assigns it.
 */
package com.yandex.browser.tabs.navigation.external;

import com.yandex.browser.tabs.navigation.external.infobar.applinks.ExternalNavigationData;

public final class ExternalNavigationStorage {
    public ExternalNavigationData externalNavigationData;
}
