package com.yandex.passport.sloth.ui;

import androidx.activity.result.ActivityResultCallback;

import com.yandex.feedback.dialog.image.FeedbackAttachmentsPickerLauncher;

import kotlinx.coroutines.CancellableContinuation;

/**
 * Activity result callback picked by kind. Kind 15: the feedback attachments picker's result (the
 * picked URIs) resumes the continuation its launcher holds. The other kinds' creators take other
 * receivers, which this class doesn't accept yet.
 */
public final class SlothSlab$$ExternalSyntheticLambda7 implements ActivityResultCallback {
    public final int $r8$classId;
    public final Object f$0;

    public SlothSlab$$ExternalSyntheticLambda7(FeedbackAttachmentsPickerLauncher launcher, int classId) {
        this.$r8$classId = classId;
        this.f$0 = launcher;
    }

    @Override
    public final void onActivityResult(Object obj) {
        // Only kind 15 is created (by FeedbackAttachmentsPickerLauncher).
        CancellableContinuation continuation = ((FeedbackAttachmentsPickerLauncher) this.f$0).cancellableContinuation;
        if (continuation != null) {
            continuation.resumeWith(obj);
        }
    }
}
