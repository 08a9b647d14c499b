/*
 * Passes events from the current SafeBrowsingStateTabHelper to its SafeBrowsingLevelHolder. A
 * threat update recomputes the level. When the helper is destroyed, the holder's observer is
 * detached and the helper reference is cleared, so later updateStateHelper or onActivityDestroy
 * calls skip it.
 */
package com.yandex.browser.omnibar.bars.address;

import com.yandex.browser.SafeBrowsingStateTabHelper;
import com.yandex.browser.SafeBrowsingStateTabHelper$Observer;

public final class SafeBrowsingLevelHolder$SafeBrowsingObserver implements SafeBrowsingStateTabHelper$Observer {
    public final SafeBrowsingLevelHolder this$0;

    public SafeBrowsingLevelHolder$SafeBrowsingObserver(SafeBrowsingLevelHolder safeBrowsingLevelHolder) {
        this.this$0 = safeBrowsingLevelHolder;
    }

    @Override // com.yandex.browser.SafeBrowsingStateTabHelper$Observer
    public final void onDestroy() {
        SafeBrowsingLevelHolder safeBrowsingLevelHolder = this.this$0;
        SafeBrowsingStateTabHelper stateTabHelper = safeBrowsingLevelHolder.mStateTabHelper;
        // The helper is null once the holder has already dropped it, so a repeated destroy does
        // nothing.
        if (stateTabHelper != null) {
            stateTabHelper.mObservers.removeObserver(safeBrowsingLevelHolder.mObserver);
            safeBrowsingLevelHolder.mStateTabHelper = null;
        }
    }

    @Override // com.yandex.browser.SafeBrowsingStateTabHelper$Observer
    public final void onThreatUpdated(int i) {
        this.this$0.updateState(i);
    }
}
