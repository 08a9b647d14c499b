/*
 * Data-free completion action exposed as the shared INSTANCE. It implements no interface, and any
 * instance equals any other.
 */
package com.yandex.smartcam.screen.controller.tca;

public final class EducationOnboardingAction$Completed {
    public static final EducationOnboardingAction$Completed INSTANCE = new EducationOnboardingAction$Completed();

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof EducationOnboardingAction$Completed;
    }

    public final int hashCode() {
        // The fixed hash keeps all instances consistent with equals.
        return -769877230;
    }

    public final String toString() {
        return "Completed";
    }
}
