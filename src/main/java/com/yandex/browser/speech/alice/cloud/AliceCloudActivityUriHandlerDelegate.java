/*
 * Holds the provider passed in as tabPageFacade in a public final field and has no behaviour of
 * its own.
 */
package com.yandex.browser.speech.alice.cloud;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class AliceCloudActivityUriHandlerDelegate {
    public final Yatagan$PilotServiceComponent$ProviderImpl tabPageFacade;

    public AliceCloudActivityUriHandlerDelegate(Yatagan$PilotServiceComponent$ProviderImpl tabPageFacade) {
        this.tabPageFacade = tabPageFacade;
    }
}
