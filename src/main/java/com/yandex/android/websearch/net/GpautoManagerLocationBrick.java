/*
 * Supplies a location parameter brick backed by a lazily resolved GpautoManager. The fast path
 * reads the passive location within a two-hour lifetime. If the manager has no fresh fix, it also
 * queues a refresh task on the injected executor. The slow path supplies no data. inject moves its
 * work onto the default coroutine dispatcher and reports a finished call as Unit.
 */
package com.yandex.android.websearch.net;

import coil.RealImageLoaderApp$execute$2;

import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.yatagan.Lazy;

import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.BuildersKt;

import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder;

import yads.CountdownState;

public final class GpautoManagerLocationBrick extends ParamLegoBrick {
    /**
     * Two hours is 7,200,000 ms. The same value serves as the maximum age for reading a location
     * and as the age the refresh task is given.
     */
    public final long coordinateLifetime = TimeUnit.HOURS.toMillis(2);

    public final Lazy gpautoManager;
    public final Lazy executorServiceProvider;

    public GpautoManagerLocationBrick(Lazy gpautoManager,
                                      Lazy executorServiceProvider) {
        this.gpautoManager = gpautoManager;
        this.executorServiceProvider = executorServiceProvider;
    }

    @Override
    public final ParamLegoBrick$RawData getRawData() {
        // No data comes from the slow path; location reaches requests only through getRawDataFast.
        return null;
    }

    @Override
    public final ParamLegoBrick$RawData getRawDataFast() {
        // The location is read before the freshness check. The returned state therefore holds the
        // value available now, not whatever the queued refresh later produces.
        GeoLocation location = ((GpautoManagerImpl) (GpautoManager) gpautoManager.get()).getLocationPassive(coordinateLifetime);
        final GpautoManager gpautoManager = (GpautoManager) this.gpautoManager.get();
        final Executor executor = (Executor) executorServiceProvider.get();
        GpautoManagerImpl gpautoManagerImpl = (GpautoManagerImpl) gpautoManager;
        if (gpautoManagerImpl.getLocationIfFresh(coordinateLifetime) == null) {
            // The refresh runs on the executor, so this method does not wait for a new fix.
            executor.execute(new GpautoManagerImpl$RefreshGeoLocationTask(gpautoManagerImpl, coordinateLifetime));
            gpautoManagerImpl.getLocationPassive(3153600000000L);
        }
        return new CountdownState(location, coordinateLifetime, 13);
    }

    @Override
    public final Object inject(RequestBuilder requestBuilder, Continuation continuation) {
        Object obj = BuildersKt.withContext(Dispatchers.getDefault(), new RealImageLoaderApp$execute$2(this, requestBuilder, null, 27), continuation);
        // When withContext suspends, the suspension marker must be returned unchanged so the
        // caller is resumed later; only a completed call becomes Unit.
        if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return obj;
        }
        return Unit.INSTANCE;
    }
}
