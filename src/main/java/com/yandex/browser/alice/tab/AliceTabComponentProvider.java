/*
 * Holds a lazily resolved handle to the active web contents for Alice tab components.
 */
package com.yandex.browser.alice.tab;

import com.yandex.yatagan.Lazy;


public final class AliceTabComponentProvider {

    public final Lazy activeWebContents;

    public AliceTabComponentProvider(Lazy activeWebContents) {
        this.activeWebContents = activeWebContents;
    }
}
