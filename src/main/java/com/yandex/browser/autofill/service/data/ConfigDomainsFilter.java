/*
 * Tests config website strings against the domains that the native affiliation mapper returns for
 * one web domain. The native lookup runs once, in the constructor. Each test is then an exact
 * string match against that array.
 */
package com.yandex.browser.autofill.service.data;

import J.N;

import androidx.annotation.NonNull;

import com.yandex.browser.passman.AffiliatedDomainsMapper;

import java.util.function.Predicate;

import kotlin.collections.ArraysKt;

import org.chromium.base.Log;

public final class ConfigDomainsFilter implements Predicate<String> {
    // Domains that the native mapper reports as affiliated with the web domain.
    public final String[] matchedDomains;

    public ConfigDomainsFilter(@NonNull String webDomain, @NonNull AffiliatedDomainsMapper affiliatedDomainsMapper) {
        Log.assertNotEquals(affiliatedDomainsMapper.mNativeAffiliatedDomainsMapper, "Native is not initialized");
        // Because matching uses equals, a config entry matches only when it is identical to a
        // returned string.
        matchedDomains = (String[]) N.MjWOCsCi(affiliatedDomainsMapper.mNativeAffiliatedDomainsMapper, affiliatedDomainsMapper, webDomain);
    }

    @Override
    public boolean test(String s) {
        return ArraysKt.contains(matchedDomains, s);
    }
}
