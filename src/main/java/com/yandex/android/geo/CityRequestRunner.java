package com.yandex.android.geo;

import javax.inject.Provider;

/**
 * Holds the provider of the service a lookup runs through: the city request executor for the city
 * search, the image manager where a div component builds its image loader from it.
 */
public final class CityRequestRunner {
    public final Provider mCityRequestExecutorProvider;

    public CityRequestRunner(Provider cityRequestExecutorProvider) {
        this.mCityRequestExecutorProvider = cityRequestExecutorProvider;
    }
}
