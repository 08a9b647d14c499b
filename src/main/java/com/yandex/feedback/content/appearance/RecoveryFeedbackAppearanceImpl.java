/*
 * Feedback appearance for recovery reports, which keeps the base class's address and version
 * formatting but adds a crash tag to the subject.
 */
package com.yandex.feedback.content.appearance;

import android.content.Context;

import com.google.mlkit.common.internal.zzfApp;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class RecoveryFeedbackAppearanceImpl extends FeedbackAppearanceImpl {
    public RecoveryFeedbackAppearanceImpl(Context context, zzfApp diagnosticInfoProvider, Optional accountProvider) {
        super(context, diagnosticInfoProvider, accountProvider);
    }

    @Override // com.yandex.feedback.content.appearance.FeedbackAppearanceImpl
    public final String fillMailSubject() {
        String subject = super.fillMailSubject();
        return context.getString(R.string.bro_feedback_subject_with_crash_tag, subject);
    }
}
