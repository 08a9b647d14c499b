/*
 * Static helpers shared by the app: they turn a reactive Single into a Task, pick a content
 * converter for a response body, check and parse a media type string, read layout margins and
 * widget theme keys, and hand work to executors so that failures are logged instead of thrown. The
 * only shared state is the GMS core version cache, filled lazily on the first call to
 * getGmsCoreVersion, and the volatile warm-up flag. resetTheme depends on getPrefKey to find which
 * preference key to delete.
 */
package ru.rustore.sdk.appupdate

import android.content.Context
import android.util.Log
import android.view.ViewGroup
import com.yandex.yazeka.R
import io.ktor.http.content.NullBody
import io.ktor.serialization.ContentConverter
import io.ktor.util.reflect.TypeInfo
import io.ktor.utils.io.ByteReadChannel
import java.nio.charset.Charset
import java.util.Locale
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.ScheduledExecutorService
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import org.chromium.base.PackageUtils
import ru.rustore.sdk.core.tasks.Task
import ru.rustore.sdk.reactive.single.Single
import ru.rustore.sdk.reactive.single.SingleSubscribeObserver
import ru.yandex.searchplugin.SmallWidget
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.widgets.WidgetClasses
import yads.il

object SdkUtils {
    @Volatile
    @JvmField
    var warmUpWasHandled = false

    @JvmField
    var sGmsCorePackageVersion = 0

    @JvmStatic
    fun Single<Any?>.toTask(): Task<Any?> {
        // The returned Task completes with whatever the Single emits, success or error, through
        // the result provider.
        val tcs = Task<Any?>()
        val taskResultProvider = Task.TaskResultProvider(tcs)
        val observer = SingleSubscribeObserver<Any?>(
            { throwable -> taskResultProvider.setTaskErrorResult(throwable) },
            { t -> taskResultProvider.setTaskSuccessResult(t) })
        subscribe(observer)
        // Disposing the observer once the task completes ends the subscription to the Single.
        tcs.addCompletionListener({ observer.dispose() }, null)
        return tcs
    }

    /**
     * Deserializes [content] with the first of [converters] that yields a value for [type].
     * Returns [content] itself when no converter matched and it is still open for reading.
     */
    @JvmStatic
    suspend fun deserialize(
        converters: List<ContentConverter>,
        content: ByteReadChannel,
        type: TypeInfo,
        contentCharset: Charset
    ): Any {
        // The flow runs the converters lazily and in list order. It stops at the first non-null
        // result, or as soon as a converter has closed the channel, so no later converter reads a
        // drained body.
        val first = converters.asFlow()
            .map { converter -> converter.deserialize(contentCharset, type, content) }
            .firstOrNull { it != null || content.isClosedForRead }

        // A null result leads to one of three outcomes. A closed channel with a nullable type
        // gives NullBody, a closed channel with a non-null type throws, and an open channel is
        // returned as is. For example, a target type of String? with every converter returning
        // null and the channel closed yields NullBody.
        return first ?: if (content.isClosedForRead) {
            if (type.kotlinType?.isMarkedNullable == true) {
                NullBody
            } else {
                throw il("No suitable converter found for $type", null, 5)
            }
        } else {
            return content
        }
    }

    /**
     * Parses a media type string such as `text/plain; charset=utf-8`.
     */
    @JvmStatic
    fun get(mediaType: String): MediaType {
        val typeSubtype = TYPE_SUBTYPE.matcher(mediaType)
        // lookingAt anchors the match at the start but not the end, so the parameter loop below
        // handles the rest of the string.
        require(typeSubtype.lookingAt()) { "No subtype found for: \"$mediaType\"" }
        // Locale.US keeps lowercasing free of locale-specific case rules.
        val type = typeSubtype.group(1).lowercase(Locale.US)
        val subtype = typeSubtype.group(2).lowercase(Locale.US)

        // Names and values alternate in this list
        val parameters = mutableListOf<String>()
        val parameterMatcher = PARAMETER.matcher(mediaType)
        var position = typeSubtype.end()
        while (position < mediaType.length) {
            parameterMatcher.region(position, mediaType.length)
            // Any text that does not fit the parameter pattern fails with
            // IllegalArgumentException.
            require(parameterMatcher.lookingAt()) {
                "Parameter is not formatted correctly: \"${mediaType.substring(position)}\" for: \"$mediaType\""
            }

            val name = parameterMatcher.group(1)
            // A null name means only the semicolon and whitespace matched. For example, in
            // "text/plain; ;charset=utf-8" the empty segment is skipped.
            if (name == null) {
                position = parameterMatcher.end()
                continue
            }

            val token = parameterMatcher.group(2)
            // Group 2 holds an unquoted token and group 3 holds the contents of a double-quoted
            // value.
            val value = when {
                token == null -> parameterMatcher.group(3)
                // Single quotes are stripped only when something lies between them, so 'utf-8'
                // becomes utf-8 while '' stays as it is.
                token.startsWith("'") && token.endsWith("'") && token.length > 2 ->
                    token.substring(1, token.length - 1)
                else -> token
            }

            parameters += name
            parameters += value
            position = parameterMatcher.end()
        }

        // MediaType's constructor is private: the library builds the same type from the checked string.
        return mediaType.toMediaType()
    }

    private const val TOKEN = "([a-zA-Z0-9-!#$%&'*+.^_`{|}~]+)"
    private const val QUOTED = "\"([^\"]*)\""
    @JvmField
    val TYPE_SUBTYPE = java.util.regex.Pattern.compile("$TOKEN/$TOKEN")
    /**
     * A parameter is a semicolon and optional whitespace, then an optional name=value pair whose
     * value is a token or a double-quoted string.
     */
    private val PARAMETER = java.util.regex.Pattern.compile(";\\s*(?:$TOKEN=(?:$TOKEN|$QUOTED))?")

    @JvmStatic
    fun getBottomMargin(params: ViewGroup.LayoutParams): Int {
        // Layout params without margins report 0 rather than failing.
        return (params as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    }

    @JvmStatic
    fun getGmsCoreVersion(): Int {
        if (sGmsCorePackageVersion == 0) {
            val packageInfo = PackageUtils.getPackageInfo("com.google.android.gms", 0)
            // A missing package stores -1, so later calls skip the lookup.
            sGmsCorePackageVersion = packageInfo?.versionCode ?: -1
        }
        return sGmsCorePackageVersion
    }

    @JvmStatic
    fun getPrefKey(context: Context, widgetSize: String): String {
        // Every size other than exactly "2x1" resolves to the 4x1 key.
        return context.getString(
            if (widgetSize == "2x1") R.string.settings_key_widget_2x1_theme
            else R.string.settings_key_widget_4x1_theme
        )
    }

    @JvmStatic
    fun getTopMargin(params: ViewGroup.LayoutParams): Int {
        return (params as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
    }

    @JvmStatic
    fun isEqualRatios(r1: Float, r2: Float) = abs(r1 - r2) < FLOAT_EQUAL_RATIO

    @JvmStatic
    fun resetTheme(context: Context, widgetSize: String) {
        // The stored theme is kept while any widget of that size is still placed, and it is
        // removed only when none are left.
        if (widgetSize == "2x1") {
            if (Device.getWidgetIds(context, SmallWidget::class.java).isNotEmpty()) return
        } else {
            val widgetClasses = WidgetClasses.FOUR_X_ONE_WIDGET_CLASSES
            for (widgetClass in widgetClasses) {
                if (Device.getWidgetIds(context, widgetClass).isNotEmpty()) return
            }
        }

        val prefs = context.getSharedPreferences(
            "resizable_app_widgets",
            Context.MODE_PRIVATE
        )
        val edit = prefs.edit()
        edit.remove(getPrefKey(context, widgetSize))
        // apply writes the change to disk in the background and does not report failure.
        edit.apply()
    }

    @JvmStatic
    fun scheduleAtFixedRateSafely(
        service: ScheduledExecutorService,
        command: Runnable,
        initDelay: Long,
        period: Long,
        timeUnit: TimeUnit
    ): ScheduledFuture<*>? {
        // Any Throwable from scheduling, such as rejection by a shut-down service, is logged and
        // turned into null, so callers must check for null.
        return try {
            service.scheduleAtFixedRate(
                command,
                initDelay,
                period,
                timeUnit
            )
        } catch (t: Throwable) {
            Log.e(null, "Exception occurred in scheduleAtFixedRateSafely", t)
            null
        }
    }

    @JvmStatic
    fun scheduleSafely(
        service: ScheduledExecutorService,
        command: Runnable,
        delay: Long
    ): ScheduledFuture<*>? {
        return try {
            // The delay is always read as milliseconds.
            service.schedule(command, delay, TimeUnit.MILLISECONDS)
        } catch (t: Throwable) {
            Log.e(null, "Exception occurred in scheduleSafely", t)
            null
        }
    }

    @JvmStatic
    fun submitSafely(service: ExecutorService, command: Runnable): Future<*>? {
        return try {
            // Failure to submit gives null instead of a Future.
            service.submit(command)
        } catch (t: Throwable) {
            Log.e(null, "Exception occurred in submitSafely", t)
            null
        }
    }

    private const val FLOAT_EQUAL_RATIO = 0.01f

    @JvmStatic
    fun executeSafely(command: Runnable, executor: Executor) {
        try {
            // There is no return value, so a rejected command is visible only in the log.
            executor.execute(command)
        } catch (t: Throwable) {
            Log.e(null, "Exception occurred in executeSafely", t)
        }
    }

}
