/*
 * Holds the provider passed at construction in a public final field, adding no behavior; a null
 * argument is stored unchanged.
 */
package com.yandex.browser.alice.tab;

import com.yandex.browser.pilot.impl.di.Yatagan$PilotServiceComponent$ProviderImpl;

public final class AliceTabComponentProvider {

    public final Yatagan$PilotServiceComponent$ProviderImpl activeWebContents;

    public AliceTabComponentProvider(Yatagan$PilotServiceComponent$ProviderImpl activeWebContents) {
        this.activeWebContents = activeWebContents;
    }
}
