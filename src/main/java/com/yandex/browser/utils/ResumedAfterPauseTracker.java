/*
 * Reacts to activity pause and resume once native code is loaded, in one of two modes chosen by
 * the constructor. Kind 0 registers itself with the dispatcher and keeps a map from keyboard
 * criteria to a paused flag. In that mode pause sets every flag, and resume reloads the
 * keyboard-on-new-tab preference into each flagged criterion. Kind 1 wraps a ColdStartController,
 * saves its cold state on pause and ignores resume.
 */
package com.yandex.browser.utils;

import com.yandex.browser.activator.criteria.KeyboardForNewTabCriterion;
import com.yandex.browser.coldstart.ColdStartController;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

public final class ResumedAfterPauseTracker implements ActivityPauseResumeWithNative {
    // 0 tracks pause/resume of registered items, 1 saves the cold start state on pause.
    public final int kind;
    /**
     * Holds either the LinkedHashMap or the ColdStartController, depending on kind. Every use
     * casts it by kind, so each constructor must stay matched to its branches.
     */
    public final Object mTrackerItems;

    public ResumedAfterPauseTracker(ActivityCallbackDispatcher activityCallbackDispatcher) {
        this.kind = 0;
        this.mTrackerItems = new LinkedHashMap();
        // Only this constructor registers for callbacks, so a kind-1 instance receives them only
        // if its owner adds it.
        activityCallbackDispatcher.addListener(this);
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityPauseWithNative() {
        if (this.kind != 0) {
            ((ColdStartController) this.mTrackerItems).saveColdState();
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.mTrackerItems).entrySet()) {
            // Marks each criterion as having seen a pause, which is what makes the next resume
            // refresh it.
            entry.setValue(true);
            ((KeyboardForNewTabCriterion) entry.getKey()).getClass();
        }
    }

    @Override // com.yandex.ioc.ActivityPauseResumeWithNative
    public final void onActivityResumeWithNative() {
        if (this.kind != 0) {
            return;
        }
        for (Map.Entry entry : (Set<Map.Entry>) ((LinkedHashMap) this.mTrackerItems).entrySet()) {
            if (((Boolean) entry.getValue()).booleanValue()) {
                KeyboardForNewTabCriterion keyboardForNewTabCriterion = (KeyboardForNewTabCriterion) entry.getKey();
                // Copies the current preference value, so a change made while paused takes effect
                // on return.
                keyboardForNewTabCriterion.mShowKeyboardForNewTab = ((Boolean) keyboardForNewTabCriterion.mPreferencesManager.showKeyboardOnNewTab.retrieve()).booleanValue();
            }
        }
    }

    public ResumedAfterPauseTracker(ColdStartController coldStartController) {
        this.kind = 1;
        this.mTrackerItems = coldStartController;
    }
}
