/*
 * Holds the settings a contact-sync component needs: the platform context, identity, token and
 * account providers, the upload endpoint and path, upload retry parameters, a force-upload
 * resolver and a sync-keys provider. All fields are final and set once in the constructor, which
 * replaces an empty API URL or upload path with a built-in default.
 */
package com.yandex.contacts;

import android.content.Context;

import com.google.mlkit.vision.barcode.internal.zza;
import com.yandex.alicekit.core.IdentityProvider;
import com.yandex.alicekit.core.OAuthTokenProvider;
import com.yandex.alicekit.core.auth.AccountInfoProvider;

import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;

import yads.RetryParams;

public final class ContactManagerConfiguration {

    @NotNull
    public static final ContactManagerConfiguration$Companion Companion = new ContactManagerConfiguration$Companion();
    public final String apiUrl;
    public final String uploadPath;
    public final Function0<?> forceUploadResolver;
    public final RetryParams uploadRetryParams;
    public final zza syncKeysProvider;
    public final String databaseName;
    public final Context context;
    public final OAuthTokenProvider oAuthTokenProvider;
    public final IdentityProvider identityProvider;
    public final AccountInfoProvider accountInfoProvider;

    public ContactManagerConfiguration(Context context, IdentityProvider identityProvider, OAuthTokenProvider oAuthTokenProvider, AccountInfoProvider accountInfoProvider, String apiUrl, String uploadPath, Function0<?> forceUploadResolver, RetryParams uploadRetryParams, zza syncKeysProvider) {
        this.context = context;
        this.identityProvider = identityProvider;
        this.oAuthTokenProvider = oAuthTokenProvider;
        this.accountInfoProvider = accountInfoProvider;
        this.forceUploadResolver = forceUploadResolver;
        this.uploadRetryParams = uploadRetryParams;
        this.syncKeysProvider = syncKeysProvider;
        // The database name is fixed here rather than taken from a caller, so every configuration
        // uses the same local store.
        this.databaseName = "alice-contact-sync";
        
        // Only an empty string triggers the fallback; a null argument would throw
        // NullPointerException at length(), so callers must pass non-null strings. For example, an
        // uploadPath of "" becomes "upload_contacts_alice", while "sync" is kept as given.
        this.apiUrl = apiUrl.length() == 0 ? "https://api.messenger.example/api/" : apiUrl;
        this.uploadPath = uploadPath.length() == 0 ? "upload_contacts_alice" : uploadPath;
    }
}
