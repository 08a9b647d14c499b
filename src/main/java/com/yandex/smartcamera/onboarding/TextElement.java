/*
 * Has no fields, so its two shared instances differ only by identity.
 */
package com.yandex.smartcamera.onboarding;

public final class TextElement implements OnboardingType {
    public static final TextElement INSTANCE = new TextElement();
    public static final TextElement SECOND_INSTANCE = new TextElement();
}
