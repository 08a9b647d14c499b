/*
 * Stores the preferences manager and the Optional held in kidsModeFacade, and does nothing else
 * with them.
 */
package com.yandex.browser.contextsearch;

import com.yandex.browser.preferences.PreferencesManager;
import com.yandex.yatagan.Optional;

public final class ContextSearchPreferencesProviderImpl {
    public final PreferencesManager preferencesManager;
    public final Optional kidsModeFacade;

    public ContextSearchPreferencesProviderImpl(PreferencesManager preferencesManager, Optional optional) {
        this.preferencesManager = preferencesManager;
        this.kidsModeFacade = optional;
    }
}
