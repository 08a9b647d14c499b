/*
 * Supplies LocationResolver with coordinates from an Lbs network lookup. The last result is
 * restored from shared preferences when the provider is built. getFreshCoordinate lets the fetch
 * strategy decide what to do by passing it a TtsTracker that points back here. resolveLbs turns
 * Wi-Fi scan entries and cell records into an LbsRequest, runs it through the request executor and
 * parses the reply into an LbsPosition.
 */
package com.yandex.android.websearch.net;

import android.os.SystemClock;

import androidx.media3.extractor.text.cea.CeaSubtitle;

import coil.ComponentRegistry$Builder;

import flex.engine.event.tracker.CompetitiveCoordinateForm;
import com.yandex.alice.io.TtsTracker;
import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.yatagan.Lazy;
import com.yandex.div.core.DivPreloader$TicketImpl;

import java.io.InterruptedIOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import ru.yandex.searchplugin.ApplicationModule$1;
import ru.yandex.searchplugin.RequestParamBuildersImpl;
import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

import yads.LocationUpdatePlan;

public final class LocationResolver$LbsCoordinateProvider implements LocationResolver$CoordinateProvider {
    /**
     * Volatile, so a value written on one thread is visible to readers on other threads.
     */
    public volatile LocationResolver$CompetitiveCoordinate mCurrentResult;
    public final LocationResolver resolver;
    public final AppPreferencesManagerImpl mLocationResolverStorage;

    public LocationResolver$LbsCoordinateProvider(LocationResolver resolver, AppPreferencesManagerImpl appPreferences) {
        this.resolver = resolver;
        this.mCurrentResult = null;
        this.mLocationResolverStorage = appPreferences;
        // The saved form is read under key location_resolver_lbs_state; getString gives null when
        // nothing was stored.
        String saved = this.mLocationResolverStorage.mSharedPreferences.mSharedPreferences.getString("location_resolver_lbs_state", null);
        this.mCurrentResult = CompetitiveCoordinateForm.restoreFromString(saved);
    }

    @Override
    public final LocationResolver$CompetitiveCoordinate getFreshCoordinate(long atTime, LocationUpdatePlan countdownState) {
        // The strategy, not this method, chooses the work: it receives a TtsTracker whose
        // observers field is this provider, and whatever its accept returns is cast to the
        // coordinate type.
        TtsTracker builder = new TtsTracker();
        builder.observers = this;
        return (LocationResolver$CompetitiveCoordinate) ((DataFetchStrategy$1) countdownState.strategy).accept(builder);
    }

    public final LbsPosition resolveLbs(CeaSubtitle cellInfo, DivPreloader$TicketImpl wifis) throws InterruptedIOException {
        ArrayList filteredWifis = null;
        // A null wifis argument leaves options.mappers as the options constructor set it instead
        // of an empty list; only each entry's scanResult is forwarded.
        if (wifis != null) {
            filteredWifis = new ArrayList();
            ArrayList captureList = (ArrayList) wifis.refs;
            Iterator iterator = captureList.iterator();
            while (iterator.hasNext()) {
                filteredWifis.add(((GeoToolingImpl$Wifi$1) iterator.next()).val$scanResult);
            }
        }
        GeoTooling geoTooling = (GeoTooling) resolver.mGeoTooling;
        List cellsList = cellInfo != null ? cellInfo.cues : null;
        ComponentRegistry$Builder options = new ComponentRegistry$Builder((StartupManagerImpl) geoTooling.mStartupManager, (ApplicationModule$1) geoTooling.mClidProvider, (RequestParamBuildersImpl) geoTooling.mRequestParamBuilders);
        if (filteredWifis != null) {
            options.mappers = filteredWifis;
        }
        if (cellsList != null) {
            // One clock reading serves all cells, so every age is measured from the same instant:
            // a cell stamped 95,000 ms with the clock at 100,000 ms is sent with age 5,000.
            long currentTime = SystemClock.elapsedRealtime();
            ArrayList capturedCells = new ArrayList(cellsList.size());
            Iterator it = cellsList.iterator();
            while (it.hasNext()) {
                RawCellInfoRetriever$1 cell = (RawCellInfoRetriever$1) it.next();
                capturedCells.add(new LbsRequest$LbsCellInfo(cell.val$mcc, cell.val$mnc, cell.val$cid, cell.val$lac, cell.val$signalStrength, currentTime - cell.val$timestampMs));
            }
            options.interceptors = capturedCells;
        }
        LbsRequest request = new LbsRequest(options);
        RequestExecutorServiceImpl executor = (RequestExecutorServiceImpl) ((Lazy) geoTooling.mRequestExecutorProvider).get();
        // getClass() throws NullPointerException here if the lazy yields null, before any request
        // is built into a call.
        executor.getClass();
        // The response is returned directly by execute, which may throw InterruptedIOException; it
        // is then turned into a position by handing an LbsParser to its accept method.
        LbsParser$ResponseBase response = (LbsParser$ResponseBase) new RequestExecutorServiceImpl$2(executor).execute(request);
        return (LbsPosition) response.accept(new LbsParser(4));
    }
}
