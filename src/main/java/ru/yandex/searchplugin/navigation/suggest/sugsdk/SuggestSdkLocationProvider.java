/*
 * Supplies a geolocation for suggest requests from a lazily obtained GpautoManagerImpl. It prefers
 * a recent fix, and otherwise falls back to an older one while queueing background work on a
 * cached thread pool.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk;

import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.yatagan.Lazy;
import com.yandex.suggest.helpers.ExecutorProvider;

import java.util.concurrent.ExecutorService;

import ru.yandex.searchplugin.AppStarter$1;

public final class SuggestSdkLocationProvider {
    public final Lazy mGpautoManagerProvider;
    public final ExecutorService mExecutorService;

    /**
     * The first lookup accepts a fix up to 900000 ms (15 minutes) old. Only if that is null does
     * it retry with 86400000 ms (24 hours) and submit a task built from this provider, so the
     * result may be a day old or null.
     */
    public final GeoLocation getLocation() {
        Lazy gpautoManagerProvider = this.mGpautoManagerProvider;
        GeoLocation locationIfFresh = ((GpautoManagerImpl) gpautoManagerProvider.get()).getLocationIfFresh(900000L);
        if (locationIfFresh == null) {
            locationIfFresh = ((GpautoManagerImpl) gpautoManagerProvider.get()).getLocationIfFresh(86400000L);
            this.mExecutorService.execute(new AppStarter$1(this));
        }
        return locationIfFresh;
    }

    public SuggestSdkLocationProvider(Lazy gpautoManagerProvider, ExecutorProvider executorProvider) {
        this.mGpautoManagerProvider = gpautoManagerProvider;
        // getClass() throws NullPointerException when the argument is null; the executor itself
        // comes from a static accessor, not from this instance.
        executorProvider.getClass();
        this.mExecutorService = ExecutorProvider.getCachedThreadPoolExecutor();
    }
}
