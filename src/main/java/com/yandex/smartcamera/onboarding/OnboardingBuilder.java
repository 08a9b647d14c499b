/*
 * Mutable holder with the same fields as Onboarding; each is null until assigned.
 */
package com.yandex.smartcamera.onboarding;

import java.util.ArrayList;

public final class OnboardingBuilder {
    public Integer backgroundRes;
    public ArrayList buttons;
    public Integer buttonsSpaceRes;
    public ArrayList features;
    public Integer featuresSpaceRes;
    public TextElement icon;
    public TextElement title;
}
