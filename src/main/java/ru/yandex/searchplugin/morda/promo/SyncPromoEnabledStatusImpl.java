/*
 * Keeps the controller returned by ChromeSigninController.get() at the time the instance is
 * created.
 */
package ru.yandex.searchplugin.morda.promo;

import org.chromium.components.signin.ChromeSigninController;

public final class SyncPromoEnabledStatusImpl {
    public final ChromeSigninController signInController = ChromeSigninController.get();
}
