package ru.yandex.searchplugin.web.uri.custom;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.ToNumberPolicy$EnumUnboxingLocalUtility;
import com.yandex.android.utils.UriUtils;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.uri.handler.UriHandler;
import com.yandex.browser.uri.handler.UriHandlerManager;
import com.yandex.browser.uri.handler.UriHandlerResult;

import java.util.Locale;

import ru.yandex.searchplugin.morda.MordaUpdateCause;
import ru.yandex.searchplugin.morda.datacontroller.MordaDataController;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.video.offline.ExoDownloaderFactory;

public final class YandexCustomHostsUriHandler implements UriHandler {
    /**
     * Supplies both lazy providers used by handleUri: its executor field is read as the
     * MordaDataController provider and its cacheDataSourceFactory field as the
     * AppPreferencesManagerImpl provider.
     */
    public final ExoDownloaderFactory mCustomHostsController;
    /**
     * Resolved only when a "text" query has to be forwarded; a null manager makes the method
     * report HANDLED without forwarding.
     */
    public final Lazy mHandlerManagerProvider;

    public YandexCustomHostsUriHandler(ExoDownloaderFactory customHostsController, Lazy handlerManagerProvider) {
        this.mHandlerManagerProvider = handlerManagerProvider;
        this.mCustomHostsController = customHostsController;
    }

    @Override
    public final String[] getSchemes() {
        return new String[]{"customhost"};
    }

    @Override
    public final UriHandlerResult handleUri(Uri data, Bundle args) {
        ExoDownloaderFactory customHostsController = this.mCustomHostsController;
        // Yields the MordaDataController that clears and refreshes cards at the end of every
        // accepted request.
        Lazy preferencesManager = (Lazy) customHostsController.executor;
        // Yields the AppPreferencesManagerImpl whose shared preferences each branch below writes.
        Lazy dataControllerProvider = (Lazy) customHostsController.cacheDataSourceFactory;
        String host = UriUtils.getQueryParameterSafe(data, "url");
        String baseHost = UriUtils.getQueryParameterSafe(data, "target");
        String query = UriUtils.getQueryParameterSafe(data, "text");
        String oUpdate = UriUtils.getQueryParameterSafe(data, "force_update");
        // A missing "force_update" means refresh; any present value other than a case-insensitive
        // "true", such as "1" or "yes", parses to false and disables it.
        if (oUpdate == null) {
            oUpdate = "true";
        }
        // Without a target nothing is written; this is the only direct NOT_HANDLED exit, so other
        // handlers may still take the URI.
        if (TextUtils.isEmpty(baseHost)) {
            return UriHandlerResult.NOT_HANDLED;
        }
        boolean forceUpdate = Boolean.parseBoolean(oUpdate);
        if (baseHost.equals("default")) {
            AppPreferencesManagerImpl appPreferencesManager = (AppPreferencesManagerImpl) dataControllerProvider.get();
            // Writes each BaseHost's own path under "base_host_prefix" plus its key, restoring the
            // built-in hosts in one pass.
            for (BaseHost base : BaseHost.values()) {
                appPreferencesManager.mSharedPreferences.edit().putString("base_host_prefix" + base.key, base.getPath()).apply();
            }
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((AppPreferencesManagerImpl) dataControllerProvider.get()).mSharedPreferences, "custom_hosts_enabled", true);
        } else {
            // The literal strings "None" and "null" count as an absent url, so this branch clears
            // the override for a single target.
            if (TextUtils.isEmpty(host) || host.equals("None") || host.equals("null")) {
                AppPreferencesManagerImpl appPreferencesManager3;
                ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((AppPreferencesManagerImpl) dataControllerProvider.get()).mSharedPreferences, "custom_hosts_enabled", true);
                try {
                    // valueOf needs the exact, case-sensitive constant name; an unknown target
                    // changes no prefix, though the flag is already set and the cache is still
                    // cleared below.
                    BaseHost baseHostEnum = BaseHost.valueOf(baseHost);
                    appPreferencesManager3 = (AppPreferencesManagerImpl) dataControllerProvider.get();
                    // Putting null through the editor removes the key, so that base host has no
                    // stored override.
                    appPreferencesManager3.mSharedPreferences.edit().putString("base_host_prefix" + baseHostEnum.toString(), null).apply();
                } catch (IllegalArgumentException e) {
                    // Unknown base host names are ignored.
                }
            } else {
                Uri hostUri = Uri.parse(host);
                // Relative or opaque urls such as "mailto:x" are consumed as HANDLED without
                // touching preferences, the cache or the query.
                if (!hostUri.isAbsolute() || !hostUri.isHierarchical()) {
                    return UriHandlerResult.HANDLED;
                }
                String hostName = hostUri.getHost();
                if (hostName != null && hostName.startsWith("www.")) {
                    hostName = hostName.substring(4);
                }
                if (TextUtils.isEmpty(hostName)) {
                    return UriHandlerResult.HANDLED;
                }
                // Only the known test domains may be used as custom hosts.
                if (!CustomYandexDomains.DOMAINS.contains(hostName.toLowerCase(Locale.US))) {
                    return UriHandlerResult.HANDLED;
                }
                AppPreferencesManagerImpl appPreferencesManager4;
                boolean customHostsEnabled = ((AppPreferencesManagerImpl) dataControllerProvider.get()).mSharedPreferences.mSharedPreferences.getBoolean("custom_hosts_enabled", false);
                // Written only when the flag is off; either way it is true afterwards.
                if (!customHostsEnabled) {
                    ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((AppPreferencesManagerImpl) dataControllerProvider.get()).mSharedPreferences, "custom_hosts_enabled", true);
                }
                try {
                    BaseHost baseHostEnum = BaseHost.valueOf(baseHost);
                    appPreferencesManager4 = (AppPreferencesManagerImpl) dataControllerProvider.get();
                    // The whole url, scheme and path included, is stored as the prefix, not just
                    // the host name.
                    appPreferencesManager4.mSharedPreferences.edit().putString("base_host_prefix" + baseHostEnum.toString(), host).apply();
                } catch (IllegalArgumentException e2) {
                    // Unknown base host names are ignored.
                }
            }
        }
        String ignoreSslErrors = UriUtils.getQueryParameterSafe(data, "ignore_ssl_errors");
        // Only an explicitly present parameter changes the stored flag; when it is absent the
        // earlier value is kept.
        if (ignoreSslErrors != null) {
            boolean ignoreSSlErrors = Boolean.parseBoolean(ignoreSslErrors);
            ToNumberPolicy$EnumUnboxingLocalUtility.putBooleanAndApply(((AppPreferencesManagerImpl) dataControllerProvider.get()).mSharedPreferences, "ignore_ssl_errors", ignoreSSlErrors);
        }
        ((MordaDataController) preferencesManager.get()).clearAllCardsCache("set custom hosts");
        if (forceUpdate) {
            ((MordaDataController) preferencesManager.get()).forceUpdate(MordaUpdateCause.inputCause("set custom hosts"));
        }
        if (TextUtils.isEmpty(query)) {
            return UriHandlerResult.HANDLED;
        }
        String mordaUri = "viewport://?text=" + Uri.encode(query);
        String tabId = UriUtils.getQueryParameterSafe(data, "tab_id");
        // tab_id is appended only when present and is encoded the same way.
        if (tabId != null) {
            mordaUri = mordaUri + "&tab_id=" + Uri.encode(tabId);
        }
        UriHandlerManager handlerManager = (UriHandlerManager) this.mHandlerManagerProvider.get();
        // The viewport handler's result becomes this handler's result.
        return handlerManager != null ? handlerManager.handleUriWithResult(Uri.parse(mordaUri), args) : UriHandlerResult.HANDLED;
    }
}
