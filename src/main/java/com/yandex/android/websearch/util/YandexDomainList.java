/*
 * Holds domains converted to ASCII with IDN.toASCII, plus a read-only view. createDefault builds
 * one from a copy of the shared domain array.
 */
package com.yandex.android.websearch.util;

import androidx.annotation.NonNull;

import java.net.IDN;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public final class YandexDomainList {

    @NonNull
    public final List<String> mDomains;

    @NonNull
    public final List<String> mDomainsReadOnly;

    /**
     * Rewrites the caller's list in place, so the list must support set. The read-only field is a
     * view, so later changes through mDomains show there too.
     */
    public YandexDomainList(@NonNull List<String> domains) {
        for (int i = 0; i < domains.size(); i++) {
            domains.set(i, IDN.toASCII(domains.get(i)));
        }
        mDomains = domains;
        mDomainsReadOnly = Collections.unmodifiableList(domains);
    }

    @NonNull
    public static YandexDomainList createDefault() {
        // The copy matters because Arrays.asList writes through to its array, and set would
        // otherwise overwrite the shared defaults.
        return new YandexDomainList(
                Arrays.asList(Arrays.copyOf((String[]) YandexDomains.sTldConfig.mCallback,
                        ((String[]) YandexDomains.sTldConfig.mCallback).length)));
    }
}
