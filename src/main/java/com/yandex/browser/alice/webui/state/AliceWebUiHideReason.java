/*
 * Contract for why the web UI was hidden, and whether hiding animates.
 */
package com.yandex.browser.alice.webui.state;

public interface AliceWebUiHideReason {

    boolean isAnimated();
}
