/*
 * Adapts a composable lambda to a three-argument scoped slot, either a row scope (id 0) or an
 * animated visibility scope, and ignores the scope itself.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class FeedbackSnackbarRowContent implements Function3 {
    // 0 wraps the content for a row scope, anything else for an animated visibility scope.
    public final int lambdaId;
    /**
     * Called with the composer and a zero flag mask in both branches.
     */
    public final ComposableLambdaImpl $content;

    public FeedbackSnackbarRowContent(ComposableLambdaImpl composableLambdaImpl, int i) {
        this.lambdaId = i;
        this.$content = composableLambdaImpl;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                RowScope SnackbarRowContent = (RowScope) obj;
                Composer composer = (Composer) obj2;
                // 17 masks bits 1 and 16, so the result is 16 only when bit 16 is set and bit 1 is
                // clear. For example, flags of 16 may skip if the composer is skipping, while 17
                // or 0 always run the content.
                if ((((Integer) obj3).intValue() & 17) != 16 || !((ComposerImpl) composer).getSkipping()) {
                    this.$content.invoke(composer, 0);
                } else {
                    ((ComposerImpl) composer).skipToGroupEnd();
                }
                return Unit.INSTANCE;
            default:
                AnimatedVisibilityScope feedbackContentParentLayout = (AnimatedVisibilityScope) obj;
                Composer composer2 = (Composer) obj2;
                ((Integer) obj3).getClass();
                // The animated branch never skips and always runs the content.
                this.$content.invoke(composer2, 0);
                return Unit.INSTANCE;
        }
    }
}
