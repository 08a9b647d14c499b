/*
 * Read access to bar settings on top of the informer settings. Changes go through the editor
 * returned by edit().
 */
package ru.yandex.searchlib.notification;

import ru.yandex.searchlib.informers.InformersSettings;

public interface BarSettings extends InformersSettings {

    boolean isEnabled();

    boolean isAskForTurnOff();

    BarSettingsEditor edit();

    String getBarStyle();

    boolean isSecureLockscreenBarEnabled();

    boolean hasSecureLockscreenBarEnabled();

    int getInstallSource();
}
