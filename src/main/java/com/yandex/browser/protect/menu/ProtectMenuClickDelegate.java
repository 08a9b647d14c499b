/*
 * Wraps the popup view controller that handles protect info clicks, kept in one final field.
 */
package com.yandex.browser.protect.menu;

public final class ProtectMenuClickDelegate {

    public final ProtectStatusPopupViewController mProtectClickListener;

    public ProtectMenuClickDelegate(ProtectStatusPopupViewController protectClickListener) {
        mProtectClickListener = protectClickListener;
    }
}
