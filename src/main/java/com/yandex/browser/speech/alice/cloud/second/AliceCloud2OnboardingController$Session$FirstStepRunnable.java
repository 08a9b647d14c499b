package com.yandex.browser.speech.alice.cloud.second;

/**
 * The onboarding's first timed step, posted 1500 ms after the session starts. Moved, body
 * unchanged, out of com.yandex.browser.popup.ResetTaskRunnable (kind 22).
 */
public final class AliceCloud2OnboardingController$Session$FirstStepRunnable implements Runnable {
    public final AliceCloud2OnboardingController$Session target;

    public AliceCloud2OnboardingController$Session$FirstStepRunnable(AliceCloud2OnboardingController$Session target) {
        this.target = target;
    }

    @Override
    public void run() {
        this.target.content.onEvent(0);
    }
}
