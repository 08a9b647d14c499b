/*
 * Builds the error text for one field of a feedback form inside Compose: lambdaId picks either the
 * feedback field or the email field, that field's error is read from the form state, and its
 * ordinal is mapped to a localized string or an empty string. Every branch opens and closes its
 * own replace group, nested inside an outer group, so the composer's groups stay balanced whether
 * the call returns or throws.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import androidx.camera.camera2.internal.ZoomStateImpl$$ExternalSyntheticOutline0;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.ui.res.StringResources_androidKt;

import com.yandex.smartcamera.multiplatform.feedback.arch.FormViewState;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function2;

public final class FeedbackFormErrorText implements Function2 {
    // 0 selects the feedback field error, anything else the email field error.
    public final int lambdaId;
    /**
     * Form state whose content supplies both field errors; it is read afresh on each invoke.
     */
    public final FormViewState $uiState;

    public FeedbackFormErrorText(FormViewState formViewState, int i) {
        this.lambdaId = i;
        this.$uiState = formViewState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The second argument must be a non-null Integer, since the cast and getClass throw
        // otherwise; its value is never used.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (this.lambdaId) {
            case 0:
                ComposerImpl composerImpl = (ComposerImpl) composer;
                composerImpl.startReplaceGroup(-1895078958);
                // Ordinal 0 yields the short feedback error text, 1 yields an empty string, and
                // any other ordinal throws.
                int ordinal = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.$uiState.content.getFeedbackFieldError());
                String stringResource;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // An empty group under its own key is opened and closed before the throw.
                        composerImpl.startReplaceGroup(-104744559);
                        composerImpl.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    // Each branch has its own group key so the composer tells branches apart
                    // across recompositions, even when no resource is read.
                    composerImpl.startReplaceGroup(1048119180);
                    composerImpl.endReplaceGroup();
                    stringResource = "";
                } else {
                    composerImpl.startReplaceGroup(-104741791);
                    stringResource = StringResources_androidKt.stringResource(
                            com.yandex.yazeka.R.string.smartcamera_feedback_form_feedback_error_short_text, composerImpl, 0);
                    composerImpl.endReplaceGroup();
                }
                // Closes the outer group from the start of this case; both returning paths need
                // it.
                composerImpl.endReplaceGroup();
                return stringResource;
            // Any id other than 0, such as 1 or 7, lands here.
            default:
                ComposerImpl composerImpl2 = (ComposerImpl) composer;
                composerImpl2.startReplaceGroup(1089720187);
                // Same mapping for the email field: ordinal 0 yields the invalid-email message.
                int ordinal2 = ZoomStateImpl$$ExternalSyntheticOutline0.ordinal(this.$uiState.content.getEmailFieldError());
                String stringResource2;
                if (ordinal2 != 0) {
                    if (ordinal2 != 1) {
                        composerImpl2.startReplaceGroup(-750919987);
                        composerImpl2.endReplaceGroup();
                        throw new NoWhenBranchMatchedException();
                    }
                    composerImpl2.startReplaceGroup(-1803493149);
                    composerImpl2.endReplaceGroup();
                    stringResource2 = "";
                } else {
                    composerImpl2.startReplaceGroup(-750917432);
                    stringResource2 = StringResources_androidKt.stringResource(
                            com.yandex.yazeka.R.string.smartcamera_feedback_form_email_error_not_valid, composerImpl2, 0);
                    composerImpl2.endReplaceGroup();
                }
                composerImpl2.endReplaceGroup();
                return stringResource2;
        }
    }
}
