/*
 * Holds the provider passed to the constructor and adds no behaviour of its own.
 */
package com.yandex.browser.tabs.fab.alicereader;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class SiteReaderIntentHandler {

    public final Yatagan$PilotServiceComponent$ProviderImpl aliceReaderController;

    public SiteReaderIntentHandler(Yatagan$PilotServiceComponent$ProviderImpl aliceReaderController) {
        this.aliceReaderController = aliceReaderController;
    }
}
