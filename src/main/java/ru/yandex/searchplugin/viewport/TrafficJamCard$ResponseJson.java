/*
 * A traffic jam card of the widget response, with its single traffic point.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.Json;

public class TrafficJamCard$ResponseJson
{
	@Json(name = "type")
	String mType;
	@Json(name = "id")
	int mId;
	@Json(name = "point")
	PointResponseJson mPointResponseJson;

	/** The jam level, its description and role, and the semaphore colour by name. */
	public static class PointResponseJson
	{
		@Json(name = "value")
		int mValue;
		@Json(name = "description")
		String mDescription;
		@Json(name = "role")
		String mRole;
		@Json(name = "semaphore")
		String mSemaphore;
	}
}
