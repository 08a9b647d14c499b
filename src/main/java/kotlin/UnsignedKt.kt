/*
 * Top-level helpers that the file annotations gather into one JVM multifile facade class named
 * UnsignedAppKt. They map a GraphQL weather fragment to the Weather model, convert between packed
 * RGB bytes and ARGB_8888 bitmaps, look up TLS versions by name, check for installed packages,
 * wire a bottom sheet component, and store default app shortcuts once. They also hold unsigned
 * long conversions to Double and to String. The functions do not call each other; the shared state
 * they touch is the component's logger field and the widget's shared preferences.
 */
@file:JvmName("UnsignedAppKt")
@file:JvmMultifileClass

package kotlin

import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap


import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.qrscanner.google.QrTextData

import flex.command.Command

import io.ktor.utils.io.ByteReadChannel
import io.ktor.utils.io.core.readBytes
import io.ktor.utils.io.readRemaining

import java.net.URI
import java.nio.ByteBuffer
import java.text.SimpleDateFormat

import okhttp3.TlsVersion

import org.threeten.bp.Instant
import org.threeten.bp.LocalTime
import org.threeten.bp.ZonedDateTime
import org.threeten.bp.format.DateTimeFormatter

import ru.rustore.sdk.pushclient.b.`b$EnumUnboxingLocalUtility`
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.dagger.`MainActivityBottomSheetModule$$ExternalSyntheticLambda0`
import ru.yandex.searchplugin.dagger.`Yatagan$BottomSheetComponent`
import ru.yandex.searchplugin.log.BottomSheetMissingWhoCallsLogger
import ru.yandex.searchplugin.widgets.big.data.apps.AppShortcut
import ru.yandex.searchplugin.widgets.big.data.apps.AppsManager
import ru.yandex.searchplugin.widgets.big.preferences.BigWidgetPreferences
import ru.yandex.weatherlib.graphql.api.model.fragment.WeatherFragment
import ru.yandex.weatherlib.graphql.api.model.type.Daytime
import ru.yandex.weatherlib.graphql.model.DayForecast
import ru.yandex.weatherlib.graphql.model.DayForecastHour
import ru.yandex.weatherlib.graphql.model.Forecast
import ru.yandex.weatherlib.graphql.model.Weather
import ru.yandex.weatherlib.graphql.model.alert.EmercomAlert
import ru.yandex.weatherlib.graphql.model.alert.NowcastAlert
import ru.yandex.weatherlib.graphql.model.location.Location

var sExperimentsManagerDelegate: DivErrorsReporterImpl? = null

/**
 * Maps the GraphQL weather fragment to [Weather]. Enum-like values are passed as numbers starting at 1;
 * when a raw value matches none of them, a fixed fallback is used.
 */
fun WeatherFragment?.create(experimentInfo: HashMap<String, String?>): Weather? {
    // A null receiver gives null, and so does a now fragment without a nowFragment.
    if (this == null) return null
    val warnings = warnings
    val nowFragment = now.fragments.nowFragment ?: return null
    val temperature = nowFragment.temperature
    val feelsLike = nowFragment.feelsLike
    // The condition code is the first n in 1..16 whose raw value from the helper equals the
    // fragment's raw string; if none matches, 1 is used.
    val condition = nowFragment.condition.rawValue.let { weatherCondition ->
        (1..16).firstOrNull { `b$EnumUnboxingLocalUtility`.`getRawValue$1`(it) == weatherCondition } ?: 1
    }
    // The code is the position in this when, so "OVERCAST" matches at 3, and an unrecognised
    // string falls back to 1, the code of "CLEAR".
    val cloudiness = nowFragment.cloudiness.rawValue.let { value ->
        (1..5).firstOrNull {
            when (it) {
                1 -> "CLEAR"
                2 -> "CLOUDY"
                3 -> "OVERCAST"
                4 -> "PARTLY"
                else -> "SIGNIFICANT"
            } == value
        } ?: 1
    }
    // Only positive values get an explicit plus: 5 gives "+5", 0 gives "0", and -3 gives "-3",
    // with the minus coming from the number itself.
    val feelsLikeText = if (feelsLike > 0) "+$feelsLike" else "$feelsLike"
    val lightIcon = URI.create(nowFragment.lightIcon.toString())
    val darkIcon = URI.create(nowFragment.darkIcon.toString())
    // An unrecognised strength falls back to 5, the code this when gives "ZERO".
    val precStrength = nowFragment.precStrength.rawValue.let { value ->
        (1..5).firstOrNull {
            when (it) {
                1 -> "AVERAGE"
                2 -> "STRONG"
                3 -> "VERY_STRONG"
                4 -> "WEAK"
                else -> "ZERO"
            } == value
        } ?: 5
    }
    // An unrecognised type falls back to 2, the code of "NO_TYPE".
    val precType = nowFragment.precType.rawValue.let { value ->
        (1..5).firstOrNull {
            when (it) {
                1 -> "HAIL"
                2 -> "NO_TYPE"
                3 -> "RAIN"
                4 -> "SLEET"
                else -> "SNOW"
            } == value
        } ?: 2
    }
    val temperatureText = if (temperature > 0) "+$temperature" else "$temperature"
    // The !! calls throw NullPointerException when the location fragment or its geo hierarchy is
    // absent; each of the district, locality and province names may still be null.
    val weatherLocation = this.location.fragments.locationFragment!!.geoHierarchy!!.let { geoHierarchy ->
        Location(
            YandexApplicationLib(
                QrTextData(geoHierarchy.district?.fragments?.geoObjectFragment?.name, false),
                QrTextData(geoHierarchy.locality?.fragments?.geoObjectFragment?.name, false),
                QrTextData(geoHierarchy.province?.fragments?.geoObjectFragment?.name, false),
                13
            ),
            0
        )
    }
    val weatherUrl = URI.create(this.url.toString())
    // The forecast fragment is required, and the day and hour lists keep the order of the source
    // lists.
    val forecastFragment = forecast.fragments.forecastFragment!!
    val dayForecasts = forecastFragment.days.map { day ->
        val polar = day.polar
        val sunriseBegin = day.sunriseBegin
        val sunrise = day.sunrise
        val sunset = day.sunset
        val sunsetEnd = day.sunsetEnd
        val time = day.time as String
        // An explicit polar value maps directly, and any name outside the four throws; only a null
        // or UNKNOWN__ polar value falls back to the clock-based rule below.
        val dayTime = if (polar != null && polar != Daytime.UNKNOWN__) {
            when (val name = polar.toString()) {
                "DAY" -> 1
                "NIGHT" -> 2
                "MORNING" -> 3
                "EVENING" -> 4
                else -> throw IllegalArgumentException(
                    "No enum constant ru.yandex.weatherlib.graphql.model.enums.DayTime.$name"
                )
            }
        } else {
            // Derives the time of day from the current time in the forecast's zone
            val zone = ZonedDateTime.parse(time, DateTimeFormatter.ISO_ZONED_DATE_TIME).zone
            val currentTime = ZonedDateTime.ofInstant(
                Instant.ofEpochMilli(System.currentTimeMillis()),
                zone
            ).toLocalTime()
            val sunriseBeginTime = LocalTime.parse(sunriseBegin)
            val sunriseTime = LocalTime.parse(sunrise)
            val sunsetTime = LocalTime.parse(sunset)
            val sunsetEndTime = LocalTime.parse(sunsetEnd)
            // The comparisons are strict and are checked morning, then evening, then day. With
            // sunriseBegin 06:30 and sunrise 07:00, a current time of 06:45 gives 3, but exactly
            // 07:00 matches nothing and gives 2. The result depends on the wall clock, so the same
            // input can map differently at different times.
            when {
                currentTime > sunriseBeginTime && currentTime < sunriseTime -> 3
                currentTime > sunsetTime && currentTime < sunsetEndTime -> 4
                currentTime > sunriseTime && currentTime < sunsetTime -> 1
                else -> 2
            }
        }
        DayForecast(dayTime)
    }
    // The hours connection and every edge node are required, and a missing one throws
    // NullPointerException.
    val hourForecasts = forecastFragment.hours!!.edges.map { edge ->
        val node = edge.node!!
        val hourLightIcon = URI.create(node.lightIcon.toString())
        val hourDarkIcon = URI.create(node.darkIcon.toString())
        val hourTemperature = node.temperature
        var hourTemperatureText = hourTemperature.toString()
        if (hourTemperature > 0) {
            hourTemperatureText = "+$hourTemperatureText"
        }
        val hourTime = node.time.toString()
        // Both formats use the default time zone, so the clock time is kept as written: a time
        // ending "T14:05:00" becomes "14:05". DateFormat.parse(String) may stop before trailing
        // text such as an offset.
        val inputFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss")
        val hour = SimpleDateFormat("HH:mm").format(inputFormat.parse(hourTime))
        DayForecastHour(hourLightIcon, hourDarkIcon, hourTemperatureText, hour)
    }
    val forecastData = Forecast(dayForecasts, hourForecasts)
    // Personal alerts are built but not passed to the result
    val personalAlerts = warnings.mapNotNull { warning ->
        val warningFragment = warning.fragments.warningFragment!!
        val message = warningFragment.message
        val alertUrl = URI.create(warningFragment.yandexWeatherUrl.toString())
        if (warningFragment.asPersonalWarning != null) EmercomAlert(28, message, alertUrl) else null
    }
    // Only the first warning that is a nowcast warning is used, and later ones are ignored; the
    // result is null when there is none.
    val nowcastAlert = warnings.firstNotNullOfOrNull { warning ->
        val warningFragment = warning.fragments.warningFragment!!
        warningFragment.asNowcastWarning?.let { asNowcastWarning ->
            val message = warningFragment.message
            val alertUrl = URI.create(warningFragment.yandexWeatherUrl.toString())
            val staticMapUri = URI.create(asNowcastWarning.staticMapUrl.toString())
            // An unrecognised state falls back to 1, the code of "NO_PREC".
            val state = asNowcastWarning.state.rawValue.let { nowcastState ->
                (1..4).firstOrNull {
                    when (it) {
                        1 -> "NO_PREC"
                        2 -> "BEGINS"
                        3 -> "ENDS"
                        else -> "STILL"
                    } == nowcastState
                } ?: 1
            }
            NowcastAlert(message, alertUrl, staticMapUri, state)
        }
    }
    // As with nowcast, the first emercom warning wins, and the alert is null if no warning is of
    // that kind.
    val emercomAlert = warnings.firstNotNullOfOrNull { warning ->
        val warningFragment = warning.fragments.warningFragment!!
        warningFragment.asEmercomWarning?.let { asEmercomWarning ->
            val message = warningFragment.message
            val alertUrl = URI.create(warningFragment.yandexWeatherUrl.toString())
            // The significance is looked up but not kept in the alert
            val significance = asEmercomWarning.emercomSignificance.rawValue.let { value ->
                (1..4).firstOrNull {
                    when (it) {
                        1 -> "ZERO"
                        2 -> "YELLOW"
                        3 -> "ORANGE"
                        else -> "RED"
                    } == value
                }
            }
            EmercomAlert(28, message, alertUrl)
        }
    }
    // Arguments are positional, so their order must match the Weather constructor.
    return Weather(
        cloudiness,
        condition,
        feelsLikeText,
        lightIcon,
        darkIcon,
        precStrength,
        precType,
        temperatureText,
        weatherUrl,
        weatherLocation,
        forecastData,
        emercomAlert,
        nowcastAlert,
        experimentInfo
    )
}

/**
 * Returns the [TlsVersion] enum member corresponding with [javaName].
 *
 * @throws IllegalArgumentException if there is no such [TlsVersion] with the given [javaName].
 */
@Throws(IllegalArgumentException::class)
fun forJavaName(javaName: String): TlsVersion {
    // Matching is exact and case-sensitive, so "tlsv1.2" throws.
    return when (javaName) {
        "TLSv1.3" -> TlsVersion.TLS_1_3
        "TLSv1.2" -> TlsVersion.TLS_1_2
        "TLSv1.1" -> TlsVersion.TLS_1_1
        "TLSv1" -> TlsVersion.TLS_1_0
        "SSLv3" -> TlsVersion.SSL_3_0
        else -> throw IllegalArgumentException("Unexpected TLS version: $javaName")
    }
}

/** Converts raw RGB image data to an ARGB_8888 bitmap. */
fun fromRgbData(width: Int, height: Int, rgbData: ByteArray): Bitmap {
    // The data must hold exactly three bytes per pixel; a 2x2 image needs 12 bytes.
    if (rgbData.size != width * height * 3) {
        throw IllegalArgumentException("Data has invalid size!")
    }
    // The pixel at source offset i goes to i / 3 * 4. For example, i = 3 (the second pixel) fills
    // bytes 4..7, and its fourth byte is 255 for full opacity.
    val data = ByteArray(4 * (rgbData.size / 3))
    for (i in rgbData.indices step 3) {
        data[i / 3 * 4] = rgbData[i]
        data[i / 3 * 4 + 1] = rgbData[i + 1]
        data[i / 3 * 4 + 2] = rgbData[i + 2]
        data[i / 3 * 4 + 3] = 255.toByte()
    }
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    // The wrapped buffer starts at position 0, so the pixels are copied in array order.
    bitmap.copyPixelsFromBuffer(ByteBuffer.wrap(data))
    return bitmap
}

/**
 * getPackageInfo throws NameNotFoundException for an unknown package, which becomes false; any
 * other exception propagates.
 */
fun Context.isAppInstalled(packageName: String) = try {
    packageManager.getPackageInfo(packageName, 0)
    true
} catch (e: PackageManager.NameNotFoundException) {
    false
}

fun provideBottomSheetComponent(
    owner: YazekaAppMainApplicationComponent,
    activity: YandexBrowserMainActivity,
    providerImpl: `Yatagan$PilotServiceComponent$ProviderImpl`,
): `Yatagan$BottomSheetComponent` {
    // The cast throws ClassCastException if owner is another implementation of the interface.
    val component = owner as `Yatagan$YazekaAppMainApplicationComponent`
    val dependencies = `Yatagan$YazekaAppMainApplicationComponent$BottomSheetDependenciesComponentImpl`(
        component,
        activity,
        `MainActivityBottomSheetModule$$ExternalSyntheticLambda0`(providerImpl, 0),
    )
    // The logger is created lazily; the placeholder object doubles as the lock
    var loggerInstance: Any? = component.mBottomSheetMissingWhoCallsLoggerInstance
    val lock = loggerInstance
    // The field holds an UninitializedLock placeholder until the logger exists. The first check
    // skips locking once the logger is stored. The second check, inside the lock on that shared
    // placeholder, lets only one thread create the logger while the others read the stored
    // instance.
    if (lock is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
        loggerInstance = synchronized(lock) {
            var current: Any? = component.mBottomSheetMissingWhoCallsLoggerInstance
            if (current is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                current = BottomSheetMissingWhoCallsLogger(
                    Command.getLogsProvider(),
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component, 89, 0),
                )
                component.mBottomSheetMissingWhoCallsLoggerInstance = current
            }
            current
        }
    }
    // When the placeholder was already gone, loggerInstance is the stored logger read at the
    // start, so the cast holds on both paths.
    return `Yatagan$BottomSheetComponent`(
        dependencies,
        owner,
        activity,
        loggerInstance as BottomSheetMissingWhoCallsLogger,
    )
}

fun saveDefaultAppsToPreferences(context: Context) {
    val sharedPreferences = BigWidgetPreferences.getInstance(context).mPreferences
    // The flag makes this run once per preferences store, even if no app key was written the first
    // time.
    val hasSetShortcuts = sharedPreferences.getBoolean("has_set_shortcuts", false)
    if (hasSetShortcuts) return

    val apps = AppsManager.getInstance(context)
    // The loop fills at most four slots, taking position i in the values' iteration order and
    // reloading before each slot. With only two apps, "default-app-0" and "default-app-1" are
    // written and slots 2 and 3 are skipped.
    for (i in 0..3) {
        apps.reloadAppsIfNeeded()
        val yandexApps = apps.yandexApps
        val yandexAppsList = ArrayList<AppShortcut>(yandexApps.values as Collection<AppShortcut>)
        val app = if (yandexAppsList.isEmpty() || i >= yandexAppsList.size) null else yandexAppsList[i]
        if (app == null) continue
        val appKey = app.mKey
        sharedPreferences.edit().putString("default-app-$i", appKey).apply()
    }

    // The flag is written after the loop, and apply() schedules the disk write asynchronously.
    sharedPreferences.edit().putBoolean("has_set_shortcuts", true).apply()
}

/**
 * Достаём байты из канала
 */
suspend fun ByteReadChannel.toByteArray(): ByteArray = readRemaining().readBytes()

fun Bitmap.toRgbData(): ByteArray {
    // The loop below assumes four bytes per pixel, so any other config is rejected.
    if (config != Bitmap.Config.ARGB_8888) {
        throw IllegalArgumentException("Bitmap config must be ARGB_8888!")
    }
    // The buffer is sized to byteCount and filled from its start, so its array is the raw pixel
    // bytes.
    val buffer = ByteBuffer.allocate(byteCount)
    copyPixelsToBuffer(buffer)

    val data = buffer.array()
    // The first three bytes of every four are kept and the fourth is dropped, so 8 bytes become 6.
    val result = ByteArray(3 * (data.size / 4))
    var i = 0
    // The bound size - 3 keeps i + 2 inside the array on the last group.
    while (i < data.size - 3) {
        result[i / 4 * 3 + 0] = data[i + 0]
        result[i / 4 * 3 + 1] = data[i + 1]
        result[i / 4 * 3 + 2] = data[i + 2]
        i += 4
    }

    return result
}

/**
 * Converts this unsigned long number to a [Double] value.
 */
public inline fun Long.ulongToDouble(): Double {
    // Shifting right by 11 leaves the top 53 bits as a non-negative value that a Double holds
    // exactly. Multiplying by 2048 puts them back in place, and the low 11 bits are then added.
    // For -1L this gives 2^53-1, then 2^64-2048, and adding 2047 rounds to 2^64.
    return (ushr(11)).toDouble() * 2048 + (and(2047)).toDouble()
}

/**
 * Converts a signed `Long` [value] to a string according to the specified [radix],
 * treating [value] as an unsigned value.
 */
public fun ulongToString(radix: Int, value: Long): String {
    // Non-negative values read the same signed and unsigned.
    if (value >= 0) return value.toString(radix)
    // Unsigned division by radix: the unsigned shift halves the value into non-negative range, the
    // halved value is divided, and the quotient is doubled. This estimate is at most one below the
    // true quotient.
    var quotient = (value ushr 1).div(radix.toLong()) shl 1
    var rem = value - quotient * radix
    // The remainder lies in [0, 2*radix), so one correction is enough. For radix 10 and -1
    // (2^64-1), the quotient is 1844674407370955160 and the remainder 15, which becomes 5 with
    // quotient 1844674407370955161, giving "18446744073709551615".
    if (rem >= radix) {
        rem -= radix
        quotient += 1
    }
    // The remainder is below radix, so it is one digit, and the quotient is non-negative, so
    // signed toString prints it correctly.
    return quotient.toString(radix) + rem.toString(radix)
}
