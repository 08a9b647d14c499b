/*
 * Runnable whose action code picks one of two operations on objects held in the fields of the
 * given AppLaunchInfo.
 */
package com.yandex.browser.speech.alice.cloud.second;

import com.yandex.alice.model.Div2Content;
import com.yandex.browser.utils.AppLaunchInfo;

public final /* synthetic */ class AliceCloud2OnboardingController$Session$$ExternalSyntheticLambda0 implements Runnable {
    // 0 sends event 1 to the content, anything else scrolls the skills.
    public final /* synthetic */ int action;
    public final /* synthetic */ AppLaunchInfo appLaunchInfo;

    public /* synthetic */ AliceCloud2OnboardingController$Session$$ExternalSyntheticLambda0(AppLaunchInfo appLaunchInfo, int action) {
        this.action = action;
        this.appLaunchInfo = appLaunchInfo;
    }

    @Override  // java.lang.Runnable
    public final void run() {
        int action = this.action;
        AppLaunchInfo appLaunchInfo = this.appLaunchInfo;
        switch (action) {
            case 0:
                ((Div2Content) appLaunchInfo.isAppStartedFromLauncherIntent$delegate).onEvent(1);
                return;
            default:
                ((AliceCloud2OnboardingController$OnboardingCallback) appLaunchInfo.rootTask).scrollSkills();
                return;
        }
    }
}
