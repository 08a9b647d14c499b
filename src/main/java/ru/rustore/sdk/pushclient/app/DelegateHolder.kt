/*
 * Wraps one delegate object, chosen or built by the constructor, and implements many unrelated
 * callback and service interfaces by casting that delegate to the type each method needs and
 * forwarding to it. Constructors build the delegate from a bundled public key, a lazy context
 * initializer, a typed storage, a splash animation choice, a flow, a device model match or a
 * whitespace regex, or accept one as is. An instance serves only the methods whose cast matches
 * its delegate; every other casting method throws ClassCastException. The companion holds pure
 * feedback helpers that the vote-reporting method reuses.
 */
package ru.rustore.sdk.pushclient.app

import J.N

import android.app.ActivityManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.IntentSender
import android.graphics.Bitmap
import android.os.PowerManager
import android.provider.Settings
import android.text.TextUtils

import androidx.collection.ArrayMap

import com.vk.push.core.filedatastore.FileDataStore
import com.vk.push.core.filedatastore.JsonSerializer
import com.yandex.div.core.player.DivPlayerFactory
import com.yandex.lib.listvideoplayer.div.ListYandexDivPlayerFactory
import com.yandex.smartcamera.search.barcode.BarcodeScannerController
import com.yandex.smartcamera.search.view.balloon.BalloonViewHolder
import com.yandex.smartcamera.search.view.balloon.`BalloonViewHolder$ClickListener`
import com.yandex.smartcamera.search2.realtime.view.SearchV2BalloonLayer
import com.yandex.xplat.xflags.Version

import flex.network.cache.model.CachingKey
import flex.network.cache.repository.MetaData
import flex.network.cache.repository.TypedStorage

import io.ktor.http.ContentType
import io.ktor.http.ContentTypeMatcher

import java.io.DataInputStream
import java.io.IOException
import java.io.InputStream
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Objects
import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.TimeUnit

import kotlin.jvm.internal.Reflection

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

import org.chromium.components.browser_ui.webshare.BlobReceiver
import org.chromium.content.browser.input.DateTimeChooserAndroid
import org.chromium.mojo.system.Watcher

import org.json.JSONObject

import ru.rustore.sdk.appupdate.SearchLibBridge
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.metrics.MetricsClient
import ru.rustore.sdk.metrics.MetricsEvent
import ru.rustore.sdk.pushclient.splash.LowEndSplashAnimationHolder
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.rustore.sdk.reactive.backpressure.processor.BufferDropLastEmitProcessor
import ru.rustore.sdk.reactive.core.Dispatchers
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.ObservableObserver
import ru.yandex.mt.image_tracker.TrackerImage
import ru.yandex.mt.logger.UnifiedLogger
import ru.yandex.mt.text.StringUtils
import ru.yandex.mt.voice_recognizer.RecognizerWrapper
import ru.yandex.mt.voice_recognizer.YandexVoiceRecognizer
import ru.yandex.searchlib.deeplinking.LaunchStrategy
import ru.yandex.searchlib.informers.InformersSettings
import ru.yandex.searchlib.splash.NewSplashActivity
import ru.yandex.searchlib.splash.NoSplashAnimationHolder
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.stat.ParamsBuilder
import ru.yandex.searchlib.ui.labelinglayout.LabelInfoAdapter
import ru.yandex.searchlib.widget.ext.preferences.BaseWidgetPreferencesAdapter
import ru.yandex.searchlib.widget.ext.preferences.`BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener`
import ru.yandex.searchlib.widget.ext.preferences.informersorder.WidgetElementsAdapter
import ru.yandex.searchplugin.morda.div.DivPlayerFactoryProvider
import ru.yandex.searchplugin.translate.loggers.UnifiedLoggerTransport
import ru.yandex.searchplugin.utils.`DeviceMatcher$1`
import ru.yandex.speechkit.Recognition
import ru.yandex.speechkit.Recognizer
import ru.yandex.speechkit.RecognizerListener
import ru.yandex.speechkit.Track

import yads.ContextLazyInitializer
import yads.ExceptionThrower
import yads.FullSplashAnimationHolder
import yads.UnmatchedBranchThrower

/**
 * One class satisfies all these interfaces, so the same instance type can sit behind a voice
 * recognizer, a barcode controller, a widget listener and more; which of them actually work
 * depends only on the delegate held.
 */
class DelegateHolder : DivPlayerFactoryProvider,
    BarcodeScannerController, `BalloonViewHolder$ClickListener`,
    ContentTypeMatcher, Watcher.Callback, ObservableObserver<Any?>, RecognizerListener, LaunchStrategy,
    LabelInfoAdapter, `BaseWidgetPreferencesAdapter$OnElementEnabledChangedListener` {

    // The object every callback forwards to; its type depends on the constructor used.
    val delegate: Any

    // Cut: a (MetadataRepositoryImpl, PushHandler, DefaultLogger) constructor was a dead copy of the push
    // SDK's own logger wiring; no file creates it.

    constructor(delegate: Any) {
        // Stores the object unchanged; resetTestMode, contains, onResult, launch, the recognizer
        // callbacks and the other casting methods rely on callers passing the matching type here.
        this.delegate = delegate
    }

    /**
     * Mode 19 makes the delegate an RSA signature verifier initialized from the bundled public
     * key. Any other mode makes it a Lazy over ContextLazyInitializer, whose value
     * sendExceptionActivityStart later reads as a MetricsClient.
     */
    constructor(context: Context, mode: Int) {
        when (mode) {
            19 -> {
                try {
                    val stream: InputStream = context.assets.open("public_key.der")
                    val dataStream = DataInputStream(stream)
                    // The buffer is sized from available(), so the whole key must be reported as
                    // available up front. If fewer bytes arrive, readFully throws EOFException,
                    // which the IOException branch catches.
                    val bytes = ByteArray(dataStream.available())
                    dataStream.readFully(bytes)
                    dataStream.close()
                    val spec = X509EncodedKeySpec(bytes)
                    val key: PublicKey = KeyFactory.getInstance("RSA").generatePublic(spec)
                    val signature = Signature.getInstance("MD5WithRSA")
                    // Assigned before initVerify; if initVerify fails, the constructor still
                    // throws, so no half-initialized instance escapes.
                    delegate = signature
                    signature.initVerify(key)
                } catch (e: InvalidKeySpecException) {
                    ExceptionThrower.throwFor(e)
                    // This throw keeps the val definitely assigned on every normal exit, as Kotlin
                    // requires. If throwFor returns, construction still ends here; the other catch
                    // branches follow the same pattern.
                    throw NullPointerException()
                } catch (e: NoSuchAlgorithmException) {
                    ExceptionThrower.throwFor(e)
                    throw NullPointerException()
                } catch (e: IOException) {
                    ExceptionThrower.throwFor(e)
                    throw NullPointerException()
                } catch (e: InvalidKeyException) {
                    ExceptionThrower.throwFor(e)
                    throw NullPointerException()
                }
            }
            else -> delegate = lazy(ContextLazyInitializer(context, 5))
        }
    }

    constructor(storage: TypedStorage) {
        delegate = SharedStateHolder(storage)
    }

    /**
     * Picks the splash animation holder. It uses no animation when power saving is on or the
     * animator scale is 0, and otherwise chooses the full or low-end holder by device strength.
     */
    constructor(activity: NewSplashActivity) {
        var powerSaveMode = false
        try {
            // A missing or failing power service is ignored and counts as not being in power-save
            // mode.
            powerSaveMode = (activity.getSystemService("power") as PowerManager).isPowerSaveMode
        } catch (e: Exception) {
        }
        var animationsEnabled = false
        if (!powerSaveMode) {
            var scale = 1.0f
            try {
                // If the setting is absent, the default 1.0 stands, so animations count as
                // enabled.
                scale = Settings.Global.getFloat(activity.contentResolver, "animator_duration_scale")
            } catch (e: Settings.SettingNotFoundException) {
            }
            // Only an exact 0 disables animations; 0.5 or 10 both leave them on.
            animationsEnabled = java.lang.Float.compare(scale, 0.0f) != 0
        }
        if (animationsEnabled) {
            val systemService = activity.getSystemService("activity") as ActivityManager
            val info = ActivityManager.MemoryInfo()
            systemService.getMemoryInfo(info)
            // 1073741824 bytes is 1 GiB, and total memory must be strictly above it.
            val hasEnoughMemory = info.totalMem > 1073741824L
            // Weak devices get the lighter animation
            delegate = if (Runtime.getRuntime().availableProcessors() <= 2 && !hasEnoughMemory)
                // The low-end holder needs both conditions. For example, 2 cores with 1 GiB gets
                // it, while 2 cores with 3 GiB or 4 cores with 1 GiB get the full holder.
                LowEndSplashAnimationHolder(activity) else FullSplashAnimationHolder(activity)
        } else {
            delegate = NoSplashAnimationHolder(activity)
        }
    }

    /**
     * Mode 6 yields the flow for getScanResults, and mode 29 a match result for this device model.
     * Any other mode yields the regex of two or more whitespace characters that sanitizeText uses.
     */
    constructor(mode: Int) {
        when (mode) {
            6 -> {
                // Without a barcode scanner the scan results are one empty list.
                val list = emptyList<Any?>()
                // flowOf completes right after its one emission.
                delegate = flowOf(list)
            }
            29 -> {
                val models = arrayOf(
                    "gt-i9305", "sm-g900f", "sm-g900h", "sch-i545", "samsung-sgh-i337", "sgh-m919",
                    "sph-l720", "gt-i9505", "samsung-sgh-i537", "gt-i9505g", "gt-i9500", "sgh-i337m",
                    "samsung-sgh-i317", "samsung-sgh-i997", "gt-n7100", "gt-n7105", "sgh-i317m", "gt-n7105t",
                    "sch-i605", "shv-e250s1", "shv-e250k", "sch-i605", "sgh-t889", "sph-l900", "gt-n7100",
                    "gt-n7105", "shv-e250s", "sm-g800f", "sm-g800a", "sm-g800hq", "sm-g800h", "sm-g800m",
                    "sm-g800r4", "sm-g800y", "sm-g355h", "gt-s7562", "gt-p5200", "gt-p5210", "gt-p5220",
                    "gt-p5200", "gt-p5210", "gt-p5220", "iq434", "gt-i9190", "gt-i9192", "gt-i9195",
                    "gt-i9195i"
                )
                // Starts as the false matcher and switches to the true one on the first exact
                // match of the lowercase model. String equality is case sensitive, so the list
                // entries must stay lowercase.
                var matcher = `DeviceMatcher$1`.DEVICE_MATCHER_OF_FALSE
                for (model in models) {
                    if (`DeviceMatcher$1`.LOWERCASE_MODEL == model) {
                        matcher = `DeviceMatcher$1`.DEVICE_MATCHER_OF_TRUE
                        break
                    }
                }
                delegate = matcher
            }
            else -> delegate = Regex("\\s{2,}")
        }
    }

    /**
     * Needs a DateTimeChooserAndroid delegate. A native pointer of 0 means no native side exists,
     * so the value is dropped without any native call.
     */
    fun replaceDateTime(dateTime: Double) {
        val DateTimeChooserAndroid = delegate as DateTimeChooserAndroid

        val androidMNativeDateTimeChooserAndroid = DateTimeChooserAndroid.mNativeDateTimeChooserAndroid
        if (androidMNativeDateTimeChooserAndroid == 0L) return

        N.MgUhdCLo(androidMNativeDateTimeChooserAndroid, dateTime)
    }

    /**
     * Both save and get need the SharedStateHolder built by the TypedStorage constructor. In get,
     * a null result passes through the nullable cast.
     */
    fun save(key: CachingKey, metadata: MetaData) {
        (delegate as SharedStateHolder).save(key, metadata)
    }

    fun get(key: CachingKey): MetaData? {
        return (delegate as SharedStateHolder).get(key) as MetaData?
    }

    // Reads the stored test mode flag, resets it and tells whether it was on and the reset got written.
    @Suppress("UNCHECKED_CAST")
    suspend fun resetTestMode(): Boolean {
        // Only the FileDataStore type is checked at runtime; the element type is erased.
        val dataStore = delegate as FileDataStore<SdkModeData>
        val stored = dataStore.read()
        // A missing record counts as test mode off.
        val testModeEnabled = stored?.testModeEnabled ?: false
        // The write happens on every call, even when the flag was already off.
        val written = dataStore.write(SdkModeData(false))
        // For example, a stored true with a successful write gives true. A stored true with a
        // failed write gives false, as does any state read as off.
        return testModeEnabled && written
    }

    override fun contains(type: ContentType): Boolean {
        return type.match(delegate as ContentType)
    }

    /**
     * These lifecycle calls are no-ops; only getScanResults carries data.
     */
    override fun start() {
    }

    override fun stop() {
    }

    override fun destroy() {
    }

    /**
     * Returns the held flow unchanged.
     */
    override fun getScanResults(): Flow<*> {
        return delegate as Flow<*>
    }

    override fun onCameraFrame(image: TrackerImage?) {
    }

    override fun onBitmap(bitmap: Bitmap?) { }

    /**
     * Requires a BlobReceiver delegate. Without a callback, the result is dropped. Status 0
     * continues reading, and any other status is reported as an error with its code.
     */
    override fun onResult(status: Int) {
        val BlobReceiver = delegate as BlobReceiver
        if (BlobReceiver.mCallback == null) {
            return
        }
        if (status == 0) {
            BlobReceiver.read()
        } else {
            BlobReceiver.reportError(status)
        }
    }

    override fun receiverReady() {
    }

    /**
     * The record that resetTestMode reads and writes. Equality and hash depend only on
     * testModeEnabled, so two instances with the same flag are interchangeable.
     */
    class SdkModeData(
        val testModeEnabled: Boolean,
    ) : JsonSerializer {

        override fun toString(): String {
            return "SdkModeData(testModeEnabled=$testModeEnabled)"
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SdkModeData) return false
            return testModeEnabled == other.testModeEnabled
        }

        override fun hashCode(): Int {
            // Gives 1 for true and 0 for false, which stays consistent with equals.
            return if (testModeEnabled) 1 else 0
        }

        /**
         * Serializes to a single key, for example {"test_mode_enabled":false} after a reset.
         */
        override fun toJson(): JSONObject {
            return JSONObject().apply {
                put("test_mode_enabled", testModeEnabled)
            }
        }

        companion object {
            /**
             * JvmField exposes CREATOR as a plain static field on SdkModeData, set once when the
             * class is initialized.
             */
            @JvmField
            val CREATOR: SearchLibBridge

            init {
                CREATOR = SearchLibBridge(12)
            }
        }
    }

    companion object {
        @JvmStatic
        fun buildFeedbackFromUserSelection(
            misseddigits: Boolean,
            incorrectcustomercard: Boolean,
            invisibleonimage: Boolean
        ): String? {
            // Capacity 3 covers the most entries the three flags can add.
            val feedback = ArrayList<String>(3)
            if (misseddigits) {
                feedback.add("incomplete")
            }
            if (incorrectcustomercard) {
                feedback.add("incorrect")
            }
            if (invisibleonimage) {
                feedback.add("invisible")
            }

            // The order is fixed as incomplete, incorrect, invisible. For example, (true, false,
            // true) gives "incomplete invisible", while all false joins to "" and so returns null.
            val joinedFeedback = feedback.joinToString(" ")
            return if (joinedFeedback.isEmpty()) null else joinedFeedback
        }

        @JvmStatic
        fun convertFeedbackVoteToAnalyticsEventParam(feedbackVote: Int): String? {
            // Maps 0, 1 and 2 to the labels listed in the votes field of
            // reportFeedbackVoteClicked. Any other value goes to UnmatchedBranchThrower, and null
            // is returned only if that call comes back.
            when (feedbackVote) {
                0 -> return "angry"
                1 -> return "neutral"
                2 -> return "exited"
            }
            UnmatchedBranchThrower.throwUnmatched()
            return null
        }
    }

    override fun launch(context: Context): Boolean {
        // The bare cast throws ClassCastException for any other delegate type; otherwise it
        // smart-casts the stable val for the following lines. The other forwarding methods use the
        // same pattern.
        delegate as LaunchStrategy

        return delegate.launch(context)
    }

    override fun onElementEnabledChanged(position: Int, enabled: Boolean) {
        val WidgetElementsAdapter = delegate as WidgetElementsAdapter
        // Forwards the toggle along with the adapter's own mModelChangedListener as the listener
        // to notify.
        WidgetElementsAdapter.sortEnabledElementsAndApplyChanges(position, enabled, WidgetElementsAdapter.mModelChangedListener)

    }

    override fun onMusicResults(recognizer: Recognizer, track: Track) { }

    /**
     * Empty best texts are ignored. Otherwise, while a recognizer wrapper is set, every listener
     * gets the text with the recognizer's clientId and the silence handler is updated.
     */
    override fun onPartialResults(recognizer: Recognizer?, recognition: Recognition, endOfUtterance: Boolean) {
        recognition.bestResultText

        delegate as YandexVoiceRecognizer
        val bestResultText = recognition.bestResultText
        if (!StringUtils.isEmpty(bestResultText)) {
            val wrapper: RecognizerWrapper? = delegate.recognizer
            if (wrapper != null) {
                YandexVoiceRecognizer.convertType(wrapper.recognizerType)
                for (recognitionListener in delegate.getListeners()) {
                    recognitionListener.onRecognitionResult(delegate.clientId, bestResultText, endOfUtterance)
                }
                // Only a final piece is logged, with elapsed milliseconds from the timer that
                // onRecordingBegin restarts; for example, 1800 for a result 1.8 s after recording
                // began.
                if (endOfUtterance) {
                    val requestId = recognition.requestId
                    delegate.logResults(
                        delegate.recognitionTimer.getElapsed(TimeUnit.MILLISECONDS),
                        requestId, bestResultText, false
                    )
                }
                delegate.updateSilenceHandler(false)
            }
        }
    }

    /**
     * Power levels reach listeners only while a recognizer wrapper exists.
     */
    override fun onPowerUpdated(recognizer: Recognizer, power: Float) {
        delegate as YandexVoiceRecognizer
        val wrapper: RecognizerWrapper? = delegate.recognizer
        if (wrapper != null) {
            YandexVoiceRecognizer.convertType(wrapper.recognizerType)
            for (recognitionListener in delegate.getListeners()) {
                recognitionListener.onRecognitionPowerUpdate(delegate.clientId, power)
            }
        }
    }

    /**
     * Both recognition done and recording done end in stopRecognition; recording done also stops
     * the timer first.
     */
    override fun onRecognitionDone(recognizer: Recognizer?) {
        delegate as YandexVoiceRecognizer

        delegate.stopRecognition()
    }

    override fun onRecognizerError(recognizer: Recognizer, error: ru.yandex.speechkit.Error) {
        Objects.toString(error)

        delegate as YandexVoiceRecognizer
        // Error handling is left entirely to the delegate.
        delegate.onRecognizerError(error)
    }

    override fun onRecordingBegin(recognizer: Recognizer) {
        delegate as YandexVoiceRecognizer

        // With no recognizer wrapper, the timer is not restarted and no listener is told that
        // recording started.
        if (delegate.recognizer == null) {
            return
        }
        // Restarting the timer before notifying listeners means the logged duration is measured
        // from the start of recording.
        delegate.recognitionTimer.restart()
        YandexVoiceRecognizer.convertType(delegate.recognizer.recognizerType)
        for (recognitionListener in delegate.getListeners()) {
            recognitionListener.onRecognitionStart(delegate.clientId)
        }
    }

    override fun onRecordingDone(recognizer: Recognizer) {
        delegate as YandexVoiceRecognizer

        // The timer is stopped before stopRecognition runs.
        delegate.recognitionTimer.stop()
        delegate.stopRecognition()
    }

    override fun onSpeechDetected(recognizer: Recognizer) {
        delegate as YandexVoiceRecognizer

        // Detected speech sends the silence handler the same false flag that partial results use.
        delegate.updateSilenceHandler(false)
    }

    override fun onSpeechEnds(recognizer: Recognizer) { }

    /**
     * Always reports the back press as not consumed.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    /**
     * Needs a SearchV2BalloonLayer. The click handler runs with the current selection only when
     * both the selection and the handler are set; otherwise the click is ignored.
     */
    override fun onClicked() {
        delegate as SearchV2BalloonLayer

        val currentSelection = delegate.currentSelection
        if (currentSelection != null) {
            val onClickValue = delegate.balloonClicked
            if (onClickValue != null) {
                onClickValue.invoke(currentSelection)
            }
        }

    }

    override fun reset() { }

    /**
     * Returns the held ListYandexDivPlayerFactory itself as the factory.
     */
    override fun getFactory(): DivPlayerFactory? {
        delegate as ListYandexDivPlayerFactory

        return delegate
    }

    /**
     * Subscription and completion are ignored; only onNext forwards items.
     */
    override fun onSubscribe(disposable: Disposable?) {

    }

    override fun onComplete() {
    }

    /**
     * Needs a MetricaLogger delegate; fills one params builder and reports it as the
     * searchlib_dayuse event.
     */
    fun reportDayUse(
        dayUse: Long,
        barHidden: Boolean,
        hasIncompatibleApps: Boolean,
        notificationsEnabled: Boolean,
        barNotificationsChannelEnabled: Boolean,
        informersSettings: InformersSettings,
        appsCount: Int,
        untrustedApps: HashSet<String>,
        searchlibUuid: String,
        trend: Boolean,
        starter: String,
        extraParams: ParamsBuilder
    ) {
        delegate as MetricaLogger
        val ParamsBuilder = MetricaLogger.createParamsBuilder(19)
        @Suppress("UNCHECKED_CAST")
        val params2 =
            ParamsBuilder.mParams as MutableMap<String, Any?>

        params2.put("dayuse", java.lang.Long.valueOf(dayUse))
        params2.put("bar_hidden", java.lang.Boolean.valueOf(barHidden))
        params2.put("has_incompatible_apps", java.lang.Boolean.valueOf(hasIncompatibleApps))
        params2.put("notifications_enabled", java.lang.Boolean.valueOf(notificationsEnabled))
        params2.put("bar_notifications_channel_enabled", java.lang.Boolean.valueOf(barNotificationsChannelEnabled))
        params2.put("apps_count", Integer.valueOf(appsCount))
        // Untrusted app names are joined with commas, and an empty set gives an empty string.
        params2.put("untrusted_apps", TextUtils.join(",", untrustedApps))
        params2.put("searchlib_uuid", searchlibUuid)
        params2.put("trend", java.lang.Boolean.valueOf(trend))
        params2.put("starter", starter)

        // extraParams are added after the base keys and before the informer flags.
        ParamsBuilder.addParams(extraParams)
        params2.put("weather", java.lang.Boolean.valueOf(informersSettings.isInformerEnabled("weather")))
        params2.put("traffic", java.lang.Boolean.valueOf(informersSettings.isInformerEnabled("traffic")))

        // The currency informer flag is stored under the key rates, with the value passed first.
        ParamsBuilder.addParam(
            java.lang.Boolean.valueOf(informersSettings.isInformerEnabled("currency")),
            "rates"
        )

        delegate.reportEvent("searchlib_dayuse", ParamsBuilder)
    }

    /**
     * Needs a UnifiedLogger delegate. The vote goes through
     * convertFeedbackVoteToAnalyticsEventParam first, so an unknown vote reaches the unmatched
     * branch before anything is sent.
     */
    fun reportFeedbackVoteClicked(vote: Int) {
        delegate as UnifiedLogger
        val feedbackVote = convertFeedbackVoteToAnalyticsEventParam(vote)

        val arrayMap = ArrayMap<String, Any?>(0)
        val env: Version = delegate.env
        // sid comes from the logger's env version value.
        arrayMap.put("sid", env.value)
        arrayMap.put("source", "ocr")
        arrayMap.put("vote", feedbackVote)
        // Lists every label in the order that votes 0, 1 and 2 map to.
        arrayMap.put("votes", "angry neutral exited")

        (delegate.transport as UnifiedLoggerTransport).send("feedback_vote", arrayMap)
    }

    /**
     * Trims, turns newlines into spaces, then collapses each run of two or more whitespace
     * characters into one space using the regex from the default Int-mode branch. For example, "
     * a\n\n b " becomes "a   b" and then "a b", while a single tab between words stays.
     */
    fun sanitizeText(text: String): String {
        val text = text.trim().toString().replace('\n', ' ')

        delegate as Regex

        return delegate.replace(text, " ")
    }

    // The subject (SdkComponentHolder2 kind 6) keeps its subscribers' processors in secondary.
    override fun onNext(t: Any?) {
        @Suppress("UNCHECKED_CAST")
        val processors = (delegate as SdkComponentHolder2).secondary as CopyOnWriteArraySet<BufferDropLastEmitProcessor<Any?>>
        // CopyOnWriteArraySet iterates over a snapshot, so processors added or removed during this
        // loop do not disturb it.
        for (processor in processors) {
            // Each processor gets the item and is drained at once, before the next processor is
            // touched.
            processor.emit(t)
            processor.drain()
        }
    }

    /**
     * Needs the Lazy delegate from the Context constructor's default branch; builds a description
     * and sends it as a launchActivity.error metrics event.
     */
    fun sendExceptionActivityStart(e: Exception) {
        val errorDescription: String
        if (e is ActivityNotFoundException) {
            errorDescription = "ActivityLauncher.ActivityNotFoundException"
        } else if (e is IntentSender.SendIntentException) {
            errorDescription = "ActivityLauncher.SendIntentException"
        } else {
            // Other exceptions give "qualified name || message ||| cause", and a null message or
            // cause appears as the text null.
            errorDescription = StringBuilder().append(
                Reflection.getOrCreateKotlinClass(
                    e::class.java
                ).qualifiedName
            )
                .append(" || ")
                .append(e.message)
                .append(" ||| ")
                .append(e.cause)
                .toString()
        }

        val metricsEvent = MetricsEvent(
            "launchActivity.error",
            mapOf("errorDescription" to errorDescription)
        )

        // Reading value runs the lazy initializer on the first call only.
        val value = (delegate as Lazy<*>).value as MetricsClient
        // Sent on the io dispatcher, with the result mapped to Unit and errors swallowed by the
        // empty onError handler; the returned disposable is not kept.
        value.send(metricsEvent)
            .subscribeOn(Dispatchers.io)
            .map { }
            .subscribe(onError = { })
    }
}
