/*
 * Loader that returns the provider's sorted country list without blocking the main thread:
 * AsyncTaskLoader runs loadInBackground on a worker thread and hands the List to its callbacks.
 */
package com.yandex.browser.preferences;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.loader.content.AsyncTaskLoader;

import com.yandex.browser.cache.CacheRequestsQueue;

import java.util.List;

public final class SortingCountriesLoader extends AsyncTaskLoader<List> {

    @NonNull
    public final CacheRequestsQueue mCountryProvider;

    public SortingCountriesLoader(@NonNull FragmentActivity activity, @NonNull CacheRequestsQueue countryProvider) {
        super(activity);
        this.mCountryProvider = countryProvider;
    }

    @Override
    public List loadInBackground() {
        return this.mCountryProvider.getSortedCountries();
    }
}
