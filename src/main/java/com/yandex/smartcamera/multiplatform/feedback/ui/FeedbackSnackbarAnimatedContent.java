/*
 * Content block for an AnimatedContent transition that shows a snackbar. It builds a remembered
 * composable from the feedback state and three callbacks, then hands it, with the text resource
 * and the snackbar callback, to SnackbarAsView.
 */
package com.yandex.smartcamera.multiplatform.feedback.ui;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.Thread_jvmAppKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

import okio.internal.ZipFilesKt$$ExternalSyntheticLambda0;

public final class FeedbackSnackbarAnimatedContent implements Function3 {
    public final int $textResId;
    public final Function0 $snackbarCallback;
    /**
     * Passed into the inner content and not read here.
     */
    public final State $feedbackState;
    public final Function0 $firstCallback;
    public final Function0 $secondCallback;
    public final Function0 $thirdCallback;

    public FeedbackSnackbarAnimatedContent(int i, Function0 function0, State state, Function0 function02, Function0 function03, Function0 function04) {
        this.$textResId = i;
        this.$snackbarCallback = function0;
        this.$feedbackState = state;
        this.$firstCallback = function02;
        this.$secondCallback = function03;
        this.$thirdCallback = function04;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // The animation scope and the trailing Integer go unused; the Integer is only cast.
        AnimatedVisibilityScope AnimatedContent = (AnimatedVisibilityScope) obj;
        Composer composer = (Composer) obj2;
        ((Integer) obj3).getClass();
        // rememberComposableLambda, under its fixed group key, keeps one lambda instance across
        // recompositions and updates its captured block instead of allocating a new composable
        // each time.
        ComposableLambdaImpl content = Thread_jvmAppKt.rememberComposableLambda(-260766895, composer,
                new ZipFilesKt$$ExternalSyntheticLambda0(this.$feedbackState, this.$firstCallback, this.$secondCallback, this.$thirdCallback, 21));
        SnackbarViewKt.SnackbarAsView(this.$textResId, this.$snackbarCallback, content, composer, 3078);
        return Unit.INSTANCE;
    }
}
