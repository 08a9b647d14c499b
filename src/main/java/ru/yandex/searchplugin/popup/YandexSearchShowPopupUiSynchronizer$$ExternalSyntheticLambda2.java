/*
 * Once the initial permissions request finishes, subscribes the held popup delay listener to the
 * ConfigSaver's external delays. Both objects are fixed at construction and passed on unchanged.
 * Because of this, every call subscribes the same pair again.
 */
package ru.yandex.searchplugin.popup;

import com.yandex.browser.utils.AlertDialogBuilder;

import ru.yandex.searchplugin.morda.InitialPermissionsRequestObservable$Listener;
import ru.yandex.searchplugin.settings.config.ConfigSaver;

public final class YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda2 implements InitialPermissionsRequestObservable$Listener {
    public final AlertDialogBuilder showPopupDelayListener;
    public final ConfigSaver configSaver;

    public YandexSearchShowPopupUiSynchronizer$$ExternalSyntheticLambda2(ConfigSaver configSaver, AlertDialogBuilder alertDialogBuilder) {
        this.configSaver = configSaver;
        this.showPopupDelayListener = alertDialogBuilder;
    }

    @Override
    public final void onRequestFinished() {
        this.configSaver.subscribeExternalDelays(this.showPopupDelayListener);
    }
}
