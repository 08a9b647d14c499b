/*
 * Builds the contact-handling component from a configuration. A new ContactsComponent receives the
 * configuration. The manager keeps the context, token provider and account info provider from that
 * configuration, plus one reporter that it shares with the component.
 */
package com.yandex.contacts;

import android.content.Context;

import coil.util._Collections;

import com.yandex.alicekit.core.OAuthTokenProvider;
import com.yandex.alicekit.core.auth.AccountInfoProvider;

import io.appmetrica.analytics.IReporter;

import org.jetbrains.annotations.NotNull;

public final class ContactManager {

    @NotNull
    public static final ContactManager$Companion Companion = new ContactManager$Companion();
    public final ContactsComponent component;
    public final Context context;
    public final OAuthTokenProvider tokenProvider;
    public final AccountInfoProvider accountInfoProvider;
    public final IReporter reporter;

    /**
     * Expects a non-null configuration. Its identity provider, URLs, retry settings and database
     * name are not copied here; they stay reachable through component.configuration.
     */
    public ContactManager(ContactManagerConfiguration qrData) {
        ContactsComponent module = new ContactsComponent();
        module.configuration = qrData;
        this.component = module;

        this.context = qrData.context;
        this.tokenProvider = qrData.oAuthTokenProvider;
        this.accountInfoProvider = qrData.accountInfoProvider;

        // A reporter already held by the module is reused. Otherwise one is fetched for the
        // context and stored back, so both hold the same instance.
        IReporter cachedReporter = this.component.reporter;
        if (cachedReporter == null) {
            cachedReporter = _Collections.getReporter(this.context);
            this.component.reporter = cachedReporter;
        }
        this.reporter = cachedReporter;
    }
}
