package ru.yandex.searchlib.notification;

import ru.yandex.common.clid.ClidManager;

/**
 * Chainable editor for bar settings. Each setter returns the editor, and apply() ends the chain.
 */
public interface BarSettingsEditor {

    BarSettingsEditor setInformerEnabled(final String informerId, final boolean enabled);

    BarSettingsEditor setEnabled(final ClidManager clidManager, final boolean enabled);

    BarSettingsEditor setInstallStatus(final int status);

    BarSettingsEditor setSecureLockscreenBarEnabled(final boolean enabled);

    void apply();
}
