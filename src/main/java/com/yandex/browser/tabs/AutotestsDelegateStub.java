/*
 * Both fireEvent overloads are empty, so every call does nothing.
 */
package com.yandex.browser.tabs;

public final class AutotestsDelegateStub {
    public final void fireEvent() {

    }

    public final void fireEvent(String event) {

    }
}
