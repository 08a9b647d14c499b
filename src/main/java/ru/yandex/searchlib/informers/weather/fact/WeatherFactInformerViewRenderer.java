/*
 * Draws the weather-fact widget content into RemoteViews from one fact data object and a width in
 * dp. show first clears the container. When data is null it inflates an empty-weather layout.
 * Otherwise it inflates a content layout chosen by width, fills in the icon, temperatures, wind,
 * humidity and pressure texts, and appends the result to the container. Several choices compare
 * the width with dimension resources converted from pixels to dp, and canBeShown reports whether
 * the data is complete and in range.
 */
package ru.yandex.searchlib.informers.weather.fact;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.RemoteViews;

import com.yandex.yazeka.R;

import ru.yandex.searchlib.informers.main.MainInformers;
import ru.yandex.searchlib.informers.main.WeatherInformerViewRenderer;

public class WeatherFactInformerViewRenderer extends WeatherInformerViewRenderer {

    public final WeatherFactInformerDataImpl mWeatherFactInformerData;
    /**
     * Width in dp; show and getContentLayout compare it with dimension resources divided by screen
     * density.
     */
    public final int mWidth;

    public WeatherFactInformerViewRenderer(final Context context,
                                           final WeatherFactInformerDataImpl informerData,
                                           final int width) {
        super(context);
        mWeatherFactInformerData = informerData;
        mWidth = width;
    }

    @Override
    public final boolean canBeShown() {
        // True only when wind speed is non-negative, an icon is set, both temperatures pass the
        // shared validity check, humidity lies in 0 to 100 and pressure lies in 650 to 850, all
        // bounds inclusive. Any null field, or null data, gives false; for example, humidity 101
        // or pressure 649 fails.
        if (mWeatherFactInformerData != null) {
            return mWeatherFactInformerData.mWindSpeed != null && mWeatherFactInformerData.mWindSpeed >= 0 &&
                    mWeatherFactInformerData.mIcon != null &&
                    MainInformers.isWeatherTemperatureValid(mWeatherFactInformerData.mTemperature) &&
                    MainInformers.isWeatherTemperatureValid(mWeatherFactInformerData.mTemperatureFeels) &&
                    mWeatherFactInformerData.mHumidity != null && mWeatherFactInformerData.mHumidity >= 0 && mWeatherFactInformerData.mHumidity <= 100 &&
                    mWeatherFactInformerData.mAirPressure != null && mWeatherFactInformerData.mAirPressure >= 650 && mWeatherFactInformerData.mAirPressure <= 850;
        }
        return false;
    }

    @Override
    public final void show(final Context context, final RemoteViews views, final boolean forceTransparent) {
        // Clearing the container first means each call replaces the previous children instead of
        // adding to them.
        views.removeAllViews(R.id.weather_fact_element_container);
        final WeatherFactInformerDataImpl data = mWeatherFactInformerData;
        // Without data, the empty layout is added, the two section containers are hidden and
        // nothing else is filled in.
        if (data == null) {
            final int emptyWeatherLayout = getEmptyWeatherLayout();
            views.addView(R.id.weather_fact_element_container, new RemoteViews(context.getPackageName(), emptyWeatherLayout));
            views.setViewVisibility(R.id.empty_weather_element, View.VISIBLE);
            views.setViewVisibility(R.id.weather_fact_temperature_section_container, View.GONE);
            views.setViewVisibility(R.id.weather_fact_section_container, View.GONE);
            return;
        }

        final int layout = getContentLayout(context);
        final RemoteViews contentViews = new RemoteViews(context.getPackageName(), layout);
        contentViews.setViewVisibility(R.id.weather_fact_temperature_section_container, View.VISIBLE);
        contentViews.setViewVisibility(R.id.weather_fact_section_container, View.VISIBLE);

        drawIcon(context, contentViews, data.mIcon, R.id.weather_icon, R.drawable.searchlib_informer_weather_invalid);

        contentViews.setTextViewText(R.id.weather_temperature, super.getTemperatureString(context, data.mTemperature));
        contentViews.setTextViewText(R.id.weather_feels_as_label, getTemperatureFeelsAsLabel(context));
        contentViews.setTextViewText(R.id.weather_temperature_feels, super.getTemperatureString(context, data.mTemperatureFeels));

        final String windDirection = data.mWindDirection;

        // getDimension returns pixels, so dividing by density gives dp to match mWidth; for
        // example, 96 px at density 2.0 is 48 dp.
        final float windIconMinWidthDip = context.getResources()
                .getDimension(R.dimen.searchlib_widget_weather_fact_wind_icon_min_width)
                / context.getResources().getDisplayMetrics().density;

        // A width of -1 means the widget size is unknown
        final boolean hideWindIcon = (mWidth != -1) && (mWidth < windIconMinWidthDip) ||
                windDirection == null || "c".equals(windDirection);

        // The icon is hidden when the width is known and below that minimum, when no direction is
        // given, or for direction c. With a 48 dp minimum, a width of 40 hides it, while -1 never
        // hides it on width alone.
        if (hideWindIcon) {
            contentViews.setViewVisibility(R.id.weather_wind_direction_icon, View.GONE);

        } else {
            contentViews.setViewVisibility(R.id.weather_wind_direction_icon, View.VISIBLE);

            int drawable = 0;

            // Only reached with a non-null direction other than c. Each of the eight compass codes
            // picks its arrow drawable, and any other code leaves the value at 0 when it is set on
            // the view.
            switch (windDirection) {
                case "n": {
                    drawable = R.drawable.searchlib_widget_wind_n;
                    break;
                }

                case "s": {
                    drawable = R.drawable.searchlib_widget_wind_s;
                    break;
                }

                case "w": {
                    drawable = R.drawable.searchlib_widget_wind_w;
                    break;
                }

                case "e": {
                    drawable = R.drawable.searchlib_widget_wind_e;
                    break;
                }

                case "ne": {
                    drawable = R.drawable.searchlib_widget_wind_ne;
                    break;
                }

                case "nw": {
                    drawable = R.drawable.searchlib_widget_wind_nw;
                    break;
                }

                case "se": {
                    drawable = R.drawable.searchlib_widget_wind_se;
                    break;
                }

                case "sw": {
                    drawable = R.drawable.searchlib_widget_wind_sw;
                    break;
                }
            }

            contentViews.setImageViewResource(R.id.weather_wind_direction_icon, drawable);
        }

        final String windSpeed;
        // A missing speed shows a dash and skips the direction lookup entirely.
        if (data.mWindSpeed == null) {
            windSpeed = "\u2014";

        } else {
            // Значение всегда в метрической системе
            final String metricUnit = context.getString(R.string.searchlib_weather_wind_unit_m_s);

            // The azimuth stays a dash when the direction is null or not one of the nine codes;
            // unlike the icon, c gets its own label here.
            String azimuth = "\u2014";

            if (data.mWindDirection != null) {
                switch (data.mWindDirection) {
                    case "n": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_n);
                        break;
                    }

                    case "s": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_s);
                        break;
                    }

                    case "w": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_w);
                        break;
                    }

                    case "e": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_e);
                        break;
                    }

                    case "ne": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_ne);
                        break;
                    }

                    case "nw": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_nw);
                        break;
                    }

                    case "se": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_se);
                        break;
                    }

                    case "sw": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_sw);
                        break;
                    }

                    case "c": {
                        azimuth = context.getString(R.string.searchlib_weather_wind_direction_c);
                        break;
                    }
                }
            }

            // The mask receives speed, unit and azimuth as its three format arguments in that
            // order, for example 5, the unit string and the se label for the sample data.
            windSpeed = context.getString(R.string.searchlib_weather_wind_direction_mask,
                    data.mWindSpeed, metricUnit,
                    azimuth);
        }

        contentViews.setTextViewText(R.id.weather_wind, windSpeed);


        // Humidity and pressure follow the same pattern: a dash when null, otherwise a mask
        // formatted with the value and its unit string.
        final String humidity;
        if (data.mHumidity == null) {
            humidity = "\u2014";
        } else {
            final String unitString = context.getResources().getString(R.string.searchlib_weather_humidity_unit_percent);
            humidity = context.getString(R.string.searchlib_weather_humidity_mask, data.mHumidity, unitString);
        }
        contentViews.setTextViewText(R.id.weather_humidity, humidity);

        final String airPressure;
        if (data.mAirPressure == null) {
            airPressure = "\u2014";
        } else {
            final String unitString = context.getResources().getString(R.string.searchlib_weather_air_pressure_unit_mm_hg);
            airPressure = context.getString(R.string.searchlib_weather_air_pressure_mask, data.mAirPressure, unitString);
        }
        contentViews.setTextViewText(R.id.weather_pressure, airPressure);


        final float temperatureSectionStartGravityMinWidth = context.getResources()
                .getDimension(R.dimen.searchlib_widget_weather_fact_start_gravity_max_width)
                / context.getResources().getDisplayMetrics().density;

        // Widths above that threshold center the temperature section; smaller widths, including
        // -1, leave its gravity unchanged.
        if (mWidth > temperatureSectionStartGravityMinWidth) {
            contentViews.setInt(R.id.weather_fact_temperature_section_container, "setGravity",
                    Gravity.CENTER);
        }

        // The filled content becomes the container's only child, because the container was cleared
        // at the start.
        views.addView(R.id.weather_fact_element_container, contentViews);
    }

    /**
     * Public and overridable, as are the two layout getters below, so a subclass can change the
     * label or the layouts without changing show.
     */
    public String getTemperatureFeelsAsLabel(final Context context) {
        return context.getString(R.string.searchlib_temperature_feels_as);
    }

    public int getContentLayout(final Context context) {
        final int contentLayout;

        final float shortLayoutMinWidth = context.getResources()
                .getDimension(R.dimen.searchlib_widget_weather_fact_short_layout_max_width)
                / context.getResources().getDisplayMetrics().density;

        // The short content layout is used below the threshold, which includes -1 whenever the
        // threshold is positive; otherwise the full layout is used. For example, 100 dp against a
        // 120 dp threshold gives the short layout.
        if (mWidth < shortLayoutMinWidth) {
            contentLayout = R.layout.searchlib_widget_weather_fact_element_short_content;
        } else {
            contentLayout = R.layout.searchlib_widget_weather_fact_content;
        }
        return contentLayout;
    }

    public int getEmptyWeatherLayout() {
        return R.layout.searchlib_widget_weather_empty_element;
    }
}
