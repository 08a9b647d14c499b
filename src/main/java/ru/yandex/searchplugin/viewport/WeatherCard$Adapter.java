/*
 * Moshi adapter for the weather card. fromJson accepts only the weather type tag and hands the
 * shape to the card constructor. toJson fills the shape in four separate parts: forecasts, current
 * temperature, weather condition and images. Each part is left unset when the card lacks it, and
 * the two lists skip null entries.
 */
package ru.yandex.searchplugin.viewport;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.ToJson;
import com.yandex.android.websearch.net.ResponseParseException;
import com.yandex.android.websearch.util.Safe;

import java.io.IOException;
import java.util.ArrayList;

import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.ForecastsResponseJson;
import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.ForecastsResponseJson.ForecastResponseJson;
import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.ImagesResponseJson;
import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.TemperatureResponseJson;
import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.WeatherConditionResponseJson;

public class WeatherCard$Adapter {

    @FromJson
    public WeatherCard fromJson(WeatherCard$ResponseJson json) throws IOException {
        // A null shape or a mismatched tag throws ResponseParseException.
        if (json != null && "ru.yandex.se.viewport.cards.WeatherCard".equals(json.mType)) {
            return new WeatherCard(json);
        } else {
            throw new ResponseParseException("Failed to parse weather");
        }
    }

    @ToJson
    public WeatherCard$ResponseJson toJson(WeatherCard card) {
        WeatherCard$ResponseJson json = new WeatherCard$ResponseJson();
        json.mType = "ru.yandex.se.viewport.cards.WeatherCard";
        json.mId = card.getId();
        // When Safe.isEmpty reports no forecasts, the list stays null and no forecasts wrapper is
        // attached; otherwise the list is filled by its instance initializer.
        final ArrayList<ForecastResponseJson> forecastResponseJsons = Safe.isEmpty(card.mForecasts)
                ? null
                : new ArrayList<ForecastResponseJson>(card.mForecasts.size()) {{
                    for (WeatherForecastBlock weatherForecastBlock : card.mForecasts) {
                        // Null forecasts are dropped, so a list holding only nulls still produces
                        // a wrapper with zero items.
                        if (weatherForecastBlock != null) {
                            ForecastResponseJson forecastJson = new ForecastResponseJson();
                            // A forecast without an image leaves mImg unset.
                            if (weatherForecastBlock.mImage != null) {
                                forecastJson.mImg = ImageBlock.toJson(weatherForecastBlock.mImage);
                            }
                            forecastJson.mPeriodDescription = weatherForecastBlock.mPeriodDescription;
                            forecastJson.mTemperature = weatherForecastBlock.mTemperature;
                            add(forecastJson);
                        }
                    }
                }};
        if (forecastResponseJsons != null) {
            json.mForecastsResponseJson = new ForecastsResponseJson();
            json.mForecastsResponseJson.mItems = forecastResponseJsons;
        }
        final TemperatureResponseJson temperatureResponseJson;
        // The temperature is copied with its role, value and unit name, so CELSIUS is written as
        // "CELSIUS"; a null unit is written as null.
        if (card.mTemperature == null) {
            temperatureResponseJson = null;
        } else {
            temperatureResponseJson = new TemperatureResponseJson();
            temperatureResponseJson.mRole = card.mTemperature.mRole;
            temperatureResponseJson.mTemperature = card.mTemperature.mTemperature;
            temperatureResponseJson.mUnit = card.mTemperature.mUnit == null ? null : card.mTemperature.mUnit.toString();
        }
        json.mTemperatureResponseJson = temperatureResponseJson;
        final WeatherConditionResponseJson weatherConditionResponseJson;
        // Only the condition's description is carried across.
        if (card.mWeatherCondition == null) {
            weatherConditionResponseJson = null;
        } else {
            weatherConditionResponseJson = new WeatherConditionResponseJson();
            weatherConditionResponseJson.mDescription = card.mWeatherCondition.mDescription;
        }
        json.mWeatherConditionResponseJson = weatherConditionResponseJson;
        // Images follow the forecast pattern: an empty list means no wrapper, null entries are
        // skipped, and each remaining block goes through ImageBlock.toJson.
        final ArrayList<ImageBlock$ResponseJson> images = Safe.isEmpty(card.mImages)
                ? null
                : new ArrayList<ImageBlock$ResponseJson>(card.mImages.size()) {{
                    for (ImageBlock imageBlock : card.mImages) {
                        if (imageBlock != null) {
                            add(ImageBlock.toJson(imageBlock));
                        }
                    }
                }};
        if (images != null) {
            json.mImagesResponseJson = new ImagesResponseJson();
            json.mImagesResponseJson.mImages = images;
        }
        return json;
    }
}
