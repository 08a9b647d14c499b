/*
 * One forecast entry with a period description, a temperature and an optional image. The JSON
 * constructor copies the first two and wraps the image shape in an ImageBlock only when one is
 * present.
 */
package ru.yandex.searchplugin.viewport;

import ru.yandex.searchplugin.viewport.WeatherCard$ResponseJson.ForecastsResponseJson.ForecastResponseJson;

public final class WeatherForecastBlock {

    public WeatherForecastBlock(String periodDescription, int temperature, ImageBlock image) {
        this.mTemperature = temperature;
        this.mPeriodDescription = periodDescription;
        this.mImage = image;
    }

    public WeatherForecastBlock(ForecastResponseJson json) {
        this.mTemperature = json.mTemperature;
        this.mPeriodDescription = json.mPeriodDescription;
        this.mImage = json.mImg == null ? null : new ImageBlock(json.mImg);
    }

    public final int mTemperature;
    public final String mPeriodDescription;
    public final ImageBlock mImage;
}
