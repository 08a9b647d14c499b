/*
 * Callbacks for onboarding outcomes (cancel, error, finish), for scrolling the skills and for
 * setting text.
 */
package com.yandex.browser.speech.alice.cloud.second;

public interface AliceCloud2OnboardingController$OnboardingCallback {
    void onCancel();

    void onError();

    void onFinish();

    void scrollSkills();

    void setText(String str);
}
