/*
 * Builds the query parameters of a search request on top of a base URI that subclasses supply.
 * appendExtraParams adds location parameters from a recent GPS fix through the shared
 * GetParamBuilder, and executeBricksSlow appends each brick's cached parameter string to a buffer,
 * rebuilding data that is missing or expired. appendEncodedQuery then merges that buffer with the
 * builder's existing query. Cookies are never accepted and are sent only when the request is a
 * CityRequest.
 */
package com.yandex.android.websearch.net;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.SystemClock;

import androidx.core.os.BundleCompatApp;

import com.yandex.android.dagger.SearchappUtilsModule$1;
import com.yandex.android.geo.CityRequest;
import com.yandex.android.permissions.PermissionHelper;
import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public abstract class BaseRequest implements Request, Request$Spices {
    public static final LbsParser NOOP_LOCATION_PARAMS_CONFIG = new LbsParser(2);
    public final CollectionUtils$1 mBrickCollection;
    public final HttpHeaders mHeaders;
    public final BaseRequest$LocationParamsConfig mLocationParamsConfig;
    public final GetParamBuilder mGetParamBuilder = new GetParamBuilder(this);
    public final Map mParams;

    public BaseRequest(Map params, HttpHeaders headers, BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 brickCollection) {
        this.mParams = params;
        this.mHeaders = headers;
        this.mLocationParamsConfig = locationParamsConfig;
        this.mBrickCollection = brickCollection;
    }

    /**
     * Expects each parameter in sb to start with '&'; the existing query is added after them and
     * the leading '&' is dropped. For example, sb "&a=1" and query "b=2" give "a=1&b=2", and an
     * empty sb with no query clears the query to null.
     */
    public static void appendEncodedQuery(Uri.Builder builder, StringBuilder sb) {
        String query = builder.build().getEncodedQuery();
        if (query != null) {
            sb.append('&');
            sb.append(query);
        }
        builder.encodedQuery(sb.length() == 0 ? null : sb.substring(1));
    }

    @Override
    public final SearchappUtilsModule$1 getCustomCookieStorage() {
        return null;
    }

    @Override
    public void getHttpMethod() {
    }

    @Override
    public Request$LogCallback getLogCallback() {
        return null;
    }

    @Override
    public final Request$Spices getSpices() {
        return this;
    }

    @Override
    public final void getTimeout() {
    }

    @Override
    public final boolean shouldAcceptCookies() {
        return false;
    }

    @Override
    public boolean shouldSendCookies() {
        return this instanceof CityRequest;
    }

    public void appendExtraParams(Context ctx, GetParamBuilder paramBuilder, BaseRequest$ParamsOutput output) {
        if (this.mLocationParamsConfig.shouldSendLocation()) {
            Location location = null;
            Location lastKnownLocation = null;
            // "location" and "gps" are the platform's location service name and GPS provider name.
            LocationManager systemService = (LocationManager) ctx.getSystemService("location");
            if (systemService != null) {
                try {
                    // The last known fix is read only when foreground location permission is
                    // granted; a SecurityException or NullPointerException is swallowed, so the
                    // request goes out without location.
                    if (BundleCompatApp.hasAllPermissions(ctx, PermissionHelper.LOCATION_FOREGROUND)) {
                        lastKnownLocation = systemService.getLastKnownLocation("gps");
                    }
                } catch (SecurityException | NullPointerException unused) {
                }
            }
            // Only use a fix that is younger than ten minutes
            if (lastKnownLocation != null && android.os.SystemClock.elapsedRealtime() - (lastKnownLocation.getElapsedRealtimeNanos() / 1000000) < 600000) {
                // Nanoseconds are divided by 1000000 to get milliseconds, so a fix taken 300000 ms
                // ago passes the 600000 ms limit and is used.
                location = lastKnownLocation;
            }
            if (location != null) {
                handleLocation(paramBuilder, location);
            }
        }
    }

    public final void executeBricksSlow(StringBuilder sb, BaseRequest$ParamsOutput output) {
        ArrayList arrayList = this.mBrickCollection.parts;
        int size = arrayList.size();
        int i = 0;
        while (i < size) {
            Object obj = arrayList.get(i);
            i++;
            ParamLegoBrick brick = (ParamLegoBrick) obj;
            AtomicReference readyDataRef = brick.mReadyData;
            ParamLegoBrick$ReadyData readyData = (ParamLegoBrick$ReadyData) readyDataRef.get();
            // Cached data is reused until its time before expiry becomes negative; otherwise the
            // brick is rebuilt.
            if (readyData == null || readyData.mExpireTimeGetter.getTimeBeforeExpire() < 0L) {
                // The fast source is tried first, and getRawData is called only when it yields
                // nothing.
                ParamLegoBrick$RawData rawData = brick.getRawDataFast();
                if (rawData == null) {
                    rawData = brick.getRawData();
                }
                if (rawData == null) {
                    // A brick with no raw data adds nothing to the query.
                    readyData = null;
                } else {
                    HelperUrlParamsWriter urlHolder = new HelperUrlParamsWriter();
                    ArrayList boringParams = new ArrayList();
                    rawData.write(urlHolder);
                    // The raw data is written onto a helper URL, and the first HELPER_URL_LENGTH
                    // characters are cut off so that only the parameter portion is kept.
                    ParamLegoBrick$ReadyData newData = new ParamLegoBrick$ReadyData(rawData.getExpireTimeGetter(),
                            urlHolder.mUriBuilder.build().toString()
                            .substring(ParamLegoBrick.HELPER_URL_LENGTH), boringParams);
                    // Publish the fresh data unless another thread has already replaced the old one
                    while (!readyDataRef.compareAndSet(readyData, newData) && readyDataRef.get() == readyData) {
                    }
                    // The reference is read again so that a value published by another thread is
                    // used in place of this one.
                    readyData = (ParamLegoBrick$ReadyData) readyDataRef.get();
                }
            }
            if (readyData != null) {
                sb.append(readyData.mImportantParamsString);
                ArrayList pairs = readyData.mBoringParams;
                // Stored as a flat list of name, value pairs
                for (int j = 0; j < pairs.size(); j += 2) {
                    // Each even index holds a name and the next index its value.
                    output.addParameter((String) pairs.get(j), (String) pairs.get(j + 1));
                }
            }
        }
    }

    public abstract Uri.Builder getBaseUri();

    public void handleLocation(GetParamBuilder detector, Location location) {
        // "ll" is sent only when the config allows it, while lat, lon, recency and accuracy are
        // always added.
        if (this.mLocationParamsConfig.shouldSendLlParam()) {
            detector.addParameter("ll", location.getLatitude() + "," + location.getLongitude());
        }
        detector.addParameter("lat", String.valueOf(location.getLatitude()));
        detector.addParameter("lon", String.valueOf(location.getLongitude()));
        // Recency is the age of the fix in milliseconds, measured on the same elapsed-realtime
        // clock.
        detector.addParameter("location_recency", String.valueOf(SystemClock.elapsedRealtime() - (location.getElapsedRealtimeNanos() / 1000000)));
        detector.addParameter("location_accuracy", String.valueOf(location.getAccuracy()));
    }
}
