/*
 * Stores a lazily provided Alice reader controller and has no behaviour of its own here.
 */
package com.yandex.browser.tabs.fab.alicereader;

import com.yandex.yatagan.Lazy;

public final class SiteReaderIntentHandler {

    public final Lazy aliceReaderController;

    public SiteReaderIntentHandler(Lazy aliceReaderController) {
        this.aliceReaderController = aliceReaderController;
    }
}
