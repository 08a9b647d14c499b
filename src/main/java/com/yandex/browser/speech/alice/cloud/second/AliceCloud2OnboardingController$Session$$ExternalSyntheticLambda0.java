package com.yandex.browser.speech.alice.cloud.second;

/**
 * Runs one fixed action of an onboarding session: its content is a Div2Content and its callback
 * an OnboardingCallback.
 */
public final /* synthetic */ class AliceCloud2OnboardingController$Session$$ExternalSyntheticLambda0 implements Runnable {
    // 0 sends event 1 to the content, anything else scrolls the skills.
    public final /* synthetic */ int action;
    public final /* synthetic */ AliceCloud2OnboardingController$Session session;

    public /* synthetic */ AliceCloud2OnboardingController$Session$$ExternalSyntheticLambda0(AliceCloud2OnboardingController$Session session, int action) {
        this.action = action;
        this.session = session;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int action = this.action;
        AliceCloud2OnboardingController$Session session = this.session;
        switch (action) {
            case 0:
                session.content.onEvent(1);
                return;
            default:
                ((AliceCloud2OnboardingController$OnboardingCallback) session.callback).scrollSkills();
                return;
        }
    }
}
