/*
 * Packs several unrelated callbacks into one Function1, where classId picks the branch that runs
 * and three captured values are cast to that branch's types only when invoke is called. Depending
 * on the kind, a call evaluates an expression list into a callback, shows a screen by index, reads
 * a buffered source into a ByteBuffer, answers HTTP header lookups for outgoing content,
 * hyphenates text, selects an adjective inflection, builds a track selector factory, or fills a
 * load-canceled event builder. Callers must pair each classId with matching captured values and
 * argument, because a mismatch fails with ClassCastException at invoke time, not at construction.
 */
package ru.yandex.video.data

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutableIntStateImpl
import com.google.android.exoplayer2.source.LoadEventInfo
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector.Parameters
import com.google.common.collect.ImmutableList
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div.json.expressions.MutableExpressionList
import com.yandex.divpro.core.ScreenViewController
import com.yandex.divpro.data.ScreenData
import com.yandex.iot.qr.ui.QrActivityModule
import io.ktor.client.request.HttpRequestData
import io.ktor.http.HttpHeaders
import io.ktor.http.content.OutgoingContent
import java.net.SocketTimeoutException
import java.nio.ByteBuffer
import okhttp3.HttpUrl
import okio.BufferedSource
import ru.yandex.mt.translate.ocr.OcrResultProcessorNewTextImpl
import ru.yandex.mt.word_dictionary.models.AdjectiveDataDe
import ru.yandex.mt.word_dictionary.models.`WordInflectionDe$Adjective`
import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.video.ab.config.AbFlags
import ru.yandex.video.data.dto.VideoData
import ru.yandex.video.player.impl.trackselection.TargetFormatTrackSelectionConfig
import ru.yandex.video.player.impl.trackselection.TargetFormatTrackSelectorFactory
import ru.yandex.video.player.provider.DrmTypeProvider
import ru.yandex.video.player.tracking.LoadCanceled

/**
 * Every classId without its own branch in invoke, including unknown ones, runs the final branch
 * that fills a LoadCanceled builder.
 */
class PlaybackParametersCopy3(val startPosition: Any?, val additionalParameters: Any?, val target: Any?, val classId: Int) : Function1<Any?, Any?> {
    // The typed constructors of kinds 1 and 7 (DivStateBinder, DivTabsBinder: in no file) went with
    // those kinds.

    constructor(startPosition: Any?, additionalParameters: Any?, extra: Any?, target: Any?, classId: Int) : this(startPosition, additionalParameters, target, classId)

    /**
     * Fixes kind 14, storing the content in startPosition, the user agent provider in
     * additionalParameters and the headers provider in target.
     */
    constructor(content: OutgoingContent, userAgentProvider: Function1<String, String?>, headersProvider: Function1<String, List<String>?>) : this(content, userAgentProvider, headersProvider, 14)

    override operator fun invoke(p1: Any?): Any? {
        when (classId) {
            // Kinds 0, 1, 2, 3, 4, 5, 6, 7, 8, 11, 15, 17, 20, 21: no file creates them, and
            // their classes are in no file or are dead copies of library internals; cut.
            9 -> {
                (startPosition as Function1<Any?, Any?>).invoke((additionalParameters as MutableExpressionList<*>).evaluate(target as ExpressionResolver))
                // The list is evaluated against the resolver in target and handed to the callback
                // in startPosition, whose result is discarded.
                return Unit
            }
            // Kind 10 (the div storage's cursor walk, created only by BookReaderInfobarController's
            // StoredValueProvider role, which is cut): no file creates it and ReadState is in no file; cut.
            12 -> {
                // The argument is an index into the screen list, and an index outside the list
                // throws IndexOutOfBoundsException before any state changes.
                val intValue = (p1 as Number).toInt()
                val screenViewController = startPosition as ScreenViewController
                val screenData = (additionalParameters as List<*>)[intValue] as ScreenData
                val presenter = target as QrActivityModule
                // The controller's showing screen is set before the presenter is told of success.
                screenViewController.showingScreen = screenData
                presenter.onSuccess(screenData)
                return Unit
            }
            13 -> {
                val buffer = p1 as ByteBuffer
                val intRef = startPosition as kotlin.jvm.internal.Ref.IntRef
                // The count comes from the okio read into the ByteBuffer, which yields -1 at end
                // of stream.
                val read = try {
                    (additionalParameters as BufferedSource).read(buffer)
                } catch (th: Throwable) {
                    // Only java.net.SocketTimeoutException is converted to Ktor's timeout
                    // exception carrying the request from target, and any other throwable is
                    // rethrown unchanged.
                    throw if (th is SocketTimeoutException) {
                        io.ktor.client.plugins.SocketTimeoutException(target as HttpRequestData, th)
                    } else {
                        th
                    }
                }
                // The count is stored in the shared IntRef so the caller can read it after invoke
                // returns Unit.
                intRef.element = read
                return Unit
            }
            14 -> {
                val str = p1 as String
                val outgoingContent = startPosition as OutgoingContent
                // Content length and type come from the content itself rather than its headers, so
                // a length of 42 yields "42" and a missing value yields an empty string.
                if (str == HttpHeaders.ContentLength) {
                    val contentLength = outgoingContent.contentLength
                        ?: return ""
                    return contentLength.toString()
                } else if (str == HttpHeaders.ContentType) {
                    val contentType = outgoingContent.contentType
                        ?: return ""
                    return contentType.toString()
                } else if (str == HttpHeaders.UserAgent) {
                    // The user agent is looked up in the content headers, then in the provider,
                    // and otherwise falls back to "Ktor client".
                    return outgoingContent.headers.get(HttpHeaders.UserAgent)
                        ?: (additionalParameters as Function1<String, String?>).invoke(HttpHeaders.UserAgent)
                        ?: "Ktor client"
                } else {
                    // Other headers come from the content first, then from the provider, and
                    // several values are joined with semicolons, so ["a", "b"] becomes "a;b" and a
                    // missing header becomes "".
                    val all = outgoingContent.headers.getAll(str)
                        ?: (target as Function1<String, List<String>?>).invoke(str)
                        ?: emptyList()
                    return all.joinToString(";")
                }
            }
            16 -> {
                // The argument is only cast as a check, and the hyphenated text comes from the two
                // captured strings.
                p1 as String
                val hyphenator = (startPosition as OcrResultProcessorNewTextImpl).hyphenator
                return hyphenator.hyphenate(additionalParameters as String, target as String)
            }
            18 -> {
                // The chosen index is stored in the shared int state first, then read back to pick
                // the inflection entry, so an out-of-range index has already been stored when the
                // lookup throws.
                val intValue2 = (p1 as Number).toInt()
                val selectedIndex = additionalParameters as SnapshotMutableIntStateImpl
                selectedIndex.intValue = intValue2
                (target as MutableState<AdjectiveDataDe>).value = (startPosition as `WordInflectionDe$Adjective`).data[selectedIndex.intValue] as AdjectiveDataDe
                return Unit
            }
            19 -> {
                p1 as VideoData
                // The DRM type provider is obtained by casting the reporter held by the account
                // info.
                val drmTypeProvider = (startPosition as AccountUserInfo).missingCardReporter as DrmTypeProvider
                val context = additionalParameters as Context
                ImmutableList.of<Any>()
                ImmutableList.of<Any>()
                ImmutableList.of<Any>()
                ImmutableList.of<Any>()
                HashMap<Any, Any>()
                HashSet<Any>()
                // The selector parameters are the defaults that Parameters.Builder derives from
                // the context.
                val builder = Parameters.Builder(context)
                val flags = target as AbFlags
                // The selection config takes its two values from the AB flags in target.
                return TargetFormatTrackSelectorFactory(
                    drmTypeProvider,
                    builder.build(),
                    TargetFormatTrackSelectionConfig(
                        flags.enableSelectMonoBitrateInListSDK,
                        flags.degradationStepsMonoBitrateInListSDK
                    ),
                    4
                )
            }
            else -> {
                // The builder is filled in place with the URL's host and full string, plus the
                // load duration and byte count.
                val builder4 = p1 as LoadCanceled.Builder
                val httpUrl = startPosition as HttpUrl
                builder4.host = httpUrl.host
                builder4.uri = httpUrl.toString()
                val loadEventInfo = additionalParameters as LoadEventInfo
                builder4.loadDurationMs = loadEventInfo.loadDurationMs
                builder4.bytesLoaded = loadEventInfo.bytesLoaded
                val mediaLoadData = target as MediaLoadData
                // ExoPlayer track type constants become readable names, so 2 maps to
                // "TRACK_TYPE_VIDEO" and any unlisted value, such as 7, maps to
                // "TRACK_TYPE_UNKNOWN".
                builder4.trackType = when (mediaLoadData.trackType) {
                    -2 -> "TRACK_TYPE_NONE"
                    0 -> "TRACK_TYPE_DEFAULT"
                    1 -> "TRACK_TYPE_AUDIO"
                    2 -> "TRACK_TYPE_VIDEO"
                    3 -> "TRACK_TYPE_TEXT"
                    4 -> "TRACK_TYPE_IMAGE"
                    5 -> "TRACK_TYPE_METADATA"
                    6 -> "TRACK_TYPE_CAMERA_MOTION"
                    else -> "TRACK_TYPE_UNKNOWN"
                }
                builder4.trackFormat = mediaLoadData.trackFormat.toString()
                // Data types map the same way, so 4 gives "DATA_TYPE_MANIFEST" while 0 and other
                // unlisted values give "DATA_TYPE_UNKNOWN".
                builder4.dataType = when (mediaLoadData.dataType) {
                    1 -> "DATA_TYPE_MEDIA"
                    2 -> "DATA_TYPE_MEDIA_INITIALIZATION"
                    3 -> "DATA_TYPE_DRM"
                    4 -> "DATA_TYPE_MANIFEST"
                    5 -> "DATA_TYPE_TIME_SYNCHRONIZATION"
                    6 -> "DATA_TYPE_AD"
                    else -> "DATA_TYPE_UNKNOWN"
                }
                // The result lives in the mutated builder, so the function itself returns Unit.
                return Unit
            }
        }
    }
}
