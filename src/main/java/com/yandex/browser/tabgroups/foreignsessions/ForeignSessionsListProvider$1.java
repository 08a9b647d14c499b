/*
 * Bridges session updates into the observer list. Each onUpdated call makes the provider
 * notifyChanged, which calls onChanged on every DataSetObserver registered with it, mUpdater
 * included.
 */
package com.yandex.browser.tabgroups.foreignsessions;

import org.chromium.chrome.browser.recent_tabs.ForeignSessionHelper;

public final class ForeignSessionsListProvider$1 implements ForeignSessionHelper.ForeignSessionCallback {
    public final ForeignSessionsListProvider provider;

    public ForeignSessionsListProvider$1(ForeignSessionsListProvider provider) {
        this.provider = provider;
    }

    @Override
    public final void onUpdated() {
        provider.notifyChanged();
    }
}
