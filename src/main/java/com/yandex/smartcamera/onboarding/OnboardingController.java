/*
 * Contract for deciding whether onboarding is needed, setting its visibility and recording that it
 * was shown.
 */
package com.yandex.smartcamera.onboarding;

import kotlin.jvm.functions.Function1;

public interface OnboardingController {
    boolean getNeedShow();

    void setCompletionCallback(Function1 completionCallback);

    void setVisible(boolean visible);

    void storeShown();
}
