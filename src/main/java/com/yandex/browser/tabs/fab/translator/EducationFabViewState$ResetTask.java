package com.yandex.browser.tabs.fab.translator;

import android.animation.Animator;
import android.animation.AnimatorSet;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.tabs.fab.ExpandHelper;

/**
 * The education-mode controller's reset task, queued on the page translator under key 0 when the
 * education state attaches. Moved, body unchanged, out of com.yandex.browser.popup.ResetTaskRunnable
 * (kind 29, its default branch).
 */
public final class EducationFabViewState$ResetTask implements Runnable {
    public final DecoderResult target;

    public EducationFabViewState$ResetTask(DecoderResult target) {
        this.target = target;
    }

    @Override
    public final void run() {
        DecoderResult decoderResult = target;
        String text = decoderResult.text;
        // The counter is incremented before it is stored, so a stored 4 becomes 5.
        CommonPreferences.setInt(++decoderResult.structuredAppendSequenceNumber, text);
        ExpandHelper expandHelper = (ExpandHelper) decoderResult.erasures;
        // An expanded fab is collapsed.
        if (expandHelper.isFabExpanded()) {
            expandHelper.reset();
        }
        Animator animator = (AnimatorSet) decoderResult.other;
        if (animator != null) {
            // Listeners are removed before cancel. AnimatorSet.cancel would otherwise call
            // their cancel and end callbacks.
            animator.removeAllListeners();
            ((AnimatorSet) decoderResult.other).cancel();
            decoderResult.other = null;
        }
    }
}
