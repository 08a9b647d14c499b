/*
 * Builds the settings row for the search region. Title, summary, description and preference key
 * are fixed resource strings. The value is a country name that the country provider looks up from
 * the user's country code. The constructor stores the provider and attaches a lifecycle observer
 * built around this instance. Change listeners are Runnables kept in a single ObserverList.
 */
package com.yandex.browser.preferences.behavior.search;

import android.content.res.Resources;

import androidx.lifecycle.Lifecycle;

import com.yandex.app.lib.preferences.behavior.PreferenceAppearance;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.onboarding.restrictions.AppearanceLifecycleObserver;
import com.yandex.yazeka.R;

import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.yandex.UserCountryService;

public final class SearchRegionPreferenceAppearance implements PreferenceAppearance {
    public final CacheRequestsQueue mCountryProvider;
    public final ObserverList mObservers = new ObserverList();
    public final Resources mResources;

    public SearchRegionPreferenceAppearance(Resources resources, Lifecycle lifecycle, CacheRequestsQueue countryProvider) {
        this.mResources = resources;
        this.mCountryProvider = countryProvider;
        lifecycle.addObserver(new AppearanceLifecycleObserver(this));
    }

    @Override
    public final String getContentDescription() {
        return this.mResources.getString(R.string.descr_title_region);
    }

    @Override
    public final int getKeyRes() {
        return R.string.app_preference_key_search_region;
    }

    @Override
    public final String getSummary() {
        return this.mResources.getString(R.string.bro_settings_region_desc);
    }

    @Override
    public final String getTitle() {
        return this.mResources.getString(R.string.bro_settings_region);
    }

    @Override
    public final String getValue() {
        // The country code is read from UserCountryService on every call, and nothing is cached
        // here, so the shown value follows the service's current answer.
        String userCountryWithOther = UserCountryService.getUserCountryWithOther();
        CacheRequestsQueue cacheRequestsQueue = this.mCountryProvider;
        // The provider's mCurrentRequest field is passed as the second argument after a cast to
        // String, so a non-String value there throws ClassCastException.
        return cacheRequestsQueue.getCountryByCode(userCountryWithOther, (String) cacheRequestsQueue.mCurrentRequest);
    }

    @Override
    public final void addObserver(Runnable runnable) {
        this.mObservers.addObserver(runnable);
    }

    @Override
    public final void removeObserver(Runnable runnable) {
        this.mObservers.removeObserver(runnable);
    }
}
