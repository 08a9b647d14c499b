/*
 * Resets the shared scroll tracking when the omnibox collapses or expands, so scroll events start
 * again from a fresh baseline.
 */
package com.yandex.browser.tabs;

import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController;
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController$CollapseListener;

public final class ActiveTabScrollCollapseListener implements OmniboxCollapseController$CollapseListener {
    public final ActiveTabScrollEventSource eventSource;

    public ActiveTabScrollCollapseListener(ActiveTabScrollEventSource activeTabScrollEventSource) {
        this.eventSource = activeTabScrollEventSource;
    }

    @Override
    public final void onCollapseChange(boolean collapsed) {
        ActiveTabScrollEventSource activeTabScrollEventSource = this.eventSource;
        // Whatever the direction of the change, the state goes back to the values set by the
        // source's constructor. Offset -1 makes the next scroll event only record a baseline.
        activeTabScrollEventSource.mActiveTabScrollOffsetY = -1.0f;
        activeTabScrollEventSource.mActiveTabScrollRange = 0;
        activeTabScrollEventSource.mActiveTabScrollExtent = -1;
    }
}
