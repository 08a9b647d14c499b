/*
 * Declares two ways to start making the app default: directly, or through the system settings.
 */
package com.yandex.browser.lib.setdefault.api.setter;

public interface DefaultSetter {
    void makeDefault();

    void makeDefaultWithSettings();
}
