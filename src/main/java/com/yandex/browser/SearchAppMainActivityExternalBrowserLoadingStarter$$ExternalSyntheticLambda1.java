/*
 * Focus observer that runs a callback when the input field gains focus. On each focus change it
 * reaches the field through f$0's mAccountChangeListener, unwrapped as an Optional and then a
 * Lazy, and it checks mHasFocus.
 */
package com.yandex.browser;

import com.google.mlkit.common.sdkinternal.zzbApp;
import com.yandex.browser.ntp.NtpInputFieldController$FocusObserver;
import com.yandex.browser.profiles.ProfileInfo;
import com.yandex.yatagan.Lazy;
import com.yandex.yatagan.Optional;

import org.chromium.base.TraceEvent;

import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField;

public final class SearchAppMainActivityExternalBrowserLoadingStarter$$ExternalSyntheticLambda1 implements NtpInputFieldController$FocusObserver {
    /**
     * The object whose mAccountChangeListener leads to the input field.
     */
    public final /* synthetic */ ProfileInfo f$0;
    /**
     * Run each time the field is found focused.
     */
    public final /* synthetic */ zzbApp f$1;

    public SearchAppMainActivityExternalBrowserLoadingStarter$$ExternalSyntheticLambda1(ProfileInfo profileInfo, zzbApp callback) {
        this.f$0 = profileInfo;
        this.f$1 = callback;
    }

    @Override // com.yandex.browser.ntp.NtpInputFieldController$FocusObserver
    public final void onFocusChanged() {
        ProfileInfo profileInfo = this.f$0;
        zzbApp runnable = this.f$1;
        // Losing focus does nothing, and the callback runs again on every later focus gain, so it
        // may run more than once.
        if (((MobileYandexInputField) ((Lazy) ((Optional) profileInfo.mAccountChangeListener).get()).get()).mHasFocus) {
            // The trace event marks the moment of focus just before the callback runs.
            TraceEvent.instant("ExtBrowserLoad.InputFieldFocused");
            runnable.run();
        }
    }
}
