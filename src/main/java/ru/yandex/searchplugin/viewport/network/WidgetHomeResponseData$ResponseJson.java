/*
 * Mirrors the top-level keys of a widget response, each bound by its @Json name, so Moshi can fill
 * it. WidgetHomeResponseData then copies the fields it keeps from this object.
 */
package ru.yandex.searchplugin.viewport.network;

import com.squareup.moshi.Json;

import java.util.Map;

public class WidgetHomeResponseData$ResponseJson
{
	@Json(name = "status")
	String mStatus;
	@Json(name = "errorCode")
	int mErrorCode;
	@Json(name = "errorMessage")
	String mErrorMessage;
	@Json(name = "regionId")
	Integer mRegionId;
	@Json(name = "regionName")
	String mRegionName;
	@Json(name = "unsupportedCards")
	String[] mUnsupportedCards;
	@Json(name = "requestId")
	String mRequestId;
	@Json(name = "version")
	private int mVersion;
	@Json(name = "id2ttl")
	Map<Integer, Long> mId2ttl;
}
