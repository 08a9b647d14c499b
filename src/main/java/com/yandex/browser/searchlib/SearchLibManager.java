/*
 * Contract for a one-call start of the search library integration.
 */
package com.yandex.browser.searchlib;

public interface SearchLibManager {
    void init();
}
