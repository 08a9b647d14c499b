/*
 * Gathers informer data from local preferences and from side retrievers into a lock-guarded cache
 * that readers copy. fetch builds a fresh map from the three local fetchers and overlays data that
 * side retrievers hold in their caches. It then copies the local, trend and side ids into the
 * cache under the lock. get returns a copy of that cache under the same lock.
 * areSideInformersExpired separately checks whether any enabled side informer is missing or older
 * than its TTL, judged by the modification time of the retriever's cache file.
 */
package ru.yandex.searchlib.informers;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.icon.AliceIconPreferences;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalTime$1;

import ru.rustore.sdk.pushclient.n.e;
import ru.yandex.searchlib.informers.main.RatesInformerDataFetcher;
import ru.yandex.searchlib.informers.main.homeapi.HomeApiMainInformersRetriever;
import ru.yandex.searchlib.preferences.LocalPreferencesHelper;
import ru.yandex.searchlib.util.Uris;

public final class SearchappInformersUpdater {
    /**
     * Trend ids have no local fetcher, so their cache entries come only from side retrievers.
     */
    public static final Set<String> TREND_IDS = Collections.singleton("trend");

    /**
     * Guards every read and write of mLocalCache.
     */
    public final Object mLocalCacheLock = new Object();

    public final LocalPreferencesHelper mLocalPreferencesHelper;

    @NonNull
    public final DialogInfoProvider mSideRetrieversProvider;

    public final ArrayMap<String, BaseInformerDataFetcher> mInformerDataFetchers;

    public final ArrayMap<String, InformerData> mLocalCache;

    public SearchappInformersUpdater(@NonNull final LocalPreferencesHelper localPreferencesHelper,
                                     @NonNull final DialogInfoProvider sideRetrieversProvider,
                                     @NonNull final LocalTime$1 intervalScheduler) {
        mLocalPreferencesHelper = localPreferencesHelper;
        mSideRetrieversProvider = sideRetrieversProvider;
        // Each key is the informer id under which that fetcher's data is stored.
        mInformerDataFetchers = new ArrayMap<>(3);
        mInformerDataFetchers.put("traffic",
                new RatesInformerDataFetcher(localPreferencesHelper, RatesInformerDataFetcher.FACTORY_2));
        mInformerDataFetchers.put("weather",
                new RatesInformerDataFetcher(localPreferencesHelper, RatesInformerDataFetcher.FACTORY_3));
        mInformerDataFetchers.put("currency",
                new RatesInformerDataFetcher(localPreferencesHelper, RatesInformerDataFetcher.FACTORY));
        // Sized for the local ids plus the trend ids.
        mLocalCache = new ArrayMap<>(mInformerDataFetchers.size() + TREND_IDS.size());
    }

    public void fetch() {
        // Data is collected in a local map first, so the reads happen outside the lock.
        ArrayMap<String, InformerData> informerDataMap =
            new ArrayMap<>(mInformerDataFetchers.size() + TREND_IDS.size());

        for (Map.Entry<String, BaseInformerDataFetcher> entry : mInformerDataFetchers.entrySet()) {
            BaseInformerDataFetcher fetcher = entry.getValue();
            // The factory may return null, which is stored as is for that id.
            informerDataMap.put(entry.getKey(), fetcher.mFactory.createInformerData(
                    (AliceIconPreferences) fetcher.mPreferencesHelper.openPreferences().context));
        }

        Collection<HomeApiMainInformersRetriever> sideRetrievers = mSideRetrieversProvider.getSideInformersRetrievers();
        if (!Uris.isEmpty(sideRetrievers)) {
            for (HomeApiMainInformersRetriever retriever : sideRetrievers) {
                Set<String> informersIds = retriever.mInformerIdsProvider.extraDirectiveHandlers;
                // Retrievers that expose no ids are skipped.
                if (informersIds.isEmpty()) {
                    continue;
                }
                // only ids supported by the retriever are requested
                HashSet<String> requestedIds = new HashSet<>(informersIds);
                requestedIds.retainAll(retriever.mInformerIdsProvider.extraDirectiveHandlers);
                Map<String, InformerData> sideInformers = null;
                if (!Uris.isEmpty(requestedIds)) {
                    sideInformers = retriever.getFreshInformersDataFromCache(requestedIds);
                }
                // Only a non-empty result is overlaid; a null or empty map leaves the local
                // entries in place.
                if (sideInformers != null && !sideInformers.isEmpty()) {
                    applySideInformers(informersIds, sideInformers, informerDataMap);
                }
            }
        }
        synchronized (mLocalCacheLock) {
            // Every local and trend id is written, so an id with no data ends up as null in the
            // cache rather than keeping an older value.
            for (String informerId : mInformerDataFetchers.keySet()) {
                InformerData data = informerDataMap.get(informerId);
                mLocalCache.put(informerId, data);
            }
            for (String informerId : TREND_IDS) {
                InformerData data = informerDataMap.get(informerId);
                mLocalCache.put(informerId, data);
            }
            // The retriever list is fetched again here, and each side id is copied from the fresh
            // map; ids that map lacks become null.
            Collection<HomeApiMainInformersRetriever> sideCache = mSideRetrieversProvider.getSideInformersRetrievers();
            if (!Uris.isEmpty(sideCache)) {
                for (HomeApiMainInformersRetriever retriever : sideCache) {
                    applySideInformers(retriever.mInformerIdsProvider.extraDirectiveHandlers, informerDataMap, mLocalCache);
                }
            }
        }
    }

    public ArrayMap<String, InformerData> get() {
        synchronized (mLocalCacheLock) {
            // Returns a copy so callers can iterate without holding the lock.
            return new ArrayMap<>(mLocalCache);
        }
    }

    public static void applySideInformers(final Collection<String> informersIds,
                                          final Map<String, InformerData> loadedData,
                                          final ArrayMap<String, InformerData> into) {
        // Every id is put even when loadedData has no entry for it, so the target then holds null
        // for that id and loses any earlier value.
        for (String informerId: informersIds) {
            InformerData data = loadedData.get(informerId);
            into.put(informerId, data);
        }
    }

    public static ArrayList<String> getEnabledInformers(final HomeApiMainInformersRetriever retriever,
                                                        final InformersSettings informersSettings) {
        // Keeps the retriever's id order and drops ids the settings disable.
        ArrayList<String> enabledIds = new ArrayList<>();
        Set<String> informersIds = retriever.mInformerIdsProvider.extraDirectiveHandlers;
        for (String informerId : informersIds) {
            if (informersSettings.isInformerEnabled(informerId)) {
                enabledIds.add(informerId);
            }
        }
        return enabledIds;
    }

    /**
     * Null settings or no side retrievers mean nothing is reported as expired.
     */
    public boolean areSideInformersExpired(@Nullable InformersSettings informersSettings) {
        if (informersSettings != null) {
            Collection<HomeApiMainInformersRetriever> sideRetrievers = mSideRetrieversProvider.getSideInformersRetrievers();
            if (!Uris.isEmpty(sideRetrievers)) {
                for (final HomeApiMainInformersRetriever retriever : sideRetrievers) {
                    ArrayList<String> sideInformersIds = getEnabledInformers(retriever, informersSettings);
                    // A retriever with no enabled ids cannot be stale.
                    if (Uris.isEmpty(sideInformersIds)) {
                        continue;
                    }
                    // only ids supported by the retriever are requested
                    HashSet<String> requestedIds = new HashSet<>(sideInformersIds);
                    requestedIds.retainAll(retriever.mInformerIdsProvider.extraDirectiveHandlers);
                    Map<String, InformerData> freshData = null;
                    if (!Uris.isEmpty(requestedIds)) {
                        freshData = retriever.getFreshInformersDataFromCache(requestedIds);
                    }
                    // Enabled ids with no cached data at all count as expired.
                    if (freshData == null || freshData.isEmpty()) {
                        return true;
                    }
                    for (final String informerId : sideInformersIds) {
                        InformerData data = freshData.get(informerId);
                        if (data == null) {
                            return true;
                        }
                        // Data that is not a TtlProvider is never judged stale once present.
                        if (data instanceof TtlProvider) {
                            long ttl = ((TtlProvider) data).getTtl();
                            e fileCache = (e) retriever.mCache.b;
                            String cacheKey = (String) retriever.mCache.c;
                            long lastModified;
                            try {
                                File cacheFile = fileCache.getFile(cacheKey);
                                // A missing file or an IOException yields time 0, so any finite
                                // TTL already counts as exceeded.
                                lastModified = cacheFile.exists() ? cacheFile.lastModified() : 0L;
                            } catch (IOException ex) {
                                lastModified = 0L;
                            }
                            // The Long.MAX_VALUE check comes first, which also keeps lastModified
                            // + ttl from overflowing. Example: with lastModified 1000 and ttl
                            // 60000, the data is expired once the clock passes 61000.
                            if (ttl != Long.MAX_VALUE && System.currentTimeMillis() > lastModified + ttl) {
                                return true;
                            }
                        }
                    }
                }
            }
        }
        return false;
    }
}
