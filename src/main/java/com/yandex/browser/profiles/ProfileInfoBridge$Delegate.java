package com.yandex.browser.profiles;

/**
 * ProfileInfoBridge's delegate: holds the ProfileInfo whose observers hear of avatar changes.
 * Moved out of PopupWindow$$ExternalSyntheticLambda0 (kind 0).
 */
public final class ProfileInfoBridge$Delegate {
    public final Object f$0;

    public ProfileInfoBridge$Delegate(ProfileInfo profileInfo) {
        this.f$0 = profileInfo;
    }
}
