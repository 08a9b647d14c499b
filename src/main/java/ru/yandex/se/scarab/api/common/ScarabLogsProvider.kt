/*
 * Holds three loosely typed fields whose meaning is set by the constructor used, which also
 * records a matching `classId`. Each method reads the fields through casts that fit one
 * constructor's layout. Calling a method on an instance built for a different role fails with a
 * ClassCastException, or with a NullPointerException where a cast is non-null. The two JSON
 * constructors and `writeToJSON` form a round trip over the same three keys.
 */
package ru.yandex.se.scarab.api.common

import android.content.Context
import android.net.Uri
import com.google.android.material.sidesheet.LeftSheetDelegateApp as LeftSheetDelegate
import com.yandex.alice.model.DivContent
import com.yandex.alicekit.core.json.JSONSerializable
import com.yandex.alicekit.core.json.ParsingErrorLogger
import com.yandex.alicekit.core.json.schema.KtxDeserializer
import com.yandex.android.log.LogsProvider
import com.yandex.browser.di.`Yatagan$MainProcApplicationStartComponent`
import com.yandex.browser.utils.`DivParsingErrorLoggerFactory$ParsingErrorIndicator`
import com.yandex.lib.morda.common.utils.ComponentInstanceGuardian
import ru.yandex.common.session.ScarabSerializerFactory
import ru.yandex.searchlib.TrendConfig
import ru.yandex.searchlib.TrendSettings
import ru.yandex.searchlib.widget.ext.WidgetSettings
import ru.yandex.searchplugin.idle.MordaAwareIdleTaskScheduler
import ru.yandex.searchplugin.images.MordaImageEngineImpl
import ru.yandex.searchplugin.portal.api2.`DivServices$Promo$PromotedService`
import kotlin.uuid.ENABLE_LOGS
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.SerializationException
import java.util.concurrent.ExecutorService
import javax.inject.Provider

/**
 * Holder of three values whose role depends on [classId], which is chosen by the constructor used.
 */
class ScarabLogsProvider : TrendSettings, JSONSerializable {
    /**
     * Set once by the constructor and used by `toString` to choose its format; the other methods
     * ignore it.
     */
    @JvmField
    val classId: Int

    /**
     * Each role's main dependency. Depending on the constructor, this is a list, a coroutine
     * scope, a settings object or another collaborator.
     */
    @JvmField
    val serializerFactory: Any?

    @JvmField
    var metrikaProvider: Any? = null

    /**
     * Declared `var` like `metrikaProvider`, so it can be set after construction, for example when
     * a constructor leaves it null.
     */
    @JvmField
    var executor: Any? = null

    // Kind 10 (the list player's audio holder, with isMuted): no file creates it and its classes
    // are in no file; cut. Kind 11 (the player's media source event listener) moved, bodies
    // unchanged, to ru.yandex.video.player.impl.ExoPlayerDelegatePrepareLambda$LoadEventListener.

    // Kind 3 (the dialog item configurator: the AlicengerResourcesProvider constructor and
    // updateBackgroundViewHolder) moved to ru.yandex.searchplugin.dialog.ui.DialogItemViewHolderConfigurator.

    constructor(serializerFactory: CoroutineScope) {
        classId = 12
        this.serializerFactory = serializerFactory
        // A view of the IO pool that runs at most one task at a time. `launch` starts its
        // coroutines on it.
        metrikaProvider = Dispatchers.IO.limitedParallelism(1)
        executor = Mutex()
    }

    constructor(
        serializerFactory: ScarabSerializerFactory,
        metrikaProvider: DivContent,
        executor: ExecutorService
    ) {
        classId = 0
        this.metrikaProvider = metrikaProvider
        this.serializerFactory = serializerFactory
        // Writes the imported global flag each time this constructor runs, so it affects every
        // reader of that flag, not just this instance.
        ENABLE_LOGS = false
        this.executor = executor
    }

    constructor(executor: Context, serializerFactory: WidgetSettings, metrikaProvider: TrendConfig) {
        classId = 1
        this.executor = executor
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
    }

    constructor(
        metrikaProvider: Provider<*>,
        serializerFactory: MordaImageEngineImpl,
        executor: ExecutorService
    ) {
        classId = 5
        ComponentInstanceGuardian.componentStacks
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
        this.executor = executor
    }

    constructor(
        serializerFactory: Context,
        metrikaProvider: `Yatagan$MainProcApplicationStartComponent`,
        scheduler: MordaAwareIdleTaskScheduler,
        executor: LogsProvider
    ) {
        // The `scheduler` argument is not stored.
        classId = 9
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
        this.executor = executor
    }

    // Kind 13 (the skeleton view's bone painter: this constructor and drawBone): no file creates
    // it, and drawBone calls kotlin.io.hexToColor, which is in no file; cut.

    constructor(json: JSONObject, logger: ParsingErrorLogger) {
        classId = 7
        // Elements that are not objects give null from `optJSONObject` and are skipped silently. A
        // `JSONException` thrown while building an element is logged, and the loop continues. For
        // example, if an array of three holds one number, one bad object and one good object, the
        // list keeps one entry.
        val nonNullArray = LeftSheetDelegate.getNonNullArray("promoted_services", json)
        val length = nonNullArray.length()
        val list = ArrayList<Any?>(length)
        for (i in 0 until length) {
            try {
                val item = nonNullArray.optJSONObject(i)
                if (item != null) {
                    list.add(`DivServices$Promo$PromotedService`(item, logger))
                }
            } catch (e: JSONException) {
                logger.logError(e)
            }
        }
        serializerFactory = list
        // Throws IllegalArgumentException when no element survived parsing, so an empty array or
        // one where every element is skipped rejects the whole object.
        require(list.size >= 1) { "promotedServices does not meet condition promotedServices.size() >= 1" }
        metrikaProvider = LeftSheetDelegate.readNonNullUri("remove_shortcut_promo_url", json)
        val shortcutCardId = LeftSheetDelegate.readNonNullString("shortcut_card_id", json)
        executor = shortcutCardId
        // Throws IllegalArgumentException when `shortcut_card_id` is an empty string.
        require(shortcutCardId.length >= 1) { "shortcutCardId does not meet condition shortcutCardId.length() >= 1" }
    }

    /**
     * General form used for roles that have no dedicated constructor. The caller supplies the role
     * number and the three values.
     */
    constructor(serializerFactory: Any?, metrikaProvider: Any?, executor: Any?, classId: Int) {
        this.classId = classId
        this.serializerFactory = serializerFactory
        this.metrikaProvider = metrikaProvider
        this.executor = executor
    }

    constructor(json: JsonObject, indicator: `DivParsingErrorLoggerFactory$ParsingErrorIndicator`) {
        classId = 7
        val array = KtxDeserializer.getArray("promoted_services", json)
        val size = array.size
        val list = ArrayList<Any?>(size)
        for (i in 0 until size) {
            var item: JsonObject? = null
            try {
                try {
                    // The inner catch skips elements that are not objects without logging. The
                    // outer catch logs only failures raised while building a `PromotedService`.
                    item = KtxDeserializer.getObject(array, i)
                } catch (e: SerializationException) {
                    // elements that are not objects are skipped
                }
                if (item != null) {
                    list.add(`DivServices$Promo$PromotedService`(item, indicator))
                }
            } catch (e: SerializationException) {
                indicator.logError(e)
            }
        }
        serializerFactory = list
        require(list.size >= 1) { "promotedServices does not meet condition promotedServices.size() >= 1" }
        metrikaProvider = KtxDeserializer.getUri("remove_shortcut_promo_url", json)
        val shortcutCardId = KtxDeserializer.getString("shortcut_card_id", json)
        executor = shortcutCardId
        require(shortcutCardId.length >= 1) { "shortcutCardId does not meet condition shortcutCardId.length() >= 1" }
    }

    /**
     * Requires the layout from the `CoroutineScope` constructor: a scope in
     * `serializerFactory` and a dispatcher in `metrikaProvider`. The block is launched on that
     * scope and dispatcher, so launches from one instance share the single-task dispatcher.
     */
    fun launch(block: suspend CoroutineScope.() -> Unit) {
        (serializerFactory as CoroutineScope).launch(metrikaProvider as CoroutineDispatcher, block = block)
    }

    // handleIntent (the smart camera / NTP intent role): no file creates that role or calls it,
    // and it calls okhttp3.Cache.shouldIntercept, which is in no file; cut.

    /**
     * The cast on `metrikaProvider` checks its type but does not use the value; the answer comes
     * from `WidgetSettings` with the stored Context.
     */
    override fun isTrendEnabled(): Boolean {
        metrikaProvider as TrendConfig
        return (serializerFactory as WidgetSettings).isTrendEnabled(executor as Context)
    }

    override fun toString(): String {
        return when (classId) {
            // Lists the three JSON fields for the promoted-services role; every other role falls
            // back to the default identity string.
            7 -> "promotedServices=" + (serializerFactory as ArrayList<*>?) + "; removeShortcutPromoUrl=" +
                (metrikaProvider as Uri?) + "; shortcutCardId=" + (executor as String?) + "; "
            else -> super.toString()
        }
    }

    /**
     * Writes the same three keys the JSON constructors read. Every list element must be a
     * `PromotedService`, or the cast throws.
     */
    override fun writeToJSON(): JSONObject {
        val json = JSONObject()
        val serializerFactory = this.serializerFactory as ArrayList<*>
        val array = JSONArray()
        val size = serializerFactory.size
        for (i in 0 until size) {
            array.put((serializerFactory[i] as `DivServices$Promo$PromotedService`).writeToJSON())
        }
        json.put("promoted_services", array)
        LeftSheetDelegate.write(json, "remove_shortcut_promo_url", metrikaProvider as Uri?)
        LeftSheetDelegate.write(json, "shortcut_card_id", executor as String?)
        return json
    }
}
