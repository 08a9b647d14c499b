/*
 * Holds one shared, untracked composable lambda that DivStoriesOnboardingController sets as the
 * view's content while tearing the onboarding view down.
 */
package com.yandex.smartcamera.onboarding.div;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.io.FilesKt$$ExternalSyntheticLambda0;

public abstract class ComposableSingletons$DivStoriesOnboardingControllerKt {

    public static final ComposableLambdaImpl _lambda$_621469514 = new ComposableLambdaImpl(-621469514, false, new FilesKt$$ExternalSyntheticLambda0(12));
}
