package com.yandex.browser.alice.webui.view;

/**
 * Told by the top offset controller when the web UI's top offset has changed.
 */
public interface AliceWebUiTopOffsetObserver {
    void updateTopOffset();
}
