/*
 * Exposes the show-keyboard-on-new-tab preference as a criterion by reading it at construction and
 * answering isSatisfied from that cached flag.
 */
package com.yandex.browser.activator.criteria;

import com.yandex.browser.base.utils.Criterion;
import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.browser.utils.ResumedAfterPauseTracker;

import java.util.LinkedHashMap;

public final class KeyboardForNewTabCriterion implements Criterion {
    public final PreferencesManager mPreferencesManager;
    /**
     * This is a cached copy of the preference that the shown code assigns only in the constructor,
     * so isSatisfied never reads storage itself.
     */
    public boolean mShowKeyboardForNewTab;

    public KeyboardForNewTabCriterion(PreferencesManager preferencesManager, ResumedAfterPauseTracker resumedAfterPauseTracker) {
        mPreferencesManager = preferencesManager;
        // The criterion itself is the key: the tracker re-reads its preference on resume.
        ((LinkedHashMap) resumedAfterPauseTracker.mTrackerItems).put(this, Boolean.FALSE);
        mShowKeyboardForNewTab = ((Boolean) mPreferencesManager.showKeyboardOnNewTab.retrieve()).booleanValue();
    }

    @Override // com.yandex.browser.base.utils.Criterion
    public final boolean isSatisfied() {
        return mShowKeyboardForNewTab;
    }
}
