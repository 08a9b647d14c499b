package com.yandex.browser.bootstrap;

import com.google.common.math.LongMath;

/**
 * Terminal state. It overrides nothing, so every later event gets the LongMath base behaviour.
 */
public final class BrowserBootstrapController$Destroyed extends LongMath {
    public BrowserBootstrapController$Destroyed() {
        super();
    }
}
