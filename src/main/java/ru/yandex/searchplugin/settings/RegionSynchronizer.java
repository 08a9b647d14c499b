/*
 * Keeps the user's region setting and the region carried in the ys and yp cookies in step.
 * updatePreference compares the settings region with the cookie region (treated as null when the
 * yp "ygu" sub-cookie is "1"). If the cookie value is not accepted it rewrites the cookies from
 * the settings through updateValue. If it is accepted and differs, it resolves a city name and
 * passes the region and name to a task posted through YPay.runOnUiThread. updateValue writes the
 * settings region into ys and sets ygu to "1" for automatic detection or "0" for a fixed region,
 * so the next updatePreference reads the same values back and sees no change.
 */
package ru.yandex.searchplugin.settings;

import android.content.Context;
import android.text.TextUtils;

import com.yandex.android.geo.CityInfo;
import com.yandex.android.geo.CityManager;
import com.yandex.android.geo.FilterGeoChangesFromCookiesController;
import com.yandex.android.geo.UrlLogJournal;
import com.yandex.android.log.LogsProvider;
import com.yandex.android.websearch.net.LocationResolver;
import com.yandex.android.websearch.net.cookies.StringLazyParsable;
import com.yandex.android.websearch.net.cookies.YpCookie;
import com.yandex.android.websearch.net.cookies.YpCookie$SubCookie;
import com.yandex.android.websearch.net.cookies.YsCookie;
import com.yandex.android.websearch.util.Safe;
import com.yandex.browser.base.utils.PostTaskExecutors$ExecutorServiceWrapper;
import com.yandex.browser.config.ConfigCore;
import com.yandex.browser.config.Feature;
import com.yandex.browser.lib.ProductSpecificBindingsModule$$ExternalSyntheticLambda0;
import com.yandex.pay.base.api.YPay;
import com.yandex.yazeka.R;

import java.util.Objects;

import yads.ft1$$ExternalSyntheticLambda0;

public final class RegionSynchronizer implements CookieSyncManager$Synchronizer {
    public final Context mContext;
    public final LogsProvider mLogsProvider;
    public final ProductSpecificBindingsModule$$ExternalSyntheticLambda0 mSimCityManagerProvider;
    public final UrlLogJournal mUrlLogJournal;
    public final UserPreferencesManagerImpl mUserPreferencesManager;
    public final FilterGeoChangesFromCookiesController mFilterGeoChangesFromCookiesController;

    /**
     * Null means no fixed region: either automatic detection is on, or the stored id is -1.
     * Example: a manual id of 54 returns 54; automatic detection returns null whatever id is
     * stored.
     */
    public static Integer getCurrentRegionFromSettings(UserPreferencesManagerImpl userPreferencesManagerImpl) {
        int mordaCityId = userPreferencesManagerImpl.getMordaCityId();
        if (userPreferencesManagerImpl.isDetectingMordaCityIdAutomatically() || mordaCityId == -1) {
            return null;
        }
        return Integer.valueOf(mordaCityId);
    }

    @Override
    public final boolean updatePreference(LocationResolver locationResolver) {
        Integer cookieRegion;
        boolean acceptCookieRegion;
        String ygu;
        Integer currentRegionFromSettings = getCurrentRegionFromSettings(this.mUserPreferencesManager);
        YpCookie ypCookie = (YpCookie) locationResolver.mAndroidProvider;
        ypCookie.ensureParsed();
        StringLazyParsable stringLazyParsable = ypCookie.mYgu;
        CityInfo cityInfo = null;
        // A missing ygu sub-cookie gives a null ygu, which is not "1", so the region is then read
        // from ys.
        if (stringLazyParsable == null) {
            ygu = null;
        } else {
            stringLazyParsable.ensureParsed();
            String mValue = stringLazyParsable.mValue;
            Objects.requireNonNull(mValue);
            ygu = mValue;
        }
        // ygu "1" is what updateValue writes when the settings region is null, so the cookie
        // region is treated as null too.
        if ("1".equals(ygu)) {
            cookieRegion = null;
        } else {
            YsCookie ysCookie = (YsCookie) locationResolver.mResultCollection;
            ysCookie.ensureParsed();
            cookieRegion = (Integer) ysCookie.mValues;
        }
        FilterGeoChangesFromCookiesController filterGeoChangesFromCookiesController = this.mFilterGeoChangesFromCookiesController;
        if (filterGeoChangesFromCookiesController.isGeoChangesFromCookiesAllowed()) {
            acceptCookieRegion = true;
        } else {
            Feature feature = filterGeoChangesFromCookiesController.filterGeoChangesFromCookiesFeature;
            // When changes are not allowed outright, the cookie region is accepted only when the
            // feature is enabled with filter_only_reset true, and even then not when it would
            // clear a fixed region (settings non-null, cookie null). A disabled feature, or
            // filter_only_reset false, rejects it.
            acceptCookieRegion = !((feature.isEnabled() ? !ConfigCore.getParam_gJ3kvFI(feature, "filter_only_reset", false) : true) || (currentRegionFromSettings != null && cookieRegion == null));
        }
        if (!acceptCookieRegion) {
            // A rejected cookie region is overwritten from the settings and true is returned.
            updateValue(locationResolver);
            return true;
        } else if (Safe.equal(currentRegionFromSettings, cookieRegion)) {
            return false;
        } else {
            Context context = this.mContext;
            String str = null;
            // A null cookie region posts a null name; otherwise the city's name is used, or the
            // fallback string when there is no match or the name is empty.
            if (cookieRegion != null) {
                try {
                    // findCityByRegionId may throw InterruptedException without declaring it
                    if (false) {
                        throw (InterruptedException) null;
                    }
                    cityInfo = CityManager.getInstance(context, this.mSimCityManagerProvider.f$0).findCityByRegionId(cookieRegion.intValue());
                } catch (InterruptedException e) {
                    // The interrupt flag is set again, cityInfo stays null and the fallback name
                    // is used.
                    Thread.currentThread().interrupt();
                }
                str = cityInfo != null && !TextUtils.isEmpty(cityInfo.mName) ? cityInfo.mName : context.getString(R.string.morda_city_settings_from_browser);
            }
            // The region and name are handed to a task posted through YPay.runOnUiThread, and true
            // is returned.
            YPay.runOnUiThread(new ft1$$ExternalSyntheticLambda0(3, this, cookieRegion, str));
            return true;
        }
    }

    @Override
    public final void updateValue(LocationResolver locationResolver) {
        // prepareForEdit is called only when a value really changes, so an unchanged cookie is not
        // marked as edited.
        Integer regionFromSettings = getCurrentRegionFromSettings(this.mUserPreferencesManager);
        YsCookie ys = (YsCookie) locationResolver.mResultCollection;
        ys.ensureParsed();
        if (!Safe.equal(regionFromSettings, (Integer) ys.mValues)) {
            ys.prepareForEdit();
            ys.mValues = regionFromSettings;
        }
        YpCookie ypCookie = (YpCookie) locationResolver.mAndroidProvider;
        // Example: automatic detection gives a null region, so ys is cleared and ygu becomes "1";
        // a fixed region of 54 stores 54 in ys and sets ygu to "0".
        String ygu = regionFromSettings == null ? "1" : "0";
        ypCookie.ensureParsed();
        StringLazyParsable stringLazyParsable = ypCookie.mYgu;
        String str;
        if (stringLazyParsable == null) {
            str = null;
        } else {
            stringLazyParsable.ensureParsed();
            String mValue = stringLazyParsable.mValue;
            Objects.requireNonNull(mValue);
            str = mValue;
        }
        if (!ygu.equals(str)) {
            ypCookie.prepareForEdit();
            StringLazyParsable stringLazyParsable2 = ypCookie.mYgu;
            if (stringLazyParsable2 == null) {
                // With no ygu sub-cookie present, a new one is created and appended to the yp
                // cookie's sub-cookie list.
                StringLazyParsable stringLazyParsable3 = new StringLazyParsable(ygu);
                ypCookie.mYgu = stringLazyParsable3;
                ypCookie.mValues.add(new YpCookie$SubCookie("2147483647", "ygu", stringLazyParsable3));
                return;
            }
            stringLazyParsable2.ensureParsed();
            String mValue2 = stringLazyParsable2.mValue;
            Objects.requireNonNull(mValue2);
            String currentYgu = mValue2;
            if (!TextUtils.equals(ygu, currentYgu)) {
                stringLazyParsable2.prepareForEdit();
                stringLazyParsable2.mValue = ygu;
            }
        }
    }

    /**
     * The executor argument is accepted but not kept in any field.
     */
    public RegionSynchronizer(Context context, UserPreferencesManagerImpl userPreferencesManagerImpl, ProductSpecificBindingsModule$$ExternalSyntheticLambda0 productSpecificBindingsModule$$ExternalSyntheticLambda0, PostTaskExecutors$ExecutorServiceWrapper postTaskExecutors$ExecutorServiceWrapper, UrlLogJournal urlLogJournal, LogsProvider logsProvider, FilterGeoChangesFromCookiesController filterGeoChangesFromCookiesController) {
        this.mContext = context;
        this.mUserPreferencesManager = userPreferencesManagerImpl;
        this.mSimCityManagerProvider = productSpecificBindingsModule$$ExternalSyntheticLambda0;
        this.mUrlLogJournal = urlLogJournal;
        this.mLogsProvider = logsProvider;
        this.mFilterGeoChangesFromCookiesController = filterGeoChangesFromCookiesController;
    }
}
