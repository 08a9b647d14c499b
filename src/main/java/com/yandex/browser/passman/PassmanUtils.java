package com.yandex.browser.passman;

import org.chromium.chrome.browser.autofill.PersonalDataManager;

public abstract class PassmanUtils {

    /**
     * True for a non-local card, or a local card with a non-empty server id.
     */
    public static final boolean isFromTrust(PersonalDataManager.CreditCard $this$isFromTrust) {
        return !$this$isFromTrust.mIsLocal || $this$isFromTrust.mServerId.length() > 0;
    }
}
