/*
 * Two callbacks for the dark theme popup, chosen by the case number. Case 0 sets the theme state
 * to 1 with the source "popup" and returns Unit. Every other case returns FALSE only when the
 * country is in the KUBR region group, the opt-out popup was never shown, and the theme is neither
 * enabled nor ever switched; otherwise it returns TRUE.
 */
package com.yandex.browser.onboarding.popups.theme.dark;

import com.yandex.browser.base.utils.Regions;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.onboarding.DefaultPopupsShownState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final /* synthetic */ class DarkThemePopupFactory$$ExternalSyntheticLambda0 implements Function0 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ DarkThemePopupFactory f$0;

    public /* synthetic */ DarkThemePopupFactory$$ExternalSyntheticLambda0(DarkThemePopupFactory darkThemePopupFactory, int i) {
        this.$r8$classId = i;
        this.f$0 = darkThemePopupFactory;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.$r8$classId;
        if (i == 0) {
            this.f$0.darkTheme.setState(1, "popup");
            return Unit.INSTANCE;
        } else if (!Regions.isFromGroup(ConfigCore.getCountryCode(), Regions.GROUP_KUBR) || DefaultPopupsShownState.popupShown("search_app_dark_opt_out") || this.f$0.darkTheme.isEnabled() || this.f$0.darkTheme.wasSwitched()) {
            return Boolean.TRUE;
        } else {
            return Boolean.FALSE;
        }
    }
}
