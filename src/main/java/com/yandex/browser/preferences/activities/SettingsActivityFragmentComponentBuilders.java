/*
 * Declares the fragment component builders a settings activity component offers. Three builders
 * come wrapped in Optional and may be absent; the sync settings builder is returned directly.
 */
package com.yandex.browser.preferences.activities;

import com.yandex.browser.preferences.di.sync.SyncSettingsFragmentComponent$Builder;
import com.yandex.yatagan.Optional;

public interface SettingsActivityFragmentComponentBuilders extends BaseSettingsFragmentWithNavigationHost {

    Optional aliceResponseLanguageFragmentBuilder();
    Optional personalDataManagerFragmentBuilder();
    Optional personalDataManagerSettingsFragmentBuilder();
    SyncSettingsFragmentComponent$Builder syncSettingsFragmentComponentBuilder();
}
