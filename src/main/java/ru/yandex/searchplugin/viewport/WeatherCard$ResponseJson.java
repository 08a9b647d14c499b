/*
 * A weather card of the widget response: current temperature and condition, images, and the
 * forecasts for the coming periods.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.Json;

import java.util.List;

public class WeatherCard$ResponseJson
{
	@Json(name = "type")
	String mType;
	@Json(name = "id")
	int mId;
	@Json(name = "forecasts")
	ForecastsResponseJson mForecastsResponseJson;
	@Json(name = "temperature")
	TemperatureResponseJson mTemperatureResponseJson;
	@Json(name = "weatherCondition")
	WeatherConditionResponseJson mWeatherConditionResponseJson;
	@Json(name = "images")
	ImagesResponseJson mImagesResponseJson;

	public static class ForecastsResponseJson
	{
		@Json(name = "items")
		List<ForecastResponseJson> mItems;

		/** One forecast period: its temperature, description and picture. */
		public static class ForecastResponseJson
		{
			@Json(name = "img")
			ImageBlock$ResponseJson mImg;
			@Json(name = "periodDescription")
			String mPeriodDescription;
			@Json(name = "temperature")
			int mTemperature;
		}
	}

	public static class ImagesResponseJson
	{
		@Json(name = "images")
		List<ImageBlock$ResponseJson> mImages;
	}

	/** The temperature with its role and unit name. */
	public static class TemperatureResponseJson
	{
		@Json(name = "role")
		String mRole;
		@Json(name = "temperature")
		int mTemperature;
		@Json(name = "unit")
		String mUnit;
	}

	public static class WeatherConditionResponseJson
	{
		@Json(name = "description")
		String mDescription;
	}
}
