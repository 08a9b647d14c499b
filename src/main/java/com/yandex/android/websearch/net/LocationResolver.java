/*
 * Picks and records the device location and, in a separate role, holds location cookies; the
 * constructor used decides the role. The GeoTooling constructor builds a resolver whose
 * resolveNewCoordinate asks its Lbs providers and its Android provider for coordinates, picks one
 * and merges it into a results table. That table is owned by a second instance made by the
 * single-argument constructor, which keeps the list in mLbsProviders, restores it lazily from
 * shared preferences, guards it with its mResultCollection and mAndroidProvider objects and writes
 * it back after changes. The string-and-map constructor instead wraps the yp, yandex_gid and ys
 * cookies for writeChanges.
 */
package com.yandex.android.websearch.net;

import android.net.Uri;
import android.os.SystemClock;

import androidx.collection.ArrayMap;

import flex.engine.event.tracker.CompetitiveCoordinateForm;
import com.syrilor.commons.geo.GeoPoint;
import com.yandex.android.common.logger.Log;
import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.cookies.CookieData;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.android.websearch.net.cookies.YpCookie;
import com.yandex.android.websearch.net.cookies.YsCookie;
import com.yandex.browser.base.lazy.ThreadSafeLazy;
import com.yandex.camera.util.SizeHelper$$ExternalSyntheticLambda0;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.TimeZone;

import ru.yandex.searchplugin.settings.AppPreferencesManagerImpl;

import yads.LocationUpdatePlan;

public final class LocationResolver {
    /**
     * Used both to sort a pair of candidates and to take the maximum of any other count in
     * selectAndSaveBestCoordinate.
     */
    public static final SizeHelper$$ExternalSyntheticLambda0 MAX_FRESHNESS_COMPARATOR = new SizeHelper$$ExternalSyntheticLambda0(18);
    /**
     * The four fields change meaning by role: the resolver holds the Android provider, GeoTooling,
     * the provider list and the table instance; the table holds two lock objects, the preferences
     * holder and the list; the cookie holder holds the yp cookie, the domain, the ys cookie and
     * the yandex_gid cookie.
     */
    public final Object mAndroidProvider;
    public final Object mGeoTooling;
    public Object mLbsProviders;
    public final Object mResultCollection;

    public LocationResolver(GeoTooling mGeoTooling, Yatagan$FeedSdkComponent$DoubleCheck mAndroidProvider) {
        this.mAndroidProvider = new LocationResolver$1(this, 1);
        this.mGeoTooling = mGeoTooling;
        LocationResolver$LbsProviderFactory lazyProvider = new LocationResolver$LbsProviderFactory(this, mAndroidProvider);
        ThreadSafeLazy defaultLazy = new ThreadSafeLazy(lazyProvider, 0);
        // The list holds one LocationResolver$1 wrapping the lazy provider, so with this list
        // resolveNewCoordinate gathers at most two candidates: one from it and one from
        // mAndroidProvider.
        this.mLbsProviders = Collections.singletonList(new LocationResolver$1(defaultLazy, 0));
        // The same DoubleCheck goes to the table instance, which reads shared preferences through
        // it.
        this.mResultCollection = new LocationResolver(mAndroidProvider);
    }

    public LocationResolver(Yatagan$FeedSdkComponent$DoubleCheck mGeoTooling) {
        // A null list marks the table as not yet loaded; initAndRestoreTableLocked fills it on
        // first use.
        this.mLbsProviders = null;
        this.mAndroidProvider = new Object();
        this.mResultCollection = new Object();
        this.mGeoTooling = mGeoTooling;
    }

    public LocationResolver(String mGeoTooling, ArrayMap cookies) {
        CookieData ipCookieData;
        this.mGeoTooling = mGeoTooling;

        // A missing cookie gives null, which fails instanceof, so CookieData.EMPTY is used for any
        // cookie absent from the map.
        ipCookieData = (CookieData) cookies.get("yp");
        CookieData ypCookieData;
        if (ipCookieData instanceof CookieData) {
            ypCookieData = ipCookieData;
        } else {
            ypCookieData = CookieData.EMPTY;
        }
        this.mAndroidProvider = new YpCookie(ypCookieData);
        ipCookieData = (CookieData) cookies.get("yandex_gid");
        if (ipCookieData instanceof CookieData) {
            ypCookieData = ipCookieData;
        } else {
            ypCookieData = CookieData.EMPTY;
        }
        this.mResultCollection = new YsCookie(ypCookieData, 1);
        ipCookieData = (CookieData) cookies.get("ys");
        if (ipCookieData instanceof CookieData) {
            ypCookieData = ipCookieData;
        } else {
            ypCookieData = CookieData.EMPTY;
        }
        this.mLbsProviders = new YsCookie(ypCookieData, 0);
    }

    public static void debugPrintCoordinate(LocationResolver$CompetitiveCoordinate coordinate, long atTime, StringBuilder builder) {
        if (coordinate == null) {
            builder.append("null");
            return;
        }
        builder.append("CompetitiveCoordinate{oldness=");
        // Oldness is in whole seconds by integer division: 2,500 ms gives 2.
        builder.append((atTime - coordinate.mFreshestTimestamp) / 1000);
        builder.append(" secs");
        builder.append(", mGeoLocation=");
        builder.append(coordinate.mGeoLocation);
        builder.append('}');
    }

    /**
     * Dominance test on strength code and timestamp: 0 when both are equal, 1 when the new one is
     * at least as strong and at least as recent, otherwise -1. Strength 1 at 200 against strength
     * 1 at 100 gives 1. Strength 0 at 200 against strength 1 at 100 gives -1, and swapping that
     * pair also gives -1, so the two are incomparable.
     */
    public static int isFirstBetterThanSecond(LocationResolver$ResolvedCoordinate newCoordinate, LocationResolver$ResolvedCoordinate currentCoordinate) {
        DataFetchStrategy$1 currentStrategy = currentCoordinate.lbsFetchStrategy;
        long currentCoordinateTimestamp = currentCoordinate.timestamp;
        int comparison1 = ResolvedCoordinates.getStrongnessCode(currentStrategy);
        DataFetchStrategy$1 newStrategy = newCoordinate.lbsFetchStrategy;
        long newCoordinateTimestamp = newCoordinate.timestamp;
        int comparison2 = ResolvedCoordinates.getStrongnessCode(newStrategy);

        if (comparison2 == comparison1 && newCoordinateTimestamp == currentCoordinateTimestamp) {
            return 0;
        } else if (comparison1 <= comparison2 && currentCoordinateTimestamp <= newCoordinateTimestamp) {
            return 1;
        } else {
            return -1;
        }
    }

    /**
     * Loads the table if needed, then scans it in stored order for entries whose strength code is
     * at least that of lbsFetchStrategy and whose timestamp is not earlier than
     * comparisonTimestamp. The loop leaves bestScannedResult on the last such entry and mainResult
     * on the match before it. No match returns null, one match returns its coordinate, and with
     * two or more the choice between the last two rests on their mFreshestTimestamp values.
     */
    public LocationResolver$CompetitiveCoordinate getResultTableLocked(long comparisonTimestamp, DataFetchStrategy$1 lbsFetchStrategy) {
        initAndRestoreTableLocked();
        int expectedStrength = ResolvedCoordinates.getStrongnessCode(lbsFetchStrategy);
        LocationResolver$ResolvedCoordinate mainResult = null;
        LocationResolver$ResolvedCoordinate bestScannedResult = null;
        ArrayList lbsProviders = (ArrayList) this.mLbsProviders;
        Iterator itProvider = lbsProviders.iterator();
        while (itProvider.hasNext()) {
            LocationResolver$ResolvedCoordinate result = (LocationResolver$ResolvedCoordinate) itProvider.next();
            if (ResolvedCoordinates.getStrongnessCode(result.lbsFetchStrategy) >= expectedStrength && result.timestamp >= comparisonTimestamp) {
                mainResult = bestScannedResult;
                bestScannedResult = result;
            }
        }
        if (mainResult == null) {
            if (bestScannedResult == null) {
                return null;
            }
            return bestScannedResult.coordinate;
        }
        if (bestScannedResult.coordinate.mFreshestTimestamp >= mainResult.coordinate.mFreshestTimestamp) {
            return mainResult.coordinate;
        }
        return bestScannedResult.coordinate;
    }

    /**
     * Does nothing once mLbsProviders is set. The saved string is V1 followed by groups of three
     * #-separated fields: a wall-clock save time in ms, a strength code and the coordinate's
     * persisted form. A valid split therefore has a length of 1 plus a multiple of 3, and a bare
     * V1 yields an empty table.
     */
    public void initAndRestoreTableLocked() {
        if (this.mLbsProviders == null) {

            List parsedTable = null;
            AppPreferencesManagerImpl appPreferences = (AppPreferencesManagerImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) mGeoTooling).get();
            String savedTable = appPreferences.mSharedPreferences.mSharedPreferences.getString("location_all_results_state", null);
            if (savedTable != null) {
                String[] separatedTable = savedTable.split("#");
                if (separatedTable.length % 3 == 1 && "V1".equals(separatedTable[0])) {
                    parsedTable = new ArrayList(separatedTable.length / 3);

                    int position = 1;

                    while (true) {
                        if (position >= separatedTable.length) {
                            break;
                        }

                        LocationResolver$ResolvedCoordinate newResult = null;

                        try {
                            long savedAt = Long.parseLong(separatedTable[position]);
                            // Moves the saved wall-clock time onto the elapsedRealtime clock by
                            // its age: an entry saved 60,000 ms ago gets elapsedRealtime() minus
                            // 60,000, which is negative if the age exceeds the time since boot.
                            long timestamp =  SystemClock.elapsedRealtime() - (System.currentTimeMillis() - savedAt);
                            int strengthCode = Integer.parseInt(separatedTable[position + 1]);
                            DataFetchStrategy$1 strategy = null;

                            // Only codes 0 and 1 map to a strategy; any other code leaves
                            // newResult null and so discards the whole table.
                            if (strengthCode == 0) {
                                strategy = DataFetchStrategy$1.RETURN_FAST;
                            } else if (strengthCode == 1) {
                                strategy = DataFetchStrategy$1.UPDATE_IF_NEEDED;
                            }

                            if (strategy != null) {
                                LocationResolver$CompetitiveCoordinate coordinate = CompetitiveCoordinateForm.restoreFromString(separatedTable[position + 2]);
                                if (coordinate != null) {
                                    newResult = new LocationResolver$ResolvedCoordinate(coordinate, timestamp, strategy);
                                    newResult.mPersistedFormCached = separatedTable[position + 2];
                                }
                            }
                        } catch (IllegalArgumentException e) {
                            // A malformed number throws NumberFormatException, an
                            // IllegalArgumentException, which also leaves newResult null.
                            Objects.toString(Arrays.asList(separatedTable).subList(position, position + 3));
                        }
                        // a broken entry invalidates the whole saved table
                        if (newResult == null) {
                            parsedTable = null;
                            break;
                        }
                        parsedTable.add(newResult);
                        position += 3;
                    }
                }
            }
            if (parsedTable == null) {
                // An absent or unreadable table starts over as an empty list, so later code always
                // finds an ArrayList here.
                parsedTable = new ArrayList(2);
            }

            this.mLbsProviders = parsedTable;
        }
    }

    /**
     * Asks every provider in mLbsProviders and then mAndroidProvider for a coordinate at
     * currentTimestamp under the same countdownState. Null answers are dropped, and the rest go to
     * selectAndSaveBestCoordinate; the list has one extra slot for the Android answer.
     */
    public LocationResolver$CompetitiveCoordinate resolveNewCoordinate(long currentTimestamp, LocationUpdatePlan countdownState) {

        List lbsProviders = (List) this.mLbsProviders;
        if (Log.isEnabled()) {
            Objects.toString(countdownState);
        }
        ArrayList coordinates = new ArrayList(lbsProviders.size() + 1);
        Iterator itProvider = lbsProviders.iterator();
        while (itProvider.hasNext()) {
            LocationResolver$CompetitiveCoordinate newCoordinate = ((LocationResolver$CoordinateProvider) itProvider.next()).getFreshCoordinate(currentTimestamp, countdownState);
            if (newCoordinate != null) {
                coordinates.add(newCoordinate);
            }
        }
        LocationResolver$CompetitiveCoordinate androidCoordinate = ((LocationResolver$1) this.mAndroidProvider).getFreshCoordinate(currentTimestamp, countdownState);
        if (androidCoordinate != null) {
            coordinates.add(androidCoordinate);
        }
        return selectAndSaveBestCoordinate(coordinates, currentTimestamp, countdownState);
    }

    public LocationResolver$CompetitiveCoordinate selectAndSaveBestCoordinate(ArrayList coordinates, long timestamp, LocationUpdatePlan countdownState) {
        LocationResolver$CompetitiveCoordinate preferableCoordinate;
        if (Log.isEnabled()) {
            StringBuilder b = new StringBuilder();
            b.append("[");
            boolean searchingFirst = true;
            Iterator it = coordinates.iterator();
            while (it.hasNext()) {
                LocationResolver$CompetitiveCoordinate coordinate = (LocationResolver$CompetitiveCoordinate) it.next();
                if (!searchingFirst) {
                    b.append(", ");
                } else {
                    searchingFirst = false;
                }
                debugPrintCoordinate(coordinate, timestamp, b);
            }
            b.append("]");
        }
        // With no candidates nothing is stored and null is returned.
        if (coordinates.isEmpty()) {
            return null;
        }
        // Exactly two candidates are sorted with MAX_FRESHNESS_COMPARATOR. Element 1 is the
        // default pick, and element 0 can contribute only its location, and only when its
        // mPrecision value is smaller.
        if (coordinates.size() == 2) {
            Collections.sort(coordinates, MAX_FRESHNESS_COMPARATOR);
            LocationResolver$CompetitiveCoordinate freshest = (LocationResolver$CompetitiveCoordinate) coordinates.get(0);
            LocationResolver$CompetitiveCoordinate oldest = (LocationResolver$CompetitiveCoordinate) coordinates.get(1);
            GeoLocation mFreshest = freshest.mGeoLocation;
            GeoLocation mOldest = oldest.mGeoLocation;
            preferableCoordinate = oldest;
            if (mFreshest.mPrecision < mOldest.mPrecision) {
                // great-circle distance in meters between the two points
                GeoPoint mGeoPoint1 = mFreshest.mGeoPoint;
                GeoPoint mGeoPoint2 = mOldest.mGeoPoint;
                double lat1 = mGeoPoint1.mLatitude;
                double lon1 = mGeoPoint1.mLongitude;
                double lat2 = mGeoPoint2.mLatitude;
                double lon2 = mGeoPoint2.mLongitude;
                // Spherical law of cosines with degrees converted to radians, giving the cosine of
                // the central angle between the two points.
                double cosOmega = (Math.cos((lon1 - lon2) * 3.141592653589793d / 180.0d) * (Math.cos(lat2 * 3.141592653589793d / 180.0d) * Math.cos(lat1 * 3.141592653589793d / 180.0d))) + (Math.sin(lat2 * 3.141592653589793d / 180.0d) * Math.sin(lat1 * 3.141592653589793d / 180.0d));
                // Rounding can push the value just outside [-1, 1], where acos would return NaN.
                if (cosOmega < -1.0d) {
                    cosOmega = -1.0d;
                } else if (cosOmega > 1.0d) {
                    cosOmega = 1.0d;
                }
                double omega = 180.0d * Math.acos(cosOmega) / 3.141592653589793d;
                // Degrees of arc times 60 nautical miles per degree, times 1.1515 to statute
                // miles, times 1.609344 to kilometers, times 1000 to meters: one degree gives
                // about 111,190 m.
                double dis = 60.0d * omega * 1.1515d * 1.609344d * 1000.0d;
                // The distance in meters is compared directly with element 1's mPrecision. If it
                // is smaller, the result keeps element 1's mFreshestTimestamp but takes element
                // 0's location. For example, points 50 m apart with precisions 20 and 100 yield
                // element 0's location.
                if (dis < ((double) mOldest.mPrecision)) {
                    preferableCoordinate = new LocationResolver$CompetitiveCoordinate(oldest.mFreshestTimestamp, mFreshest);
                }
            }
        } else {
            // With one candidate this is that candidate; with three or more, the comparator's
            // maximum wins.
            preferableCoordinate = (LocationResolver$CompetitiveCoordinate) Collections.max(coordinates, MAX_FRESHNESS_COMPARATOR);
        }
        if (Log.isEnabled()) {
            debugPrintCoordinate(preferableCoordinate, timestamp, new StringBuilder());
        }
        // The stored entry is stamped with the call's timestamp and the countdown plan's strategy,
        // not the coordinate's own time.
        LocationResolver$ResolvedCoordinate wrappedLastResult = new LocationResolver$ResolvedCoordinate(preferableCoordinate, timestamp, (DataFetchStrategy$1) countdownState.strategy);

        LocationResolver observedLocationCollection = (LocationResolver) this.mResultCollection;
        // Holds the table instance's two monitor objects, outer then inner. The list is merged
        // under both, while the preference write happens under the outer one only, so saves from
        // concurrent calls are ordered.
        synchronized (observedLocationCollection.mResultCollection) {
            boolean SaveToPersistentStorage = true;
            boolean removedAny = false;
            synchronized (observedLocationCollection.mAndroidProvider) {
                observedLocationCollection.initAndRestoreTableLocked();
                Iterator itProvider = ((ArrayList) observedLocationCollection.mLbsProviders).iterator();
                // Stored entries the new one dominates are removed. An entry equal to or
                // dominating the new one stops the scan without adding it, and incomparable
                // entries stay. The new entry is appended only when the scan reaches the end:
                // stored (1, t=100) against new (1, t=200) is removed and then the new one is
                // appended, while stored (1, t=300) keeps the new one out.
                while (true) {
                    if (!itProvider.hasNext()) {
                        ((ArrayList) observedLocationCollection.mLbsProviders).add(wrappedLastResult);
                        break;
                    }
                    LocationResolver$ResolvedCoordinate lastResult = (LocationResolver$ResolvedCoordinate) itProvider.next();
                    int comparison = isFirstBetterThanSecond(wrappedLastResult, lastResult);

                    if (comparison != 0) {
                        if (comparison > 0) {
                            itProvider.remove();
                            removedAny = true;
                            continue;
                        }
                        if (isFirstBetterThanSecond(lastResult, wrappedLastResult) <= 0) {
                            continue;
                        }
                    }
                    // an equal or better result is already stored
                    SaveToPersistentStorage = removedAny;
                    break;
                }
            }
            if (SaveToPersistentStorage) {
                AppPreferencesManagerImpl appPreferences = (AppPreferencesManagerImpl) ((Yatagan$FeedSdkComponent$DoubleCheck) observedLocationCollection.mGeoTooling).get();
                String tableToSave = ResolvedCoordinates.save((ArrayList) observedLocationCollection.mLbsProviders);

                // apply() writes the preference asynchronously, so this returns before the data
                // reaches storage.
                appPreferences.mSharedPreferences.edit().putString("location_all_results_state", tableToSave).apply();
            }
        }
        return preferableCoordinate;
    }

    /**
     * Builds an https URI on the domain and writes each wrapped cookie only while its
     * mValueAsString is still null, using what getValueAsString returns. ys is written with a null
     * expiry argument.
     */
    public void writeChanges(YandexCookies cookies) {

        String domain;
        YpCookie  ipCookie;
        YsCookie gidCookie;
        YsCookie ysCookie;
        String cookieValue;
        Uri uri;

        ipCookie  = (YpCookie) this.mAndroidProvider;
        gidCookie = (YsCookie) this.mResultCollection;
        domain = (String) this.mGeoTooling;
        Uri.Builder builder = new Uri.Builder();
        builder = builder.scheme("https");
        builder = builder.authority(domain);
        uri = builder.build();
        ysCookie = (YsCookie) this.mLbsProviders;
        if (ysCookie.mValueAsString == null) {
            cookies.putCookieLocked(uri, "ys", ysCookie.getValueAsString(), (String) this.mGeoTooling, null, ysCookie.mData.mSecure, false);
        }
        if (gidCookie.mValueAsString == null) {
            cookies.putCookieLocked(uri, "yandex_gid", gidCookie.getValueAsString(), (String) this.mGeoTooling, null, gidCookie.mData.mSecure, true);
        }
        if (ipCookie.mValueAsString == null) {
            cookieValue = ipCookie.getValueAsString();

            // Only yp gets an expiry: 68 years after the current time, formatted in GMT with the
            // US locale in the pattern EEE, dd MMM yyyy HH:mm:ss z.
            Calendar calendar = Calendar.getInstance();
            calendar.setTimeInMillis(System.currentTimeMillis());
            calendar.add(Calendar.YEAR, 68);
            SimpleDateFormat formatter = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss z", Locale.US);
            formatter.setTimeZone(TimeZone.getTimeZone("GMT"));


            cookies.putCookieLocked(uri, "yp", cookieValue, (String) this.mGeoTooling, formatter.format(calendar.getTime()), ipCookie.mData.mSecure, true);
        }
    }
}
