/*
 * Two alias maps, by host and by URL, pruned on LRU eviction.
 */
package com.yandex.browser.dashboard.dashboardservice;

import java.util.HashMap;

public final class AliasesMemCache {
    public HashMap mHostAliases;
    public HashMap mUrlAliases;
}
