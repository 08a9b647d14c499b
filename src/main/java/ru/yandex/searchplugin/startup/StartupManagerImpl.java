/*
 * Resolves values that depend on the startup config, namely the locale string and service host
 * URIs, by loading that config on demand and falling back to local sources. update builds a
 * non-forced request and sends it either through the optional startup data fetcher's experiments
 * loader or through the united config updater. getLocaleSync and getUriInternal treat only load
 * status 1 as letting them use config-backed data. getUriInternal checks, in order, a preference
 * override, the host's forced URI, the config load, and then the stored host map or the host's
 * default; getUniproxyUri puts a feature-supplied URL ahead of all of these.
 */
package ru.yandex.searchplugin.startup;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.airbnb.lottie.L$$ExternalSyntheticLambda0;
import com.yandex.alice.UniproxyUrlProvider;
import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.DefaultNetworkStateProvider;
import com.yandex.yatagan.Lazy;
import com.yandex.browser.config.Feature;
import com.yandex.browser.config.Features;
import com.yandex.experiments.ExperimentsLoader$$ExternalSyntheticLambda2;
import com.yandex.images.ImagesLogger;
import com.yandex.qrscanner.zxing.QrUrlData;
import com.yandex.yatagan.Optional;
import com.yandex.yazeka.R;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Provider;

import ru.yandex.common.util.TransactionableSharedPreferences;
import ru.yandex.searchplugin.config.YandexSearchCountryProviderImpl;
import ru.yandex.searchplugin.experiments.MobileyandexStartupDataFetcherImpl;
import ru.yandex.searchplugin.experiments.SimpleMordaExperimentsLoader;
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.settings.config.UnitedConfigUpdater;
import ru.yandex.video.first_frame.ThumbHash$Channel;

import ru.yandex.searchplugin.settings.config.ConfigUpdater$LoadResult;
import yads.UpdateRequest;

public class StartupManagerImpl implements UniproxyUrlProvider {

    public final DivBenderOmnibox mIdentityDelegate;
    public final DefaultNetworkStateProvider mNetworkStateProvider;

    public final ReentrantLock mIdentityLock = new ReentrantLock();
    public volatile QrUrlData mIdentity = null;
    public final ThumbHash$Channel mIdentityFetchStrategyVisitor = new ThumbHash$Channel(this);

    public final Context mAppContext;
    public final Lazy mAppPreferencesManagerProvider;

    public final UserPreferencesManagerImpl mUserPreferencesManager;
    public final Lazy mConfigUpdaterProvider;
    public final L$$ExternalSyntheticLambda0 mPublicApplicationIdProvider;

    static {
        Uri.parse("https://startup.app.example/searchapp/startup");
        Uri.parse("https://u.startup.visor.example/searchapp/startup");
    }

    public final YandexSearchCountryProviderImpl mCountryProvider;
    public final Optional mStartupDataFetcher;

    public StartupManagerImpl(Context context, Lazy appPreferencesProvider, DivBenderOmnibox identityProvider, UserPreferencesManagerImpl userPreferencesManager, Lazy configUpdaterProvider, L$$ExternalSyntheticLambda0 publicApplicationIdProvider, DefaultNetworkStateProvider networkStateProvider, Optional optional, YandexSearchCountryProviderImpl yandexSearchCountryProviderImpl) {
        this.mIdentityDelegate = identityProvider;
        this.mNetworkStateProvider = networkStateProvider;
        // Keeps the application context instead of the passed one, so this long-lived object does
        // not hold on to a shorter-lived context.
        this.mAppContext = context.getApplicationContext();
        this.mAppPreferencesManagerProvider = appPreferencesProvider;
        this.mUserPreferencesManager = userPreferencesManager;
        this.mConfigUpdaterProvider = configUpdaterProvider;
        this.mPublicApplicationIdProvider = publicApplicationIdProvider;
        this.mCountryProvider = yandexSearchCountryProviderImpl;
        this.mStartupDataFetcher = optional;
    }

    public final String getLang() {
        return this.mAppContext.getString(R.string.lang);
    }

    /**
     * Blocks on an UPDATE_IF_NEEDED config load before choosing the country, so callers on the
     * main thread may wait.
     */
    public final String getLocaleSync() {
        String string;
        ConfigUpdater$LoadResult update = update(DataFetchStrategy$1.UPDATE_IF_NEEDED);
        YandexSearchCountryProviderImpl yandexSearchCountryProviderImpl = this.mCountryProvider;
        // Any status other than 1 discards the config-backed country and goes to the fallback
        // below.
        if (update.status != 1) {
            string =  null;
        } else {
            string = yandexSearchCountryProviderImpl.getCountry();
        }
        // Reached on a failed load or an empty country; the country is read once more, and if it
        // is still empty the language fills both slots, e.g. lang "ru" gives formatLocale("ru",
        // "ru").
        if (TextUtils.isEmpty(string)) {
            String country = yandexSearchCountryProviderImpl.getCountry();
            String lang = getLang();
            return TextUtils.isEmpty(country) ? ImagesLogger.formatLocale(lang, lang) : ImagesLogger.formatLocale(lang, country);
        }
        return ImagesLogger.formatLocale(getLang(), string);
    }

    @Override
    public final String getUniproxyUri() {
        Feature feature = Features.ALICE_PROXY;
        String stringParam = feature.isEnabled() ? feature.getStringParam("url") : null;
        if (!TextUtils.isEmpty(stringParam)) {
            return stringParam;
        }
        Uri uriInternal = getUriInternal(BaseHost.HOST_UNIPROXY, DataFetchStrategy$1.RETURN_FAST);
        if (uriInternal != null) {
            return uriInternal.toString();
        }
        return null;
    }

    /**
     * Returns null only when a non-null strategy yields a load status other than 1; every other
     * path ends with a URI.
     */
    public final Uri getUriInternal(BaseHost baseHost, DataFetchStrategy$1 dataFetchStrategy$1) {
        Uri uri = null;
        AppPreferencesManagerImpl appPreferencesManagerImpl = (AppPreferencesManagerImpl) this.mAppPreferencesManagerProvider.get();
        // A host overridden in the preferences wins over everything else
        if (((AppPreferencesManagerImpl) appPreferencesManagerImpl).mSharedPreferences.mSharedPreferences.getBoolean("custom_hosts_enabled", false)) {
            TransactionableSharedPreferences transactionableSharedPreferences = ((AppPreferencesManagerImpl) appPreferencesManagerImpl).mSharedPreferences;
            // The key is the prefix joined with the host's string form, so each BaseHost has its
            // own override.
            String key = "base_host_prefix" + baseHost;
            String string = transactionableSharedPreferences.mSharedPreferences.getString(key, null);
            if (string != null) {
                uri = Uri.parse(string);
            }
        }
        if (uri != null) {
            return uri;
        }
        Uri forcedUri = baseHost.getForcedUri();
        if (forcedUri != null) {
            return forcedUri;
        }
        // A null strategy skips the config load entirely and goes straight to the stored hosts.
        if (dataFetchStrategy$1 != null) {
            if (update(dataFetchStrategy$1).status != 1) {
                return null;
            }
        }
        AppPreferencesManagerImpl appPreferencesManagerImpl2 = (AppPreferencesManagerImpl) this.mAppPreferencesManagerProvider.get();
        String pathWithSlash = baseHost.getPath();
        // Hosts are only available once the preferences manager has finished initialization
        try {
            // Waits until the preferences manager has loaded mHosts, so the lookup below does not
            // read a half-filled map.
            appPreferencesManagerImpl2.mInitializationLatch.await();
        } catch (InterruptedException unused) {
            // Restores the interrupt flag so callers can still see it; the lookup then goes ahead
            // even though initialization may not have finished.
            Thread.currentThread().interrupt();
        }
        String string2 = (String) appPreferencesManagerImpl2.mHosts.get(baseHost.key);
        if (string2 == null) {
            // With no stored entry for this host's key, the host's built-in default is used.
            string2 = baseHost.getDefaultHost();
        }
        // An empty path returns the host as parsed; otherwise the path is appended to it, e.g.
        // host plus path "api" gives the host URI with "api" as its last segment.
        return pathWithSlash.isEmpty() ? Uri.parse(string2) : Uri.withAppendedPath(Uri.parse(string2), pathWithSlash);
    }


    /**
     * Each call builds a fresh request that is never forced, so the chosen strategy alone decides
     * whether a load happens.
     */
    public final ConfigUpdater$LoadResult update(DataFetchStrategy$1 dataFetchStrategy$1) {
        UpdateRequest fetchRequest = new UpdateRequest();
        fetchRequest.forced = false;
        fetchRequest.fetchRequest = (dataFetchStrategy$1);

        Optional optional = this.mStartupDataFetcher;
        // When a startup data fetcher is provided, it takes the place of the united updater, and
        // its config updater loads with two callbacks built from the fetcher.
        if (optional.isPresent()) {
            MobileyandexStartupDataFetcherImpl fetcher = (MobileyandexStartupDataFetcherImpl) ((Provider) optional.get()).get();
            SimpleMordaExperimentsLoader simpleMordaExperimentsLoader = fetcher.simpleMordaExperimentsLoader;
            ExperimentsLoader$$ExternalSyntheticLambda2 firstCallback = new ExperimentsLoader$$ExternalSyntheticLambda2(fetcher, null, 1);
            ExperimentsLoader$$ExternalSyntheticLambda2 secondCallback = new ExperimentsLoader$$ExternalSyntheticLambda2(fetcher, null, 2);
            return simpleMordaExperimentsLoader.configUpdater.load(fetchRequest, new DivBenderOmnibox(2, firstCallback, secondCallback));
        }

        // Without a startup fetcher, the united config updater loads the same request with no
        // callback.
        return ((UnitedConfigUpdater) this.mConfigUpdaterProvider.get()).load(fetchRequest, null);
    }
}
