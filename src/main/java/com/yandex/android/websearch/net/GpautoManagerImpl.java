/*
 * Looks up device locations through a LocationResolver. Each method computes the oldest allowed
 * timestamp as now minus lifetime, then asks getResultTableLocked for a cached coordinate while
 * holding the mAndroidProvider monitor. getLocation and getLocationPassive resolve a new
 * coordinate when nothing is cached, with UPDATE_IF_NEEDED and RETURN_FAST respectively.
 * getLocationPassive also drops a result that is no longer fresh. getLocationIfFresh only reads
 * the cache.
 */
package com.yandex.android.websearch.net;

import android.os.SystemClock;

import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import yads.LocationUpdatePlan;

public final class GpautoManagerImpl implements GpautoManager {
    public final LocationResolver mLocationResolver;

    public GpautoManagerImpl(GeoTooling formatter, Yatagan$FeedSdkComponent$DoubleCheck lazyProvider) {
        mLocationResolver = new LocationResolver(formatter, lazyProvider);
    }

    public final GeoLocation getLocation(long lifetime) {
        DataFetchStrategy$1 strategy = DataFetchStrategy$1.UPDATE_IF_NEEDED;
        LocationUpdatePlan updatePlan = new LocationUpdatePlan(strategy, lifetime);
        LocationResolver locationResolver = mLocationResolver;
        long now = SystemClock.elapsedRealtime();
        // Example: now 10,000,000 ms and lifetime 7,200,000 ms give 2,800,000. The value is
        // negative when uptime is shorter than the lifetime; a very large lifetime makes it very
        // negative.
        long oldestAllowed = Math.max(now, 0L) - lifetime;
        LocationResolver resultCollection = (LocationResolver) locationResolver.mResultCollection;
        LocationResolver$CompetitiveCoordinate resolveResult;
        // Only the cache lookup holds this lock; resolveNewCoordinate below runs after it is
        // released.
        synchronized (resultCollection.mAndroidProvider) {
            resolveResult = resultCollection.getResultTableLocked(oldestAllowed, strategy);
        }
        if (resolveResult == null) {
            // Cache miss: resolve with the same now value and the UPDATE_IF_NEEDED plan; null
            // means no location could be found.
            resolveResult = locationResolver.resolveNewCoordinate(now, updatePlan);
        }
        if (resolveResult == null) {
            return null;
        }
        return resolveResult.mGeoLocation;
    }

    public final GeoLocation getLocationPassive(long lifetime) {
        DataFetchStrategy$1 strategy = DataFetchStrategy$1.RETURN_FAST;
        LocationUpdatePlan updatePlan = new LocationUpdatePlan(strategy, lifetime);
        LocationResolver locationResolver = mLocationResolver;
        long elapsed = SystemClock.elapsedRealtime();
        long oldestAllowed = Math.max(elapsed, 0L) - lifetime;
        LocationResolver resultCollection = (LocationResolver) locationResolver.mResultCollection;
        LocationResolver$CompetitiveCoordinate resolveResult;
        synchronized (resultCollection.mAndroidProvider) {
            resolveResult = resultCollection.getResultTableLocked(oldestAllowed, strategy);
        }
        if (resolveResult == null) {
            // Resolves with the RETURN_FAST plan; the result may still be old, which is why it is
            // checked below.
            resolveResult = locationResolver.resolveNewCoordinate(elapsed, updatePlan);
        }
        if (resolveResult != null) {
            long now = SystemClock.elapsedRealtime();
            // Uses a new clock reading taken after the resolve. Example: timestamp 5,000,000 and
            // lifetime 7,200,000 return the location only while now is below 12,200,000; at that
            // point or later the result is null.
            if (resolveResult.mFreshestTimestamp + lifetime > now) {
                return resolveResult.mGeoLocation;
            }
        }
        return null;
    }

    /**
     * Reads only the cache and never resolves; unlike the other methods, now is not clamped at
     * zero.
     */
    public final GeoLocation getLocationIfFresh(long lifetime) {
        long now = SystemClock.elapsedRealtime();
        LocationResolver locationResolver = mLocationResolver;
        DataFetchStrategy$1 strategy = DataFetchStrategy$1.UPDATE_IF_NEEDED;
        LocationResolver resultCollection = (LocationResolver) locationResolver.mResultCollection;
        long oldestAllowed = now - lifetime;
        LocationResolver$CompetitiveCoordinate resolveResult;
        synchronized (resultCollection.mAndroidProvider) {
            resolveResult = resultCollection.getResultTableLocked(oldestAllowed, strategy);
        }
        if (resolveResult == null) {
            return null;
        }
        return resolveResult.mGeoLocation;
    }
}
