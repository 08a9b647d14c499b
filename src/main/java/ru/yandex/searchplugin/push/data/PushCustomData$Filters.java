/*
 * Holds the delivery filters parsed from a push payload: target languages, timezone, user id, a
 * geographic area, freshness window, location accuracy, Android OS level bounds and frequency
 * limits. The adapter fills defaults for recency, accuracy, radius and passive location before
 * calling the constructor. The boxed Integer fields stay null when the JSON omits them.
 */
package ru.yandex.searchplugin.push.data;

import java.util.List;

import ru.yandex.mt.image_recognizer.ImageRecognizerResult;

public final class PushCustomData$Filters {
    public final List mLanguages;
    public final String mTimezoneId;
    public final String mUid;
    /**
     * Milliseconds; with the adapter's default recency of 86400 seconds this holds 86,400,000.
     */
    public final long mRecency;
    public final boolean mIsPassiveLocation;
    public final int mAccuracy;
    /**
     * Built by the adapter from the list of GeoPoints and a radius that defaults to 2000; null
     * when the payload has no coordinates object.
     */
    public final ImageRecognizerResult.Color mCoordinates;
    public final String mContentId;
    public final Integer mGeo6;
    public final Integer mMinAndroidOsLevel;
    public final Integer mMaxAndroidOsLevel;
    public final Integer mMaxPerDay;
    public final Integer mOnePerPeriodMinutes;

    public PushCustomData$Filters(List languages, String timezoneId, String uid, ImageRecognizerResult.Color coordinates, long recencySeconds, int accuracy, boolean isPassiveLocation, String contentId, Integer geo6, Integer minAndroidOsLevel, Integer maxAndroidOsLevel, Integer maxPerDay, Integer onePerPeriodMinutes) {
        this.mLanguages = languages;
        this.mTimezoneId = timezoneId;
        this.mUid = uid;
        // Stored in milliseconds
        this.mRecency = recencySeconds * 1000;
        this.mIsPassiveLocation = isPassiveLocation;
        this.mAccuracy = accuracy;
        this.mCoordinates = coordinates;
        this.mContentId = contentId;
        this.mGeo6 = geo6;
        this.mMinAndroidOsLevel = minAndroidOsLevel;
        this.mMaxAndroidOsLevel = maxAndroidOsLevel;
        this.mMaxPerDay = maxPerDay;
        this.mOnePerPeriodMinutes = onePerPeriodMinutes;
    }
}
