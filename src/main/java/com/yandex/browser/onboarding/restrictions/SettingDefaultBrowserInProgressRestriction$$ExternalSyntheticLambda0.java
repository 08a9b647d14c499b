/*
 * Forwards every stage change of the default browser setting process to the held restriction's
 * notifyObservers, so its observers re-check whether it blocks onboarding.
 */
package com.yandex.browser.onboarding.restrictions;

import com.yandex.browser.lib.setdefault.setter.SettingProcessProgressObserver;
import com.yandex.onboarding.FlexNtpSecondaryScreensRestriction;

public final /* synthetic */ class SettingDefaultBrowserInProgressRestriction$$ExternalSyntheticLambda0 implements SettingProcessProgressObserver {
    /**
     * The restriction to notify, set once by the constructor.
     */
    public final /* synthetic */ FlexNtpSecondaryScreensRestriction f$0;

    public SettingDefaultBrowserInProgressRestriction$$ExternalSyntheticLambda0(FlexNtpSecondaryScreensRestriction restriction) {
        this.f$0 = restriction;
    }

    @Override
    public final void onStageChanged() {
        this.f$0.notifyObservers();
    }
}
