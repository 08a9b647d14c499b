/*
 * Accessory sheet visibility listener used by two kinds of owner, selected by classId: 0 re-runs
 * the presenter's visibility logic, and any other value updates the Search2Bro browser controls.
 */
package com.yandex.browser.autofill;

import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetObserver;
import com.yandex.browser.tabs.search2bro.Search2BroBrowserControlsViewController;

public final class AutofillKeyboardAccessoryPresenter$3 implements AutofillAccessorySheetObserver {
    public final int classId;
    public final Object owner;

    public AutofillKeyboardAccessoryPresenter$3(Object owner, int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onAccessorySheetVisibilityChanged() {
        switch (this.classId) {
            case 0:
                AutofillKeyboardAccessoryPresenter.onStateChanged((AutofillKeyboardAccessoryPresenter) this.owner);
                return;
            // The owner is cast according to classId, so a nonzero id must come with a
            // Search2BroBrowserControlsViewController owner, or the cast throws.
            default:
                ((Search2BroBrowserControlsViewController) this.owner).updateControlsVisibility();
                return;
        }
    }
}
