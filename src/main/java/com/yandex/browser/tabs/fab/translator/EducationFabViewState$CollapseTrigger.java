/*
 * Scroll observer whose role is chosen by classId. With id 0 its owner is an
 * EducationFabViewState: the first scroll collapses the education fab with a completion that
 * switches to the regular state. With any other id its owner is a FabAliceReaderViewController:
 * the fab is collapsed, a counter is raised and saved through CommonPreferences, a pending
 * expansion is reset and a running animator set is cancelled. Both paths then remove the owner's
 * trigger from the scroll tracker, so each reacts once.
 */
package com.yandex.browser.tabs.fab.translator;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.tabs.fab.ExpandHelper;
import com.yandex.browser.tabs.fab.FabScrollTracker$Observer;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewController;

/**
 * Helper to collapse fab on scroll
 */
public final class EducationFabViewState$CollapseTrigger implements FabScrollTracker$Observer {
    public final /* synthetic */ int classId;
    /**
     * Typed as Object because its class depends on classId; onScroll casts it, so an id paired
     * with the wrong owner throws ClassCastException.
     */
    public final /* synthetic */ Object owner;

    public /* synthetic */ EducationFabViewState$CollapseTrigger(final Object owner, final int classId) {
        this.classId = classId;
        this.owner = owner;
    }

    @Override
    public final void onScroll() {
        switch (this.classId) {
            case 0:
                final EducationFabViewState educationFabViewState =
                        (EducationFabViewState) this.owner;
                educationFabViewState.mEducationModeController.collapseFab(new EducationFabViewState$$ExternalSyntheticLambda0(educationFabViewState, 1));
                educationFabViewState.mFabScrollTracker.removeObserver(educationFabViewState.mCollapseTrigger);
                return;
            default:
                final FabAliceReaderViewController fabAliceReaderViewController =
                        (FabAliceReaderViewController) this.owner;
                final DecoderResult mEducationModeController = fabAliceReaderViewController.mEducationModeController;
                mEducationModeController.collapseFab(null);
                final String text = mEducationModeController.text;
                // Pre-increment: the counter is raised before saving, so a value of 2 becomes 3
                // and 3 is what gets written along with text.
                CommonPreferences.setInt(++mEducationModeController.structuredAppendSequenceNumber, text);

                if (((ExpandHelper)mEducationModeController.erasures).isFabExpanded()) {
                    ((ExpandHelper)mEducationModeController.erasures).reset();
                }
                // Listeners are removed before cancel so no cancel or end callbacks fire, and the
                // field is cleared so a later pass skips this block.
                final Animator other = (AnimatorSet) mEducationModeController.other;
                if (other != null) {
                    other.removeAllListeners();
                    ((AnimatorSet) mEducationModeController.other).cancel();
                    mEducationModeController.other = null;
                }
                fabAliceReaderViewController.mFabScrollTracker.removeObserver(fabAliceReaderViewController.mCollapseTrigger);
        }
    }
}
