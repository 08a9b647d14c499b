/*
 * Static helpers that turn launch data into label strings, describe the device's displays, and
 * record start-up and orientation state. Launch intents pass through getDestination and
 * getSourceForSLIntent, which map URI schemes, hosts, query parameters or entry-point types to
 * fixed labels, or to null when nothing matches. The helpers share no fields; the only state
 * between calls is the "screen_orientation" preference. toLayoutString joins elements with the
 * same colon that fromLayoutString splits on.
 */
package ru.yandex.json

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Point
import android.hardware.display.DisplayManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.Display
import androidx.compose.runtime.Composable
import com.yandex.android.stats.`AppPerformanceStatsManagerImpl$AppLaunchStatus` as AppLaunchStatus
import com.yandex.android.stats.`AppPerformanceStatsManagerImpl$ConnectionStatus` as ConnectionStatus
import com.yandex.android.stats.AppPerformanceTimeHolder
import com.yandex.android.utils.UriUtils
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.config.Config
import com.yandex.pay.base.api.YPay
import flex.command.Command
import java.util.Collections
import java.util.LinkedHashSet
import java.util.Locale
import ru.yandex.common.clid.AppEntryPointWrapper
import ru.yandex.common.clid.`AppEntryPointWrapper$Type`
import ru.yandex.mt.compose.components.YandexTheme
import ru.yandex.mt.ui.dict.wordinflection.WordInflectionPronounDeUiLambda
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Pronoun` as Pronoun
import ru.yandex.searchplugin.web.uri.NativeUriHandler
import ru.yandex.video.playback.features.DisplayInfo
import timber.log.Timber

abstract class HomeMapperUtils {
    companion object {

        // BlockMix: a dead copy of a library function that no file calls; cut.
        // ClearAll: a dead copy of a library function that no file calls; cut.

        // SMix: a dead copy of a library function that no file calls; cut.
        // SingleIterationPBKDF2: a dead copy of a library function that no file calls; cut.

        @Composable
        @JvmStatic
        fun WordInflectionPronounDeUi(item: Pronoun, onClick: (String) -> Unit) {
            // WordInflectionPronounDeUiLambda(item, onClick) yields a function that is called
            // right away inside YandexTheme, so the pronoun content is drawn under that theme.
            YandexTheme {
                WordInflectionPronounDeUiLambda(item, onClick)()
            }
        }

        // insertEntryAtIndex: a dead copy of a library function that no file calls; cut.
        // removeEntryAtIndex: a dead copy of a library function that no file calls; cut.

        // completeWriting: a dead copy of a library function that no file calls; cut.
        // completeWritingFallback: a dead copy of a library function that no file calls; cut.

        @JvmStatic
        fun fromLayoutString(s: String?): List<HomeLayoutElement> {
            // Null and "" both give an empty immutable list rather than a list with one unparsable
            // piece.
            if (s.isNullOrEmpty()) {
                return Collections.emptyList()
            }
            // Only trailing empty pieces are dropped: "a:b::" gives ["a", "b"], but "a::b" keeps
            // its middle "" and hands it to fromString.
            val parts = s.split(":").dropLastWhile { it.isEmpty() }
            val list = ArrayList<HomeLayoutElement>(parts.size)
            for (part in parts) {
                // Pieces that fromString rejects with null are skipped, so one unknown name does
                // not fail the whole string.
                val element = HomeLayoutElement.fromString(part)
                if (element != null) {
                    list.add(element)
                }
            }
            // The list is wrapped as unmodifiable, so callers cannot add to or remove from the
            // parsed layout.
            return Collections.unmodifiableList(list)
        }

        // generate: a dead copy of a library function that no file calls; cut.

        @JvmStatic
        fun getDestination(intent: Intent): String? {
            var data: Uri = intent.data ?: return null
            val scheme = data.scheme
            Config.isSearchApp()
            if ("yandex-app-open" == scheme) {
                val uri = UriUtils.getQueryParameterSafe(data, "uri")
                if (TextUtils.isEmpty(uri)) {
                    return "DEEPLINK"
                }
                data = Uri.parse(uri)
            }
            if ("ya-search-app-open" == scheme) {
                val uri = UriUtils.getQueryParameterSafe(data, "uri")
                if (TextUtils.isEmpty(uri)) {
                    return "DEEPLINK"
                }
                data = Uri.parse(uri)
            }
            // The target scheme comes from the unwrapped URI when there was a wrapper. A URI with
            // no scheme gives null rather than a label.
            val targetScheme = data.scheme
            if (TextUtils.isEmpty(targetScheme)) {
                return null
            }
            // Schemes are compared as exact lowercase strings.
            return when (targetScheme) {
                "afisha", "intent", "traffic", "http", "news", "https", "inner", "currency", "weather" -> "BROWSER"
                "native" -> {
                    NativeUriHandler.IMAGE_SEARCH_URI
                    val host = data.host ?: return null
                    when (host.lowercase(Locale.US)) {
                        "more" -> "MOREAPPS"
                        "image_search" -> "SPEECHKIT"
                        else -> null
                    }
                }
                "yellowskin" -> "YELLOW_SKIN"
                "morda", "mordanavigate" -> "MORDA"
                "viewport" -> {
                    if (UriUtils.getQueryParameterSafe(data, "voice") != null) {
                        "SPEECHKIT"
                    } else if (!TextUtils.isEmpty(UriUtils.getQueryParameterSafe(data, "text"))) {
                        "SERP"
                    } else {
                        "ZERO_SUGGEST"
                    }
                }
                else -> null
            }
        }

        /**
         * Builds one DisplayInfo per display in DisplayManager order and adds each to a
         * LinkedHashSet, so entries that DisplayInfo treats as equal appear once. An empty result
         * is returned as null.
         */
        @JvmStatic
        internal fun getDisplayInfos(context: Context): LinkedHashSet<DisplayInfo>? {
            val set = LinkedHashSet<DisplayInfo>()
            val displays = (context.getSystemService(Context.DISPLAY_SERVICE) as DisplayManager).displays
            for (display in displays) {
                // The labelled run lets the TV branches return a size early with return@size and
                // skip the display-mode fallback.
                val point = run size@{
                    // Only the default display, and only when the UI mode is television, tries the
                    // vendor sources below.
                    if (display.displayId == Display.DEFAULT_DISPLAY) {
                        val uiModeManager =
                            context.applicationContext.getSystemService(Context.UI_MODE_SERVICE) as? UiModeManager
                        // On TVs prefer the vendor-reported panel size over the display mode
                        if (uiModeManager != null &&
                            uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION
                        ) {
                            val displaySize = try {
                                // SystemProperties is reached through reflection. Any failure is
                                // logged and turned into "", which sends control on to the next
                                // source.
                                val systemProperties = Class.forName(
                                    "android.os.SystemProperties", true, Context::class.java.classLoader
                                )
                                systemProperties.getMethod("get", String::class.java)
                                    .invoke(systemProperties, "vendor.display-size") as String
                            } catch (e: Exception) {
                                Timber.e(e, "Failed to retrieve property vendor.display-size")
                                ""
                            }
                            if (displaySize.length > 0) {
                                try {
                                    // Expects "WIDTHxHEIGHT" after trimming. For example, "
                                    // 1920x1080 " gives Point(1920, 1080). A value such as
                                    // "1920X1080", with no lowercase x, splits into one part and
                                    // is ignored, and so are non-positive or non-numeric parts.
                                    val parts = displaySize.trim().split("x")
                                    if (parts.size == 2) {
                                        val width = parts[0].toInt()
                                        val height = parts[1].toInt()
                                        if (width > 0 && height > 0) {
                                            return@size Point(width, height)
                                        }
                                    }
                                } catch (e: Throwable) {
                                    // malformed value: fall through to the other sources
                                }
                            }
                            // Devices that match this manufacturer, model prefix and system
                            // feature get a fixed size when no usable vendor property was found.
                            if ("Sony" == Build.MANUFACTURER &&
                                Build.MODEL.startsWith("BRAVIA") &&
                                context.packageManager.hasSystemFeature("com.sony.dtv.hardware.panel.qfhd")
                            ) {
                                return@size Point(3840, 2160)
                            }
                        }
                    }
                    // Fallback for every other case: the physical width and height of the
                    // display's current mode.
                    val mode = display.mode
                    Point(mode.physicalWidth, mode.physicalHeight)
                }
                // Each flag is tested with a bit mask, so other bits in display.flags do not
                // affect the result.
                val supportsProtectedBuffers =
                    (display.flags and Display.FLAG_SUPPORTS_PROTECTED_BUFFERS) == Display.FLAG_SUPPORTS_PROTECTED_BUFFERS
                val secure = (display.flags and Display.FLAG_SECURE) == Display.FLAG_SECURE
                set.add(DisplayInfo(point, supportsProtectedBuffers, secure))
            }
            return if (set.isEmpty()) null else set
        }

        @JvmStatic
        fun getSourceForSLIntent(intent: Intent): String? {
            // Intents that carry no entry-point wrapper give null.
            val wrapper = AppEntryPointWrapper.fromIntent(intent)
            if (wrapper != null) {
                val extensionType = wrapper.mExtensionType
                if (`AppEntryPointWrapper$Type`.BAR == extensionType) {
                    return "NOTIFICATION_BAR"
                }
                // A widget whose "searchlib_widget_type" extra is missing or not one of the two
                // known values falls back to "WIDGET_4X2". Wrapper types other than BAR and WIDGET
                // give null.
                if (`AppEntryPointWrapper$Type`.WIDGET == extensionType) {
                    val widgetType = intent.getStringExtra("searchlib_widget_type")
                    if (widgetType != null) {
                        if (widgetType == "widget_4x1") {
                            return "WIDGET_4X1_SL"
                        }
                        if (widgetType == "widget_weather") {
                            return "WIDGET_WEATHER_SL"
                        }
                    }
                    return "WIDGET_4X2"
                }
            }
            return null
        }

        // indexSegment: a dead copy of a library function that no file calls; cut.

        @JvmStatic
        fun logAndUpdateOrientationIfNeeded(context: Context, source: String?) {
            // The last logged orientation is stored under "screen_orientation" and defaults to 0,
            // which is Configuration.ORIENTATION_UNDEFINED. On a first call in portrait, 0 != 1,
            // so the change is logged and 1 is saved. Later portrait calls do nothing.
            val preferences = (getApplicationComponent() as YazekaAppMainApplicationComponent)
                .getAppPreferencesManager().mSharedPreferences
            val savedOrientation = preferences.mSharedPreferences.getInt("screen_orientation", 0)
            val orientation = context.resources.configuration.orientation
            if (orientation != savedOrientation) {
                Command.getLogsProvider().logScreenOrientationChangedEvent(orientation, source)
                // The event is logged before the new value is saved. apply() writes in the
                // background, so the save is not awaited.
                preferences.edit().putInt("screen_orientation", orientation).apply()
            }
        }

        @JvmStatic
        fun logApplicationStartImpl(source: String?, launchDestination: String?) {
            // A null destination records nothing at all, neither the stats states nor the
            // destination.
            if (launchDestination != null) {
                val applicationStartComponent = getApplicationStartComponent()
                val statsManager = applicationStartComponent.cacheAppPerformanceStatsManagerImpl()
                // A connection status and then a launch status are tracked on the same cached
                // stats manager. The launch status carries the source, the destination, whether
                // the call ran on the UI thread, and a new time holder.
                statsManager.trackStateImpl(ConnectionStatus(statsManager))
                statsManager.trackStateImpl(
                    AppLaunchStatus(
                        statsManager, source, launchDestination, null,
                        com.yandex.images.utils.ThreadUtils.isOnUiThread(), AppPerformanceTimeHolder()
                    )
                )
                // The destination is also kept on the performance stats manager.
                applicationStartComponent.getPerformanceAbroRelatedStatsManager().launchDestination = launchDestination
            }
        }

        @JvmStatic
        fun toLayoutString(list: List<HomeLayoutElement>): String {
            // Appends each element's string form followed by ':', then cuts the final colon. For
            // example, [A, B] builds "A:B:" and returns "A:B", and an empty list returns "".
            val builder = StringBuilder()
            for (element in list) {
                builder.append(element)
                builder.append(':')
            }
            if (builder.length > 0) {
                builder.setLength(builder.length - 1)
            }
            return builder.toString()
        }

        // writeBufferSuspend: a dead copy of a library function that no file calls; cut.
    }
}
