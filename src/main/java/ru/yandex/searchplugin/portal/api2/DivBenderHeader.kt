/*
 * Bundles many unrelated interface implementations in one class, and each method casts the single
 * data field to the type it needs. Which methods can run therefore depends on what the constructor
 * or accept() put into data; any other type makes the cast throw ClassCastException. kind only
 * changes toString, where kind 0 prints the JSON data. noPopupAnymore and getUserSetting read
 * global config and preferences and do not touch data.
 */
package ru.yandex.searchplugin.portal.api2

import coil.memory.MemoryCacheService

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.google.android.exoplayer2.upstream.BandwidthMeter.EventListener
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alice.oknyx.animation.OknyxViewUtils
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.android.websearch.`DataFetchStrategy$Visitor` as Visitor
import com.yandex.android.websearch.net.`HttpHeaders$Mutable` as Mutable
import com.yandex.android.websearch.net.Parser
import com.yandex.android.websearch.net.Result
import com.yandex.android.websearch.util.IOUtils
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.ForceSpotterOff
import com.yandex.qrscanner.QrRecognizerReporter
import com.yandex.smartcam.analytics.LogsProviderImpl
import com.yandex.smartcam.view.AttachAwareView.AttachedToWindowListener
import com.yandex.yazeka.R

import okio.BufferedSource

import org.json.JSONObject

import ru.yandex.searchplugin.morda.div.AccountUserInfo
import ru.yandex.searchplugin.service.push.`PushBaseRequest$InvalidResponseCode`
import ru.yandex.searchplugin.service.push.`PushBaseRequest$ResultParser`
import ru.yandex.searchplugin.settings.config.`ConfigUpdater$UpdateStrategy` as UpdateStrategy
import ru.yandex.searchplugin.settings.config.UnitedConfigUpdater
import ru.yandex.searchplugin.translate.TranslateViewImpl
import ru.yandex.searchplugin.translate.handlers.TranslateOcrResultHandler
import ru.yandex.searchplugin.translate.views.TranslateErrorViewListener
import ru.yandex.searchplugin.whocalls.WhoCallsManager
import ru.yandex.video.ab.config.AbConfigWithMeta
import ru.yandex.video.ab.database.AbConfigDatabase
import ru.yandex.video.ab.repository.ReadOnlyAbConfigRepository
import ru.yandex.video.data.DecoderData
import ru.yandex.video.player.PlayerDelegate
import ru.yandex.video.player.impl.tracking.DecoderProvider
import ru.yandex.video.player.impl.tracks.ExoPlayerTrack
import ru.yandex.video.player.provider.Consumer
import ru.yandex.video.player.provider.Supplier
import ru.yandex.video.player.tracks.PlayerTrackNameProvider
import ru.yandex.video.player.utils.ObserverDispatcher
import ru.yandex.weatherlib.graphql.api.model.GetNowcastWidgetDataByIdQuery

import timber.log.Timber

class DivBenderHeader : JSONSerializable, Parser, Visitor<Any>, AttachedToWindowListener, QrRecognizerReporter,
    TranslateErrorViewListener, TranslateOcrResultHandler, ReadOnlyAbConfigRepository,
    EventListener, Supplier, Consumer, PlayerTrackNameProvider, InputFieldMarshaller {

    // selects the behaviour of toString
    private val kind: Int
    /**
     * A var so accept() can replace it; the preferences and no-argument constructors leave it
     * null.
     */
    var data: Any?

    constructor(data: Any?, kind: Int) {
        this.kind = kind
        this.data = data
    }

    /**
     * The wrapper is not kept; this form only fixes kind 8 with null data.
     */
    constructor(impl: CommonPreferencesWrapperImpl) {
        kind = 8
        data = null
    }

    /**
     * The activity is not kept; only the manager is stored.
     */
    constructor(activity: YandexBrowserMainActivity, data: WhoCallsManager) {
        kind = 10
        this.data = data
    }

    constructor() {
        kind = 14
        data = null
    }

    constructor(jsonObject: JSONObject) {
        kind = 0
        // Reads the "data" entry, the same key writeToJSON writes back.
        data = LeftSheetDelegate.getNonNullObject("data", jsonObject)
    }

    override fun visitReturnFast(): Any {
        // True for every startup update type except 3, so type 2 gives true and type 3 gives
        // false, boxed as Any.
        return (data as UnitedConfigUpdater).mConfigUpdateTimeController.startupUpdateType != 3
    }

    override fun getOtherTrackName(exoTrackFormat: ExoPlayerTrack.ExoTrackFormat): String {
        // A height of 720 gives "720p".
        return StringBuilder().append(exoTrackFormat.height).append('p').toString()
    }

    /**
     * Both track names need data to be an OknyxViewUtils for its resources.
     */
    override val adaptiveTrackName: String
        get() = (data as OknyxViewUtils).resources.getString(R.string.player_adaptive_track)

    override val disabledTrackName: String
        get() = (data as OknyxViewUtils).resources.getString(R.string.player_disable_track)

    override fun onBandwidthSample(elapsedMs: Int, bytesTransferred: Long, bitrateEstimate: Long) {
        // Observers are copied into a HashSet while holding the lock on the collection, so
        // callbacks run without the lock, and changes made during the loop do not affect this
        // pass.
        val estimationChannel = data as ObserverDispatcher<*>
        val estimationObservers = synchronized(estimationChannel.observers) {
            estimationChannel.observers.toHashSet()
        }
        for (observer in estimationObservers) {
            // A throwing observer is logged and the loop goes on to the rest.
            runCatching { (observer as PlayerDelegate.Observer).onBandwidthEstimation(bitrateEstimate) }
                .exceptionOrNull()
                ?.let { Timber.e(it, "notifyObservers") }
        }
        // A second pass over the same dispatcher delivers the raw sample, after every estimation
        // callback has run.
        val sampleChannel = data as ObserverDispatcher<*>
        val sampleObservers = synchronized(sampleChannel.observers) {
            sampleChannel.observers.toHashSet()
        }
        for (observer in sampleObservers) {
            runCatching {
                (observer as PlayerDelegate.Observer).onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate)
            }
                .exceptionOrNull()
                ?.let { Timber.e(it, "notifyObservers") }
        }
    }

    override val config: AbConfigWithMeta
        get() {
            // Needs data to be an AbConfigDatabase.
            return (data as AbConfigDatabase).config
        }

    override fun handleCameraError() {
        ((data as AccountUserInfo).missingCardReporter as TranslateViewImpl).dispatchJsEvent("cameraError")
    }

    @Throws(`PushBaseRequest$InvalidResponseCode`::class)
    override fun parse(
        bufferedSource: BufferedSource,
        responseCode: Int,
        mutable: Mutable?
    ): Result {
        // Only 200 is parsed, and any other code, such as 204 or 500, is thrown back inside
        // InvalidResponseCode.
        if (responseCode == 200) {
            val resultParser = data as `PushBaseRequest$ResultParser`
            // The body stream is read to a string before the stored parser runs.
            IOUtils.toString(bufferedSource.inputStream())
            return resultParser.parse()
        }
        throw `PushBaseRequest$InvalidResponseCode`(responseCode)
    }

    override fun handleCameraResult(text: String?) {
        ((data as AccountUserInfo).missingCardReporter as TranslateViewImpl)
            .dispatchJsDetailEvent("cameraResult", text)
    }

    // setDrawable (kind 5, the snackbar icon) moved to ru.yandex.searchplugin.snackbar.SnackbarBuilder$DrawableInstanceSetter.

    override fun handleLangsUpdate(sourceLang: String?, targetLang: String?) {
        (data as AccountUserInfo).dispatchLangsUpdated(sourceLang, targetLang)
    }

    /**
     * The map is handed over through a lambda rather than directly.
     */
    override fun reportEvent(map: Map<*, *>) {
        (data as LogsProviderImpl).reportEvent("GoogleQrRecognizer exception") { map }
    }

    override fun reportEvent() {
        (data as LogsProviderImpl).reportEvent("GoogleQrRecognizer recognize success")
    }

    /**
     * Pairs the video and audio decoders of whichever provider accept() stored last.
     */
    override fun get(): DecoderData {
        val decoderProvider = data as DecoderProvider
        return DecoderData(decoderProvider.videoDecoder, decoderProvider.audioDecoder)
    }

    override fun reportError(error: Throwable) {
        (data as LogsProviderImpl).logError("GoogleQrRecognizer exception", error)
    }

    override fun marshal(result: MemoryCacheService) {
        // The query is taken out of the variables object, so data must be QueryVariables.
        val query = (data as GetNowcastWidgetDataByIdQuery.QueryVariables).query as GetNowcastWidgetDataByIdQuery
        result.writeInt(query.geoid, "geoid")
        result.writeString("lang", query.lang.rawValue)
        // Both icon types are fixed values, not fields of the query.
        result.writeString("nowIconType", "PNG_96")
        result.writeString("forecastIconType", "PNG_48")
        result.writeInt(query.mapWidth, "mapWidth")
        result.writeInt(query.mapHeight, "mapHeight")
        result.writeInt(query.mapZoom, "mapZoom")
        result.writeInt(query.mapScale, "mapScale")
    }

    /**
     * The nullable cast lets null clear the provider, while any other non-null type throws.
     */
    override fun accept(obj: Any?) {
        data = obj as DecoderProvider?
    }

    /**
     * Three states: true when stored true, false when stored false, and null when never stored;
     * contains() is needed because a missing key also reads as the default false.
     */
    fun getUserSetting(): Boolean? {
        return if (CommonPreferences.getBoolean("images auto translate enabled", false)) {
            true
        } else {
            if (CommonPreferences.contains("images auto translate enabled")) {
                false
            } else {
                null
            }
        }
    }

    override fun handleTextUpdate(text: String?) {
        ((data as AccountUserInfo).missingCardReporter as TranslateViewImpl)
            .dispatchJsDetailEvent("textUpdated", text)
    }

    /**
     * Types 2 and 3 start a load with the fallback callback, any other type does nothing, and the
     * result is always TRUE.
     */
    override fun visitUpdateIfNeeded(): Any {
        val unitedConfigUpdater = data as UnitedConfigUpdater
        val configUpdateTimeController = unitedConfigUpdater.mConfigUpdateTimeController
        val configFallbackUpdateCallback = unitedConfigUpdater.mFallbackUpdateCallback
        // startup update type 2 loads asynchronously, 3 synchronously
        when (configUpdateTimeController.startupUpdateType) {
            2 -> unitedConfigUpdater.loadInternal(UpdateStrategy.ASYNC, configFallbackUpdateCallback)
            3 -> unitedConfigUpdater.loadInternal(UpdateStrategy.SYNC, configFallbackUpdateCallback)
        }
        return java.lang.Boolean.TRUE
    }

    override fun toString(): String {
        return when (this.kind) {
            // Data {"a":1} prints data={"a":1}; and null data prints data=null; with the trailing
            // separator.
            0 -> "data=" + (data as JSONObject?) + "; "
            else -> super.toString()
        }
    }

    override fun writeToJSON(): JSONObject {
        val jsonObject = JSONObject()
        // data must be a JSONObject or null here.
        LeftSheetDelegate.write(jsonObject, "data", data as JSONObject?)
        return jsonObject
    }

    companion object {
        @JvmStatic
        fun noPopupAnymore(showCount: Int): Boolean {
            val feature: ForceSpotterOff = Features.IMAGE_TRANSLATOR
            return showCount >= ConfigCore.getParam(feature, "max_promo_show_count", 0)
        }
    }
}
