/*
 * Stores the portal account info and tokens in shared preferences as JSON objects keyed by TLD,
 * and migrates an older flat per-field cache into that form. The constructor runs the migration
 * when the stored cache version is below 1 and then records version 1. The two getters read and
 * parse the stored JSON on first use and cache the parsed objects in the public fields. saveToken
 * changes the cached token object and writes the whole object back. A maintainer adding a new
 * cache format would raise the version check here.
 */
package com.yandex.browser.portal.auth.impl;

import com.yandex.browser.report.MainReporter;

import android.content.SharedPreferences;
import android.net.Uri;

import androidx.room.util.DBUtilApp;

import com.yandex.browser.base.utils.UrlUtils;
import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl;
import com.yandex.browser.session.tab.TabDataCollector$$ExternalSyntheticLambda1;

import kotlin.text.StringsKt;

import org.json.JSONException;
import org.json.JSONObject;

import ru.yandex.searchplugin.morda.div.DivDownloaderImpl;

public final class PortalAccountPreferences {
    /**
     * Parsed TLD-to-info map, filled lazily by getRawTldInfo and kept for the life of this object.
     */
    public JSONObject infoRaw;
    /**
     * Parsed TLD-to-token map, filled lazily by getRawToken and changed in place by saveToken.
     */
    public JSONObject tokenRaw;

    public PortalAccountPreferences(CommonPreferencesWrapperImpl commonPreferencesWrapper, DivDownloaderImpl divDownloaderImpl) {
        int i = CommonPreferences.getInt("portal_account_cache_version", 0);

        // A version of 1 or above means the migration already ran, so construction does nothing
        // more.
        if (i >= 1) {
            return;
        }
        // This check always passes once the early return above is skipped.
        if (i < 1) {
            // Migrate the legacy per-field account cache into the per-TLD JSON caches.
            String stringData = CommonPreferences.getStringImpl("portal_account_uid_cache", null);
            // Without a legacy uid there is nothing to migrate, but the cleanup edit and the
            // version bump below still run.
            if (stringData != null) {
                PortalUrlsProviderImpl portalUrlsProviderImpl = (PortalUrlsProviderImpl) divDownloaderImpl.okHttpClientFactory.get();
                String stringData2 = CommonPreferences.getStringImpl("portal_account_passport_tld_cache", null);
                // The TLD is chosen in order: the cached passport TLD, then the TLD of the cached
                // portal URL's host, then the provider's current TLD.
                if (stringData2 == null) {
                    String stringData3 = CommonPreferences.getStringImpl("portal_account_portal_url_cache", null);
                    stringData2 = stringData3 != null
                            ? UrlUtils.getYandexHostTld(Uri.parse(stringData3).getHost()) : null;
                    if (stringData2 == null) {
                        stringData2 = portalUrlsProviderImpl.getTld();
                    }
                }
                // A missing environment falls back to the provider's current environment
                // subdomain.
                String stringData4 = CommonPreferences.getString("portal_account_passport_env_cache", portalUrlsProviderImpl.passportEnvironmentProvider.getEnvironmentSubdomain());
                String stringData5 = CommonPreferences.getStringOrEmpty("portal_account_display_name_cache");
                String stringData6 = CommonPreferences.getStringOrEmpty("portal_account_login_cache");
                String stringData7 = CommonPreferences.getStringOrEmpty("portal_account_first_name_cache");
                String stringData8 = CommonPreferences.getStringOrEmpty("portal_account_last_name_cache");
                String stringData9 = CommonPreferences.getStringOrEmpty("portal_account_email_cache");
                // A missing avatar id falls back to this fixed default string.
                String stringData10 = CommonPreferences.getString("portal_account_avatar_id_cache", "0/0-0");
                boolean havePlus = CommonPreferences.getBoolean("portal_account_has_plus_cache", false);
                boolean isChild = CommonPreferences.getBoolean("portal_account_is_child_cache", false);
                boolean isStaff = CommonPreferences.getBoolean("portal_account_is_staff_cache", false);
                String cachedAMTToken = CommonPreferences.getStringImpl("cached_am_token", null);
                try {
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("uid", stringData);
                    jSONObject.put("tld", stringData2);
                    jSONObject.put("env", stringData4);
                    jSONObject.put("display_name", stringData5);
                    jSONObject.put("login", stringData6);
                    jSONObject.put("first_name", stringData7);
                    jSONObject.put("last_name", stringData8);
                    jSONObject.put("email", stringData9);
                    jSONObject.put("avatar_id", stringData10);
                    jSONObject.put("has_plus", havePlus);
                    jSONObject.put("is_child", isChild);
                    jSONObject.put("is_staff", isStaff);
                    SharedPreferences.Editor edit = CommonPreferences.edit();

                    // The info cache becomes a one-entry object, {tld: {uid, tld, env, ...}}, in
                    // the same shape getRawTldInfo parses later.
                    edit.putString("portal_account_tld_info_cache", new JSONObject().put(stringData2, jSONObject).toString());

                    if (cachedAMTToken != null) {
                        // A token entry is written only when a legacy token existed, so accounts
                        // without one get no token cache at all.
                        edit.putString("portal_account_tld_token_cache", new JSONObject().put(stringData2, cachedAMTToken).toString());
                    }
                    // The info and token caches are applied together in one editor commit.
                    edit.apply();
                } catch (JSONException e) {

                    // A JSON failure is only logged, and the version is still set to 1 below, so
                    // the migration is not retried on a later start.
                    MainReporter.logError("PortalAccountPreferences", "Unable to migrate account info and token for ".concat(stringData2), e);
                }
            }
            // This lambda is applied to a separate editor after the migration write and is
            // committed on its own.
            TabDataCollector$$ExternalSyntheticLambda1 lambda = new TabDataCollector$$ExternalSyntheticLambda1(18);
            SharedPreferences.Editor editor = CommonPreferences.edit();
            lambda.invoke(editor);
            editor.apply();
        }


        // The version is written whether or not a uid existed or the JSON build succeeded, so the
        // migration runs at most once.
        CommonPreferences.setInt(1, "portal_account_cache_version");
    }

    /**
     * The stored string is parsed on the first call and the same object is returned afterwards, so
     * callers that change it change the cache. A missing preference gives an empty object, and
     * malformed JSON throws JSONException without declaring it.
     */
    public final JSONObject getRawTldInfo() {
        if (infoRaw == null) {
            final String infoJson = CommonPreferences.getStringImpl("portal_account_tld_info_cache", null);
            if (infoJson == null) {
                infoRaw = new JSONObject();
            } else {
                try {
                    infoRaw = new JSONObject(infoJson);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
        return infoRaw;
    }

    /**
     * This works like getRawTldInfo but reads the token preference and fills tokenRaw.
     */
    public final JSONObject getRawToken() {
        if(tokenRaw == null) {
            final String tokenJson = CommonPreferences.getStringImpl("portal_account_tld_token_cache", null);
            if(tokenJson == null) {
                tokenRaw = new JSONObject();
            } else {
                try {
                    tokenRaw = new JSONObject(tokenJson);
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
        return tokenRaw;
    }

    /**
     * A null or blank token removes the TLD entry, and any other value replaces it. In every case
     * the full token object is written back to preferences, including entries for other TLDs.
     */
    public final void saveToken(String tld, String token) {
        JSONObject tokenRaw = getRawToken();

        if(token == null) {
            tokenRaw.remove(tld);
        } else if (StringsKt.isBlank(token)) {
            DBUtilApp.assertsAreIgnored();
            tokenRaw.remove(tld);
        } else {
            try {
                tokenRaw.put(tld, token);
            } catch (JSONException e) {
                MainReporter.logError("PortalAccountPreferences", "Unable to store token for " + tld, e);
            }
        }
        // This write runs even when the put above failed, so it saves the object as it stands
        // after the failure.
        CommonPreferences.setString("portal_account_tld_token_cache", tokenRaw.toString());

    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because of type erasure the cast does nothing at runtime, so the checked exception
        // propagates unchanged. The RuntimeException return type only lets callers write "throw
        // sneakyThrow(e)".
        throw (T) thrown;
    }
}
