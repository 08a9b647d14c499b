/*
 * Minimal tab state: a title and a URL.
 */
package com.yandex.browser.lib.tab.state;

public interface TabState {
    String getTitle();

    String getUrl();
}
