/*
 * Supplies the settings screen's password list with its layout, title, empty-search message, item
 * decoration and adapter. The adapter is built from the activity's inflater, the action handler,
 * the storage provider and the controls configuration. Each createAdapter call also registers a
 * new decorations controller on the search controller's observer list. That controller ties search
 * start and end to the adapter's header and footer rows.
 */
package com.yandex.browser.passman.passwordlist.settings;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.android.websearch.net.HttpHeaders$Mutable;
import com.yandex.browser.passman.PasswordStorageProvider;
import com.yandex.browser.passman.passwordlist.PasswordFormSearchController;
import com.yandex.browser.passman.passwordlist.PasswordsAdapter;
import com.yandex.browser.passman.passwordlist.PasswordsListActionHandler;
import com.yandex.browser.passman.passwordlist.PasswordsListConfiguration;
import com.yandex.browser.passman.passwordlist.PasswordsListControlsConfiguration;
import com.yandex.browser.preferences.activities.PassmanBaseActivity;
import com.yandex.browser.preferences.dynamic.SimpleDecorator;
import com.yandex.browser.preferences.search.N21SearchController;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;

public final class SettingsPasswordsConfiguration implements PasswordsListConfiguration {
    public final PassmanBaseActivity mContext;
    /**
     * Stored as Object and cast back to PasswordStorageProvider where used; the decorations
     * controller also reads this field directly.
     */
    public final Object mPasswordStorageProvider;
    public final N21SearchController mSearchController;
    public final PasswordFormSearchController mPasswordFormSearchController;
    public final PasswordsListActionHandler mActionHandler;
    public final PasswordsListControlsConfiguration mControlsConfiguration;

    public SettingsPasswordsConfiguration(PassmanBaseActivity passmanBaseActivity, PasswordStorageProvider passwordStorageProvider, N21SearchController n21SearchController, HttpHeaders$Mutable httpHeaders$Mutable, PasswordFormSearchController passwordFormSearchController, PasswordsListActionHandler passwordsListActionHandler, PasswordsListControlsConfiguration passwordsListControlsConfiguration) {
        this.mContext = passmanBaseActivity;
        this.mPasswordStorageProvider = passwordStorageProvider;
        this.mSearchController = n21SearchController;
        this.mPasswordFormSearchController = passwordFormSearchController;
        this.mActionHandler = passwordsListActionHandler;
        this.mControlsConfiguration = passwordsListControlsConfiguration;
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final void configureRootView(View view) {
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final PasswordsAdapter createAdapter() {
        SettingsPasswordsAdapter settingsPasswordsAdapter = new SettingsPasswordsAdapter(LayoutInflater.from(this.mContext), this.mActionHandler, (PasswordStorageProvider) this.mPasswordStorageProvider, this.mControlsConfiguration);
        ((ObserverList) this.mSearchController.searchNotifier.observers).addObserver(new SettingsPasswordsConfiguration$PasswordsListDecorationsController(this, settingsPasswordsAdapter));
        return settingsPasswordsAdapter;
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final RecyclerView.ItemDecoration createItemDecoration(PasswordsAdapter passwordsAdapter) {
        PassmanBaseActivity passmanBaseActivity = this.mContext;
        // The decorator wraps whichever adapter is passed in, which need not be the one made by
        // createAdapter.
        return new SimpleDecorator(passmanBaseActivity, passwordsAdapter);
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final int getEmptySearchResultMessage() {
        return R.string.bro_password_manager_empty_search_result;
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final int getRootViewLayout() {
        return R.layout.bro_settings_fragment_passwords_list;
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final String getTitle() {
        // Resolved through the activity's resources on each call rather than cached.
        return this.mContext.getString(R.string.bro_settings_passman_passwords_list);
    }
}
