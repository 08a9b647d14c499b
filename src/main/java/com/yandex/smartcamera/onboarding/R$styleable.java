/*
 * Holds the OnboardingFeatureView styleable: an array of three attribute ids.
 */
package com.yandex.smartcamera.onboarding;

public abstract class R$styleable {
    public static final int[] OnboardingFeatureView = {2130969623, 2130971089, 2130971386};
}
