/*
 * Callable supplying two lazily computed tag values for TagsRequest, selected by kind. Kind 0
 * yields the device location formatted as a gpauto string, and any other kind yields the current
 * clid from the application's clid manager. For kind 0 it first looks for a recent enough stored
 * coordinate under the resolver's lock and only resolves a new one when none qualifies.
 */
package ru.yandex.searchplugin.service.push;

import android.os.SystemClock;

import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.GpautoManager;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.LocationResolver;
import com.yandex.android.websearch.net.LocationResolver$CompetitiveCoordinate;
import com.yandex.android.websearch.net.cookies.GpAutoParsable;

import java.util.concurrent.Callable;

import kotlin.TuplesAppKt;

import yads.LocationUpdatePlan;

public final class TagsRequestCallable0 implements Callable {
    /**
     * 0 selects the location and any other value the clid.
     */
    public final int kind;
    public final TagsRequest request;

    public TagsRequestCallable0(TagsRequest tagsRequest, int i) {
        this.kind = i;
        this.request = tagsRequest;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        String str;
        int i = this.kind;
        TagsRequest tagsRequest = this.request;
        switch (i) {
            case 0:
                str = null;
                try {
                    // makes the InterruptedException handler below legal
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    TagsContext dictViewHolder = tagsRequest.mTagsContext;
                    GpautoManager gpautoManager = (GpautoManager) dictViewHolder.gpautoManager;
                    // A zero period picks the default update plan; otherwise the plan accepts
                    // coordinates up to 86400000 ms (24 hours) old.
                    long updatePeriod = dictViewHolder.useDefaultUpdatePlan ? 0L : 86400000L;
                    GpautoManagerImpl gpautoManagerImpl = (GpautoManagerImpl) gpautoManager;
                    LocationUpdatePlan countdownState = updatePeriod <= 0 ? GpautoManager.DEFAULT_UPDATE_PLAN : new LocationUpdatePlan(DataFetchStrategy$1.UPDATE_IF_NEEDED, updatePeriod);
                    LocationResolver locationResolver = gpautoManagerImpl.mLocationResolver;
                    long elapsedRealtime = SystemClock.elapsedRealtime();
                    // Clamped so the age window is never computed from a negative clock value.
                    long max = Math.max(elapsedRealtime, 0L);
                    LocationResolver locationResolver2 = (LocationResolver) locationResolver.mResultCollection;
                    // Oldest acceptable timestamp; with the 24-hour plan and a clock at 90000000
                    // ms, this is 3600000 ms.
                    long minTimestamp = max - countdownState.maxAge;
                    DataFetchStrategy$1 dataFetchStrategy$1 = (DataFetchStrategy$1) countdownState.strategy;
                    LocationResolver$CompetitiveCoordinate competitiveCoordinate;
                    // The stored-results table is read under this lock so it cannot change during
                    // the lookup.
                    synchronized (locationResolver2.mAndroidProvider) {
                        competitiveCoordinate = locationResolver2.getResultTableLocked(minTimestamp, dataFetchStrategy$1);
                    }
                    if (competitiveCoordinate == null) {
                        competitiveCoordinate = locationResolver.resolveNewCoordinate(elapsedRealtime, countdownState);
                    }
                    if (competitiveCoordinate != null) {
                        // When both the stored lookup and the fresh resolve give nothing, the tag
                        // value stays null.
                        str = GpAutoParsable.format(0L, competitiveCoordinate.mGeoLocation);
                    }
                    return str;
                } catch (InterruptedException unused) {
                    // Restores the interrupt status that catching cleared, and gives no location
                    // for this tag.
                    Thread.currentThread().interrupt();
                    return null;
                }
            default:
                Object applicationComponent = tagsRequest.mTagsContext.applicationComponent;
                return (String) TuplesAppKt.getApplicationStartComponent().cacheClidManagerWrapper().mActiveClidVisitor
                        .visitUpdateIfNeeded();
        }
    }
}
