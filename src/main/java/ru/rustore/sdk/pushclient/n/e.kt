/*
 * Wraps one object in the field b and acts as whichever of several interfaces fits that object: an
 * in-memory cache of decoded values keyed by CachingKey, a region provider, a URI handler, a
 * forwarding single observer, a JSON response parser, a selection classification handler, a
 * large-icon callback, a chat repository mapper and a network capability query. Each method casts
 * b to the type its role needs, so an instance must only be used through the methods of the role
 * it was built for; any other call fails at the cast. The cache role is created with any kind
 * other than 11, and its save, get, delete and clear methods all share the same ConcurrentHashMap.
 */
package ru.rustore.sdk.pushclient.n

import J.N

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.view.ViewGroup

import coil.util.DrawableUtilsApp as DrawableUtils

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.yandex.alice.AliceUriHandler
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.lib.alice.AliceIntentProvider
import com.yandex.browser.uri.handler.UriHandlerManager
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.cache.`CacheRequestsQueue$ChatsRemoteRepository`
import com.yandex.searchlib.network2.IncorrectResponseException
import com.yandex.searchlib.network2.Parser
import com.yandex.searchlib.network2.Response
import com.yandex.yazeka.chats.api.domain.models.ChatDomainModel
import com.yandex.yazeka.chats.api.domain.models.ChatTagDomainModel
import com.yandex.yazeka.chats.api.domain.models.ChatsInformationDomainModel
import com.yandex.yazeka.chats.data.models.entity.ChatEntity
import com.yandex.yazeka.chats.data.models.entity.ChatTagEntity

import flex.network.cache.Decoded
import flex.network.cache.`Decoded$Success`
import flex.network.cache.model.CachingKey
import flex.network.cache.repository.RawDataDecodingRepository

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap

import kotlinx.serialization.SerialFormat
import kotlinx.serialization.modules.SerializersModule


import org.chromium.base.Log
import org.chromium.base.memory.MemoryPressureUma
import org.chromium.components.browser_ui.media.MediaSessionHelper
import org.chromium.components.favicon.LargeIconBridge
import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.SelectionClient


import ru.rustore.sdk.pushclient.app.ForwardingCallbacks
import ru.rustore.sdk.pushclient.app.InformersDataRegion
import ru.rustore.sdk.pushclient.ipc.b
import ru.rustore.sdk.pushclient.util.SharedStateHolder
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.single.SingleObserver
import ru.yandex.mt.ui.dict.MtUiDictView
import ru.yandex.mt.ui.dict.`MtUiDictView$TouchEventListener`
import ru.yandex.searchlib.informers.main.MainInformersResponse
import ru.yandex.searchlib.json.JsonAdapter
import ru.yandex.searchlib.json.JsonException
import ru.yandex.searchlib.region.RegionImpl
import ru.yandex.searchlib.region.RegionProvider
import ru.yandex.searchlib.util.Uris
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils
import ru.yandex.searchplugin.translate.TranslateTtsListenerImpl
import ru.yandex.searchplugin.web.BroUriHandlerExtension


/**
 * The suppression covers the casts of b to generic types such as ConcurrentHashMap<CachingKey,
 * Any?> and SingleObserver<Any?>, whose type arguments are not checked at runtime.
 */
@Suppress("UNCHECKED_CAST")
// Cut: the serializers-module collector, the future call adapter and the JSON body converter
// were dead copies of the serialization and HTTP-client libraries' own classes; no file uses this
// class as any of them. The START sticky translation role moved to
// just.adapter.sticky.StartStickyViewTranslationCalculator. The speech reporter's idle state moved
// to ru.yandex.mt.asr.logger.AsrReporterIdleState.
class e : RawDataDecodingRepository, SerialFormat,
    LargeIconBridge.LargeIconCallback,
    SingleObserver<Any?>,
    `MtUiDictView$TouchEventListener`, Parser<Response>, RegionProvider, AliceUriHandler {

    // Wrapped object; its type depends on the role this instance plays.
    @JvmField
    var b: Any? = null

    /**
     * Stores the given object as is; the caller picks the role by choosing which methods it later
     * calls.
     */
    constructor(target: Any?) {
        b = target
    }

    /**
     * Kind 11 builds a SplitInstallManager from the application context held by Log; every other
     * kind, for example 0, starts an empty concurrent cache map.
     */
    constructor(kind: Int) {
        when (kind) {
            11 -> {
                val manager: SplitInstallManager = DrawableUtils.create(Log.sApplicationContext)
                b = manager
            }
            else -> b = ConcurrentHashMap<CachingKey, Any?>()
        }
    }

    /**
     * Leaves b null, so only methods that cast b to a nullable type, such as detach, hasCapability
     * and hasTransport, can run without failing.
     */
    constructor()

    override fun clear() {
        (b as ConcurrentHashMap<CachingKey, Any?>).clear()
    }

    // Cut: createImpl, the InterfaceFactory role (a dead copy of the browser engine's web
    // authentication factory); no file creates this class with a frame host.

    override fun delete(key: CachingKey) {
        (b as ConcurrentHashMap<CachingKey, Any?>).remove(key)
    }

    /**
     * Once b is set it is cleared even when the group or its application context is missing, so a
     * second call does nothing.
     */
    fun detach(group: ViewGroup?) {
        val callbacks = b as MemoryPressureUma?
        if (callbacks != null) {
            val applicationContext = group?.context?.applicationContext
            // Component callbacks are registered on the Application, so unregistering needs the
            // application context and not the view's own context.
            if (applicationContext is Application) {
                applicationContext.unregisterComponentCallbacks(callbacks)
            }
            b = null
        }
    }

    /**
     * The decoder is not used here; a key that was never saved, or was deleted, gives null.
     */
    override fun get(key: CachingKey, decoder: (InputStream) -> Decoded): Any? {
        return (b as ConcurrentHashMap<CachingKey, Any?>)[key]
    }

    /**
     * The file lives directly in the directory held in b, and its name is derived from the key, so
     * the same key always maps to the same file.
     */
    fun getFile(key: String): File {
        val fileName = Uris.generateFileName(key)
        return File(b as File, fileName)
    }

    /**
     * The region read through the Context in the a member wins; the InformersDataRegion in the b
     * member is asked only when that lookup gives null.
     */
    override fun getRegion(): RegionImpl? {
        val sources = b as b
        val region = TransparencyUtils.getRegion(sources.a as Context)
        if (region != null) {
            return region
        }
        return (sources.b as InformersDataRegion).getRegion()
    }

    override fun getRegionUiProvider() {
        (b as b).getRegionUiProvider()
    }

    override val serializersModule: SerializersModule
        get() = b as SerializersModule

    /**
     * Both a and b are providers that are resolved lazily on each call, so the URI handler and the
     * manager are fetched fresh for every URI.
     */
    override fun handleUri(uri: Uri, params: AliceUriHandler.Params): Boolean {
        val providers = b as b
        val aliceUriHandler: TranslateTtsListenerImpl =
            ((providers.a as `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`).get() as BroUriHandlerExtension)
                .mAliceUriHandler
        try {
            (aliceUriHandler.eventDispatcher as AliceIntentProvider).mAliceReturnIntent = params.returnIntent
        } catch (e: Throwable) {
            // Failing to keep the return intent does not stop the URI from being handled.
        }
        // The manager receives the source of the request through this extra, with the value 12.
        val extras = Bundle()
        extras.putInt("EXTRA_URI_HANDLER_FROM", 12)
        // Any result other than NOT_HANDLED, including partial handling, counts as handled.
        return ((providers.b as `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`).get() as UriHandlerManager)
            .handleUriWithResult(uri, extras) != UriHandlerResult.NOT_HANDLED
    }

    fun hasCapability(capability: Int): Boolean {
        val capabilities = b as NetworkCapabilities?
        if (capabilities != null) {
            return capabilities.hasCapability(capability)
        }
        return capability >= 0 && capability < 64 && 1L shl capability != 0L
    }

    fun hasTransport(transport: Int): Boolean {
        val capabilities = b as NetworkCapabilities?
        if (capabilities != null) {
            return capabilities.hasTransport(transport)
        }
        return transport >= 0 && transport < 64 && (1 shl transport).toLong() != 0L
    }

    /**
     * A failed Result passes through unchanged; on success each chat and each available tag is
     * copied field by field into its domain model, keeping list order.
     */
    suspend fun loadChats(query: String): Result<ChatsInformationDomainModel> {
        return (b as `CacheRequestsQueue$ChatsRemoteRepository`).loadChats(query).map { entity ->
            ChatsInformationDomainModel(
                (entity.chats as List<ChatEntity>).mapTo(ArrayList()) { chat ->
                    ChatDomainModel(
                        chat.chatId,
                        chat.title,
                        chat.lastUpdateTsMs,
                        chat.lastMessageTextHint,
                        chat.lastMessageImageUrl,
                        chat.imageCbirIdTitle,
                        chat.imageTitleUrl,
                        chat.path,
                        chat.unreadCount,
                        // The entity's tags are mapped the same way as the available tags below.
                        chat.tags.map { tag -> ChatTagDomainModel(tag.id, tag.text, tag.unreadCount) }
                    )
                },
                (entity.availableTags as List<ChatTagEntity>).mapTo(ArrayList()) { tag ->
                    ChatTagDomainModel(tag.id, tag.text, tag.unreadCount)
                }
            )
        }
    }

    /**
     * A non-positive start shift and a non-negative end shift mean the classified range covers the
     * current selection; for example start -3 and end 2 keep the result and widen the selection
     * natively, while start 1 or end -1 discard it.
     */
    fun onClassified(result: SelectionClient.Result) {
        val controller = b as SelectionPopupControllerImpl
        if (!controller.mHasSelection) {
            controller.mClassificationResult = null
            return
        }
        val startAdjust = result.startAdjust
        if (startAdjust <= 0) {
            val endAdjust = result.endAdjust
            if (endAdjust >= 0) {
                controller.mClassificationResult = result
                // With no shift the selection already matches, so only the event processor is told
                // and the action mode is shown at once.
                if (startAdjust == 0 && endAdjust == 0) {
                    val smartSelectionEventProcessor = controller.mSmartSelectionEventProcessor as SharedStateHolder?
                    if (smartSelectionEventProcessor != null) {
                        smartSelectionEventProcessor.onSelectionModified(
                            controller.mLastSelectedText, controller.mLastSelectionOffset, result
                        )
                    }
                    controller.showActionModeOrClearOnFailure()
                    return
                }
                // Let the native side adjust the selection to the classified range.
                N.MjgOFo_o(controller.mWebContents.mNativeWebContentsAndroid, startAdjust, endAdjust, true)
                return
            }
        }
        // Reached when the classified range would shrink the selection; the popup is still shown
        // without a classification result.
        controller.mClassificationResult = null
        controller.showActionModeOrClearOnFailure()
    }

    override fun onError(e: Throwable) {
        (b as SingleObserver<Any?>).onError(e)
    }

    /**
     * A hidden or hiding notification ignores the icon; a missing icon falls back to the default
     * large icon and redraws the notification, while a real icon goes through updateFavicon.
     */
    override fun onLargeIconAvailable(icon: Bitmap?, iconColor: Int, isDefaultColor: Boolean, iconType: Int) {
        val helper = b as MediaSessionHelper
        if (helper.isNotificationHidingOrHidden()) {
            return
        }
        if (icon == null) {
            helper.mNotificationInfoBuilder.mDefaultNotificationLargeIcon =
                com.yandex.yazeka.R.drawable.audio_playing_square
            helper.showNotification()
            return
        }
        helper.updateFavicon(icon)
    }

    override fun onSubscribe(disposable: Disposable) {
        (b as SingleObserver<Any?>).onSubscribe(disposable)
    }

    /**
     * The incoming value must be Unit and is replaced by -1 before forwarding; any other value
     * raises a cast exception inside runCatching that is passed to onError.
     */
    override fun onSuccess(value: Any?) {
        val observer = b as SingleObserver<Any?>
        runCatching {
            value as Unit
            -1
        }.onSuccess {
            observer.onSuccess(it)
        }.onFailure {
            observer.onError(it)
        }
    }

    @Throws(IncorrectResponseException::class, IOException::class)
    override fun parse(stream: InputStream): Response {
        // A JSON null body becomes an empty response with no informers, so callers never receive
        // null; JsonException is wrapped, while IOException from the stream propagates as is.
        try {
            val response = (b as JsonAdapter<*>).fromJson(stream) as MainInformersResponse?
            if (response != null) {
                return response
            }
            return MainInformersResponse.create(Collections.emptyList(), null, null, null)
        } catch (e: JsonException) {
            throw IncorrectResponseException(e)
        }
    }

    /**
     * ConcurrentHashMap rejects null values, so saving null throws instead of storing it.
     */
    fun save(value: Any?, key: CachingKey) {
        (b as ConcurrentHashMap<CachingKey, Any?>).put(key, value)
    }

    /**
     * Only a successful decode is cached; a failed one is returned to the caller without touching
     * the map, so a later get for that key still gives null.
     */
    override fun save(key: CachingKey, stream: InputStream, decoder: (InputStream) -> Decoded): Decoded {
        val decoded = decoder(stream)
        if (decoded is `Decoded$Success`) {
            (b as ConcurrentHashMap<CachingKey, Any?>).put(key, decoded.result)
        }
        return decoded
    }
}
