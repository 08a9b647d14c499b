/*
 * Passes both default-browser requests straight to the wrapped base setter, adding no checks or
 * state of its own.
 */
package com.yandex.browser.lib.setdefault.setter;

import com.yandex.browser.lib.setdefault.api.setter.DefaultSetter;

/**
 * Delegates the default browser requests to the base setter.
 */
public final class DefaultByUrlSetter implements DefaultSetter {
    /**
     * All of the real work, including any fallback behavior, lives in this setter.
     */
    public final BaseDefaultSetter baseSetter;

    public DefaultByUrlSetter(BaseDefaultSetter baseSetter) {
        this.baseSetter = baseSetter;
    }

    @Override
    public final void makeDefault() {
        baseSetter.makeDefault();
    }

    @Override
    public final void makeDefaultWithSettings() {
        baseSetter.makeDefaultWithSettings();
    }
}
