/*
 * Holds an activity-result launcher that is registered on the given activity when this object is
 * built, plus a coroutine continuation slot that cancellation clears.
 */
package com.yandex.feedback.dialog.image;

import android.content.Intent;
import android.os.Bundle;

import androidx.activity.result.ActivityResultCallerLauncher;
import androidx.appcompat.app.AppCompatActivity;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.iot.qr.presentation.ScanQrContract;
import com.yandex.passport.sloth.ui.SlothSlab$$ExternalSyntheticLambda7;

import kotlinx.coroutines.CancellableContinuation;

public final class FeedbackAttachmentsPickerLauncher implements ActivityCreate {
    public final ActivityResultCallerLauncher activityResultLauncher;
    /**
     * Public and mutable. It stays null until some caller stores a continuation, and it goes back
     * to null on cancellation.
     */
    public CancellableContinuation cancellableContinuation;

    public FeedbackAttachmentsPickerLauncher(AppCompatActivity appCompatActivity) {
        // Registration runs in the constructor because AndroidX allows registerForActivityResult
        // only before the activity reaches STARTED. Building this object later throws
        // IllegalStateException.
        this.activityResultLauncher = (ActivityResultCallerLauncher) appCompatActivity.registerForActivityResult(new ScanQrContract(14), new SlothSlab$$ExternalSyntheticLambda7(this, 15));
    }

    @Override // com.yandex.browser.base.lifecycle.ActivityCreate
    public final void onActivityCreate(Intent intent, Bundle bundle) {
    }

    /** A cancelled pick forgets its continuation, so a late result resumes nothing. */
    public final void invokeOnCancellation(Throwable cause) {
        this.cancellableContinuation = null;
    }
}
