/*
 * A show restriction that is active while DialogFragmentTracker holds any dialog. At construction
 * it adds an observer to the tracker. It also registers an activity callback listener that
 * receives both this restriction and that same observer instance.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.NativeUITasksController$$ExternalSyntheticLambda0;
import com.yandex.browser.dialogtracking.DialogFragmentTracker;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.onboarding.ShowRestriction;

public final class DialogFragmentRestriction extends ShowRestriction {
    public final DialogFragmentTracker dialogFragmentTracker;

    public DialogFragmentRestriction(DialogFragmentTracker dialogFragmentTracker, ActivityCallbackDispatcher activityCallbackDispatcher) {
        super("DialogFragmentRestriction");
        this.dialogFragmentTracker = dialogFragmentTracker;
        DialogFragmentTracker.Observer dialogObserver = new DialogFragmentTracker.Observer() {
            @Override
            public void onShowingStatusChanged(Object dialogFragment) {
            }

            @Override
            public void hasVisibleDialog(boolean hasVisibleDialog) {
            }
        };
        dialogFragmentTracker.addObserver(dialogObserver);
        activityCallbackDispatcher.addListener(new NativeUITasksController$$ExternalSyntheticLambda0(10, this, dialogObserver));
    }

    @Override // com.yandex.onboarding.ShowRestriction
    public final boolean isActive() {
        // Reads the tracker's mDialogs collection directly; an empty collection means the
        // restriction is inactive.
        return !this.dialogFragmentTracker.mDialogs.isEmpty();
    }
}
