/*
 * SearchLibManager whose init does nothing, so callers can invoke it unconditionally.
 */
package com.yandex.browser.searchlib;

public final class SearchLibManagerStub implements SearchLibManager {
    @Override
    public final void init() {
    }
}
