package com.yandex.smartcam.screen.controller.tca;

/**
 * UI state for the main screen. Equality covers both flags. The hash is 31 × hash(withCamera) +
 * hash(withEducationOnboarding).
 */
public final class Main implements UiState {
    public final boolean withCamera;
    public final boolean withEducationOnboarding;

    public Main(boolean withCamera, boolean withEducationOnboarding) {
        this.withCamera = withCamera;
        this.withEducationOnboarding = withEducationOnboarding;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Main)) {
            return false;
        }
        Main main = (Main) obj;
        return this.withCamera == main.withCamera && this.withEducationOnboarding == main.withEducationOnboarding;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.withEducationOnboarding) + (Boolean.hashCode(this.withCamera) * 31);
    }

    public final String toString() {
        return "Main(withCamera=" + this.withCamera + ", withEducationOnboarding=" + this.withEducationOnboarding + ")";
    }
}
