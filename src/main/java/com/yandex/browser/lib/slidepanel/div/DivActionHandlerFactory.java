/*
 * Holds a lazily resolved intent handler for building div action handlers.
 */
package com.yandex.browser.lib.slidepanel.div;

import com.yandex.yatagan.Lazy;

public final class DivActionHandlerFactory {
    public final Lazy intentHandler;

    public DivActionHandlerFactory(Lazy intentHandler) {
        this.intentHandler = intentHandler;
    }
}
