/*
 * Subclass of TabSyncerReporter that adds nothing; it passes the dispatcher to the superclass
 * unchanged.
 */
package com.yandex.browser.alice.webui.infobars;

import com.yandex.browser.lib.tab.sync.TabSyncerReporter;

public final class AliceWebUiInfoBarDemonstrator extends TabSyncerReporter {
    public AliceWebUiInfoBarDemonstrator(Object dispatcher) {
        super(dispatcher);
    }
}
