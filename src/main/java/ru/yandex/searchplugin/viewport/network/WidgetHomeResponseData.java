/*
 * Holds the region, request id, unsupported card names and id-to-TTL map of a widget response,
 * built either directly or from decoded JSON. Neither constructor sets mCards, so it stays null
 * until the parser fills it.
 */
package ru.yandex.searchplugin.viewport.network;

import android.util.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public final class WidgetHomeResponseData
{
	public ArrayList mCards;
	public final Integer mRegionId;
	public final String mRegionName;
	public final String mRequestId;
	public final String[] mUnsupportedCards;
	public final Map mId2ttl;

	public WidgetHomeResponseData(int regionId, String regionName, String requestId) {
		mUnsupportedCards = null;
		mRegionId = regionId;
		mRegionName = regionName;
		mRequestId = requestId;
		// An empty mutable map, unlike the immutable empty map that the JSON constructor uses when
		// id2ttl is absent.
		mId2ttl = new ArrayMap();
	}

	public WidgetHomeResponseData(WidgetHomeResponseData$ResponseJson responseJson)
	{
		String status = responseJson.mStatus;
		int errorCode = responseJson.mErrorCode;
		String errorMessage = responseJson.mErrorMessage;
		mRegionId = responseJson.mRegionId;
		mRegionName = responseJson.mRegionName;
		mUnsupportedCards = responseJson.mUnsupportedCards;
		mRequestId = responseJson.mRequestId;
		Map map = responseJson.mId2ttl;
		if (map == null)
		{
			// A missing "id2ttl" becomes an empty map, so mId2ttl is never null after either
			// constructor.
			map = Collections.emptyMap();
		} else
		{
			map = responseJson.mId2ttl;
		}
		mId2ttl = map;
	}
}
