package ru.yandex.searchplugin.settings.config

import androidx.collection.ArrayMap
import com.squareup.moshi.JsonReader
import com.yandex.android.stats.RequestStatsManager
import com.yandex.android.websearch.net.`HttpHeaders$Mutable`
import com.yandex.android.websearch.net.Parser
import com.yandex.android.websearch.net.ResponseParseException
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.clid.`MetricaClidProvider$$ExternalSyntheticLambda1`
import flex.network.cache.utils.CopyInputStream
import flex.network.cache.utils.RequestStatsTracking
import java.io.IOException
import java.util.Objects
import java.util.UUID
import okio.BufferedSource
import okio.buffer
import okio.source
import org.json.JSONException
import ru.yandex.se.scarab.api.common.ScarabLogsProvider
import ru.yandex.searchplugin.YandexApplicationLib
import ru.yandex.searchplugin.push.PushNotificationFactoryBaseConsumer

/**
 * Parses the config response of one request: the request's id and stats sink, the application
 * lib whose reporter gets loading errors, and the JSON adapter. Moved out of FlexLogger, whose four
 * untyped slots ConfigRequest filled for this role.
 */
class ConfigResponseParser(
    private val requestId: UUID,
    private val statsManager: RequestStatsManager,
    private val lib: YandexApplicationLib,
    private val adapter: `ConfigResponseParser$ConfigResponseAdapter`,
) : Parser {

    /**
     * Only status 200 is parsed. Any other code, such as 304, is reported as a config loading
     * error and thrown as ResponseParseException.
     */
    @Throws(IOException::class, JSONException::class)
    override fun parse(
        source: BufferedSource,
        statusCode: Int,
        mHeaders: `HttpHeaders$Mutable`
    ): com.yandex.android.websearch.net.Result {
        val loggerConfiguration = lib
        val mApplication = loggerConfiguration.mApplication as RedirLogReporterWrapper
        val map: ArrayMap<*, *>? = null
        if (statusCode == 200) {
            // Bytes are read through CopyInputStream so the response is also passed to the stats
            // sink while parsing.
            val stream = CopyInputStream(
                source.inputStream(),
                RequestStatsTracking(requestId, statsManager),
                1
            )
            val builder: `ConfigResponseImpl$Builder`
            try {
                val source1 = stream.source()
                val reader = JsonReader.of(source1.buffer())
                builder = adapter.fromJson(reader, mHeaders)
            } catch (e: IOException) {
                val s = Objects.toString(e)
                val lambda = PushNotificationFactoryBaseConsumer(3, loggerConfiguration, e)
                RedirLogReporter.logServiceError("general", "config_loading_error", s, null, lambda)
                throw e
            }
            builder.mHeaders = mHeaders
            val mResult = builder.mResult
            mResult.mUpdateInfo = builder.updateInfo().statefulProvider as `ConfigResponseImpl$UpdateInfo`
            val mExpValues = builder.mExpValues
            // Empty experiment values are passed as null. For example, an empty map becomes null
            // and never an empty map.
            mResult.mExperimentConfigResponse = ScarabLogsProvider(
                if (!mExpValues.isEmpty()) mExpValues else map,
                builder.mBrowserExperimentsConfig,
                builder.mHeaders,
                8
            )
            return mResult
        }
        val s = statusCode.toString()
        val lambda = `MetricaClidProvider$$ExternalSyntheticLambda1`(loggerConfiguration, 25)
        RedirLogReporter.logServiceError("general", "config_loading_error", s, null, lambda)
        throw ResponseParseException(statusCode)
    }
}
