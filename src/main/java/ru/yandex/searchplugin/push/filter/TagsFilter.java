/*
 * Decides whether a push is shown or silenced by checking the filters carried in its custom data
 * against device and user state. The constructor that is called sets variant, and filter
 * dispatches on it. Variant 0 checks content language, selected region and Android API level in
 * turn, while variant 1 checks the device location against a list of points. Each check starts
 * from SHOW and may replace it with a silence result that carries a reason and details; a push
 * with no filters is shown. The two variants keep different objects in the same fields, so each
 * filter method casts them to the types its own constructor supplied.
 */
package ru.yandex.searchplugin.push.filter;

import android.location.Location;
import android.os.Build;

import com.syrilor.commons.geo.GeoPoint;
import com.yandex.android.websearch.net.GpautoManager;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.android.websearch.util.Safe;
import com.yandex.yatagan.Lazy;

import java.util.Iterator;
import java.util.List;

import ru.yandex.mt.feedback.ui.FeedbackUiKt;
import ru.yandex.mt.image_recognizer.ImageRecognizerResult;
import ru.yandex.searchplugin.push.PushData;
import ru.yandex.searchplugin.push.data.PushCustomData$Filters;
import ru.yandex.searchplugin.service.push.PushPreferencesImpl;
import ru.yandex.searchplugin.settings.RegionSynchronizer;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.video.util.ZhdunImpl;

public final class TagsFilter implements PushFilter {
    /**
     * Holds a PushPreferencesImpl in variant 0 and a Lazy yielding the RegionSynchronizer in
     * variant 1; filter0 and filter1 cast it accordingly.
     */
    public final Object mPushPreferences;
    public final UserPreferencesManagerImpl mUserPreferencesManager;
    /**
     * Yields the RegionSynchronizer in variant 0 and the GpautoManager location source in variant
     * 1.
     */
    public final Lazy mRegionSynchronizer;
    public final int variant;

    public TagsFilter(PushPreferencesImpl pushPreferences, Lazy regionSynchronizer, UserPreferencesManagerImpl userPreferencesManager) {
        this.variant = 0;
        mPushPreferences = pushPreferences;
        mRegionSynchronizer = regionSynchronizer;
        mUserPreferencesManager = userPreferencesManager;
    }

    /**
     * Stores regionSynchronizer as the location-manager source and regionSynchronizerProvider as
     * the region source, which is what the casts in filter1 expect.
     */
    public TagsFilter(Lazy regionSynchronizer, ZhdunImpl gpAutoManagerImpl, Lazy regionSynchronizerProvider, UserPreferencesManagerImpl userPreferencesManager) {
        this.variant = 1;
        mRegionSynchronizer = regionSynchronizer;
        mPushPreferences = regionSynchronizerProvider;
        mUserPreferencesManager = userPreferencesManager;
    }

    @Override
    public final PushFilter.FilterResult filter(PushData pushData) {
        // Any nonzero variant takes the location path; only variant 0 takes the language, region
        // and OS path.
        return this.variant != 0 ? filter1(pushData) : filter0(pushData);
    }

    // Filters by content language, user region and Android OS level.
    private PushFilter.FilterResult filter0(PushData pushData) {
        PushCustomData$Filters mFilters = pushData.mPushCustomData.mFilters;
        PushFilter.FilterResult filterResult = PushFilter.FilterResult.SHOW;
        if (mFilters != null) {
            List<String> languages = mFilters.mLanguages;
            // An absent or empty language list puts no restriction on language.
            if (!Safe.isEmpty(languages)) {
                // Reads the content language from the tag string last saved under LAST_TAGS_INFO
                // in push preferences.
                String lastRegisteredContentLanguage = (String) FeedbackUiKt.parseTags(((PushPreferencesImpl) this.mPushPreferences).mPreferences
                        .getString("LAST_TAGS_INFO", "")).get("content_lang");
                if (!languages.contains(lastRegisteredContentLanguage)) {
                    PushFilter.FilterResult filterResult2 = PushFilter.FilterResult.silence("Wrong language", "Got language [" + lastRegisteredContentLanguage + "], allowed [" + Safe.join(",", languages) + "]");
                    filterResult = filterResult2;
                }
            }
            // Later checks run only while the result code is not 1, so the first check that yields
            // code 1 ends the chain and its result is returned.
            if (filterResult.mFilterResultCode != 1) {
                Integer geo6 = mFilters.mGeo6;
                if (geo6 != null) {
                    RegionSynchronizer regionSynchronizer = (RegionSynchronizer) this.mRegionSynchronizer.get();
                    regionSynchronizer.getClass();
                    Integer currentRegionFromSettings = regionSynchronizer.getCurrentRegionFromSettings(this.mUserPreferencesManager);
                    // A null region means the user chose none, so the city check passes; otherwise
                    // the selected region id must equal the push's geo6 id.
                    if (currentRegionFromSettings != null && !currentRegionFromSettings.equals(geo6)) {
                        filterResult = PushFilter.FilterResult.silence("Wrong city", String.format("Got city id [%d], allowed [%d]", currentRegionFromSettings, geo6));
                    }
                }
                if (filterResult.mFilterResultCode != 1) {
                    int sdkInt = Build.VERSION.SDK_INT;
                    Integer minOsLevel = mFilters.mMinAndroidOsLevel;
                    Integer maxOsLevel = mFilters.mMaxAndroidOsLevel;
                    // Both bounds are inclusive and either may be missing. With API 30, min 26 and
                    // max 33 the current result is returned; with API 24 and min 26 the push is
                    // silenced.
                    if (minOsLevel == null || sdkInt >= minOsLevel.intValue()) {
                        Integer maxLevel = maxOsLevel;
                        if (maxLevel == null || sdkInt <= maxLevel.intValue()) {
                            return filterResult;
                        }
                    }
                    return PushFilter.FilterResult.silence("Wrong android os version", String.format("Got android os level [%d], allowed min [%d], allowed max [%d]", Integer.valueOf(sdkInt), minOsLevel, maxOsLevel));
                }
            }
        }
        return filterResult;
    }

    // Filters by distance from the device location to the allowed points.
    private PushFilter.FilterResult filter1(PushData pushData) {
        PushCustomData$Filters mFilters = pushData.mPushCustomData.mFilters;
        PushFilter.FilterResult filterResult = PushFilter.FilterResult.SHOW;
        if (mFilters != null) {
            ImageRecognizerResult.Color coordinates = mFilters.mCoordinates;
            if (coordinates != null) {
                // The radius is taken from the coordinates' color field and is compared below with
                // distances in meters.
                int radius = coordinates.color;
                List<GeoPoint> points = coordinates.points;
                if (!Safe.isEmpty(points)) {
                    RegionSynchronizer regionSynchronizer = (RegionSynchronizer) ((Lazy) this.mPushPreferences).get();
                    regionSynchronizer.getClass();
                    Integer currentRegionFromSettings = regionSynchronizer.getCurrentRegionFromSettings(this.mUserPreferencesManager);
                    // A region chosen in settings takes precedence, so the location filter is not
                    // applied and the push is silenced instead.
                    if (currentRegionFromSettings != null) {
                        filterResult = PushFilter.FilterResult.silence("User city is set, couldnot use location filter", String.format("User selected region:[%d]", currentRegionFromSettings));
                    } else {
                        long recency = mFilters.mRecency;
                        boolean isPassiveLocation = mFilters.mIsPassiveLocation;
                        try {
                            // Lets the catch below compile; the lookup may throw InterruptedException undeclared.
                            if (false) {
                                throw (InterruptedException) null;
                            }
                            GpautoManagerImpl gpautoManagerImpl = (GpautoManagerImpl) ((GpautoManager) this.mRegionSynchronizer.get());
                            // The push's passive flag picks passive or active lookup, and recency
                            // is passed to both; a null location silences the push as unknown.
                            GeoLocation locationPassive = isPassiveLocation ? gpautoManagerImpl.getLocationPassive(recency) : gpautoManagerImpl.getLocation(recency);
                            if (locationPassive == null) {
                                PushFilter.FilterResult silence = PushFilter.FilterResult.silence("Unknown location", null);
                                filterResult = silence;
                            } else {
                                int accuracy = mFilters.mAccuracy;
                                double precision = locationPassive.mPrecision;
                                // A precision larger than the allowed accuracy silences the push,
                                // while an equal value passes.
                                if (precision > accuracy) {
                                    PushFilter.FilterResult localizedSilence = PushFilter.FilterResult.silence("Non accurate location", String.format("Got accuracy [%f], max allowed [%d], ", Double.valueOf(precision), Integer.valueOf(accuracy)));
                                    filterResult = localizedSilence;
                                } else if (!Safe.isEmpty(points)) {
                                    GeoPoint geoPoint = locationPassive.mGeoPoint;
                                    Location location = new Location("");
                                    location.setLatitude(geoPoint.mLatitude);
                                    location.setLongitude(geoPoint.mLongitude);
                                    // Shows as soon as any point lies within the radius. With
                                    // radius 1000, a point 850 m away shows the push, but one 1200
                                    // m away does not match. A null entry stops the scan, so the
                                    // points after it are never checked and the push falls through
                                    // to Wrong location.
                                    Iterator<GeoPoint> it = points.iterator();
                                    while (it.hasNext()) {
                                        GeoPoint next = it.next();
                                        if (next == null) {
                                            break;
                                        }
                                        Location location2 = new Location("");
                                        location2.setLatitude(next.mLatitude);
                                        location2.setLongitude(next.mLongitude);
                                        if (location.distanceTo(location2) <= radius) {
                                            return filterResult;
                                        }
                                    }
                                    return PushFilter.FilterResult.silence("Wrong location", String.format("Wrong location: device [%s], radius [%d]", locationPassive.toString(), Integer.valueOf(radius)));
                                } else {
                                    return filterResult;
                                }
                            }
                            return filterResult;
                        } catch (InterruptedException unused) {
                            // Restores the interrupt flag that the exception cleared, so callers
                            // still see the interruption, then silences the push as unknown
                            // location.
                            Thread.currentThread().interrupt();
                            filterResult = PushFilter.FilterResult.silence("Unknown location", null);
                        }
                    }
                }
            }
        }
        return filterResult;
    }
}
