package com.yandex.android.geo;

import android.content.Context;

import com.yandex.android.geo.region.RegionResponse;
import com.yandex.browser.preferences.geo.SearchAppCityRequestExecutor;
import com.yandex.yatagan.Lazy;

import java.io.InterruptedIOException;
import java.util.Locale;

/**
 * Looks cities up through the city request executor, in the language of the current locale. One
 * instance is shared; a locale change gives a new one.
 */
public final class CityManager {
    private static CityManager sInstance;

    public final Lazy mCityRequestExecutorProvider;
    /** The same executor provider, as the city search reads it. */
    public final CityRequestRunner mCityRequestRunner;
    public final String mLanguage;

    private CityManager(Lazy cityRequestExecutorProvider, String language) {
        mCityRequestExecutorProvider = cityRequestExecutorProvider;
        mCityRequestRunner = new CityRequestRunner(cityRequestExecutorProvider);
        mLanguage = language;
    }

    public static synchronized CityManager getInstance(Context context,
            Lazy cityRequestExecutorProvider) {
        String language = Locale.getDefault().getLanguage();
        if (sInstance == null || !sInstance.mLanguage.equals(language)) {
            sInstance = new CityManager(cityRequestExecutorProvider, language);
        }
        return sInstance;
    }

    /** The city of the region, or null when the response has none. Blocks on the network. */
    public CityInfo findCityByRegionId(int regionId) throws InterruptedException {
        SearchAppCityRequestExecutor executor = (SearchAppCityRequestExecutor) mCityRequestExecutorProvider.get();
        RegionResponse response;
        try {
            response = executor.requestRegion(regionId, mLanguage);
        } catch (InterruptedIOException e) {
            throw new InterruptedException(e.getMessage());
        }
        return response != null ? response.mInfo : null;
    }
}
