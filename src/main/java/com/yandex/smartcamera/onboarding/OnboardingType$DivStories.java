/*
 * OnboardingType variant holding one flag, goodsEnabled, which is set at construction.
 */
package com.yandex.smartcamera.onboarding;

public final class OnboardingType$DivStories implements OnboardingType {
    public final boolean goodsEnabled;

    public OnboardingType$DivStories(boolean goodsEnabled) {
        this.goodsEnabled = goodsEnabled;
    }
}
