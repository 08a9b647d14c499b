/*
 * Onboarding completion action carrying a CompletionAction. It is compared, hashed and printed by
 * that one value.
 */
package com.yandex.smartcam.screen.controller.tca;

import com.yandex.smartcamera.onboarding.CompletionAction;

public final class OnboardingAction$Completed {
    public final CompletionAction completionAction;

    public OnboardingAction$Completed(CompletionAction completionAction) {
        this.completionAction = completionAction;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The completionAction is compared by reference, so two actions are equal only when they
        // hold the very same object.
        return (obj instanceof OnboardingAction$Completed) && this.completionAction == ((OnboardingAction$Completed) obj).completionAction;
    }

    public final int hashCode() {
        // Needs a non-null completionAction, since calling hashCode on null throws
        // NullPointerException.
        return this.completionAction.hashCode();
    }

    public final String toString() {
        return "Completed(completionAction=" + this.completionAction + ")";
    }
}
