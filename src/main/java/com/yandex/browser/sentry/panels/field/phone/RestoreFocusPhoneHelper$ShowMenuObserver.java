/*
 * Follows menu show and hide events to decide when focus should come back. Just before the menu
 * shows, it records on the helper whether the activator is active and the input field has focus.
 * After a hide with a non-zero code, it asks the helper to restore focus.
 */
package com.yandex.browser.sentry.panels.field.phone;

import androidx.annotation.NonNull;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.base.menu.MenuControllerEvents$Observer;

import ru.yandex.searchplugin.browser.ntp.MobileYandexInputField;

public final class RestoreFocusPhoneHelper$ShowMenuObserver implements MenuControllerEvents$Observer {
    @NonNull
    private final RestoreFocusPhoneHelper update;

    public RestoreFocusPhoneHelper$ShowMenuObserver(@NonNull final RestoreFocusPhoneHelper update) {
        this.update = update;
    }

    @Override
    public void onBeforeMenuShow() {
        // Both conditions must hold at show time; otherwise the stored value is false.
        this.update.refreshing = (((Activator) this.update.scaffold).isActive() && ((MobileYandexInputField) this.update.shared).mHasFocus);
    }

    @Override
    public void onMenuHide(final int n) {
        // A hide code of 0 skips the restore request.
        if (n != 0) {
            this.update.restoreFocusIfNeeded();
        }
    }
}
