package ru.yandex.searchplugin.popup;

import com.yandex.browser.utils.AlertDialogBuilder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ru.yandex.searchplugin.settings.config.ConfigSaver;

/**
 * GDPR dismiss listener of the popup synchronizer: once the GDPR screen is dismissed, the popup
 * delay listener is subscribed to the remaining external delays.
 */
public final class YandexSearchShowPopupGdprDismissListener implements Function0 {
    public final ConfigSaver configSaver;
    public final AlertDialogBuilder showPopupDelayListener;

    public YandexSearchShowPopupGdprDismissListener(ConfigSaver configSaver, AlertDialogBuilder alertDialogBuilder) {
        this.configSaver = configSaver;
        this.showPopupDelayListener = alertDialogBuilder;
    }

    @Override
    public final Object invoke() {
        this.configSaver.subscribeExternalDelays(this.showPopupDelayListener);
        return Unit.INSTANCE;
    }
}
