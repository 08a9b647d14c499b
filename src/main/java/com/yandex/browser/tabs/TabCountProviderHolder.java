/*
 * Mutable slot for a tab count provider; it is null until set, and TabCountProviderBridge treats
 * null as zero tabs.
 */
package com.yandex.browser.tabs;

public final class TabCountProviderHolder {
    public Object mTabCountProvider;
}
