/*
 * Keeps fixed url templates for the suggest and history endpoints and fills in the current search
 * domain each time one is read. A caller picks the domain with setActiveSearchTld, which checks it
 * against the allowed set. Every getter passes its stored template through withTld, so the stored
 * Uris never change and a new domain applies from the next call on. Per-provider delete urls are
 * found by provider id and handed out as new objects with the domain filled in.
 */
package com.yandex.suggest.network;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The urls of the suggest servers. They name their domain as "_tld_", which becomes the active
 * search domain: the one last set, when it is allowed, else the fallback, and the default first.
 */
public class UriProvider {
    public static final String TLD_PLACEHOLDER = "_tld_";
    /** The country domains of YandexTldUtils' default config and its fallback, "com". */
    public static final Set<String> DEFAULT_ALLOWED_TLDS =
            Collections.unmodifiableSet(new HashSet<>(Arrays.asList("ru", "by", "kz", "uz", "com", "com.tr")));

    /** Where suggests of one provider (such as the assistant's history) are deleted. */
    public static class CustomSuggestDeleteUrl {
        @NonNull
        public final Uri deleteUri;

        public CustomSuggestDeleteUrl(@NonNull final Uri deleteUri) {
            this.deleteUri = deleteUri;
        }
    }

    @NonNull private final Uri mSuggestUrl;
    @NonNull private final Uri mAddHistoryUrl;
    @NonNull private final Uri mExportHistoryUrl;
    @NonNull private final Uri mDeleteHistoryUrl;
    @NonNull private final Uri mDeleteAllHistoryUrl;
    @NonNull private final Uri mImportHistoryUrl;
    @NonNull private final Uri mSuggestRedirUrl;
    /**
     * Checked with contains; for a hash set such as DEFAULT_ALLOWED_TLDS the match is exact, so
     * "RU" does not match "ru".
     */
    @NonNull private final Set<String> mAllowedTlds;
    @NonNull private final String mFallbackTld;
    /**
     * Its entries keep the placeholder; getCustomSuggestDeleteUrl copies them with the domain
     * filled in, so a domain change reaches later lookups.
     */
    @NonNull private final Map<String, CustomSuggestDeleteUrl> mCustomSuggestDeleteUrls;
    /**
     * Volatile, so a domain set on one thread is seen by getters on another; being public, it can
     * also be assigned directly, and then setActiveSearchTld's filtering does not apply.
     */
    @NonNull
    public volatile String activeSearchTld;

    public UriProvider(@NonNull final Uri suggestUrl, @NonNull final Uri addHistoryUrl,
                       @NonNull final Uri exportHistoryUrl, @NonNull final Uri deleteHistoryUrl,
                       @NonNull final Uri deleteAllHistoryUrl, @NonNull final Uri importHistoryUrl,
                       @NonNull final Uri suggestRedirUrl, @NonNull final String defaultTld,
                       @NonNull final Set<String> allowedTlds, @NonNull final String fallbackTld,
                       @NonNull final Map<String, CustomSuggestDeleteUrl> customSuggestDeleteUrls) {
        mSuggestUrl = suggestUrl;
        mAddHistoryUrl = addHistoryUrl;
        mExportHistoryUrl = exportHistoryUrl;
        mDeleteHistoryUrl = deleteHistoryUrl;
        mDeleteAllHistoryUrl = deleteAllHistoryUrl;
        mImportHistoryUrl = importHistoryUrl;
        mSuggestRedirUrl = suggestRedirUrl;
        mAllowedTlds = allowedTlds;
        mFallbackTld = fallbackTld;
        mCustomSuggestDeleteUrls = customSuggestDeleteUrls;
        // The default is taken as given, without the allowed-set check that setActiveSearchTld
        // applies.
        activeSearchTld = defaultTld;
    }

    public void setActiveSearchTld(@Nullable final String tld) {
        // Null or a domain outside the set falls back: with the default set and fallback "com",
        // "kz" stays "kz", while "de" and null both become "com".
        activeSearchTld = tld != null && mAllowedTlds.contains(tld) ? tld : mFallbackTld;
    }

    @NonNull
    public Uri getSuggestUrl() {
        return withTld(mSuggestUrl);
    }

    @NonNull
    public Uri getExportHistoryUrl() {
        return withTld(mExportHistoryUrl);
    }

    @NonNull
    public Uri getImportHistoryUrl() {
        return withTld(mImportHistoryUrl);
    }

    @NonNull
    public Uri getDeleteAllHistoryUrl() {
        return withTld(mDeleteAllHistoryUrl);
    }

    @NonNull
    public Uri getSuggestRedirUrl() {
        return withTld(mSuggestRedirUrl);
    }

    @Nullable
    public CustomSuggestDeleteUrl getCustomSuggestDeleteUrl(@Nullable final String suggestProviderId) {
        final CustomSuggestDeleteUrl url = mCustomSuggestDeleteUrls.get(suggestProviderId);
        // An unknown id gives null; a hit returns a new object on each call.
        return url == null ? null : new CustomSuggestDeleteUrl(withTld(url.deleteUri));
    }

    @NonNull
    private Uri withTld(@NonNull final Uri url) {
        // String.replace swaps every occurrence, so a template that names the domain twice gets
        // both; a template without the placeholder keeps its text.
        return Uri.parse(url.toString().replace(TLD_PLACEHOLDER, activeSearchTld));
    }
}
