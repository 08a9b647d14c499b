/*
 * Marker interface with no members, implemented by TextElement and OnboardingType$DivStories.
 */
package com.yandex.smartcamera.onboarding;

public interface OnboardingType {
}
