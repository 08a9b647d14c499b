/*
 * A passwords-list configuration for the manual-fill screen. It forwards the layout, root-view
 * setup, empty-search message, adapter and item decoration to another configuration, and replaces
 * only the title. The wrapped configuration is the dialog one when that Optional is present, and
 * the settings one otherwise.
 */
package com.yandex.browser.autofill.service.manual;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yandex.browser.passman.passwordlist.PasswordsAdapter;
import com.yandex.browser.passman.passwordlist.PasswordsListConfiguration;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

public final class ManualFillPasswordsConfiguration implements PasswordsListConfiguration {
    public final ManualFillActivity mContext;
    public final PasswordsListConfiguration mOriginalConfiguration;

    public ManualFillPasswordsConfiguration(ManualFillActivity context, Optional passwordsDialogConfiguration, Optional passwordsSettingsConfiguration) {
        this.mContext = context;
        // The dialog configuration takes precedence when both are present; the settings Optional
        // is read only when the dialog one is empty.
        if (passwordsDialogConfiguration.isPresent()) {
            this.mOriginalConfiguration = (PasswordsListConfiguration) passwordsDialogConfiguration.get();
        } else {
            this.mOriginalConfiguration = (PasswordsListConfiguration) passwordsSettingsConfiguration.get();
        }
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final int getRootViewLayout() {
        return this.mOriginalConfiguration.getRootViewLayout();
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final void configureRootView(View rootView) {
        this.mOriginalConfiguration.configureRootView(rootView);
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final int getEmptySearchResultMessage() {
        return this.mOriginalConfiguration.getEmptySearchResultMessage();
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final PasswordsAdapter createAdapter() {
        return this.mOriginalConfiguration.createAdapter();
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final RecyclerView.ItemDecoration createItemDecoration(PasswordsAdapter adapter) {
        return this.mOriginalConfiguration.createItemDecoration(adapter);
    }

    @Override // com.yandex.browser.passman.passwordlist.PasswordsListConfiguration
    public final String getTitle() {
        // The title is resolved from the activity's resources on each call, instead of being taken
        // from the wrapped configuration.
        return this.mContext.getString(R.string.bro_autofill_service_manual_fill_title);
    }
}
