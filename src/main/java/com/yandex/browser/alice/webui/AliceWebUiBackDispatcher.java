/*
 * Holds a mutable Alice web UI controller reference, null until assigned from outside.
 */
package com.yandex.browser.alice.webui;

public final class AliceWebUiBackDispatcher {
    public AliceWebUiController controller;
}
