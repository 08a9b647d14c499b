/*
 * Declares a single no-argument hook for reacting to component creation.
 */
package com.yandex.browser.alice.webui.di;

public interface AliceWebUiComponentCreate {
    void onComponentCreate();
}
