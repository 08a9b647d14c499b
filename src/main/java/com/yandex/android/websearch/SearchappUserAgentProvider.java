/*
 * Builds the app's user-agent from a browser user-agent cached in preferences, adding YaSearchApp
 * and YandexSearch tokens taken from the injected bridge's fields. The constructor makes sure a
 * system user-agent is cached under system_user_agent. getBaseUserAgent overwrites that cache once
 * per instance, then passes a freshly computed system user-agent through
 * getUserAgentFromSystemUserAgent, which appends the YandexSearch suffix and masks characters
 * outside printable ASCII.
 */
package com.yandex.android.websearch;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import coil.disk.DiskLruCache$Editor;

import com.yandex.browser.base.utils.preferences.CommonPreferences;
import com.yandex.browser.config.Config;

import ru.yandex.searchplugin.webview.BroUserAgentProvider;

public final class SearchappUserAgentProvider {
    public final Context mContext;
    public final DiskLruCache$Editor mUserAgentBridge;
    /**
     * Set by the first getBaseUserAgent call, so the preference write there happens at most once
     * per instance.
     */
    public boolean mFreshUserAgent;

    public SearchappUserAgentProvider(Context context, DiskLruCache$Editor userAgentBridge) {
        this.mContext = context;
        this.mUserAgentBridge = userAgentBridge;
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.mContext);
        String string = sharedPreferences.getString("system_user_agent", null);
        // A missing or empty cached value is computed and stored; apply writes it asynchronously.
        if (TextUtils.isEmpty(string)) {
            string = this.computeSystemUserAgent();
            sharedPreferences.edit().putString("system_user_agent", string).apply();
        }
        this.getUserAgentFromSystemUserAgent(string);
    }

    public final String computeSystemUserAgent() {
        DiskLruCache$Editor diskLruCache$Editor = this.mUserAgentBridge;
        ((BroUserAgentProvider) ((BaseUserAgentProvider) diskLruCache$Editor.entry)).getClass();
        String stringOrEmpty = CommonPreferences.getStringOrEmpty("BroUserAgentProvider.browserUserAgentCache");
        String string = stringOrEmpty.length() == 0 ? FallbackBaseUserAgentProvider.FALLBACK_UA : stringOrEmpty;
        Config.isSearchApp();
        // The marker is appended only when absent: a cache of "UA YaSearchApp/V" is returned
        // unchanged, while "UA" becomes "UA YaSearchApp/V", with V taken from the bridge's this$0.
        if (string.contains("YaSearchApp/")) {
            return string;
        }
        return string + " " + ("YaSearchApp/" + ((String) diskLruCache$Editor.this$0));
    }

    public final String getBaseUserAgent() {
        if (!TextUtils.isEmpty((CharSequence)null)) {
            return null;
        }
        if (!this.mFreshUserAgent) {
            String computeSystemUserAgent = this.computeSystemUserAgent();
            SharedPreferences defaultSharedPreferences = PreferenceManager.getDefaultSharedPreferences(this.mContext);
            defaultSharedPreferences.edit().putString("system_user_agent", computeSystemUserAgent).apply();
            this.mFreshUserAgent = true;
        }
        // Recomputed on every call, so later changes to the browser cache show up even though the
        // stored preference is written only once.
        return this.getUserAgentFromSystemUserAgent(this.computeSystemUserAgent());
    }

    public final String getUserAgentFromSystemUserAgent(String string) {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(string);
        stringBuilder.append(' ');
        DiskLruCache$Editor diskLruCache$Editor = this.mUserAgentBridge;

        String suffix;
        boolean isTablet = diskLruCache$Editor.closed;

        String platformParam;
        String withVersion;
        String versionName = ((String) diskLruCache$Editor.written);
        String appVersion = ((String) diskLruCache$Editor.this$0);
        // With this$0 "V" and written "W" the suffix is "YandexSearch/VW", plus "/apad" when
        // closed is true; nothing separates V from W.
        if (isTablet) {
            withVersion = "YandexSearch/" + appVersion;
            platformParam = "/apad";
            suffix = withVersion + versionName + platformParam;
        } else {
            withVersion = "YandexSearch/" + appVersion;
            suffix = withVersion + versionName;
        }

        stringBuilder.append(suffix);
        String userAgent = stringBuilder.toString();

        // Replace control and non-ASCII characters with '?'
        if (!TextUtils.isEmpty(userAgent)) {
            StringBuilder validOnlyBuilder = new StringBuilder(userAgent.length());
            boolean allValid = true;
            int i = 0;
            int length = userAgent.length();
            while (i < length) {
                char c = userAgent.charAt(i);
                // Anything at or below 31 or at or above 127 becomes '?', so "A\tB" turns into
                // "A?B".
                if (31 >= c || c >= 127) {
                    validOnlyBuilder.append("?");
                    allValid = false;
                } else {
                    validOnlyBuilder.append(c);
                }
                i++;
            }
            // The rebuilt copy is used only when something was replaced; otherwise the original
            // string is returned.
            if (!allValid) userAgent = validOnlyBuilder.toString();
        }
        return userAgent;
    }
}
