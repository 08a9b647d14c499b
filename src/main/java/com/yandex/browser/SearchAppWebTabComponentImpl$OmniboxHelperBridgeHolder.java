package com.yandex.browser;

import com.yandex.browser.lib.tab.content.OmniboxHelperBridgeFactory;

/**
 * The web tab's omnibox helper bridge holder: the bridge factory (vinsDirectiveKind) and the
 * current bridge (logger), which the tab controller sets and clears. Once classId 24 of
 * com.yandex.alice.reminders.sync.PayloadRetriever.
 */
public final class SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder {
    public Object vinsDirectiveKind;
    public Object logger;

    public SearchAppWebTabComponentImpl$OmniboxHelperBridgeHolder(OmniboxHelperBridgeFactory vinsDirectiveKind) {
        this.vinsDirectiveKind = vinsDirectiveKind;
    }
}
