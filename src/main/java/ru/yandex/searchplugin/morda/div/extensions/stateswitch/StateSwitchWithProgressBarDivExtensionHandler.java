/*
 * The DivKit extension handler type for state-switch progress bars, exposing a shared no-op STUB
 * instance.
 */
package ru.yandex.searchplugin.morda.div.extensions.stateswitch;

import com.yandex.div.core.extension.DivExtensionHandler;

public interface StateSwitchWithProgressBarDivExtensionHandler extends DivExtensionHandler {
    public static final StateSwitchWithProgressBarDivExtensionHandler$Companion$STUB$1 STUB = new StateSwitchWithProgressBarDivExtensionHandler$Companion$STUB$1();
}
