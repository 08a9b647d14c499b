/*
 * Reacts to search mode on the settings password list. Entering search hides the adapter's header
 * and footer. Leaving search shows them again only if stored passwords exist. Typed text is
 * forwarded to an UpdatedTabFactory built from the adapter, the configuration's form search
 * controller and its storage provider.
 */
package com.yandex.browser.passman.passwordlist.settings;

import com.yandex.browser.lib.tab.sync.UpdatedTabFactory;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.preferences.SearchListener;

public final class SettingsPasswordsConfiguration$PasswordsListDecorationsController implements SearchListener {
    public final UpdatedTabFactory mResultHandler;
    public final SettingsPasswordsAdapter mAdapter;
    public final SettingsPasswordsConfiguration configuration;

    @Override // com.yandex.browser.preferences.SearchListener
    public final void onDisabled() {
        // With no stored passwords, the header and footer stay collapsed after search ends.
        if (((PasswordStorageProvider) this.configuration.mPasswordStorageProvider).get().mPasswordForms.isEmpty()) {
            return;
        }
        this.mAdapter.showListDecorations();
    }

    @Override // com.yandex.browser.preferences.SearchListener
    public final void onEnabled() {
        SettingsPasswordsAdapter adapter = this.mAdapter;
        // Clears the flag directly on the adapter, then rebinds the header and, when present, the
        // footer so both drop to zero height.
        adapter.mShowListDecorations = false;
        adapter.notifyItemChanged(0);
        if (adapter.mShowFooter) {
            adapter.notifyItemChanged(adapter.getItemCount() - 1);
        }
    }

    @Override // com.yandex.browser.preferences.SearchListener
    public final void onTextInput(String str) {
        this.mResultHandler.onTextInput(str);
    }

    public SettingsPasswordsConfiguration$PasswordsListDecorationsController(SettingsPasswordsConfiguration settingsPasswordsConfiguration, SettingsPasswordsAdapter settingsPasswordsAdapter) {
        this.configuration = settingsPasswordsConfiguration;
        this.mResultHandler = new UpdatedTabFactory(settingsPasswordsAdapter, settingsPasswordsConfiguration.mPasswordFormSearchController, settingsPasswordsConfiguration.mPasswordStorageProvider);
        this.mAdapter = settingsPasswordsAdapter;
    }
}
