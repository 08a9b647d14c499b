/*
 * Packs several unrelated roles into one class, with the role chosen by the kind number each
 * constructor stores. The roles are a region provider, a preference-sync strategy, a widget-theme
 * list controller, a nullable data source mapper and a speaking-strategy reset, plus helpers for
 * morda request building, hex decoding, site-permission fetchers and node-visitor registration.
 * All state lives in the two untyped slots a and b, which the constructor fills. Every method
 * casts those slots to the types its own role expects, so calling a method on an instance built
 * for another kind fails with ClassCastException. Kinds 13 and 18 also call into the search
 * library singleton.
 */
package ru.rustore.sdk.pushclient.ipc

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Pair
import android.view.View

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.collection.ArrayMap

import com.google.common.collect.`CollectCollectors$$ExternalSyntheticLambda3`
import com.yandex.alicekit.core.utils.LooperHandler
import com.yandex.android.websearch.util.Safe
import com.yandex.app.lib.preferences.behavior.ListPreferenceController
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchers
import com.yandex.yazeka.R

import flex.engine.DocumentEngineDocumentSupplier
import flex.parser.DecoderError
import flex.parser.DocumentJsonProvider
import flex.parser.JsonParser

import io.ktor.events.Events
import io.noties.markwon.MarkwonVisitor

import java.io.ByteArrayOutputStream
import java.util.HashMap
import java.util.HashSet
import java.util.LinkedHashMap
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean

import kotlin.random.`Random$$ExternalSyntheticBUOutline0`

import kotlinx.coroutines.withContext

import org.chromium.base.CommandLine
import org.chromium.components.browser_ui.site_settings.SiteSettingsCategory
import org.chromium.components.browser_ui.site_settings.Website
import org.chromium.components.browser_ui.site_settings.WebsiteAddress
import org.chromium.components.browser_ui.site_settings.WebsitePermissionsFetcher
import org.chromium.content_public.browser.ContentFeatureMap


import ru.talnetro.certificatetransparency.datasource.DataSource
import ru.rustore.sdk.appupdate.SdkUtils
import ru.rustore.sdk.appupdate.V
import ru.rustore.sdk.pushclient.app.InformersDataRegion
import ru.yandex.common.clid.`ClidService$2`
import ru.yandex.common.clid.CommonPreferences
import ru.yandex.common.clid.IncompatibleAppException
import ru.yandex.common.clid.SyncPreferencesStrategy
import ru.yandex.json.PaletteExternalSyntheticLambda0
import ru.yandex.mt.text_translator.`YandexTextTranslator$$ExternalSyntheticLambda0`
import ru.yandex.mt.translate.common.providers.TranslateSpeechProviderImpl
import ru.yandex.mt.translate.dialog.mode.SpeakingStrategy
import ru.yandex.searchlib.SearchLibCommon
import ru.yandex.searchlib.SearchLibInternalCommon
import ru.yandex.searchlib.WakeupLogger
import ru.yandex.searchlib.informers.SearchappInformersUpdater
import ru.yandex.searchlib.region.RegionImpl
import ru.yandex.searchlib.region.RegionProvider
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.util.Utils
import ru.yandex.searchlib.widget.ext.preferences.BaseConfigurationActivity
import ru.yandex.searchlib.widget.ext.preferences.TransparencyUtils
import ru.yandex.searchplugin.SearchAppMordaUriProvider
import ru.yandex.searchplugin.SmallWidget
import ru.yandex.searchplugin.morda.net.Request
import ru.yandex.searchplugin.morda.net.newparams.ParameterInjector
import ru.yandex.searchplugin.morda.net.newparams.RequestBuilder
import ru.yandex.searchplugin.morda.ng.`MordaNgContentPadding$$ExternalSyntheticLambda1`
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController
import ru.yandex.searchplugin.navigation.toolbar.BottomOffsetObserver
import ru.yandex.searchplugin.navigation.toolbar.`BottomOffsetObserver$OffsetConsumer`
import ru.yandex.searchplugin.settings.config.parser.`TreeParser$ArrayParserNode` as ArrayParserNode
import ru.yandex.searchplugin.settings.config.parser.`TreeParser$ObjectParserNode` as ObjectParserNode
import ru.yandex.searchplugin.settings.config.parser.`TreeParser$StringParserNode` as StringParserNode
import ru.yandex.searchplugin.utils.Device
import ru.yandex.searchplugin.widgets.WidgetClasses
import ru.yandex.searchplugin.utils.MordaHandlers

import splitties.init.AppCtxKt

import yads.`mx$$ExternalSyntheticLambda0`

/**
 * Shared implementation of several unrelated interfaces; which of them is in use
 * is told by `$r8$classId`. (Cut: the call adapter role was a dead copy of the HTTP client
 * library's own default call adapter; no file uses this class as one.)
 */
open class b : DataSource<Any>, SyncPreferencesStrategy, SpeakingStrategy,
    RegionProvider, ListPreferenceController {

    /**
     * Set once by each constructor and read here only by toString, which treats kind 16 specially;
     * the methods themselves never check it and rely on the caller having picked the right
     * constructor.
     */
    @JvmField
    val `$r8$classId`: Int

    /**
     * First state slot, typed by kind: the injector list for morda requests, a site or visitor
     * HashMap, a Context or Activity, the digit table for kind 6, an observer, a data source or a
     * supplier.
     */
    @JvmField
    var a: Any? = null

    /**
     * Second state slot, typed by kind: dispatchers, the hex decode table, a lazy value, a logger,
     * a Rect, a parser root or a key string; onContainerCreate and reset overwrite it after
     * construction.
     */
    @JvmField
    var b: Any? = null

    /**
     * Reads the uri from the provider inside the background context, so provideUri runs on that
     * dispatcher too; any throw, including a failed cast of b or of the uri, comes back as a
     * failed Result instead of propagating.
     */
    suspend fun createRequest(provider: SearchAppMordaUriProvider, type: RequestBuilder.BodyType): Result<Request> {
        return runCatching {
            val background = (b as ApplicationCoroutineDispatchers).background
            withContext(background) { buildRequest(provider.provideUri() as Uri, type) }
        }
    }

    /**
     * Kind 25, the morda request creator: a holds the parameter injectors in their fixed order
     * (see accessRequestCreator); each fills the builder in turn, then the request is built.
     */
    private suspend fun buildRequest(uri: Uri, type: RequestBuilder.BodyType): Request {
        // A fresh builder per call keeps parameters from one request out of the next.
        val builder = RequestBuilder()
        // Injectors run in list order, so a later injector can overwrite what an earlier one set;
        // an empty list builds the request with no injected parameters.
        for (injector in a as List<*>) {
            (injector as ParameterInjector).inject(builder)
        }
        return builder.build(uri, type)
    }

    // Moved: the snackbar session (showSnackbar, its overload with an action, and clear) is
    // ru.yandex.mt.ui.MtUiSnackbarHelper, which its callers use; no file calls these here.

    constructor(o: Any?, classId: Int) {
        `$r8$classId` = classId
        a = o
    }

    // Cut: kind 0's constructor from a plain Context (b = h.a_3, a value in no file). Its two
    // callers pass configuration activities, which take the BaseConfigurationActivity constructor.

    // Kind 4 (Events, Assert$1): no file creates it and no branch reads it; cut.

    constructor(provider: DocumentJsonProvider) {
        // Kind 2 with a document provider; b holds a lazy whose initializer receives this
        // instance, so nothing is computed until the value is first read.
        `$r8$classId` = 2
        a = provider
        b = lazy(PaletteExternalSyntheticLambda0(this, 5))
    }

    constructor(classId: Int, first: Any?, second: Any?) {
        `$r8$classId` = classId
        a = first
        b = second
    }

    // Moved: kind 17, the splash animation for weak devices (its constructor from the splash
    // activity, start, cancel and resetState), is LowEndSplashAnimationHolder, the name its caller uses.

    constructor(activity: BaseConfigurationActivity) {
        // Kind 18 keeps the application context rather than the activity, so getRegion can use it
        // after the activity is gone.
        `$r8$classId` = 18
        a = activity.applicationContext
        val wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
        val mInformersUpdater: SearchappInformersUpdater = SearchLibCommon.impl().mInformersUpdater
        // fetch is called before get, and the map that get returns becomes the InformersDataRegion
        // held in b.
        mInformersUpdater.fetch()
        val map: ArrayMap<*, *> = mInformersUpdater.get()
        b = InformersDataRegion(map)
    }

    /**
     * Kind 13, used by update, updateNew and updateOld: a is the application context, b the logger
     * passed to provider calls and error reports.
     */
    constructor(application: Application, metricaLogger: MetricaLogger) {
        `$r8$classId` = 13
        a = application.applicationContext
        b = metricaLogger
    }

    constructor(width: Int, height: Int, rect: Rect, xs: IntArray, ys: IntArray) {
        `$r8$classId` = 10
        // Converts the right and bottom edges into distances from the far sides; for example,
        // width 1080 with rect.right 1000 gives an inset of 80.
        a = Rect(rect.left, rect.top, width - rect.right, height - rect.bottom)
        // Only the first two entries of xs and ys are read, so each array needs at least two
        // elements.
        b = Rect(xs[0], ys[0], xs[1], ys[1])
    }

    constructor(error: DecoderError) {
        // Kind 8, used by findOrCreateSite and the fetcher helpers: a maps origin, embedder and
        // type keys to Website objects, and b is the error whose cause may carry a category.
        `$r8$classId` = 8
        b = error
        a = HashMap<Any?, Any?>()
    }

    constructor(classId: Int) {
        `$r8$classId` = classId
        when (classId) {
            // Kinds 5, 8 and the default branch all give a HashMap in a, which is what on needs.
            5 -> a = HashMap<Any?, Any?>()
            6 -> {
                // Hex digit lookup table; upper-case letters decode like lower-case ones.
                val digits = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
                a = digits
                val decodeTable = ByteArray(128)
                b = decodeTable
                var index = 0
                while (index < 128) {
                    // Every slot starts at -1, so any character the later steps don't set decodes
                    // as negative and decode's sign test rejects it.
                    decodeTable[index] = -1
                    ++index
                }
                // Each entry of the digit list writes its own position, 0 to 15, into the table at
                // that byte's code.
                var digitIndex = 0
                while (true) {
                    var value = digits.size
                    if (digitIndex < value) {
                        value = digits[digitIndex].toInt()
                        decodeTable[value] = digitIndex.toByte()
                        ++digitIndex
                        continue
                    }
                    break
                }
                // Must come after the loop, because these lines copy entries that the loop has
                // just written.
                decodeTable[65] = decodeTable[97]
                decodeTable[66] = decodeTable[98]
                decodeTable[67] = decodeTable[99]
                decodeTable[68] = decodeTable[100]
                decodeTable[69] = decodeTable[101]
                decodeTable[70] = decodeTable[102]
            }
            28 -> {
                // Kind 28: a keeps the supplier and b gets the root node, which the supplier is
                // shared with, along with the locale and update_info nodes.
                val supplier = DocumentEngineDocumentSupplier()
                a = supplier
                val lambda = `YandexTextTranslator$$ExternalSyntheticLambda0`(7)
                // One node describes a value plus reliable pair; the same instance is reused for
                // both country and geo_country below.
                val node = ObjectParserNode(lambda)
                ObjectParserNode.add(node, "value", StringParserNode(0), `CollectCollectors$$ExternalSyntheticLambda3`(17))
                ObjectParserNode.add(node, "reliable", StringParserNode(1), `CollectCollectors$$ExternalSyntheticLambda3`(3))
                val node1 = ObjectParserNode(supplier)
                val node2 = ObjectParserNode(supplier)
                ObjectParserNode.add(node2, "country", node, `CollectCollectors$$ExternalSyntheticLambda3`(4))
                ObjectParserNode.add(node2, "geo_country", node, `CollectCollectors$$ExternalSyntheticLambda3`(5))
                ObjectParserNode.add(node2, "tld", StringParserNode(0), `CollectCollectors$$ExternalSyntheticLambda3`(6))
                // Root layout: locale (country, geo_country, tld), query_hosts as an array of
                // type/value objects, yandex_domains, and update_info (changelog_message,
                // download_url, version, min_version).
                ObjectParserNode.add(node1, "locale", node2, `CollectCollectors$$ExternalSyntheticLambda3`(18))
                val lambda1 = `YandexTextTranslator$$ExternalSyntheticLambda0`(8)
                val node3 = ObjectParserNode(lambda1)
                ObjectParserNode.add(node3, "type", StringParserNode(0), `CollectCollectors$$ExternalSyntheticLambda3`(7))
                ObjectParserNode.add(node3, "value", StringParserNode(0), `CollectCollectors$$ExternalSyntheticLambda3`(8))
                ObjectParserNode.add(node1, "query_hosts", ArrayParserNode(node3), `CollectCollectors$$ExternalSyntheticLambda3`(9))
                ObjectParserNode.add(node1, "yandex_domains", StringParserNode(0), `CollectCollectors$$ExternalSyntheticLambda3`(10))
                val node4 = ObjectParserNode(supplier)
                val lambda2 = `YandexTextTranslator$$ExternalSyntheticLambda0`(9)
                val node5 = ObjectParserNode(lambda2)
                ObjectParserNode.add(node5, "changelog", StringParserNode(0), `CollectCollectors$$ExternalSyntheticLambda3`(11))
                ObjectParserNode.add(node5, "version", StringParserNode(1), `CollectCollectors$$ExternalSyntheticLambda3`(12))
                ObjectParserNode.add(node4, "changelog_message", node5, `CollectCollectors$$ExternalSyntheticLambda3`(13))
                ObjectParserNode.add(node4, "download_url", StringParserNode(0), `CollectCollectors$$ExternalSyntheticLambda3`(14))
                ObjectParserNode.add(node4, "version", StringParserNode(1), `CollectCollectors$$ExternalSyntheticLambda3`(15))
                ObjectParserNode.add(node4, "min_version", StringParserNode(1), `CollectCollectors$$ExternalSyntheticLambda3`(16))
                ObjectParserNode.add(node1, "update_info", node4, `CollectCollectors$$ExternalSyntheticLambda3`(18))
                b = node1
            }
            else -> {
                // Any kind without its own branch gets an empty HashMap in a and an empty
                // LinkedHashMap in b.
                a = HashMap<Any?, Any?>()
                b = LinkedHashMap<Any?, Any?>()
            }
        }
    }

    fun addFetcherForContentSettingsType(fetchers: WebsitePermissionsFetcher.TaskQueue, contentSettingsType: Int) {
        // A permissions type of 0 adds nothing; content types 52 and 30 are also skipped unless
        // their command-line switch or native feature is on.
        val permissionsType = DecoderError.getPermissionsType(contentSettingsType)
        if (permissionsType != 0
            && (contentSettingsType != 52 || CommandLine.sInstance.hasSwitch("enable-experimental-web-platform-features"))
            && (contentSettingsType != 30 || ContentFeatureMap.sInstance.isEnabledInNative("WebBluetoothNewPermissionsBackend"))
        ) {
            // Ordinals 0 and 2 pass 0 as the last argument, ordinal 1 passes 2, ordinal 3 uses the
            // two-argument constructor, and any other ordinal queues nothing.
            when (`ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(permissionsType)) {
                0 -> fetchers.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ExceptionInfoFetcher(this, contentSettingsType, 0))
                1 -> fetchers.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ExceptionInfoFetcher(this, contentSettingsType, 2))
                2 -> fetchers.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ExceptionInfoFetcher(this, contentSettingsType, 0))
                3 -> fetchers.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ExceptionInfoFetcher(this, contentSettingsType))
            }
        }
    }

    fun addFetcherForStorage(fetchers: WebsitePermissionsFetcher.TaskQueue) {
        // Queues three zoom-info fetchers for this instance, in the order 3, 5, 4.
        fetchers.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ZoomInfoFetcher(this, 3))
        fetchers.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ZoomInfoFetcher(this, 5))
        fetchers.add(WebsitePermissionsFetcher.WebsitePermissionFetcherInternal.ZoomInfoFetcher(this, 4))
    }

    /**
     * Returns true for every kind, so update paths can always feed bundles into the preferences.
     */
    override fun allowUpdateFromBundle(): Boolean {
        return true
    }

    /**
     * Keeps the interface's default composition and adds no behaviour of its own.
     */
    override fun compose(other: DataSource<Any>): DataSource<Any> {
        return super.compose(other)
    }

    /**
     * Same as the provider overload except that the uri is given directly, so nothing besides the
     * build runs on the background dispatcher.
     */
    suspend fun createRequest(uri: Uri, type: RequestBuilder.BodyType): Result<Request> {
        return runCatching {
            val background = (b as ApplicationCoroutineDispatchers).background
            withContext(background) { buildRequest(uri, type) }
        }
    }

    // Decodes hex text, skipping whitespace, and writes the bytes in chunks of 36.
    fun decode(data: String, out: ByteArrayOutputStream) {
        // Only a kind 6 instance has a table in b; any other kind fails this cast.
        val decodeTable = b as ByteArray
        val buffer = ByteArray(36)
        var end = data.length
        // Trims trailing whitespace first, so the pairing loop never hunts for a low digit after
        // the last real character.
        while (end > 0 && ignore(data[end - 1])) {
            end--
        }
        var i = 0
        var count = 0
        while (i < end) {
            // Skips whitespace before the high digit of each pair.
            while (i < end && ignore(data[i])) {
                i++
            }
            var next = i + 1
            val high = decodeTable[data[i].code]
            // Whitespace may also sit between the two digits of a pair.
            while (next < end && ignore(data[next])) {
                next++
            }
            i = next + 1
            val low = decodeTable[data[next].code]
            // An unknown character maps to -1, which makes the OR negative; the method reports and
            // returns, leaving any full chunks already written in out and dropping the partial
            // buffer.
            if ((high.toInt() or low.toInt()) < 0) {
                `mx$$ExternalSyntheticLambda0`.m("invalid characters encountered in Hex string")
                return
            }
            val nextCount = count + 1
            buffer[count] = ((high.toInt() shl 4) or low.toInt()).toByte()
            // The buffer is flushed every 36 bytes; 80 decoded bytes, for example, give two writes
            // of 36 here and a final write of 8 below.
            if (nextCount == 36) {
                out.write(buffer)
                count = 0
            } else {
                count = nextCount
            }
        }
        // Writes the tail shorter than 36 bytes; nothing is written when the last chunk was
        // already flushed.
        if (count > 0) {
            out.write(buffer, 0, count)
        }
    }

    fun doWork(value: String) {
        // a is the card manager and b the key; the task is posted to the worker looper's handler,
        // and the method returns without waiting for it.
        val manager = a as MordaCardManagerImpl
        val key = b as String
        val mMordaTaskExecutor = manager.mMordaTaskExecutor
        val task = `MordaCardManagerImpl$Runnable`(manager, key, value)
        ((mMordaTaskExecutor.`f$0` as MordaHandlers).workerHandler as LooperHandler).post(task)
    }

    fun findOrCreateSite(origin: String, type: Int?, embedder: String?): Website {
        val sites = a as HashMap<Any?, Any?>
        val category = (b as DecoderError).cause as SiteSettingsCategory?
        if (category != null) {
            category.mCategory
        }
        // An embedder equal to the origin or "*" becomes null, so those requests share one entry
        // with the embedder-less one.
        val embedderOrNull = if (embedder != null && (embedder == origin || embedder == "*")) null else embedder
        val address = WebsiteAddress.create(origin)
        val embedderAddress = WebsiteAddress.create(embedderOrNull)
        // The key joins both addresses with the type, so the same origin and embedder under two
        // types give two separate Website objects.
        val key = Pair(WebsitePermissionsFetcher.OriginAndEmbedder(address, embedderAddress), type)
        var website = sites[key] as Website?
        if (website == null) {
            website = Website(address, embedderAddress)
            // A site created once is stored and reused, so later calls with the same key return
            // the same instance.
            sites[key] = website
        }
        return website
    }

    override suspend fun get(): Any? {
        // A null from the wrapped source returns null at once; only non-null values go through the
        // mapping held in b.
        val result = (a as DataSource<Any>).get()
        if (result == null) {
            return null
        }
        return (b as V).invoke(result)
    }

    fun getCurrentActionTextAppearance(): Int {
        // Resolves the action text style from the current omnibox style; the array is recycled in
        // finally, and a missing attribute gives 0.
        val array = (a as Activity).obtainStyledAttributes(
            (b as SuggestAppearanceController).current.omniboxCustomStyle,
            intArrayOf(R.attr.omnibox_buttonActionStyle)
        )
        try {
            return array.getResourceId(0, 0)
        } finally {
            array.recycle()
        }
    }

    override fun getEntries(): Array<CharSequence> {
        val activity = a as Activity
        // The labels follow the same order as getEntryValues, which getValueIndex relies on to map
        // a stored value to its position.
        return arrayOf(
            activity.getString(R.string.settings_widget_theme_system),
            activity.getString(R.string.settings_widget_theme_light),
            activity.getString(R.string.settings_widget_theme_dark)
        )
    }

    override fun getEntryValues(): Array<CharSequence> {
        return arrayOf<CharSequence>("system", "light", "dark")
    }

    override fun getRegion(): RegionImpl {
        // Reads the region through the context held in a, as stored by kind 18.
        return TransparencyUtils.getRegion(a as Context)
    }

    override fun getRegionUiProvider() {
        val wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
        // Hands back the UI provider from the library's shared region provider, not from this
        // instance's state.
        return SearchLibCommon.impl().mRegionProvider.getRegionUiProvider()
    }

    /**
     * Looks up the stored theme under a key derived from the widget size in b; an unset value
     * falls back to "system", and a stored value outside the three entries gives -1.
     */
    override fun getValueIndex(): Int {
        val entryValues: Array<CharSequence> = getEntryValues()
        val activity = a as Activity
        val string = b as String
        var string2 = activity
            .getSharedPreferences("resizable_app_widgets", 0)
            .getString(SdkUtils.getPrefKey(activity, string), null)
        if (string2 == null) {
            if (string == "4x1") {
                Config.isSearchApp()
                string2 = "system"
            } else if (string == "4x1+") {
                Config.isSearchApp()
                string2 = "system"
            } else {
                string2 = "system"
            }
        }
        return entryValues.indexOf(string2)
    }

    override suspend fun isValid(value: Any?): Boolean {
        // Any non-null value counts as valid.
        return value != null
    }

    fun notifyChanged(bundle: Bundle?, string: String?) {
        val wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
        val mClidServiceConnector = SearchLibCommon.impl().mClidServiceConnector
        try {
            val packages: MutableSet<String> = mClidServiceConnector.mClidManager.applications
            // The caller's own package is removed from the set before the main-thread task is
            // built from it, so that package is not passed along with the others.
            packages.remove(mClidServiceConnector.mContext.packageName)
            Utils.runOnMainThread(`ClidService$2`(mClidServiceConnector, string, bundle, packages))
        } catch (e: InterruptedException) {
            // An interrupt while reading the application list is logged, and no notification is
            // posted.
            SearchLibInternalCommon.logException()
        }
    }

    fun on(c: Class<*>?, nodeVisitor: MarkwonVisitor.NodeVisitor<*>) {
        (a as HashMap<Any?, Any?>).put(c, nodeVisitor)
    }

    fun onContainerCreate(view: View, offsetConsumer: `BottomOffsetObserver$OffsetConsumer`) {
        Config.isStartApp()
        // With the feature on, padding is set directly and nothing is subscribed; otherwise b
        // keeps whatever subscribeAndNotify returns.
        if (Features.SEARCHAPP_GREY_ALICE.isEnabled) {
            Safe.setPaddingPixelSize(view, 0, 1)
        } else {
            b = (a as BottomOffsetObserver).subscribeAndNotify(
                offsetConsumer,
                `MordaNgContentPadding$$ExternalSyntheticLambda1`(view, 1)
            )
        }
    }

    override fun reset() {
        // Clears b and sets the counter under key 3 back to 0.
        b = null
        (a as TranslateSpeechProviderImpl).startCounters.put(3, 0)
    }

    override suspend fun set(value: Any) {
        // Does nothing for every kind.
        return Unit
    }

    // The text magnifier's constructor (host: k, class id 9) and show(x, y) were a copy of the
    // browser engine's magnifier internals: no file creates that kind or calls show: cut.

    override fun update(callMethod: String, preferencesName: String, preferences: CommonPreferences) {
        // Old packages are handled before new ones, and the old set excludes anything still in the
        // current list, so a package in both goes only through updateNew.
        val context = a as Context
        try {
            val wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
            val trustedApplications = SearchLibCommon.impl().mClidManager.getTrustedApplications()
            var oldApplications: HashSet<String>? = null
            try {
                oldApplications = AppCtxKt.getOldClidablePackagesUnsafe(context)
                oldApplications.removeAll(AppCtxKt.getClidablePackages(context))
            } catch (e: IncompatibleAppException) {
                SearchLibInternalCommon.logException()
                oldApplications = null
            }
            if (oldApplications != null) {
                oldApplications.remove(context.packageName)
                updateOld(preferencesName, oldApplications, trustedApplications, preferences)
            }
            var newApplications: HashSet<String>? = null
            try {
                newApplications = AppCtxKt.getClidablePackages(context)
            } catch (e: IncompatibleAppException) {
                SearchLibInternalCommon.logException()
            }
            if (newApplications != null) {
                // The own package is left out of both passes, so no preferences are read back from
                // this app.
                newApplications.remove(context.packageName)
                updateNew(callMethod, newApplications, trustedApplications, preferences)
            }
        } catch (e: InterruptedException) {
            // Restores the interrupt flag, so callers further up can still see the interrupt.
            Thread.currentThread().interrupt()
        }
    }

    fun updateNew(callMethod: String, packages: HashSet<String>, trustedApplications: Set<String>, preferences: CommonPreferences) {
        val logger = b as MetricaLogger
        val context = a as Context
        // Untrusted packages are skipped; each trusted one is queried through its provider at the
        // authority "<package>.searchlib.provider" with the given call method.
        for (packageName in packages) {
            if (trustedApplications.contains(packageName)) {
                try {
                    val contentResolver = context.contentResolver
                    val bundle = WakeupLogger.call(
                        contentResolver,
                        Uri.Builder().scheme("content").authority("$packageName.searchlib.provider").build(),
                        callMethod,
                        logger
                    )
                    // A null bundle leaves the preferences unchanged.
                    if (bundle != null) {
                        preferences.updateFromBundle(bundle, false)
                    }
                } catch (e: Throwable) {
                    val wrapper = SearchLibInternalCommon.BACKGROUND_LOGGER_WRAPPER
                    val mJobSerialExecutor = SearchLibCommon.impl().mJobSerialExecutor
                    val parser = JsonParser(logger, mJobSerialExecutor)
                    mJobSerialExecutor.execute(`ClidService$2`(14, parser, context, e, packageName))
                }
            }
        }
    }

    // Reads the shared preferences that trusted packages keep in the older format.
    fun updateOld(preferencesName: String, packages: Set<String?>, trustedApplications: Set<String>, preferences: CommonPreferences) {
        // Null entries are logged and skipped, and untrusted packages are passed over without
        // logging.
        for (packageName in packages) {
            if (packageName != null) {
                if (trustedApplications.contains(packageName)) {
                    val context = a as Context
                    context.packageName
                    try {
                        val packageContext: Context
                        try {
                            packageContext = context.createPackageContext(packageName, 0)
                        } catch (e: NullPointerException) {
                            SearchLibInternalCommon.logException()
                            // Turns a null-pointer failure into NameNotFoundException, so it falls
                            // into the same silent catch as a missing package.
                            throw PackageManager.NameNotFoundException(packageName)
                        }
                        // For package p and name n, the files read are "p.n" for values and
                        // "p.n_time" for times.
                        val name = "$packageName.$preferencesName"
                        val sharedPreferences = packageContext.getSharedPreferences(name, 1)
                        val timePreferences = packageContext.getSharedPreferences(name + "_time", 1)
                        sharedPreferences.all
                        val bundle = Bundle()
                        val values = sharedPreferences.all
                        val times = timePreferences.all
                        packageContext.packageName
                        CommonPreferences.saveToBundle(values, times, bundle)
                        preferences.updateFromBundle(bundle, false)
                    } catch (e: PackageManager.NameNotFoundException) {
                    } catch (e: SecurityException) {
                    }
                }
                continue
            }
            RuntimeException("null application in db")
            SearchLibInternalCommon.logException()
        }
    }

    override fun updatePreferenceValue(str: String?) {
        val activity = a as Activity
        val string = b as String
        val str2 = "resizable_app_widgets"
        // The key depends on the size in b: "2x1" gets its own key, and every other size shares
        // the 4x1 key; apply saves the value without blocking.
        activity.getSharedPreferences(str2, 0).edit().putString(
            activity.getString(if (string == "2x1") R.string.settings_key_widget_2x1_theme else R.string.settings_key_widget_4x1_theme),
            str
        ).apply()
        // Only widgets of the matching size are asked to refresh.
        if (string == "2x1") {
            Device.requestWidgetUpdates(activity, SmallWidget::class.java)
        } else {
            Device.requestWidgetUpdates(activity, *WidgetClasses.FOUR_X_ONE_WIDGET_CLASSES)
        }
    }

    override fun toString(): String {
        // Only kind 16 gives a custom string, built from a, b and the word APPLICATION; every
        // other kind uses the default.
        return if (`$r8$classId` != 16) super.toString() else "${a as String?}, ${b}, APPLICATION"
    }

    companion object {
        @JvmStatic
        fun ignore(c: Char): Boolean {
            return c == '\n' || c == '\r' || c == '\t' || c == ' '
        }
    }
}
