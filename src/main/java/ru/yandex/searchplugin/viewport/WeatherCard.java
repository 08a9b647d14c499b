/*
 * Weather card holding an id, images, the current temperature, a condition and forecasts. The JSON
 * constructor rebuilds each part from its shape, turning an absent wrapper or an empty list into
 * null and skipping null entries; the other constructor takes the parts as given.
 */
package ru.yandex.searchplugin.viewport;

import com.yandex.android.websearch.util.Safe;

import java.util.ArrayList;
import java.util.List;

import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.ForecastsResponseJson.ForecastResponseJson;

public final class WeatherCard extends WidgetCard {

    public WeatherCard(WeatherCard$ResponseJson json) {
        this.mId = json.mId;
        // A missing wrapper and an empty list both map to null, so a card read from JSON never
        // holds an empty image list; one image shape plus one null gives a one-element list.
        this.mImages = json.mImagesResponseJson == null || Safe.isEmpty(json.mImagesResponseJson.mImages)
                ? null
                : new ArrayList<ImageBlock>(json.mImagesResponseJson.mImages.size()) {{
                    for (ImageBlock$ResponseJson imageJson : json.mImagesResponseJson.mImages) {
                        if (imageJson != null) {
                            add(new ImageBlock(imageJson));
                        }
                    }
                }};
        this.mTemperature = json.mTemperatureResponseJson == null ? null : new TemperatureBlock(json.mTemperatureResponseJson);
        if (json.mWeatherConditionResponseJson == null) {
            this.mWeatherCondition = null;
        } else {
            // The condition block has only the default constructor, so it is created empty and its
            // description set afterwards.
            WeatherConditionBlock weatherCondition = new WeatherConditionBlock();
            weatherCondition.mDescription = json.mWeatherConditionResponseJson.mDescription;
            this.mWeatherCondition = weatherCondition;
        }
        // Forecasts are handled like images: each non-null item becomes a WeatherForecastBlock,
        // which builds its own image block.
        this.mForecasts = json.mForecastsResponseJson == null || Safe.isEmpty(json.mForecastsResponseJson.mItems)
                ? null
                : new ArrayList<WeatherForecastBlock>(json.mForecastsResponseJson.mItems.size()) {{
                    for (ForecastResponseJson forecastJson : json.mForecastsResponseJson.mItems) {
                        if (forecastJson != null) {
                            add(new WeatherForecastBlock(forecastJson));
                        }
                    }
                }};
    }

    public WeatherCard(int id, ArrayList<ImageBlock> images, TemperatureBlock temperature,
            WeatherConditionBlock weatherCondition, List<WeatherForecastBlock> forecasts) {
        this.mId = id;
        this.mImages = images;
        this.mTemperature = temperature;
        this.mForecasts = forecasts;
        this.mWeatherCondition = weatherCondition;
    }

    public final int mId;
    public final ArrayList<ImageBlock> mImages;
    public final TemperatureBlock mTemperature;
    public final List<WeatherForecastBlock> mForecasts;
    public final WeatherConditionBlock mWeatherCondition;

    @Override
    public int getId() {
        return mId;
    }
}
