/*
 * Implements many unrelated host callback interfaces in one class, so one instance can act as a
 * component factory, a key agreement lookup, an RTP channel factory, and a page scenario, crash,
 * shortcut and web interface callback, as well as a health reporter for flex documents. The only
 * state each instance holds is classId, which is fixed when the instance is built and chooses what
 * create builds. Most interface callbacks do nothing or return constants. Every health report
 * callback passes its data to reportServiceError. The companion object holds separate static
 * helpers that read no instance state.
 */
package com.yandex.browser.lib

import J.N
import android.content.Context
import android.graphics.Bitmap
import android.graphics.PointF
import android.os.Environment
import com.yandex.alice.oknyx.animation.`OknyxAnimator$Builder` as OknyxAnimatorBuilder
import androidx.core.os.getIncomingRtpDataSpec
import androidx.room._strategy
import androidx.room.util.DBUtilApp
import androidx.work.Configuration
import com.galraro.time.closeQuietly
import com.google.android.exoplayer2.source.rtsp.RtpDataChannel
import com.google.android.exoplayer2.source.rtsp.TransferRtpDataChannelFactory
import com.google.android.exoplayer2.source.rtsp.UdpDataSourceRtpDataChannel
import com.google.android.exoplayer2.upstream.UdpDataSource
import com.google.android.gms.internal.mlkit_common.zzss
import com.google.crypto.tink.subtle.EngineWrapper
import com.google.firebase.components.ComponentContainer
import com.google.firebase.components.ComponentFactory
import com.google.gson.ToNumberPolicy
import com.google.gson.`ToNumberPolicy$EnumUnboxingLocalUtility`
import com.google.mlkit.common.sdkinternal.MlKitContext
import com.google.mlkit.common.sdkinternal.model.ModelFileHelper
import com.yandex.alice.oknyx.animation.OknyxAnimationData
import com.yandex.alice.oknyx.animation.OknyxAnimationView
import com.yandex.alice.oknyx.animation.`OknyxAnimationData$Mutator` as OknyxFrameMutator
import com.yandex.alice.scenario.PageScenarioDelegate
import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig
import com.yandex.android.log.ScarabSerializerImpl
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.crashreports.NativeReporterInstance
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedHost
import com.yandex.browser.dashboard.dashboardservice.common.url.UnifiedUrl
import com.yandex.browser.datausage.nullify.data.NullifyDataUsageModel
import com.yandex.browser.defaultsearchpromo.DefaultSearchPromoLogInfo
import com.yandex.browser.externalcache.PathVariant
import com.yandex.browser.flexntp.report.`FlexNtpHealthFacade$$ExternalSyntheticLambda0` as FlexNtpHealthCallback
import com.yandex.browser.infobars.shortcuts.AddToHomescreenController
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.div.svg.SvgDecoder
import com.yandex.feedsdk.health.HealthFacade
import com.yandex.iot.web.interfaces.WebInterfaceClient
import com.yandex.quark.oknyx.OknyxAnimator
import com.yandex.report.ReportManager
import core.network.mapi.exception.MapiClientException
import flex.core.action.remote.ActionQuery
import flex.core.model.Action
import flex.core.model.Animation
import flex.core.query.DocumentQuery
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.security.Provider
import java.util.concurrent.CancellationException
import javax.crypto.KeyAgreement
import kotlinx.serialization.json.Json
import org.chromium.content_public.browser.WebContents
import ru.yandex.common.session.ScarabSerializerFactory

// The BuildConfigBridge role now stands in lib.app.commons.bridges.BuildConfigBridge$Defaults, and
// OmicronEnvironment.DEV is built in OmicronEnvironment itself (name() "DEV"): both cut here.
class LibBroHost : ComponentFactory<Any>, EngineWrapper<Any>, RtpDataChannel.Factory,
    PageScenarioDelegate, ScarabSerializerFactory, NativeReporterInstance, HealthFacade,
    ShortcutInfoBarController, WebInterfaceClient {
    /**
     * Always false, and both showShortcutInfoBar overloads below are empty, so this controller
     * never shows anything.
     */
    override fun canShowShortcutInfoBar(): Boolean {
        return false
    }

    /**
     * Always zero, so resetRecurrentCounter has nothing to clear.
     */
    override fun getRecurrentCounter(): Int {
        return 0
    }

    /**
     * Builds a new serializer on each call; no instance is kept.
     */
    override fun getSerializer(): ScarabSerializerImpl {
        return ScarabSerializerImpl()
    }

    override fun resetRecurrentCounter() {

    }

    override fun resetNativeRecurrentCounter() {

    }

    /**
     * Each of the four scenario setters passes the WebContents straight to its own static call on
     * N and keeps nothing itself.
     */
    override fun setChatScenario(webContents: WebContents) {
        N.`MB$sIKhw`(webContents)
    }

    override fun setFindCheaperScenario(webContents: WebContents) {
        N.M3vAu4l_(webContents)
    }

    override fun setQuestionsScenario(webContents: WebContents) {
        N.`MY2RH$87`(webContents)
    }

    override fun setSummarizeScenario(webContents: WebContents) {
        N.MNibMpHH(webContents)
    }

    /**
     * Empty, so calling it starts nothing.
     */
    override fun startCrashMonitoring() {

    }

    override fun getNativeRecurrentCounter(): Int {
        return 0
    }

    /**
     * Set exactly once by a constructor and never changed afterwards; create reads it to choose
     * what to build. It is exposed as a plain public JVM field.
     */
    @JvmField
    val classId: Int

    /**
     * Lets the caller choose the component, for example 4 for the ModelFileHelper branch of
     * create.
     */
    constructor(classId: Int) {
        this.classId = classId
    }

    /**
     * Besides setting classId to 0, this replaces the shared top-level _strategy with a new
     * SvgDecoder each time it runs, so the last instance built this way sets that value.
     */
    constructor() {
        classId = 0
        _strategy = SvgDecoder()
    }

    /**
     * Any classId other than 4, including the default 0, builds a Configuration.Builder, and 4
     * builds a ModelFileHelper on the container's MlKitContext.
     */
    override fun create(container: ComponentContainer): Any {
        // classId selects the component this factory instance builds
        when (classId) {
            // The ModelFileHelper is built around the MlKitContext taken from the container.
            4 -> {
                return ModelFileHelper(container.get(MlKitContext::class.java))
            }
            else -> {
                // The MlKitContext lookup and the zzss.zzb call both run before the builder is
                // made, and the returned Configuration.Builder receives neither result.
                container.get(MlKitContext::class.java)
                zzss.zzb("common")
                return Configuration.Builder()
            }
        }
    }

    @Throws(UdpDataSource.UdpDataSourceException::class)
    override fun createAndOpenDataChannel(incomingRtpPort: Int): RtpDataChannel {
        // Both channels are created before the try, so the catch can close either one, whichever
        // open call threw.
        val rtpDataChannel = UdpDataSourceRtpDataChannel()
        val rtcpDataChannel = UdpDataSourceRtpDataChannel()
        try {
            // Port 0 lets the system pick a free local port. The chosen number is only known after
            // open, which is why the paired port is worked out afterwards.
            val incomingRtpDataSpec = getIncomingRtpDataSpec(0)
            rtpDataChannel.dataSource.open(incomingRtpDataSpec)

            // When the local port is odd, we open rtpDataChannel on port num and rtcpDataChannel
            // on port num - 1. When it's even, we open rtpDataChannel on port num and rtcpDataChannel
            // on port num + 1.
            val localPort = rtpDataChannel.localPort
            // Example: a localPort of 5000 gives 5001, and a localPort of 5001 gives 5000, so the
            // pair is always an even port and the odd port next to it.
            val rtcpChannelPort = if (localPort % 2 == 0) localPort + 1 else localPort - 1
            val incomingRtcpDataSpec = getIncomingRtpDataSpec(rtcpChannelPort)
            rtcpDataChannel.dataSource.open(incomingRtcpDataSpec)

            // The channel on the even port is always the one returned, holding the other as its
            // rtcpChannel. For a localPort of 5001 the roles swap: rtcpDataChannel, opened on
            // 5000, becomes the returned channel.
            if (localPort % 2 == 0) {
                rtpDataChannel.rtcpChannel = rtcpDataChannel
                return rtpDataChannel
            } else {
                rtcpDataChannel.rtcpChannel = rtpDataChannel
                return rtcpDataChannel
            }
        } catch (e: IOException) {
            // Both channels are closed, even if only the first was opened, and then the original
            // IOException is rethrown to the caller.
            closeQuietly(rtpDataChannel)
            closeQuietly(rtcpDataChannel)
            throw e
        }
    }

    /**
     * Returns a new TransferRtpDataChannelFactory on each call.
     */
    override fun createFallbackDataChannelFactory(): RtpDataChannel.Factory {
        return TransferRtpDataChannelFactory()
    }

    override fun doUpdateVisitedHistory(webInterface: IotWebInterface?, url: String?) {

    }

    /**
     * A null provider uses the default provider search of KeyAgreement; otherwise only the given
     * provider is used. An algorithm that is not available makes getInstance throw
     * NoSuchAlgorithmException.
     */
    override fun getInstance(algorithm: String?, provider: Provider?): Any {
        return if (provider == null)
            KeyAgreement.getInstance(algorithm)
        else
            KeyAgreement.getInstance(algorithm, provider)
    }

    override fun onPageFinished(webInterface: IotWebInterface?, url: String?) {
    }

    override fun onPageStarted(url: String?) {
    }

    /**
     * Each report method below places its arguments into the positional slots of
     * reportServiceError, in the order cause, detail, path, content, section, subsection,
     * httpStatus.
     */
    override fun reportActionDispatchingFailed(action: Action, throwable: Throwable?) {
        reportServiceError("action_execution_failed", "Failed to execute action", "document", throwable, null, null, action.toString(), null, null, null)
    }

    /**
     * Details are URL-encoded as UTF-8 before they are reported, so "bad value" becomes
     * "bad+value". Null details stay null and are not encoded.
     */
    override fun reportActionParseError(query: ActionQuery, details: String?, exception: MapiClientException?) {
        reportServiceError("parse_error", "Failed to parse action", "action", exception, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query.path, null, null, null, null)
    }

    override fun reportActionRequestError(query: ActionQuery, details: String?, exception: MapiClientException?) {
        reportServiceError("request_error", "Failed to request action", "action", exception, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query.path, null, null, null, null)
    }

    override fun reportAnimationPlayerFailed(animation: Animation, exception: IllegalArgumentException?) {
        reportServiceError("animation_player_failed", "Failed to play animation", "content", exception, null, null, animation.toString(), null, null, null)
    }

    /**
     * All the corrupted and unsupported reports share the error type parse_error. They differ only
     * in description and in the reporter name (action, content, scaffold or section), so the
     * reporter name is what tells them apart.
     */
    override fun reportCorruptedActionReceived(query: DocumentQuery?, details: String?, content: String?, throwable: Throwable?) {
        reportServiceError("parse_error", "Corrupted action received", "action", throwable, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, null, null, null)
    }

    override fun reportCorruptedContentReceived(query: DocumentQuery?, details: String?, content: String?, throwable: Throwable?) {
        reportServiceError("parse_error", "Corrupted content received", "content", throwable, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, null, null, null)
    }

    override fun reportCorruptedScaffoldReceived(query: DocumentQuery?, details: String?, content: String?, throwable: Throwable?) {
        reportServiceError("parse_error", "Corrupted scaffold received", "scaffold", throwable, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, null, null, null)
    }

    override fun reportCorruptedSectionReceived(query: DocumentQuery?, details: String?, section: String?, content: String?, throwable: Throwable?) {
        // The section name goes into the section slot, which comes after content.
        reportServiceError("parse_error", "Corrupted section received", "section", throwable, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, section, null, null)
    }

    /**
     * Retryable errors, and retry successes later on, are not reported.
     */
    override fun reportDocumentCaughtRetryableError(query: DocumentQuery?, throwable: Throwable?) {

    }

    override fun reportDocumentLoadingFailed(query: DocumentQuery, throwable: Throwable?) {
        reportServiceError("document_loading_failed", "Failed to load document", "document", throwable, null, query.path, null, null, null, null)
    }

    override fun reportDocumentParseError(query: DocumentQuery, details: String?, throwable: Throwable?) {
        reportServiceError("parse_error", "Failed to parse document", "document", throwable, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query.path, null, null, null, null)
    }

    override fun reportDocumentRenderingFailed(query: DocumentQuery?, throwable: Throwable?) {
        reportServiceError("document_rendering_failed", "Failed to render document", "document", throwable, null, query?.path, null, null, null, null)
    }

    /**
     * Requests cancelled anywhere in the cause chain are dropped without a report. Only this
     * document request method filters cancellations; reportActionRequestError reports every error.
     */
    override fun reportDocumentRequestError(query: DocumentQuery, details: String?, throwable: Throwable?, httpStatus: Int?) {
        if (isCancellationException(throwable)) { return }
        // This is the only caller that fills the last slot; every other caller passes null for
        // httpStatus.
        reportServiceError("request_error", "Failed to request document", "document", throwable, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query.path, null, null, null, httpStatus)
    }

    override fun reportDocumentRetrySuccess(query: DocumentQuery?) {

    }

    override fun reportSectionPreparingFailed(query: DocumentQuery?, section: String?, content: String?, exception: java.lang.Exception?) {
        reportServiceError("section_preparing_failed", "Failed to prepare section", "section", exception, null, query?.path, content, section, null, null)
    }

    /**
     * The subsection value goes into the subsection slot, so the section slot stays null here.
     */
    override fun reportSectionsOperationFailed(query: DocumentQuery?, subsection: String?, throwable: Throwable?) {
        reportServiceError("sections_operation_failed", "Failed to operate section", "section", throwable, null, query?.path, null, null, subsection, null)
    }

    /**
     * The unsupported reports have no throwable, so their cause slot is always null.
     */
    override fun reportUnsupportedActionReceived(query: DocumentQuery?, details: String?, content: String?) {
        reportServiceError("parse_error", "Unsupported action received", "action", null, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, null, null, null)
    }

    override fun reportUnsupportedContentReceived(query: DocumentQuery?, details: String?, content: String?) {
        reportServiceError("parse_error", "Unsupported content received", "content", null, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, null, null, null)
    }

    override fun reportUnsupportedScaffoldReceived(query: DocumentQuery?, details: String?, content: String?) {
        reportServiceError("parse_error", "Unsupported scaffold received", "scaffold", null, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, null, null, null)
    }

    override fun reportUnsupportedSectionReceived(query: DocumentQuery?, details: String?, section: String?, content: String?) {
        reportServiceError("parse_error", "Unsupported section received", "section", null, if (details!=null) URLEncoder.encode(details, "UTF-8") else null, query?.path, content, section, null, null)
    }


    /**
     * Every caller passes all ten arguments by position, so the default values are never used by
     * the code here.
     */
    private fun reportServiceError(errorType: String?,
                                   description: String?,
                                   reporter: String?,
                                   cause: Throwable? = null,
                                   detail: String? = null,
                                   path: String? = null,
                                   content: String? = null,
                                   section: String? = null,
                                   subsection: String? = null,
                                   httpStatus: Int? = null) {
        // The component name flex, the error type and the description go to logServiceError
        // directly, with null in the fourth position. The remaining fields and this host are
        // packed into a FlexNtpHealthCallback, and RedirLogReporter decides how to use it.
        RedirLogReporter.logServiceError("flex", errorType, description, null, FlexNtpHealthCallback(cause,
        detail,
        this,
        reporter,
        path,
        content,
        section,
        subsection,
        httpStatus))
    }

    companion object {
        /**
         * Follows the insertion order of the LinkedHashSet. If two entries share the same host
         * string, both strings appear in the list.
         */
        @JvmStatic
        fun asHostStrings(set: LinkedHashSet<UnifiedHost>): ArrayList<String> {
            // Sized to the input up front, because exactly one string is added for each element.
            val list = ArrayList<String>(set.size)
            for (unifiedHost in set) {
                list.add(unifiedHost.host)
            }
            return list
        }

        @JvmStatic
        fun asUrlStrings(collection: Collection<UnifiedUrl>): ArrayList<String> {
            val list = ArrayList<String>(collection.size)
            for (url in collection) {
                list.add(url.asString)
            }
            return list
        }

        @JvmStatic
        fun isCancellationException(throwable: Throwable?): Boolean {
            if (throwable == null) {
                return false
            }
            if (throwable is CancellationException) {
                return true
            }
            return isCancellationException(throwable.cause)
        }

        @JvmStatic
        fun createPathDrivenEnding(
            oknyxAnimationView: OknyxAnimationView,
            oknyxFinishingStateData: OknyxAnimationData?,
            frameMutator: OknyxFrameMutator?
        ): OknyxAnimator {
            val mPathDrivenArtist = oknyxAnimationView.mPathDrivenArtist
            val config = mPathDrivenArtist.endingWalker as PathDrivenArtistConfig
            val currentFraction = mPathDrivenArtist.fraction
            val velocityVector = mPathDrivenArtist.headVelocity
            val pathDirection: PointF
            // A zero head velocity gives no direction, so the vector from the head to the center
            // is used instead: a head at (30, 50) and a center at (50, 50) give (20, 0). Otherwise
            // the velocity values are placed in a new PointF.
            if (velocityVector.x == 0.0f && velocityVector.y == 0.0f) {
                val center = mPathDrivenArtist.center
                val head = mPathDrivenArtist.head
                pathDirection = PointF(center.x - head.x, center.y - head.y)
            } else {
                pathDirection = PointF(velocityVector.x, velocityVector.y)
            }

            // Every field of the current ending walker's config is carried over as it is. Only the
            // literal true, the current fraction, the duration and the direction are set for the
            // ending.
            val path = config.path
            val pathInterpolator = config.pathInterpolator
            val scalePath = config.scalePath
            val pathChunks = config.pathChunks
            val fragmentsCount = config.fragmentsCount
            val fragmentsSizeRatio = config.fragmentsSizeRatio
            val followingShape = config.fragmentShape
            val globalScale = config.scale
            val globalOffset = config.offset
            val tailFraction = config.tailFraction
            val tailDecay = config.tailDecay
            val cyclic = config.cyclic
            val endingInterpolator = config.endingInterpolator
            // The same 300 is used both as the config duration and as the transition length, which
            // keeps the two in step.
            val duration = 300
            val configEnding = PathDrivenArtistConfig(
                path,
                pathInterpolator,
                scalePath,
                pathChunks,
                fragmentsCount,
                fragmentsSizeRatio,
                followingShape,
                globalScale,
                globalOffset,
                tailFraction,
                tailDecay,
                cyclic,
                true,
                endingInterpolator,
                currentFraction,
                duration.toLong(),
                pathDirection
            )

            val startingStateData = oknyxAnimationView.getData()
            // Both arguments are the view's current data. The result's pathDriven fraction is then
            // set to 0 and its config replaced, because configEnding already carries the current
            // fraction.
            val finishingStateData = `ToNumberPolicy$EnumUnboxingLocalUtility`.copyAnimationData(
                startingStateData, startingStateData
            )
            finishingStateData.pathDriven.fraction = 0f
            finishingStateData.pathDriven.config = configEnding

            val animationGroup = OknyxAnimatorBuilder(oknyxAnimationView)
            animationGroup.state(finishingStateData)
            animationGroup.transition(duration.toLong())

            // With no mutator, the builder produces frames without one.
            if (frameMutator != null) {
                animationGroup.frameMutator(frameMutator)
            }
            var endingStateData = oknyxFinishingStateData
            // When no finishing state is passed in, one is made from finishingStateData: the
            // background circle is centered at size 68, and the error circle is centered and fully
            // transparent.
            if (endingStateData == null) {
                endingStateData = OknyxAnimationData(finishingStateData)
                val backgroundCircle = endingStateData.backgroundCircle
                backgroundCircle.translateX = 0f
                backgroundCircle.translateY = 0f
                backgroundCircle.size = 68f
                val stopCircle = endingStateData.errorCircle
                stopCircle.alpha = 0f
                stopCircle.translateX = 0f
                stopCircle.translateY = 0f
            }
            val animatorEnding = animationGroup.endingState(endingStateData)
            // The animator runs from 0 to the rest of the path plus the tail. For example, a
            // currentFraction of 0.4, a fragmentsCount of 3 and a tailFraction of 0.1 give 1 - 0.4
            // + 0.3 = 0.9.
            animatorEnding.setFloatValues(0f, 1 - currentFraction + fragmentsCount * tailFraction)
            return animatorEnding
        }

        @JvmStatic
        fun finishDefaultSearchPromoLogging(defaultSearchPromoLogInfo: DefaultSearchPromoLogInfo) {
            // The checks run only when asserts are not ignored. A failed check writes a message
            // into error instead of throwing, and a later failed check overwrites an earlier
            // message.
            val decision = defaultSearchPromoLogInfo.decision
            if (!DBUtilApp.assertsAreIgnored() && decision == null) {
                defaultSearchPromoLogInfo.error = "Tried to log Default Search Promo decision but it is null"
            }

            val searches = defaultSearchPromoLogInfo.searches
            if (!DBUtilApp.assertsAreIgnored() && searches ?: 1 < 0) {
                defaultSearchPromoLogInfo.error = "Tried to log Default Search Promo searches with a negative value"
            }

            // The keys decision, unblocked and default are always present, even with null values.
            // The keys searches, error and source are added only when their values are non-null,
            // so a missing key means the value was null.
            val data = mutableMapOf<String, Any?>(
                "decision" to defaultSearchPromoLogInfo.decision,
                "unblocked" to defaultSearchPromoLogInfo.unblocked,
                "default" to defaultSearchPromoLogInfo.default
            )
            defaultSearchPromoLogInfo.searches?.let {
                data["searches"] = it
            }
            defaultSearchPromoLogInfo.error?.let {
                data["error"] = it
            }
            defaultSearchPromoLogInfo.unblockSource?.let {
                data["source"] = it
            }
            // The whole map is sent as one search promo event on the main reporter.
            ReportManager.getReporter("main").logEvent("search promo", data)
        }

        /**
         * Creates variants of path to external storages. Only non-emulated storages are included;
         * the first cache directory is marked as primary.
         */
        @JvmStatic
        fun createVariants(context: Context): List<PathVariant> {
            var externalFilesDirs : Array<File?>?
            try {
                // A RuntimeException from externalCacheDirs is handled like a null result and
                // gives an empty list.
                externalFilesDirs = context.externalCacheDirs
            } catch (e: RuntimeException) {
                externalFilesDirs = null
            }

            if (externalFilesDirs == null) return emptyList()
            val variants = ArrayList<PathVariant>(externalFilesDirs.size)
            var index = 0
            while (index < externalFilesDirs.size) {
                // Null entries are skipped, but index still advances, so each position keeps
                // matching the array.
                val path = externalFilesDirs[index]
                if (path != null) run {
                    var isAvailable: Boolean
                    try {
                        // isExternalStorageEmulated throws IllegalArgumentException for a path
                        // that is not on a known storage device, and such a path is treated as
                        // unavailable.
                        isAvailable = !Environment.isExternalStorageEmulated(path)
                    } catch (e: IllegalArgumentException) {
                        path.absolutePath
                        isAvailable = false
                    }
                    if (isAvailable) {
                        // Only the entry at array position 0 can be primary. With directories
                        // [emulated, removable card], the result is one variant for the card with
                        // isPrimary false, so the list may contain no primary entry. isAvailable
                        // is always true at this point.
                        val isPrimary = index == 0 && isAvailable
                        variants.add(PathVariant(path.path, isPrimary))
                    }
                }
                index++
            }
            return variants
        }

        @JvmStatic
        fun hostBitmap(index: Int, list: Map<Int, Any?>): Bitmap? {
            // An absent key and a null value both give null. Any other value is cast, and a value
            // of another type throws ClassCastException.
            val obj = list[index]
            val result = obj?.run {
                DBUtilApp.assertsAreIgnored()
                obj
                as Bitmap
            }
            return result
        }

        @JvmStatic
        fun hostInt(index: Int, list: Map<Int, Any?>): Int? {
            // Same lookup as hostBitmap; a stored value that is not an Int, such as a Long, also
            // throws ClassCastException.
            val obj = list[index]
            val result = obj?.run {
                DBUtilApp.assertsAreIgnored()
                obj
                as Int
            }
            return result
        }

        @JvmStatic
        fun logDismissed(action: String?) {
            // Creates the welcome snackbar dismissed event with the action parameter, which may be
            // null.
            val builder = `PlayerSpeed$EnumUnboxingLocalUtility`.newSyncManager(
                ReportManager.getReporter("main"),
                "welcome snackbar dismissed",
                "action",
                action
            )
            // Both fixed parameters are added before send dispatches the event.
            builder.addParameter("id", "default snackbar")
            builder.addParameter("source", "triggered")
            builder.send()
        }

        @JvmStatic
        fun toJsonString(data: NullifyDataUsageModel): String {
            // Uses the default Json instance. The data is encoded to a JsonElement, and toString
            // turns that into JSON text.
            return Json.encodeToJsonElement(NullifyDataUsageModel.serializer(), data).toString()
        }
    }

    override fun showShortcutInfoBar(type: Int, view: AddToHomescreenController.Mediator?) {

    }

    /**
     * Returns false for every url.
     */
    override fun shouldOverrideUrlLoading(url: String): Boolean {
        return false
    }

    override fun showShortcutDuplicateToastIfNeeded() {

    }

    override fun showShortcutInfoBar() {

    }
}
