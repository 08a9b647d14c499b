/*
 * Tracks which tab owns the shared context-search bottom sheet and drives the sheet through a
 * lazily resolved accessor. A call to show claims the sheet for a tab. If a different tab holds
 * it, show drops the ownership and asks the sheet to reset, giving reset a callback built from
 * this object, the tab and the release callback. A call to resetOwnership clears the owner and
 * forces the sheet hidden.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.contextsearch.crutch.CrutchResetOnActivity;
import com.yandex.browser.datausage.AggregatedBucket$$ExternalSyntheticLambda0;
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetAccessor;
import com.yandex.browser.tabs.ChromiumTab;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import javax.inject.Provider;

public final class BottomSheetAccessor {

    public BottomSheetAccessor$Ownership ownership;
    public final DoubleCheckProvider accessor;
    public final Optional crutchResetOnActivity;

    public BottomSheetAccessor(DoubleCheckProvider accessor, Optional resetOnActivity) {
        this.accessor = accessor;
        this.crutchResetOnActivity = resetOnActivity;
    }

    /**
     * Returns early when no tab owns the sheet, so repeated calls reach hideForced only once until
     * show sets a new owner.
     */
    public final void resetOwnership() {
        if (ownership == null) {
            return;
        }
        ownership = null;
        ((ContextSearchBottomSheetAccessor) accessor.get()).hideForced();
    }

    public final void show(ChromiumTab tab, AggregatedBucket$$ExternalSyntheticLambda0 releaseCallback) {
        BottomSheetAccessor$Ownership ownership = this.ownership;
        DoubleCheckProvider accessor = this.accessor;
        // Another tab owns the sheet: reset it first and show again afterwards.
        if (ownership != null && !tab.equals(ownership.owner)) {
            // Ownership is cleared before the reset is requested, so a resetOwnership call made
            // while the reset is pending finds no owner and does not force a second hide.
            this.ownership = null;
            ((ContextSearchBottomSheetAccessor) accessor.get())
                    .reset(new BottomSheetAccessor$ShowAfterReset(this, tab, releaseCallback));
            return;
        }
        // Reached when nobody owns the sheet or when the same tab asks again; a repeat request
        // from the owner replaces its Ownership with the new release callback.
        this.ownership = new BottomSheetAccessor$Ownership(tab, releaseCallback);
        ((ContextSearchBottomSheetAccessor) accessor.get()).show();
        Provider provider = (Lazy) crutchResetOnActivity.value;
        if (provider != null) {
            // Only resolves the instance; the value itself is not used here.
            CrutchResetOnActivity resetOnActivity = (CrutchResetOnActivity) provider.get();
        }
    }
}
