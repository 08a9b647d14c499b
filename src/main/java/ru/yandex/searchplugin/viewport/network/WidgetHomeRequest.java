/*
 * Builds the form-data request for the widget home endpoint. It takes its base URI from the
 * startup manager, and its parser, log type and "from" value come from fields set at construction.
 * Before sending, appendExtraParams gets a best coordinate from the location resolver held by the
 * gpauto manager. It prefers a cached result and weighs it against a fresh one when both exist,
 * then adds latitude, longitude, accuracy and recency only if that coordinate is recent enough. A
 * user-chosen city id and the "from" value follow, and the base class appends its own parameters
 * last.
 */
package ru.yandex.searchplugin.viewport.network;

import android.content.Context;
import android.location.Location;
import android.net.Uri;
import android.os.SystemClock;

import com.yandex.android.websearch.net.GetParamBuilder;
import com.syrilor.commons.geo.GeoPoint;
import com.yandex.android.websearch.DataFetchStrategy$1;
import com.yandex.android.websearch.net.BaseRequest$LocationParamsConfig;
import com.yandex.android.websearch.net.BaseRequest$ParamsOutput;
import com.yandex.android.websearch.net.FormDataBaseRequest;
import com.yandex.android.websearch.net.GpautoManager;
import com.yandex.android.websearch.net.GpautoManagerImpl;
import com.yandex.android.websearch.net.HttpHeaders;
import com.yandex.android.websearch.net.LocationResolver;
import com.yandex.android.websearch.net.LocationResolver$1;
import com.yandex.android.websearch.net.LocationResolver$CompetitiveCoordinate;
import com.yandex.android.websearch.net.Parser;
import com.yandex.android.websearch.net.cookies.GeoLocation;
import com.yandex.android.websearch.util.CollectionUtils$1;

import java.util.ArrayList;
import java.util.Map;

import ru.yandex.searchplugin.settings.BaseHost;
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl;
import ru.yandex.searchplugin.startup.StartupManagerImpl;

import yads.LocationUpdatePlan;

public final class WidgetHomeRequest extends FormDataBaseRequest
{
	/**
	 * Must be a GpautoManagerImpl at runtime, because appendExtraParams casts it without a check;
	 * the builder in this package only passes that type.
	 */
	public final GpautoManager mGpautoManager;
	public final StartupManagerImpl mStartupManager;
	public final String mFrom;
	public final String mRequestLogType;
	public final UserPreferencesManagerImpl mUserPreferencesManager;

	public WidgetHomeRequest(Map queryParts, Map postParts, HttpHeaders headers, BaseRequest$LocationParamsConfig locationParamsConfig, CollectionUtils$1 headersValidator, String logType, String from, StartupManagerImpl startupManager, UserPreferencesManagerImpl userPreferencesManager, GpautoManager gpBackManager)
	{
		super(queryParts, postParts, headers, locationParamsConfig, headersValidator);
		mRequestLogType = logType;
		mFrom = from;
		mStartupManager = startupManager;
		mUserPreferencesManager = userPreferencesManager;
		mGpautoManager = gpBackManager;
	}

	@Override
	public final void appendExtraParams(final Context context, final GetParamBuilder params, final BaseRequest$ParamsOutput paramsOutput)
	{
		UserPreferencesManagerImpl userPreferencesManager = mUserPreferencesManager;
		GpautoManagerImpl gpautoManagerImpl = (GpautoManagerImpl)mGpautoManager;
		GeoLocation geoLocation = null;
		LocationUpdatePlan countdownState = new LocationUpdatePlan(DataFetchStrategy$1.RETURN_FAST, 0x5265c00L);
		// Milliseconds since boot; the same reading is handed to every resolver call, so cached
		// and fresh coordinates are judged against one instant.
		long elapsedRealtime = SystemClock.elapsedRealtime();
		LocationResolver locationResolver = gpautoManagerImpl.mLocationResolver;
		// Clamped at zero so the cache cutoff below starts from a non-negative time.
		long time = Math.max(elapsedRealtime, 0L);
		LocationResolver resultCollection = (LocationResolver)locationResolver.mResultCollection;
		// Oldest timestamp the cache lookup accepts; with time at 0x5265c00 + 2000 the cutoff is
		// 2000.
		long timeOffset = time - 0x5265c00L;
		LocationResolver$CompetitiveCoordinate bestLocationResult;
		// The cache lookup runs while holding the monitor of mAndroidProvider, so it cannot
		// interleave with other code that locks the same object.
		synchronized (resultCollection.mAndroidProvider)
		{
			bestLocationResult = resultCollection.getResultTableLocked(timeOffset, DataFetchStrategy$1.RETURN_FAST);
		}
		if (bestLocationResult == null)
		{
			// No cached coordinate qualified, so a new one is resolved; this may still be null,
			// and then no location parameters are sent.
			bestLocationResult = locationResolver.resolveNewCoordinate(elapsedRealtime, countdownState);
		}
		else
		{
			// Pick the better of the cached coordinate and a fresh one, if a fresh one is available
			LocationResolver$CompetitiveCoordinate freshCoordinate = ((LocationResolver$1)locationResolver.mAndroidProvider).getFreshCoordinate(elapsedRealtime, countdownState);
			if (freshCoordinate != null)
			{
				ArrayList candidates = new ArrayList(2);
				candidates.add(bestLocationResult);
				candidates.add(freshCoordinate);
				// The resolver receives both candidates and returns the chosen one, which replaces
				// the cached result.
				bestLocationResult = locationResolver.selectAndSaveBestCoordinate(candidates, elapsedRealtime, countdownState);
			}
		}
		if (bestLocationResult != null)
		{
			// The clock is read again because resolving may have taken time, and the staleness
			// test uses this newer reading.
			time = SystemClock.elapsedRealtime();
			// A coordinate is kept only while its freshest timestamp is less than 0x5265c00 behind
			// now; the comparison is strict, so one exactly at that age is dropped.
			if ((bestLocationResult.mFreshestTimestamp + 0x5265c00L) > time)
			{
				geoLocation = bestLocationResult.mGeoLocation;
			}
		}
		if (geoLocation != null)
		{
			time = geoLocation.mElapsedRealtime;
			// Recency is measured from the location's own mElapsedRealtime, not from
			// mFreshestTimestamp; a fix at 10000 read at 13500 sends "3500".
			timeOffset = SystemClock.elapsedRealtime() - time;
			GeoPoint geoPoint = geoLocation.mGeoPoint;
			params.addParameter("lat", String.valueOf(geoPoint.mLatitude));
			params.addParameter("lon", String.valueOf(geoPoint.mLongitude));
			params.addParameter("location_accuracy", String.valueOf(geoLocation.mPrecision));
			params.addParameter("location_recency", String.valueOf(timeOffset));
		}
		// The chosen city id is sent only when automatic detection is off; otherwise
		// geo_by_settings is omitted.
		if (!userPreferencesManager.isDetectingMordaCityIdAutomatically()) {
			params.addParameter("geo_by_settings", String.valueOf(userPreferencesManager.getMordaCityId()));
		}
		params.addParameter("from", mFrom);
		// Called last, so whatever the base class appends comes after the parameters added here.
		super.appendExtraParams(context, params, paramsOutput);
	}

	@Override
	public final Uri.Builder getBaseUri()
	{
		// Null when the startup manager has no widget host URI, so callers of getBaseUri must
		// handle a null builder.
		Uri uri = mStartupManager.getUriInternal(BaseHost.HOST_WIDGET_URL, null);
		if (uri == null) {
			return null;
		}
		return uri.buildUpon();
	}

	@Override
	public final void getHttpMethod()
	{
	}

	@Override
	public final String getLogType()
	{
		return mRequestLogType;
	}

	@Override
	public final Parser getParser()
	{

		// A new parser is created on every call, so no parse state is shared between requests.
		return new WidgetHomeResponseParser();
	}

	@Override
	public final void handleLocation(GetParamBuilder detector, Location location)
	{
		// Latitude and longitude are joined with a comma, so 1.5 and 2.25 give "1.5,2.25". The
		// parameter is added only when the location config allows "ll".
		if (mLocationParamsConfig.shouldSendLlParam()) {
			detector.addParameter("ll", (new StringBuilder()).append(location.getLatitude()).append(",").append(location.getLongitude()).toString());
		}
	}
}
