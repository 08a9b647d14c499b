/*
 * Declares a single no-argument hook for reacting to component destruction.
 */
package com.yandex.browser.alice.webui.di;

public interface AliceWebUiComponentDestroy {
    void onComponentDestroy();
}
