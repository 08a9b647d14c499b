/*
 * Fills the remote views of a nowcast weather widget from a Weather object held in the
 * FeatureConfigurator. setupMainContent sets the location title, temperature, alerts, map and
 * hourly forecast, and starts an image load for each icon or background. Every load gets the same
 * cached building listener, whose CountDownLatch is sized up front by
 * getOrCreateWidgetBuildingListener to match the loads this configuration starts. That listener is
 * handed to the executor, and finishBuildView counts the latch down once more unless a manual
 * update is requested. The backgroundMode of the config picks icon themes, drawables and text
 * colours, and widgetState picks which optional blocks appear.
 */
package ru.yandex.weatherplugin.widgets.updaters

import android.content.Context
import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.core.content.ContextCompat
import androidx.fragment.app.`FragmentTransitionImpl$1`
import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility`
import com.yandex.alicekit.core.views.`BaseCardHeightCalculator$$ExternalSyntheticLambda0`
import com.yandex.android.common.logger.Log
import com.yandex.images.ImageManagerImpl
import com.yandex.images.NetImageCreator
import com.yandex.qrscanner.google.QrTextData
import com.yandex.smartcamera.search2.data.AndroidOcrRepository
import com.yandex.xplat.xflags.Flag
import com.yandex.yazeka.R
import java.net.URI
import java.util.Locale
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.searchlib.InstallManager
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
import ru.yandex.searchplugin.portal.api2.DivBenderOmnibox
import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderAdapter
import ru.yandex.searchplugin.widgets.weather.adapters.ImageLoaderCallback
import ru.yandex.video.player.feature.FeatureConfigurator
import ru.yandex.weatherlib.graphql.model.DayForecast
import ru.yandex.weatherlib.graphql.model.DayForecastHour
import ru.yandex.weatherlib.graphql.model.Weather
import ru.yandex.weatherlib.graphql.model.alert.NowcastAlert
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig
import ru.yandex.weatherplugin.widgets.utils.WeatherUiUtils
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews
import yads.`bl0$$ExternalSyntheticLambda0`

/**
 * The base constructor keeps context, teaser, executor and config; this class reads them back from
 * the inherited fields ocrRepository, scaleImageTask, histogramRecorder and
 * networkCallHistogramName by casting them. mWeather is null when there is no weather data to
 * show, and that case is handled separately in setupMainContent.
 */
class WidgetViewDataUpdater(
    context: Context,
    teaser: ContextfulTeaser,
    executorService: ExecutorService,
    val mImageLoader: ImageLoaderAdapter,
    val mUpdater: InstallManager,
    config: WeatherWidgetConfig,
    val mWeather: FeatureConfigurator?
) : AndroidOcrRepository(context, teaser, executorService, R.layout.widget_weather_nowcast_content, config) {
    /**
     * Created lazily and then reused, so every image callback and finishBuildView share one latch
     * for the whole build.
     */
    var mWidgetBuildingListener: `FragmentTransitionImpl$1`? = null
    /**
     * Constant, independent of the weather data and config.
     */
    override val state: Int
        get() = 3

    /**
     * Picks which of the two icon URLs to load: backgroundMode 1 or 2 gives the light icon, 3
     * gives the dark icon, and any other mode follows the system night mode setting.
     */
    fun getActualThemeIconUrl(lightIcon: URI, darkIcon: URI): String {
        val config = networkCallHistogramName as WeatherWidgetConfig
        if (config.backgroundMode == 1) {
            return lightIcon.toString()
        }
        if (config.backgroundMode == 2) {
            return lightIcon.toString()
        }
        if (config.backgroundMode == 3) {
            return darkIcon.toString()
        }
        // 0x30 masks the night mode bits of uiMode; 16 means night mode is off
        return if (((ocrRepository as Context).resources.configuration.uiMode and 48) == 16) darkIcon.toString() else lightIcon.toString()
    }

    /**
     * The views argument is used only on the first call; after that the cached listener comes back
     * unchanged even if different views are passed.
     */
    fun getOrCreateWidgetBuildingListener(views: SynchronizedRemoteViews): `FragmentTransitionImpl$1` {
        val config: WeatherWidgetConfig = networkCallHistogramName as WeatherWidgetConfig
        if (mWidgetBuildingListener == null) {
            // The latch count tallies the image loads setupMainContent starts, plus one. Example:
            // portrait, widgetState 2, backgroundMode 1 gives 1 + 5 hourly icons + 1 fact icon + 1
            // map + 1 background = 9; landscape with mode 4 and state 0 gives 1 + 0 + 1 = 2.
            var count: Int = 1
            mWeather?.let {
                // Mirrors expectedHourlyForecastsCount in setupMainContent: no hourly items in
                // landscape, otherwise 5 or 7 depending on widgetState.
                count += if (!WeatherUiUtils.isLandscape(ocrRepository as Context)) {
                    if (it.widgetState == 2) 5 else 7
                } else {
                    0
                }
                // The fact icon, which is loaded whenever weather data is present.
                count += 1
                if (it.widgetState == 2) {
                    count += 1
                }
                if (config.backgroundMode == 1) {
                    count += 1
                }
            }
            mWidgetBuildingListener = `FragmentTransitionImpl$1`(count, views, config, scaleImageTask as ContextfulTeaser)
        }
        return mWidgetBuildingListener!!
    }

    /**
     * When no manual update is needed, counts the shared latch down once, using up the extra one
     * the count starts with beyond the image loads.
     */
    public override fun finishBuildView(views: SynchronizedRemoteViews, needToUpdateManually: Boolean) {
        if (needToUpdateManually) {
            super.finishBuildView(views, needToUpdateManually)
        } else {
            (getOrCreateWidgetBuildingListener(views).`val$sharedElementsIn` as CountDownLatch).countDown()
        }
    }

    /**
     * The listener has to exist before any image request is made, because each ImageLoaderCallback
     * receives it.
     */
    public override fun setupMainContent(
        views: SynchronizedRemoteViews,
        viewsContainer: SynchronizedRemoteViews?
    ) {
        // The base class always passes the freshly created content views here.
        viewsContainer!!
        val context: Context = ocrRepository as Context
        val teaser: ContextfulTeaser = scaleImageTask as ContextfulTeaser
        val config = networkCallHistogramName as WeatherWidgetConfig
        val bitmapsLoaded: `FragmentTransitionImpl$1` = getOrCreateWidgetBuildingListener(views)
        // Without weather data no images are requested, so the latch is drained to zero to release
        // its count before reporting the data error through mUpdater.
        if (mWeather == null) {
            val cdl = bitmapsLoaded.`val$sharedElementsIn` as CountDownLatch
            val count = cdl.count
            var i = 0
            while (i < count) {
                cdl.countDown()
                i++
            }
            mUpdater.updateDataCollectionError(config)
            return
        }
        // After this the listener is handed to the executor and runs alongside the image requests
        // below.
        val weatherData = mWeather.abConfig as Weather
        (histogramRecorder as ExecutorService).execute(bitmapsLoaded)
        val backgroundMode = config.backgroundMode
        // Only backgroundMode 1 uses a weather picture as the background; other modes get a plain
        // background colour.
        if (backgroundMode != 1) {
            setupBackgroundColor(views)
            if (Log.isEnabled()) {
                val bgMode: Int = config.backgroundMode
            }
        } else {
            // Time of day comes from the first forecast day: 1 is day, 2 is night, 3 or 4 is dawn,
            // and anything else falls back to day.
            val dayForecast = weatherData.forecast.days.get(0)
            val daytime = dayForecast.dayTime
            val dayTime = when (daytime) {
                1 -> {
                    "day"
                }
                2 -> {
                    "night"
                }
                4, 3 -> {
                    "dawn"
                }
                else -> {
                    "day"
                }
            }
            val cloudiness = weatherData.cloudiness
            val precipitationType = weatherData.precType
            val precipitationStrength = weatherData.precStrength
            // Precipitation type 2 or strength 5 means the cloudiness alone picks the picture
            // (ordinal 0 or 3 clear, 1 or 4 cloudy, 2 overcast). Otherwise type 1 is hail, 4 is
            // snow_and_rain, 3 is rain and any other type is snow.
            var weatherState: String = if (precipitationType == 2 || precipitationStrength == 5) {
                when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(cloudiness)) {
                    0 -> "clear"
                    1 -> "cloudy"
                    2 -> "overcast"
                    3 -> "clear"
                    4 -> "cloudy"
                    else -> {
                        `bl0$$ExternalSyntheticLambda0`.m()
                        return
                    }
                }
            } else if (precipitationType == 1) {
                "hail"
            } else if (precipitationType == 4) {
                "snow_and_rain"
            } else if (precipitationType == 3) {
                // The strength suffix is shared by rain and snow: ordinal 0 gives _medium, 3 or 4
                // gives _low, and every other value gives _high.
                val strength = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(precipitationStrength)) {
                    0 -> "_medium"
                    3, 4 -> "_low"
                    else -> "_high"
                }
                "rain$strength"
            } else {
                val strength = when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(precipitationStrength)) {
                    0 -> "_medium"
                    3, 4 -> "_low"
                    else -> "_high"
                }
                "snow$strength"
            }
            // mWeather.state is a format pattern that takes the time of day and the state. For
            // example night with rain at strength ordinal 3 passes "night" and "rain_low", and the
            // result is used as the background image URL.
            weatherState = String.format(
                mWeather.state as String, *arrayOf<Any>(dayTime, weatherState)
            )
            val bitmapsLoaded = getOrCreateWidgetBuildingListener(views)
            val imageManager: ImageManagerImpl = mImageLoader.mImageManager
            val request: NetImageCreator =
                `ToNumberPolicy$EnumUnboxingLocalUtility`.m(imageManager, weatherState, imageManager)
            val imageRequest = DivBenderOmnibox(mImageLoader, request)
            imageRequest.data = `BaseCardHeightCalculator$$ExternalSyntheticLambda0`(
                this, R.id.widget_weather_nowcast_background_img, 13
            )
            // Loads into the outer views rather than viewsContainer, because the background image
            // view is looked up by its id there.
            request.intoImpl(
                null,
                ImageLoaderCallback(imageRequest, bitmapsLoaded, views, R.id.widget_weather_nowcast_background_img)
            )
        }
        // The title is "region, locality", or the region alone when locality is null, or the
        // country when there is no region, or empty when both are missing.
        val title = StringBuilder()
        var place = weatherData.location.geoHierarchy as YandexApplicationLib
        val locality = (place.mApplication as QrTextData).text
        val regionData = place.mApplicationComponent as QrTextData
        val countryData = place.mStartComponent as QrTextData
        val region = regionData.text
        if (region == null) {
            val country = countryData.text
            if (country != null) {
                title.append(country)
            }
        } else {
            title.append(region)
            if (locality != null) {
                title.append(", ")
                title.append(locality)
            }
        }
        updateMainTextView(viewsContainer, R.id.widget_location_name, title.toString())
        place = weatherData.location.geoHierarchy as YandexApplicationLib
        val cityData = place.mApplication as QrTextData
        // The navigation icon is hidden (8 is GONE) unless both the region and the city text
        // exist; otherwise it gets the drawable for the current backgroundMode.
        if ((place.mApplicationComponent as QrTextData).text == null || cityData.text == null) {
            viewsContainer.setViewVisibility(R.id.widget_nav_icon, 8)
        } else {
            var res = 0
            when (config.backgroundMode) {
                1 -> res = R.drawable.ic_weather_widget_navigation_default
                2 -> res = R.drawable.ic_weather_widget_navigation_dark
                3 -> res = R.drawable.ic_weather_widget_navigation_light
                4 -> res = R.drawable.ic_weather_widget_navigation
                else -> throw NullPointerException()
            }
            viewsContainer.setImageViewResource(R.id.widget_nav_icon, res)
            viewsContainer.setViewVisibility(R.id.widget_nav_icon, 0)
        }
        // Visibility 4 is INVISIBLE, so in widgetState 2 the logo disappears but keeps its space
        // in the layout.
        if (mWeather.widgetState == 2) {
            viewsContainer.setViewVisibility(R.id.widget_logo, 4)
        } else {
            viewsContainer.setViewVisibility(R.id.widget_logo, 0)
        }
        // A leading non-digit is treated as the sign. For example "-5" shows "-" and "5", while
        // "7" shows an empty sign and "7".
        val temperatureFact = weatherData.temperature
        val signTxt: String =
            if (temperatureFact.length > 0 && temperatureFact[0].isDigit()) "" else temperatureFact.substring(0, 1)
        updateMainTextView(viewsContainer, R.id.widget_fact_temperature_sign, signTxt)
        val emercomAlert: Flag? = weatherData.emercomAlert
        val nowcastAlert: Flag? = weatherData.nowcastAlert
        val substr: String
        if (temperatureFact.length <= 0 || !temperatureFact[0].isDigit()) {
            substr = temperatureFact.substring(1)
        } else {
            substr = temperatureFact
        }
        updateMainTextView(viewsContainer, R.id.widget_fact_temperature, substr)
        updateMainTextView(viewsContainer, R.id.widget_fact_temperature_degree, "°")
        val iconUrl = getActualThemeIconUrl(weatherData.lightIcon, weatherData.darkIcon)
        val imageManager0: ImageManagerImpl = mImageLoader.mImageManager
        val request0: NetImageCreator =
            `ToNumberPolicy$EnumUnboxingLocalUtility`.m(imageManager0, iconUrl, imageManager0)
        val imageRequest0 = DivBenderOmnibox(mImageLoader, request0)
        request0.intoImpl(
            null,
            ImageLoaderCallback(imageRequest0, bitmapsLoaded, viewsContainer, R.id.widget_fact_icon)
        )
        // All three optional blocks are hidden first, so only the one chosen for the current
        // widgetState can end up visible.
        viewsContainer.setViewVisibility(R.id.widget_mchs_alert_container, 8)
        viewsContainer.setViewVisibility(R.id.widget_nowcast_alert_message, 8)
        viewsContainer.setViewVisibility(R.id.widget_fact_description_container, 8)
        // The ordinal of widgetState selects the block: 0 shows the emercomAlert, 1 shows the
        // nowcast alert and 2 shows the condition with the feels-like text. Each alert shows its
        // name and opens its defaultValue URI on click.
        when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(mWeather.widgetState)) {
            0 -> {
                if (emercomAlert == null) {
                    viewsContainer.setViewVisibility(R.id.widget_mchs_alert_container, 8)
                } else {
                    viewsContainer.setViewVisibility(R.id.widget_mchs_alert_container, 0)
                    updateMainTextView(viewsContainer, R.id.widget_mchs_alert_message, emercomAlert.name as String)
                    val url = emercomAlert.defaultValue as URI
                    viewsContainer.setOnClickPendingIntent(
                        R.id.widget_mchs_alert_container,
                        teaser.createOpenUriPendingIntent(url)
                    )
                }
            }

            1 -> {
                // The nowcast alert needs widthDp of at least 290. For example a 280 dp widget
                // gives 280 - 230 = 50, which is below 60, so the alert is hidden.
                if (nowcastAlert == null || config.widthDp - 230 < 60) {
                    viewsContainer.setViewVisibility(R.id.widget_nowcast_alert_message, 8)
                } else {
                    viewsContainer.setViewVisibility(R.id.widget_nowcast_alert_message, 0)
                    updateMainTextView(viewsContainer, R.id.widget_nowcast_alert_message, nowcastAlert.name as String)
                    val defaultValue = nowcastAlert.defaultValue as URI
                    viewsContainer.setOnClickPendingIntent(
                        R.id.widget_nowcast_alert_message,
                        teaser.createOpenUriPendingIntent(defaultValue)
                    )
                }
            }

            2 -> {
                viewsContainer.setViewVisibility(R.id.widget_fact_description_container, 0)
                // The condition is looked up in the l10n map by its raw value, and then only its
                // first character is title-cased in the default locale.
                var condition: String? = weatherData.l10n.get(
                    `b$EnumUnboxingLocalUtility`.`getRawValue$1`(weatherData.condition)
                ) as String?
                if (condition != null && condition.length > 0) {
                    condition = StringBuilder()
                        .append(
                            if (Character.isLowerCase(condition.get(0)))
                                condition[0].titlecase(Locale.getDefault())
                            else
                                condition[0].toString()
                        )
                        .append(condition.substring(1))
                        .toString()
                }
                updateMainTextView(viewsContainer, R.id.widget_fact_condition, condition ?: "")
                updateMainTextView(
                    viewsContainer, R.id.widget_fact_feels_like, String.format(
                        context.resources.getString(R.string.widget_weather_nowcast_feels_like),
                        weatherData.feelsLike
                    )
                )
            }
        }
        val widgetState = mWeather.widgetState
        val nowcastAlert1: NowcastAlert? = weatherData.nowcastAlert
        // The map block is shown only in widgetState 2. The map image and its click target are set
        // only when a nowcast alert exists, using its staticMapURI and defaultValue.
        if (widgetState != 2) {
            viewsContainer.setViewVisibility(R.id.widget_nowcast_map_container, 8)
            viewsContainer.setViewVisibility(R.id.widget_map_pin, 8)
        } else {
            viewsContainer.setViewVisibility(R.id.widget_nowcast_map_container, 0)
            viewsContainer.setViewVisibility(R.id.widget_map_pin, 0)
            if (nowcastAlert1 != null) {
                val url = nowcastAlert1.staticMapURI.toString()
                val imageManager1: ImageManagerImpl = mImageLoader.mImageManager
                val request1: NetImageCreator =
                    `ToNumberPolicy$EnumUnboxingLocalUtility`.m(imageManager1, url, imageManager1)
                val imageRequest1 = DivBenderOmnibox(mImageLoader, request1)
                imageRequest1.data = `BaseCardHeightCalculator$$ExternalSyntheticLambda0`(
                    this, R.id.weather_nowcast_map_img, 13
                )
                request1.intoImpl(
                    null,
                    ImageLoaderCallback(imageRequest1, bitmapsLoaded, viewsContainer, R.id.weather_nowcast_map_img)
                )
                viewsContainer.setOnClickPendingIntent(
                    R.id.widget_nowcast_map_container,
                    teaser.createOpenUriPendingIntent(nowcastAlert1.defaultValue as URI)
                )
            }
        }
        // This must match the hourly count added in getOrCreateWidgetBuildingListener, or the
        // latch will not reach zero from the image callbacks.
        var expectedHourlyForecastsCount = 0
        if (!WeatherUiUtils.isLandscape(context)) {
            expectedHourlyForecastsCount =
                if (mWeather.widgetState == 2) 5 else 7
        }
        val hourForecast = weatherData.forecast.hours
        // If the forecast has fewer hours than expected, the old hourly items stay in the
        // container untouched.
        if (hourForecast.size >= expectedHourlyForecastsCount) {
            if (!WeatherUiUtils.isLandscape(context)) {
                // The container is cleared first so that rebuilding the widget does not append a
                // second row of items.
                viewsContainer.removeAllViews(R.id.hourly_forecast_container)
                var i = 0
                while (i < expectedHourlyForecastsCount) {
                    var time: String
                    val item = hourForecast.get(i) as DayForecastHour
                    time = item.time
                    // Only the first item keeps its full time text; the later ones are cut at the
                    // colon, so "14:00" becomes "14".
                    if (i > 0) {
                        time = time.substring(0, time.indexOf(":"))
                    }
                    val forecastHourlyViews =
                        createRemoteViews(R.layout.weather_hourly_forecast_item)
                    updateMainTextView(
                        forecastHourlyViews,
                        R.id.hourly_forecast_item_temperature,
                        "${item.temperature}°"
                    )
                    var colorId: Int = 0
                    // The hour text colour follows backgroundMode in the same 1 to 4 order as the
                    // navigation drawables.
                    when (config.backgroundMode) {
                        1 -> colorId = R.color.weather_nowcast_widget_default_hourly_forecast_time_text_color
                        2 -> colorId = R.color.weather_nowcast_widget_dark_hourly_forecast_time_text_color
                        3 -> colorId = R.color.weather_nowcast_widget_light_hourly_forecast_time_text_color
                        4 -> colorId = R.color.weather_nowcast_widget_hourly_forecast_time_text_color
                        else -> throw NullPointerException()
                    }
                    forecastHourlyViews.setTextColor(
                        R.id.hourly_forecast_item_hour,
                        ContextCompat.getColor(context, colorId)
                    )
                    forecastHourlyViews.setTextViewText(R.id.hourly_forecast_item_hour, time)
                    val hourIconUrl =
                        getActualThemeIconUrl(item.lightIcon, item.darkIcon)
                    val hourImageManager: ImageManagerImpl = mImageLoader.mImageManager
                    val request: NetImageCreator =
                        `ToNumberPolicy$EnumUnboxingLocalUtility`.m(hourImageManager, hourIconUrl, hourImageManager)
                    val imageRequest = DivBenderOmnibox(mImageLoader, request)
                    request.intoImpl(
                        null,
                        ImageLoaderCallback(
                            imageRequest, bitmapsLoaded, forecastHourlyViews, R.id.hourly_forecast_item_icon
                        )
                    )
                    viewsContainer.addView(R.id.hourly_forecast_container, forecastHourlyViews)
                    // Spacers are added only in the 7-item layout and never after the last item,
                    // so 7 items get 6 spacers and the 5-item layout gets none.
                    if (expectedHourlyForecastsCount > 5 && i < expectedHourlyForecastsCount - 1) {
                        viewsContainer.addView(
                            R.id.hourly_forecast_container,
                            createRemoteViews(R.layout.weather_hourly_forecast_item_spacer)
                        )
                    }
                    i++
                }
            }
        }
        // Tapping anywhere on the content container opens the weather URL, so this click target is
        // set whichever optional blocks are visible.
        viewsContainer.setOnClickPendingIntent(
            R.id.widget_nowcast_content_container,
            teaser.createOpenUriPendingIntent(weatherData.url)
        )
    }
}
