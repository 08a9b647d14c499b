/*
 * Updates side informers and fetches another app's shared preferences through a ContentProvider,
 * logging that call as a wakeup event. updateInformers runs a blocking update: for each side
 * retriever it keeps the enabled informer IDs that the retriever supports and builds a request
 * URL. The URL carries platform, locale, block, identifier, weather, region and optional cell
 * parameters, and a byte payload holds Wi-Fi scan data. A response is written to the retriever's
 * cache; a failed request falls back to cached data. Either result is merged into the updater's
 * local cache under its lock, and the newest cache-file modification time is then stored in
 * preferences.
 */
package ru.yandex.searchlib;

import android.Manifest;
import android.app.Application;
import android.content.ContentProviderClient;
import android.content.ContentResolver;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.yandex.alice.DialogInfoProvider;
import com.yandex.alice.icon.AliceIconPreferences;
import com.yandex.alice.vins.LateinitDirectiveHandlers;
import com.yandex.searchlib.network2.Response;
import com.yandex.yazeka.R;

import flex.parser.JsonParser;

import jason.statham.tools.JasonNodeFormatterKt;

import java.io.File;
import java.io.IOException;
import java.io.InterruptedIOException;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import ru.rustore.sdk.pushclient.n.e;
import ru.rustore.sdk.pushclient.coroutines2.MultiPurposeHolder;
import ru.yandex.searchlib.auth.IdsWithUserInfoWrapper;
import ru.yandex.searchlib.deeplinking.RecencyCalculator;
import ru.yandex.searchlib.deeplinking.UrlParamsDecorator;
import ru.yandex.searchlib.deeplinking.WeatherUrlDecorator;
import ru.yandex.searchlib.informers.BarInformersConsumerSettings;
import ru.yandex.searchlib.informers.CombinedInformersSettings;
import ru.yandex.searchlib.informers.SearchappInformersUpdater;
import ru.yandex.searchlib.informers.WeatherInformersRetriever;
import ru.yandex.searchlib.informers.WrapperInformersAdapter;
import ru.yandex.searchlib.informers.main.MainInformersResponse;
import ru.yandex.searchlib.informers.main.homeapi.HomeApiMainInformersRetriever;
import ru.yandex.searchlib.informers.main.homeapi.MainInformersRequest;
import ru.yandex.searchlib.json.JsonAdapter;
import ru.yandex.searchlib.json.TypedJsonAdapter;
import ru.yandex.searchlib.json.WeatherHourlyResponseAdapter;
import ru.yandex.searchlib.json.WeatherInformerDataAdapter;
import ru.yandex.searchlib.region.RegionImpl;
import ru.yandex.searchlib.region.RegionProvider;
import ru.yandex.searchlib.search.Cell;
import ru.yandex.searchlib.stat.MetricaLogger;
import ru.yandex.searchlib.stat.ParamsBuilder;
import ru.yandex.searchlib.util.Uris;
import ru.yandex.searchlib.util.Utils;

/**
 * Holds only static members and is abstract, so it is never instantiated.
 */
public abstract class WakeupLogger
{
    public static final int NOTIFICATION_START_JOB_ID = 1836652890;

    /**
     * Logs the wakeup first, so an event is reported even when no provider exists for the URI.
     * Then it invokes the provider method GET_COMMON_PREFERENCES with str as its argument and no
     * extras. Throws ContentProviderNotFoundException when no client can be acquired, and returns
     * null on RemoteException.
     */
    public static Bundle call(ContentResolver contentResolver, Uri uri, String str, MetricaLogger metricaLogger) throws ContentProviderNotFoundException {
        // The URI string becomes the purpose, and extra is the method name, a space and the
        // argument; for str "foo" extra is "GET_COMMON_PREFERENCES foo".
        logWakeup(metricaLogger, uri.toString(), "ContentProvider.call", "GET_COMMON_PREFERENCES ".concat(str));
        ContentProviderClient contentProviderClient = contentResolver.acquireContentProviderClient(uri);
        
        // acquireContentProviderClient returns null when no provider matches the URI's authority.
        if (contentProviderClient == null)
        {
            throw new ContentProviderNotFoundException("Content provider for uri " + uri + " is null");
        }
        
        try
        {
            Bundle b = contentProviderClient.call("GET_COMMON_PREFERENCES", str, null);
            return b;
        }
        catch (RemoteException remoteException)
        {
            uri.toString();
            // A remote failure gives the same null result as a provider that returns no Bundle, so
            // callers cannot tell the two apart.
            return null;
        }
        finally
        {
            // Runs on every exit path, including the RemoteException return and any other
            // throwable, so the client is always released.
            contentProviderClient.close();
        }
        
    }
    
    /**
     * Builds a three-entry parameter map (from, purpose, extra) and reports it as the
     * searchlib_external_app_wakeup event.
     */
    public static void logWakeup(MetricaLogger metricaLogger, String purpose, String from, String extra) 
    {
        // Throws NullPointerException here when metricaLogger is null, before any parameters are
        // built.
        metricaLogger.getClass();
        ParamsBuilder paramsBuilder = MetricaLogger.createParamsBuilder(3);
        
        // Entries go straight into the builder's own map, which reportEvent then reads.
        Map mParams = paramsBuilder.mParams;
        mParams.put("from", from);
        mParams.put("purpose", purpose);
        mParams.put("extra", extra);
        
        metricaLogger.reportEvent("searchlib_external_app_wakeup", paramsBuilder);
    }
    
    public static void updateInformers() {
        
        int i = SearchLib.$r8$clinit;
        // Everything below reads state from the shared library singleton: the updater, the
        // application context and the informer settings.
        SearchLibImpl searchLibImpl = SearchLibCommon.impl();
        
        SearchappInformersUpdater informersUpdater = searchLibImpl.mInformersUpdater;
        Application appContext = searchLibImpl.mAppContext;
        // The cast throws ClassCastException if the consumers hold a settings type other than
        // CombinedInformersSettings.
        CombinedInformersSettings informersSettings = (CombinedInformersSettings) searchLibImpl.mInformerConsumers.settings;
        
        // The same provider is asked again for the timestamp step; both results are cast to
        // ArrayList.
        Collection sideRetrieversTyped = informersUpdater.mSideRetrieversProvider.getSideInformersRetrievers();
        
        // With no side retrievers the fetch loop is skipped, and the timestamp step below also
        // leaves preferences untouched.
        if (Uris.isEmpty(sideRetrieversTyped) == false)
        {
            // Each retriever is handled on its own: a request failure for one falls back to its
            // cache and does not stop the rest, but exceptions outside the guarded blocks end the
            // whole update.
            for (HomeApiMainInformersRetriever homeApiMainInformersRetriever : (ArrayList<HomeApiMainInformersRetriever>)sideRetrieversTyped)
            {
                ArrayList enabledInformers = SearchappInformersUpdater.getEnabledInformers(homeApiMainInformersRetriever, informersSettings);
                if (Uris.isEmpty(enabledInformers) == false)
                {
                    TypedJsonAdapter createAdapter = homeApiMainInformersRetriever.mJsonAdapterFactory.createAdapter();
                    
                    Map createInformersData = null;
                    HashSet informerIdsSet = null;
                    
                    LateinitDirectiveHandlers  mInformerIdsProvider = homeApiMainInformersRetriever.mInformerIdsProvider;
                    
                    if (enabledInformers.isEmpty()) {
                        informerIdsSet = null;
                    } else {
                        // Works on a copy, so enabledInformers stays whole for applySideInformers.
                        // Example: enabled {A, B} and supported {A} gives the requested set {A}.
                        informerIdsSet = new HashSet(enabledInformers);
                        informerIdsSet.retainAll(mInformerIdsProvider.extraDirectiveHandlers);
                    }
                    
                    HashSet set = informerIdsSet;
                    
                    // When no enabled informer is supported, no request is made,
                    // createInformersData stays null and nothing is merged for this retriever.
                    if (Uris.isEmpty(set) == false)
                    {
                        BarInformersConsumerSettings informersSource = homeApiMainInformersRetriever.mInformersSource;
                        
                        Context appContext2 = informersSource.mAppContext;
                        // Checked for null only in the cell-info step further down.
                        TelephonyManager telephonyManager = (TelephonyManager) appContext2.getApplicationContext().getSystemService("phone");
                        // Wi-Fi scan results are read only with coarse location granted; otherwise
                        // the payload stays empty.
                        boolean hasCoarseLocation = Uris.checkPermission(appContext2.getApplicationContext(), Manifest.permission.ACCESS_COARSE_LOCATION);
                        Uri.Builder uriBuilder = new Uri.Builder();
                        
                        boolean wifiEnabled = false;
                        WifiManager wifiManager = (WifiManager) appContext2.getApplicationContext().getSystemService("wifi");
                        
                        if (wifiManager != null && hasCoarseLocation == true) {
                            
                            List<ScanResult> l_scanResults = null;
                            
                            try 
                            {
                                wifiEnabled = wifiManager.isWifiEnabled();
                                
                                if (wifiEnabled) {
                                    l_scanResults = wifiManager.getScanResults();
                                    
                                    // Two results, A at level -50 and B at -70, produce
                                    // "A,-50;B,-70;" before trimming.
                                    if (l_scanResults != null && l_scanResults.size() > 0) 
                                    {
                                        // "BSSID,level;BSSID,level..."
                                        StringBuilder sb = new StringBuilder();
                                        Iterator<ScanResult> it = l_scanResults.iterator();
                                        
                                        while (it.hasNext()) 
                                        {
                                            ScanResult next = it.next();
                                            
                                            sb.append(next.BSSID);
                                            sb.append(",");
                                            sb.append(next.level);
                                            sb.append(";");
                                        }
                                        
                                        // Reached only with at least one result, so the builder
                                        // always ends in ';' and this drops that final separator.
                                        sb.setLength(sb.length() - 1);
                                        uriBuilder.appendQueryParameter("wifi", sb.toString());
                                    }
                                }
                            }
                            catch (SecurityException unused) {}
                        }
                        
                        // The builder holds only the wifi parameter, so this is null when no scan
                        // data was added, and bytes then stays null.
                        String encodedQuery = uriBuilder.build().getEncodedQuery();
                        byte[] bytes = null;
                        
                        if (TextUtils.isEmpty(encodedQuery) == false) 
                        {
                            try
                            {
                                // UTF-8 is a charset every Java platform must support, so the
                                // catch below does not fire in practice.
                                bytes = encodedQuery.getBytes("UTF-8");
                            }
                            catch (UnsupportedEncodingException unused) {}
                        }
                        
                        // Fields of the informers source are read as an identifier wrapper, a JSON
                        // parser, a region provider and a base URI; each cast throws
                        // ClassCastException if the field holds another type.
                        IdsWithUserInfoWrapper dataController = (IdsWithUserInfoWrapper) informersSource.mNoInformersSettings;

                        JsonParser jsonParser = (JsonParser) informersSource.mWithInformersSettings;
                        RecencyCalculator recencyCalculator = RecencyCalculator.getInstance();
                        UrlParamsDecorator weatherUrlDecorator = new WeatherUrlDecorator(jsonParser, recencyCalculator);
                        RegionProvider regionProvider = (RegionProvider) informersSource.mNotificationPreferences;
                        
                        Uri uri = (Uri) informersSource.mApplicationPackage;
                        
                        // A source with no URI falls back to the informers URL string resource.
                        if (uri == null) {
                            uri = Uri.parse(appContext2.getString(R.string.searchlib_informers_url));
                        }
                        
                        // Adds fixed platform parameters; app_version is a literal here, not read
                        // from the package.
                        Uri build = uri.buildUpon()
                            .appendQueryParameter("os_version", Build.VERSION.RELEASE)
                            .appendQueryParameter("app_platform", "android")
                            .appendQueryParameter("app_id", appContext2.getPackageName())
                            .appendQueryParameter("app_version", "6053000")
                            .build();
                        Uri.Builder buildUpon = build.buildUpon();
                        // Forms the lang tag from the main locale: language "ru" with country "RU"
                        // gives "ru-RU". An empty country is looked up in LANG_COUNTRY_MAP, and if
                        // the lookup is empty too, only "ru" is sent. An empty language yields
                        // null.
                        Locale mainLocale = Utils.getMainLocale(appContext2);
                        String lang = mainLocale.getLanguage();
                        
                        if (TextUtils.isEmpty(lang)) {
                            lang = null;
                        } else {
                            String country = mainLocale.getCountry();
                            
                            if (TextUtils.isEmpty(country)) {
                                country = (String) Utils.LANG_COUNTRY_MAP.get(lang);
                                
                                if (TextUtils.isEmpty(country) == false) {
                                    lang += "-" + country;
                                }
                            } else {
                                
                                lang += "-" + country;
                            }
                        }
                        
                        Uri.Builder buildUpon_lang = buildUpon.appendQueryParameter("lang", lang);
                        
                        // Throws ClassCastException unless the adapter is a
                        // WrapperInformersAdapter; only a wrapped WeatherInformerDataAdapter
                        // yields block names.
                        JsonAdapter wrappedAdapter = ((WrapperInformersAdapter) createAdapter).getWrappedAdapter();
                        HashMap sideBlocks = null;
                        
                        if (!(wrappedAdapter instanceof WeatherInformerDataAdapter)) {
                            sideBlocks = null;
                        } else {
                            // Inverts key to adapter into informer ID to key, so blocks can be
                            // looked up by informer ID. If two adapters report the same ID, the
                            // entry iterated last wins.
                            HashMap responseAdapters = ((WeatherInformerDataAdapter) wrappedAdapter).mResponseAdapters;
                            HashMap hashMap = new HashMap(responseAdapters.size());
                            for (Map.Entry entry : (Set<Map.Entry>) responseAdapters.entrySet()) {
                                hashMap.put(((WeatherHourlyResponseAdapter) entry.getValue()).getInformerId(), entry.getKey());
                            }
                            
                            sideBlocks = hashMap;
                        }
                        
                        String sideBlocks2 = null;
                        if (sideBlocks != null) 
                        {
                            Collection join = null;
                            
                            // Maps each requested informer ID to its block key and skips IDs with
                            // no block. Example: requested {X, Y} with only X mapped to K gives
                            // "K". The list is created only on the first match and sized to the
                            // smaller of the two collections.
                            Iterator  informerId = informerIdsSet.iterator();
                            while (informerId.hasNext())
                            {
                                String str3 = (String)sideBlocks.get((String) informerId.next());
                                if (str3 != null) 
                                {
                                    if (join == null) {
                                        join = new ArrayList(Math.min(sideBlocks.size(), informerIdsSet.size()));
                                    }
                                    
                                    join.add(str3);
                                }
                            }
                            
                            if (join != null) {
                                sideBlocks2 = TextUtils.join(",", join);
                            }
                        }
                        
                        String blocks = sideBlocks2;
                        
                        // With no matched blocks the block parameter is left out entirely.
                        if (!TextUtils.isEmpty(blocks)) {
                            buildUpon_lang.appendQueryParameter("block", blocks);
                        }
                        
                        // Identifiers are added only when non-empty: uuid first, then did.
                        ArrayMap arrayMap = new ArrayMap(2);
                        
                        String uuid = dataController.mBaseIdsProvider.getUuid();
                        if (!TextUtils.isEmpty(uuid)) {
                            arrayMap.put("uuid", uuid);
                        }
                        
                        String deviceId = dataController.mBaseIdsProvider.getDeviceId();
                        if (!TextUtils.isEmpty(deviceId)) {
                            arrayMap.put("did", deviceId);
                        }
                        
                        Uris.addParameters(buildUpon_lang, arrayMap);
                        
                        // Appends whatever parameters the weather decorator derives from its
                        // parser and recency calculator.
                        Uris.addParameters(buildUpon_lang, weatherUrlDecorator.getUrlParams());
                        
                        // A known region adds geo set to its numeric ID; with no region nothing is
                        // added.
                        RegionImpl region = regionProvider.getRegion();
                        
                        Map createSingletonMap;
                        if (region == null) {
                            createSingletonMap = Collections.EMPTY_MAP;
                        } else {
                            ArrayMap arrayMap2 = new ArrayMap(1);
                            arrayMap2.put("geo", String.valueOf(region.mId));
                            createSingletonMap = arrayMap2;
                        }
                        
                        Uris.addParameters(buildUpon_lang, createSingletonMap);
                        
                        BackgroundLoggerWrapper backgroundLoggerWrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER;
                       
                        if (SearchLibCommon.sSearchLib != null) {
                            SearchLibCommon.impl().mNotificationConfig.getClass();
                        }
                      
                        Uris.addParameters(buildUpon_lang, Collections.EMPTY_MAP);
                        
                        // Cell data needs a telephony service plus both phone-state and
                        // fine-location permissions; otherwise the parameter is left out.
                        if (telephonyManager != null && Uris.checkPermission(appContext2.getApplicationContext(), "android.permission.READ_PHONE_STATE") && Uris.checkPermission(appContext2.getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION)) {
                            try {
                                // 1 is TelephonyManager.PHONE_TYPE_GSM, so only GSM phones report
                                // a cell.
                                if (telephonyManager.getPhoneType() == 1) {
                                    Cell cellInfo = JasonNodeFormatterKt.getCellInfo(telephonyManager);
                                    int lac;
                                    // A value of -1 for lac or cellId means it is unknown, and the
                                    // cell is then skipped. Otherwise the value is
                                    // "mcc,mnc,cellId,lac".
                                    if (cellInfo != null && (lac = cellInfo.lac) != -1 && cellInfo.cellId != -1) {
                                        buildUpon_lang.appendQueryParameter("cellid", TextUtils.join(",", new Object[]{
                                            cellInfo.mcc, cellInfo.mnc, Integer.valueOf(cellInfo.cellId), Integer.valueOf(lac)
                                        }));
                                    }
                                }
                            } catch (SecurityException | NullPointerException unused2) {}
                        }
                        
                        Uri uri2 = buildUpon_lang.build();
                        
                        // The request carries the full URL, the Wi-Fi payload (null without scan
                        // data) and the adapter that parses the reply.
                        MainInformersRequest mainInformersRequest = new MainInformersRequest(uri2, bytes, createAdapter);
                        
                        Response response = null;
                        
                        try
                        {
                            response = homeApiMainInformersRetriever.executeRequestUnsafe(mainInformersRequest);
                        }
                        catch (InterruptedException | InterruptedIOException e)
                        {
                            // Restores the interrupt flag that the blocking call cleared, so
                            // callers further up can still see the interruption.
                            Thread.currentThread().interrupt();
                            response = null;
                        }
                        catch (IOException e)
                        {
                            response = null;
                            new Exception(e);
                        }
                        catch (Throwable th) 
                        {
                            // Every failure leaves response null, which sends control to the cache
                            // fallback below.
                            response = null;
                        }

                        MainInformersResponse mainInformersResponse = (MainInformersResponse) response;

                        // The cache may also have nothing fresh for the set; a null result means
                        // nothing is merged.
                        if (mainInformersResponse == null) 
                        {
                            // cannot retrieve from network
                            createInformersData = homeApiMainInformersRetriever.getFreshInformersDataFromCache(set);
                        }
                        else 
                        {
                            
                            try
                            {
                                // A failed cache write is ignored; the response is still applied
                                // below.
                                homeApiMainInformersRetriever.mCache.put(mainInformersResponse);
                            }
                            catch (IOException e) {}
                            
                            try
                            {
                                // For a retriever that is not a WeatherInformersRetriever, the
                                // ClassCastException is a RuntimeException caught below, so blob
                                // retrieval is silently skipped.
                                WeatherInformersRetriever weatherInformersRetriever = (WeatherInformersRetriever) homeApiMainInformersRetriever;

                                weatherInformersRetriever.mBlobsRetriever.retrieveBlobs(appContext, mainInformersResponse);
                            }
                            catch (RuntimeException e2) {}
                            
                            // Parses the response into data for the requested set only.
                            createInformersData = homeApiMainInformersRetriever.createInformersData(mainInformersResponse, set);
                        }
                    }
                    
                    if (createInformersData != null) {
                        // The lock guards the local cache shared with other updater code; the
                        // merge receives the full enabled list, not just the requested set.
                        synchronized (informersUpdater.mLocalCacheLock)
                        {
                            SearchappInformersUpdater.applySideInformers(enabledInformers, createInformersData, informersUpdater.mLocalCache);
                        }
                    }
                }
            
            }
        
        }

        // latest modification time of the side retrievers' caches
        DialogInfoProvider sideRetrieversProvider = informersUpdater.mSideRetrieversProvider;
        // Stays null when there are no retrievers, so no timestamp is written; otherwise it starts
        // at 0.
        Long max = null;
        
        if (Uris.isEmpty(sideRetrieversProvider.getSideInformersRetrievers()) == false)
        {
            max = 0L;
            
            // Caches written at 1000 and 2000 with one file missing give 2000, since a missing or
            // unreadable file counts as 0. The value comes from the files, so a cache-fallback run
            // keeps the older times.
            for (HomeApiMainInformersRetriever retriever : (ArrayList<HomeApiMainInformersRetriever>)sideRetrieversProvider.getSideInformersRetrievers())
            {
                long j = 0;
                MultiPurposeHolder mCache = retriever.mCache;
                
                // The cache holder's second slot is used as file storage and its third as the
                // cache name.
                e mBucketStoredObjectStorage = (e) mCache.secondary;
                String mCacheName = (String) mCache.tertiary;

                try {
                    File file = mBucketStoredObjectStorage.getFile(mCacheName);
                        if (file.exists()) {
                            j = file.lastModified();
                        }
                } catch (IOException unused) {}

                max = Math.max(max, j);

            }          
        }
 
        if (max != null) 
        {
            // Stores the newest cache time under the last-successful-update key; apply writes it
            // to disk asynchronously.
            AliceIconPreferences commonPreferences = (AliceIconPreferences) informersUpdater.mLocalPreferencesHelper.openPreferences().context;
            long longValue = max.longValue();
            SharedPreferences preferences = commonPreferences.mPreferences;
            SharedPreferences.Editor edit = preferences.edit();
            edit.putLong("yandex_bar_last_successful_update", longValue);
            edit.apply();
            
        }
    }
}
