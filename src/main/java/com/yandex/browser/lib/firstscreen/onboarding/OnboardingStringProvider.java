/*
 * Supplies the onboarding title and button text, plus subtitle and negative-button resource ids.
 */
package com.yandex.browser.lib.firstscreen.onboarding;

public interface OnboardingStringProvider {
    int getNegativeButtonResId();

    String getPositiveButtonText();

    int getSubtitleResId();

    String getTitleText();
}
