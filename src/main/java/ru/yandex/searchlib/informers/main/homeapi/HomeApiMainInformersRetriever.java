/*
 * Fetches the main weather informers from the home API and turns a cached MainInformersResponse
 * into per-token informer data. The constructor wires a MultiPurposeHolder around a JSON adapter
 * and the given cache object, and the other methods read the cache entry back through that
 * holder's secondary and tertiary values. executeRequestUnsafe runs a request and treats HTTP 204
 * as "cached data is still current" by touching the cached file's modification time.
 * getFreshInformersDataFromCache builds data for the wanted tokens with createInformersData and
 * then drops every model whose time-to-valid window, counted from that modification time, has
 * passed.
 */
package ru.yandex.searchlib.informers.main.homeapi;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;

import com.yandex.alice.vins.LateinitDirectiveHandlers;
import com.yandex.searchlib.network2.BadResponseCodeException;
import com.yandex.searchlib.network2.Response;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.threeten.bp.LocalTime$1;

import ru.rustore.sdk.pushclient.n.e;
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.searchlib.informers.BarInformersConsumerSettings;
import ru.yandex.searchlib.informers.main.BaseWeatherInformerResponse;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.main.WeatherFactInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherPeriodicInformerResponse;
import ru.yandex.searchlib.informers.main.WeatherPeriodicInformerResponse$ItemResponse;
import ru.yandex.searchlib.informers.weather.fact.WeatherFactInformerDataFactory;
import ru.yandex.searchlib.informers.weather.fact.WeatherFactInformerDataImpl;
import ru.yandex.searchlib.informers.weather.periodic.WeatherHourlyInformerDataImpl;
import ru.yandex.searchlib.informers.weather.periodic.WeatherIntervalInformerDataImpl;
import ru.yandex.searchlib.informers.weather.periodic.WeatherPeriodicItemImpl;
import ru.yandex.searchlib.json.TypedJsonAdapter;
import ru.yandex.searchlib.json.WeatherInformersDataAdapterFactory;
import ru.yandex.searchlib.network.BlobLoader;
import ru.yandex.searchlib.network.SLHttpRequestExecutorFactory;

public abstract class HomeApiMainInformersRetriever {
    public final SLHttpRequestExecutorFactory mRequestExecutorFactory;
    public final LateinitDirectiveHandlers mInformerIdsProvider;
    /**
     * Holds the JSON adapter and the cache object passed to the constructor; the other methods
     * cast its secondary value back to that cache object and use its tertiary value as the String
     * cache key.
     */
    public final MultiPurposeHolder mCache;
    public final WeatherInformersDataAdapterFactory mJsonAdapterFactory;
    public final BarInformersConsumerSettings mInformersSource;

    /**
     * @param cacheFile File cache used for caching response from weather API.
     */
    public HomeApiMainInformersRetriever(@NonNull final Context context,
                                  @NonNull final LateinitDirectiveHandlers informerIdsProvider,
                                  @NonNull final BarInformersConsumerSettings barInformersConsumerSettings,
                                  @NonNull final WeatherInformersDataAdapterFactory weatherInformersDataAdapterFactory,
                                  @Nullable final e cacheFile,
                                  @NonNull final SLHttpRequestExecutorFactory requestExecutorFactory,
                                  @NonNull final LocalTime$1 scheduler) {
        mInformerIdsProvider = informerIdsProvider;
        mJsonAdapterFactory = weatherInformersDataAdapterFactory;
        // The adapter comes from the same factory kept in mJsonAdapterFactory, so cached entries
        // are read and written with one JSON format.
        final TypedJsonAdapter cacheJsonAdapter = mJsonAdapterFactory.createAdapter();
        mCache = new MultiPurposeHolder(cacheJsonAdapter, cacheFile);
        mRequestExecutorFactory = requestExecutorFactory;
        mInformersSource = barInformersConsumerSettings;

        // Called only for its side effect; the returned cache is not kept by this class.
        BlobLoader.createStaticImagesFileCache(context);
    }

    /**
     * Returns the executor's response, or null when the server answers 204; any other bad response
     * code is rethrown unchanged to the caller.
     */
    public final Response executeRequestUnsafe(@NonNull final MainInformersRequest request) throws BadResponseCodeException {
        try {
            return mRequestExecutorFactory.get().execute(request);
        } catch (BadResponseCodeException exception) {
            if (exception.ResponseCode == HttpURLConnection.HTTP_NO_CONTENT) {
                // Nothing new on the server: mark the cached response as fresh again.
                final long oldValue = System.currentTimeMillis();
                final e fileCache = (e) mCache.secondary;
                final String cacheKey = (String) mCache.tertiary;
                // A failure to resolve the cached file is swallowed, so a 204 still returns null
                // even if the timestamp could not be updated.
                try {
                    final File cachedFile = fileCache.getFile(cacheKey);
                    if (cachedFile.exists()) {
                        cachedFile.setLastModified(oldValue);
                    }
                } catch (IOException ignored) {
                }
                return null;
            } else {
                throw exception;
            }
        }
    }

    /**
     * Returns null when nothing usable is cached, otherwise the token-to-data map with expired
     * models removed; the input map is never modified, and a filtered copy is returned when
     * anything is dropped.
     */
    @Nullable
    public final Map getFreshInformersDataFromCache(@NonNull final HashSet<String> tokensInUse) {
        MainInformersResponse mainInformersResponse;
        try {
            // Any failure while reading or parsing the cache, not only I/O, is treated the same as
            // an empty cache.
            mainInformersResponse = (MainInformersResponse) mCache.get();
        } catch (Throwable throwable) {
            mainInformersResponse = null;
        }
        if (mainInformersResponse == null) {
            return null;
        }

        final Map informersData = createInformersData(mainInformersResponse, tokensInUse);

        // Only tokens that have a factory become keys, so this is empty when none of the tokens is
        // wFact, wHourly or wInterval; tokens without a cached response still count because they
        // map to null.
        if (informersData.isEmpty()) {
            return null;
        }

        // Expiry is checked for every model known to the directive handlers, not only for the
        // requested tokens.
        final Set<String> allKnownModels = mInformerIdsProvider.extraDirectiveHandlers;

        Set<String> invalidModels = null;

        final e fileCache = (e) mCache.secondary;
        final String cacheKey = (String) mCache.tertiary;
        long lastModifiedDate;
        try {
            final File cachedFile = fileCache.getFile(cacheKey);
            // A missing file, or a failure to resolve it, yields 0, which is read as "age
            // unknown".
            lastModifiedDate = cachedFile.exists() ? cachedFile.lastModified() : 0L;
        } catch (IOException ioException) {
            lastModifiedDate = 0L;
        }
        if (lastModifiedDate == 0L) {
            // With no usable timestamp, every known model is stale, so any requested token that is
            // also a known model gets filtered out below.
            invalidModels = new HashSet<>(allKnownModels);
        } else {
            for (String model : allKnownModels) {
                BaseWeatherInformerResponse response = (BaseWeatherInformerResponse) mainInformersResponse.mResponses.get(model);
                // A model absent from the cached response gets Long.MAX_VALUE and so never expires
                // through this check.
                long ttv = response == null ? Long.MAX_VALUE : response.mTtv;
                if (ttv == Long.MAX_VALUE) {
                    ttv = Long.MAX_VALUE;
                }
                // Example: lastModified 1,000,000 and ttv 60,000 give an expiry of 1,060,000; at a
                // current time of 1,070,000 the model is stale.
                if (ttv != Long.MAX_VALUE && System.currentTimeMillis() > ttv + lastModifiedDate) {
                    if (invalidModels == null) {
                        invalidModels = new HashSet<>(allKnownModels.size());
                    }
                    invalidModels.add(model);
                }
            }
        }
        // A copy is made only when a stale model is actually among the returned keys; otherwise
        // the original map is returned as is.
        if (invalidModels != null && !Collections.disjoint(invalidModels, informersData.keySet())) {
            final Map filteredMap = new HashMap<>(informersData);
            filteredMap.keySet().removeAll(invalidModels);
            return filteredMap.isEmpty() ? null : filteredMap;
        }

        return informersData.isEmpty() ? null : informersData;
    }

    /**
     * Builds one entry per requested token that has a factory, with a null value when the cached
     * response has no entry for that token; tokens without a factory get no key at all.
     */
    public final ArrayMap createInformersData(@NonNull final Object cachedResponse,
                                              @NonNull final Set<String> tokensInUse) {
        final MainInformersResponse mainInformersResponse = (MainInformersResponse) cachedResponse;
        final Map<String, WeatherFactInformerDataFactory> factories = createDefaultInformerDataFactories(tokensInUse);

        ArrayMap informersData = new ArrayMap(tokensInUse.size());
        for (final String token : tokensInUse) {
            final WeatherFactInformerDataFactory factory = factories.get(token);
            if (factory != null) {
                // The factory type selects fact (0), hourly (1) or interval data.
                final WeatherFactInformerDataFactory responseFactory;
                // Class id 0 gives fact data, 1 gives hourly data, and any other id falls through
                // to interval data.
                switch (factory.classId) {
                    case 0:
                        responseFactory = new WeatherFactInformerDataFactory(mainInformersResponse, 0);
                        break;
                    case 1:
                        responseFactory = new WeatherFactInformerDataFactory(mainInformersResponse, 1);
                        break;
                    default:
                        responseFactory = new WeatherFactInformerDataFactory(mainInformersResponse, 2);
                        break;
                }
                final BaseWeatherInformerResponse response =
                        (BaseWeatherInformerResponse) mainInformersResponse.mResponses.get(token);
                final Object data;
                // The cached response must match the informer type: a wFact entry has to be a
                // WeatherFactInformerResponse and an hourly or interval entry a
                // WeatherPeriodicInformerResponse, or the cast throws ClassCastException.
                if (response != null) {
                    final MainInformersResponse factoryResponse = responseFactory.mResponse;
                    switch (responseFactory.classId) {
                        case 0: {
                            final WeatherFactInformerResponse factResponse = (WeatherFactInformerResponse) response;
                            // Only the numeric temperature values are taken from the nested
                            // temperature objects, so both of those objects must be non-null here.
                            data = new WeatherFactInformerDataImpl(factResponse.mTemperature.mTemperature,
                                    factResponse.mTemperatureFeels.mTemperature, factResponse.mWindSpeed,
                                    factResponse.mWindDirection, factResponse.mHumidity, factResponse.mAirPressure,
                                    factResponse.mIcon, factResponse.mUrl, factResponse.mTtl,
                                    factoryResponse != null ? factoryResponse.getRegion() : null);
                            break;
                        }
                        case 1: {
                            final WeatherPeriodicInformerResponse periodicResponse = (WeatherPeriodicInformerResponse) response;
                            // Hourly and interval data share the same item conversion and differ
                            // only in the data class that wraps the items.
                            data = new WeatherHourlyInformerDataImpl(createPeriodicItems(periodicResponse.mIntervalItemResponse),
                                    periodicResponse.mUrl, periodicResponse.mTtl,
                                    factoryResponse != null ? factoryResponse.getRegion() : null);
                            break;
                        }
                        default: {
                            final WeatherPeriodicInformerResponse periodicResponse = (WeatherPeriodicInformerResponse) response;
                            data = new WeatherIntervalInformerDataImpl(createPeriodicItems(periodicResponse.mIntervalItemResponse),
                                    periodicResponse.mUrl, periodicResponse.mTtl,
                                    factoryResponse != null ? factoryResponse.getRegion() : null);
                            break;
                        }
                    }
                } else {
                    data = null;
                }
                informersData.put(token, data);
            }
        }
        return informersData;
    }

    @NonNull
    private Map<String, WeatherFactInformerDataFactory> createDefaultInformerDataFactories(
            @NonNull final Set<String> tokensInUse) {
        // The map is fixed at three tokens whatever set is passed in, so these keys decide which
        // tokens createInformersData can ever produce.
        final Map<String, WeatherFactInformerDataFactory> map = new HashMap<>(1);
        map.put("wFact", new WeatherFactInformerDataFactory(0));
        map.put("wHourly", new WeatherFactInformerDataFactory(1));
        map.put("wInterval", new WeatherFactInformerDataFactory(2));

        return map;
    }

    /** The forecast entries of a response as the items that the hourly and interval informers show. */
    private static ArrayList createPeriodicItems(ArrayList<WeatherPeriodicInformerResponse$ItemResponse> responses) {
        // The list passed in must be non-null; an empty list gives an empty item list.
        ArrayList items = new ArrayList(responses.size());
        for (WeatherPeriodicInformerResponse$ItemResponse item : responses) {
            // An item without a temperature object gets a null temperature instead of failing,
            // while its title and icon are passed through as they are.
            items.add(new WeatherPeriodicItemImpl(item.mTitle,
                    item.mTemperature != null ? item.mTemperature.mTemperature : null, item.mIcon));
        }
        return items;
    }
}
