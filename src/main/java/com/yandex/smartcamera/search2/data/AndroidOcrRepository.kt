/*
 * Builds the RemoteViews of a nowcast weather widget, and separately runs an image scale task on
 * the IO dispatcher. The fields are stored as Any, so each method casts them back. The widget
 * methods need the first constructor's Context, ContextfulTeaser and WeatherWidgetConfig, while
 * request needs the second constructor's ScaleImageByLargestSideTask. updateWidget calls
 * buildContentViews, which creates the root views, sets the footer and the click intents, and
 * calls the subclass hook setupMainContent for a partial build. It ends in finishBuildView, which
 * passes the views, the config and the subclass's state to the ContextfulTeaser.
 */
package com.yandex.smartcamera.search2.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.core.content.ContextCompat
import com.yandex.android.common.logger.Log
import com.yandex.smartcam.analytics.HistogramRecorder
import com.yandex.smartcam.detection.ScaleImageByLargestSideTask
import com.yandex.smartcam.imageutils.WrappedImage
import com.yandex.yazeka.R
import io.appmetrica.analytics.AppMetrica
import io.noties.markwon.MarkwonVisitorImpl
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.ExecutorService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import ru.yandex.searchplugin.morda.teaser.ContextfulTeaser
import ru.yandex.weatherplugin.widgets.data.WeatherWidgetConfig
import ru.yandex.weatherplugin.widgets.views.SynchronizedRemoteViews
import yads.BackgroundModeUtils

abstract class AndroidOcrRepository {

    /**
     * Typed Any because the two constructors store different types in each field; readers must
     * cast to the type that their constructor stored.
     */
    val ocrRepository: Any
    val scaleImageTask: Any
    val histogramRecorder: Any
    val jpegCompressionQuality: Int
    val networkCallHistogramName: Any

    /**
     * Supplied by subclasses and handed to ContextfulTeaser.updateWidget in finishBuildView.
     */
    abstract val state: Int
    private val ioDispatcher = Dispatchers.IO

    /**
     * Widget constructor: these argument types are what the widget methods cast the fields back
     * to.
     */
    constructor(
        ocrRepository: Context,
        scaleImageTask: ContextfulTeaser,
        histogramRecorder: ExecutorService,
        jpegCompressionQuality: Int,
        networkCallHistogramName: WeatherWidgetConfig,
    ) {
        this.ocrRepository = ocrRepository
        this.scaleImageTask = scaleImageTask
        this.histogramRecorder = histogramRecorder
        this.jpegCompressionQuality = jpegCompressionQuality
        this.networkCallHistogramName = networkCallHistogramName
    }

    /**
     * Image constructor: an object built this way only supports request, because the widget
     * methods' casts to Context and WeatherWidgetConfig would throw ClassCastException.
     */
    constructor(
        ocrRepository: MarkwonVisitorImpl,
        scaleImageTask: ScaleImageByLargestSideTask,
        jpegCompressionQuality: Int,
        histogramRecorder: HistogramRecorder,
        networkCallHistogramName: String,
    ) {
        this.ocrRepository = ocrRepository
        this.scaleImageTask = scaleImageTask
        this.jpegCompressionQuality = jpegCompressionQuality
        this.histogramRecorder = histogramRecorder
        this.networkCallHistogramName = networkCallHistogramName
    }

    /**
     * The returned views are dropped here, because they are already delivered inside
     * buildContentViews through finishBuildView.
     */
    open fun updateWidget(isFullBuild: Boolean) {
        buildContentViews(isFullBuild)
    }

    /**
     * When isFullBuild is true, the container is never touched: only the footer and the two click
     * intents are set, and finishBuildView receives true.
     */
    open fun buildContentViews(isFullBuild: Boolean): SynchronizedRemoteViews {
        val config = networkCallHistogramName as WeatherWidgetConfig
        val controller = scaleImageTask as ContextfulTeaser
        log()
        val views: SynchronizedRemoteViews =
            createRemoteViews(R.layout.widget_weather_nowcast)
        if (isFullBuild) {
            log()
            setupFooter(views)
            views.setOnClickPendingIntent(
                R.id.weather_nowcast_widget_refresh_bar,
                controller.createRefreshPendingIntent(config.mWidgetId)
            )
            views.setOnClickPendingIntent(
                R.id.weather_nowcast_widget_settings_bar,
                controller.createSettingsIntent(config.mWidgetId)
            )
            finishBuildView(views, true)
            return views
        }
        // Clearing first keeps repeated builds from stacking content views. jpegCompressionQuality
        // is passed here as the layout id of the inner views.
        views.removeAllViews(R.id.widget_weather_nowcast_container)
        val content = createRemoteViews(
            jpegCompressionQuality
        )
        // The subclass fills the content before it is attached to the container.
        setupMainContent(views, content)
        views.addView(R.id.widget_weather_nowcast_container, content)
        log()
        setupFooter(views)
        views.setOnClickPendingIntent(
            R.id.weather_nowcast_widget_refresh_bar,
            controller.createRefreshPendingIntent(config.mWidgetId)
        )
        views.setOnClickPendingIntent(
            R.id.weather_nowcast_widget_settings_bar,
            controller.createSettingsIntent(config.mWidgetId)
        )
        log()
        // The base finishBuildView ignores this flag; only overrides can act on it.
        finishBuildView(views, false)
        return views
    }

    open fun createRemoteViews(layoutId: Int): SynchronizedRemoteViews {
        // Uses the Context's package name, so layout ids must come from this app's resources.
        return SynchronizedRemoteViews((ocrRepository as Context).packageName, layoutId)
    }

    abstract fun setupMainContent(
        views: SynchronizedRemoteViews,
        mainContainerViews: SynchronizedRemoteViews?
    )

    open fun finishBuildView(views: SynchronizedRemoteViews, isFullRefresh: Boolean) {
        (scaleImageTask as ContextfulTeaser).updateWidget(
            views,
            networkCallHistogramName as WeatherWidgetConfig,
            state
        )
    }

    // Only reads the widget id, and only while logging is enabled
    open fun log() {
        if (Log.isEnabled()) {
            val widgetId = (networkCallHistogramName as WeatherWidgetConfig).mWidgetId
        }
    }

    open fun updateMainTextView(
        views: SynchronizedRemoteViews,
        id: Int,
        text: String
    ) {
        // The text color follows the config's backgroundMode through BackgroundModeUtils and is
        // resolved against the Context.
        views.setTextColor(
            id, ContextCompat.getColor(
                ocrRepository as Context, BackgroundModeUtils.getMMainTextColor(
                    (networkCallHistogramName as WeatherWidgetConfig).backgroundMode
                )
            )
        )
        views.setTextViewText(id, text)
    }

    open fun setupFooter(views: SynchronizedRemoteViews) {
        // Stays empty if formatting throws, so the update-time label is then cleared instead of
        // showing an old time.
        var timeText = ""
        try {
            val date = Date()
            // Abbreviated weekday and 24-hour time in the device locale, for example "Mon, 14:05"
            // in an English locale.
            val timeFormat: SimpleDateFormat = SimpleDateFormat("E, HH:mm", Locale.getDefault())
            timeText = timeFormat.format(date)
        } catch (ex: IllegalArgumentException) {
            // Does not happen
        }
        views.setTextViewText(R.id.weather_nowcast_widget_update_time_text, timeText)
        // The refresh control shows its icon rather than the progress bar.
        views.setViewVisibility(R.id.weather_nowcast_widget_refresh_progress_bar, View.INVISIBLE)
        views.setViewVisibility(R.id.weather_nowcast_widget_refresh_icon, View.VISIBLE)
        views.setTextViewText(
            R.id.weather_nowcast_widget_settings_text,
            (ocrRepository as Context).getString(R.string.menu_settings)
        )
    }

    open fun setupBackgroundColor(views: SynchronizedRemoteViews) {
        val config = networkCallHistogramName as WeatherWidgetConfig
        val mode = config.backgroundMode
        val alpha: Int = (scaleImageTask as ContextfulTeaser).getBackgroundAlpha(config)
        // A zero width falls back to 720 px. Height is used as stored, so a zero height makes
        // createBitmap throw IllegalArgumentException, which is caught below.
        var width = WeatherWidgetConfig.dpToPx(config.widthDp)
        if (width == 0) {
            width = 720
        }
        val height: Int = config.heightPx
        // Modes 1 to 4 each pick a color; any other mode throws NullPointerException before
        // anything is drawn.
        val colorRes = when (mode) {
            1 -> R.color.weather_nowcast_widget_backgroud_default
            2 -> R.color.weather_nowcast_widget_backgroud_dark
            3 -> R.color.weather_nowcast_widget_backgroud_light
            4 -> R.color.weather_nowcast_widget_backgroud
            else -> throw NullPointerException()
        }
        val color = ContextCompat.getColor(ocrRepository as Context, colorRes)
        val cornerRadius: Int = WeatherWidgetConfig.dpToPx(20)
        var processedBackground: Bitmap? = null
        // Low memory or a bad size is reported to AppMetrica and yields null, which shows the
        // placeholder drawable instead of crashing.
        val bitmap: Bitmap? = try {
            Bitmap.createBitmap(
                width, height,
                Bitmap.Config.ARGB_8888
            )
        } catch (err: OutOfMemoryError) {
            AppMetrica.reportError("Failed to create bitmap", err)
            null
        } catch (err: IllegalArgumentException) {
            AppMetrica.reportError("Invalid image size: w = $width, h = $height", err)
            null
        }
        if (bitmap != null) {
            val paint = Paint()
            paint.color = color
            // Alpha must be set after color, because setting the color also replaces the paint's
            // alpha.
            paint.alpha = alpha
            val canvas = Canvas(bitmap)
            val rectangle = Rect(0, 0, width, height)
            val areaRect = RectF(rectangle)
            canvas.drawRoundRect(
                areaRect, cornerRadius.toFloat(), cornerRadius.toFloat(),
                paint
            )
            processedBackground = bitmap
        }
        if (processedBackground == null) {
            views.setImageViewResource(
                R.id.widget_weather_nowcast_background_img,
                R.drawable.weather_widget_background_placeholder
            )
        } else {
            views.setImageViewBitmap(
                R.id.widget_weather_nowcast_background_img,
                processedBackground
            )
        }
    }

    /**
     * The cast is inside runCatching, so on an object built with the widget constructor request
     * returns a failed Result holding the ClassCastException.
     */
    open suspend fun request(image: WrappedImage): Result<Any> = withContext(ioDispatcher) {
        runCatching { (scaleImageTask as ScaleImageByLargestSideTask)(image) }
    }
}
