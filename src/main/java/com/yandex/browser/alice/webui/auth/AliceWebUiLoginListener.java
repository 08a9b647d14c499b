/*
 * Keeps a final back-reference to the foreground login monitor that creates it.
 */
package com.yandex.browser.alice.webui.auth;

public final class AliceWebUiLoginListener {
    public final AliceWebUiForegroundLoginMonitor monitor;

    public AliceWebUiLoginListener(AliceWebUiForegroundLoginMonitor aliceWebUiForegroundLoginMonitor) {
        this.monitor = aliceWebUiForegroundLoginMonitor;
    }
}
