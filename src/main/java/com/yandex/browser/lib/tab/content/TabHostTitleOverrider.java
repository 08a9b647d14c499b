/*
 * Rewrites hosts and titles for display; implementations need not support adding host overrides.
 */
package com.yandex.browser.lib.tab.content;

public interface TabHostTitleOverrider {
    default void addHostOverride(String host, String hostOverride) {
    }

    String overrideHost(String host);

    String overrideTitle(String title);
}
