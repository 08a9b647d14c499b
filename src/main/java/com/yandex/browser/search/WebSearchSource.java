/*
 * Contract for a search source that reports its string value.
 */
package com.yandex.browser.search;

public interface WebSearchSource {
    String getValue();
}
