/*
 * Keeps a Lazy handle to a tab page facade, given at construction and never reassigned.
 */
package com.yandex.browser.speech.alice.cloud;

import com.yandex.yatagan.Lazy;

public final class AliceCloudActivityUriHandlerDelegate {
    public final Lazy tabPageFacade;

    public AliceCloudActivityUriHandlerDelegate(Lazy tabPageFacade) {
        this.tabPageFacade = tabPageFacade;
    }
}
