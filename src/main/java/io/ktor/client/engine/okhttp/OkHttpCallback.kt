/*
 * Backs several unrelated app interfaces with one object that keeps all its state in two untyped
 * slots, requestData and continuation, each filled by whichever constructor built the instance.
 * Each method casts the slots to the types it expects and then does one job, such as reading or
 * writing preferences, building suggest list decorations, decoding hex, multiplying a 16-byte
 * block, queueing buffer items, laying out around window insets, or mapping a chats response code
 * to a Result. The bar-settings setters only stage values on a preferences editor, and nothing is
 * saved until apply commits that editor. Some methods delegate to other objects held in the slots,
 * and getCustomItemDecorations hands its lists to another instance's create.
 */
package io.ktor.client.engine.okhttp

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.app.NotificationManagerCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.children
import androidx.core.view.marginBottom
import androidx.core.view.marginLeft
import androidx.core.view.marginRight
import androidx.core.view.marginTop
import androidx.core.view.updateLayoutParams
import coil.util._FileSystems
import com.yandex.alice.views.AliceRootLayout
import com.yandex.app.lib.preferences.categories.CategoryAppearance
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.report.realtime.RedirLogReporterWrapper
import com.yandex.music.view.SmallMusicView
import com.yandex.suggest.richview.decorations.ByGroupsDecoration
import com.yandex.suggest.richview.decorations.DecorationParams
import com.yandex.suggest.richview.decorations.InTypesDividerItemDecoration
import com.yandex.suggest.richview.decorations.LineDividerMode
import com.yandex.suggest.richview.view.SuggestViewContainerConfiguration
import com.yandex.xplat.payment.sdk.NspkBackendApiLambda
import com.yandex.yazeka.R
import com.yandex.yazeka.chats.data.datasource.ChatsException
import com.yandex.yazeka.chats.data.datasource.`ChatsException$UnknownErrorException`
import com.yandex.yazeka.chats.data.datasource.`ChatsException$NotFoundException`
import com.yandex.yazeka.chats.data.datasource.incognito.ChatsFromRemoteResponseDto
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonBuilder
import org.bouncycastle.util.Pack
import org.chromium.base.process_launcher.ChildProcessConnection
import org.chromium.base.process_launcher.ChildServiceConnectionDelegate
import org.chromium.base.process_launcher.ChildServiceConnectionImpl
import org.chromium.components.signin.AccessTokenData
import org.chromium.components.signin.ConnectionRetry
import org.chromium.components.signin.YandexAccountManagerFacade
import org.chromium.google_apis.gaia.GoogleServiceAuthError
import ru.rustore.sdk.reactive.backpressure.buffer.BufferItemType
import ru.yandex.common.clid.ClidManager
import ru.yandex.common.clid.CommonPreferences
import ru.yandex.searchlib.notification.BarSettingsEditor
import ru.yandex.searchlib.notification.DeviceBan
import ru.yandex.searchlib.notification.NotificationPreferences
import ru.yandex.searchlib.notification.SearchappLocalBarSettings
import ru.yandex.searchplugin.choicescreen.ChoiceScreenFlagOverrides
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadMiscValue
import ru.yandex.searchplugin.morda.storage.MiscKeysConfig
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences
import ru.yandex.searchplugin.navigation.suggest.DefaultSuggestRichViewConfiguration
import ru.yandex.searchplugin.navigation.suggest.SuggestRichViewConfiguration
import ru.yandex.searchplugin.navigation.suggest.appearance.SuggestAppearanceController
import ru.yandex.searchplugin.navigation.suggest.sugsdk.decorations.SearchAppSuggestSdkOffsetItemDecoration
import ru.yandex.searchplugin.navigation.suggest.sugsdk.decorations.SuggestSdkRoundCornersItemDecoration
import ru.yandex.searchplugin.settings.bridge.AliceSettingsBridgeImpl
import yads.`mx$$ExternalSyntheticLambda0`

/** Sets the view's margins; a side not given keeps its current margin. */
private fun View.updateMargins(left: Int = marginLeft, top: Int = marginTop, right: Int = marginRight, bottom: Int = marginBottom) {
    // updateLayoutParams casts the current layout params to MarginLayoutParams, so a view whose
    // params are of another type throws ClassCastException here. It then assigns the params back
    // to the view so the new margins take effect.
    updateLayoutParams<ViewGroup.MarginLayoutParams> { setMargins(left, top, right, bottom) }
}

/**
 * Every constructor fills the same two untyped slots, and each method casts them to the types it
 * expects. A method only works on an instance built by the constructor that stored those types;
 * otherwise the cast throws ClassCastException.
 */
// Cut: the HTTP call callback (onFailure/onResponse resuming a request continuation) and the
// serializer cache's get were dead copies of the HTTP client and serialization libraries' own
// classes; no file uses this class as either.
// Cut: the flex cache velocity role (CachingVelocityMonitoring: patchCachePartStart/End over a
// ConcurrentHashMap, built by the Function2 constructor) is built and called by no file, and its
// getVelocityContext is in no file.
class OkHttpCallbackApp : ConnectionRetry.AuthTask<AccessTokenData?>,
    BarSettingsEditor, CategoryAppearance, MordaTaskLoadMiscValue, SuggestRichViewConfiguration {

    /**
     * First slot. Each method decides its type: a Context, Resources, a lock object, a delegate
     * instance, a key or token string, or the hex encoding table.
     */
    @JvmField
    var requestData: Any? = null

    /**
     * Second slot, usually the collaborator or store the method acts on, such as an editor,
     * preferences, a deque or a decoding table.
     */
    @JvmField
    var continuation: Any? = null

    /**
     * The Boolean is accepted but never stored, so it does not change what the instance does.
     */
    constructor(continuation: Any?, requestData: Any?, flag: Boolean) {
        this.requestData = requestData
        this.continuation = continuation
    }

    /**
     * Keeps the function in requestData and starts continuation as an empty set with initial
     * capacity 0.
     */
    constructor(function: Function1<*, *>) {
        this.requestData = function
        this.continuation = HashSet<Any?>(0)
    }

    /**
     * continuation becomes a Json instance built from the default configuration plus the builder
     * lambda passed here.
     */
    constructor(settingsObject: RedirLogReporterWrapper) {
        this.requestData = settingsObject
        this.continuation = Json(Json.Default, NspkBackendApiLambda(28) as JsonBuilder.() -> Unit)
    }

    /**
     * Keeps the context and pairs it with the file-system object obtained for that same context.
     */
    constructor(context: Context) {
        this.requestData = context
        this.continuation = _FileSystems.getInstance(context)
    }

    /**
     * General form that stores both slots as given. Use it when a method needs collaborators that
     * no other constructor sets up, such as the lookup tables for multiplyH or the lock and deque
     * for offer.
     */
    constructor(requestData: Any?, continuation: Any?) {
        this.requestData = requestData
        this.continuation = continuation
    }

    /**
     * Any variant other than 14 or 24 falls through to the hex tables, so a mistyped variant
     * silently builds a hex codec.
     */
    constructor(variant: Int) {
        when (variant) {
            14 -> {
                this.requestData = HashSet<Any?>()
                this.continuation = HashSet<Any?>()
            }
            24 -> {
                this.requestData = AtomicInteger(-1)
                this.continuation = AtomicBoolean()
            }
            else -> {
                // Hex encoding table and its reverse; upper-case letters decode like lower-case ones.
                val encodingTable = byteArrayOf(48, 49, 50, 51, 52, 53, 54, 55, 56, 57, 97, 98, 99, 100, 101, 102)
                this.requestData = encodingTable
                // The decoding table covers char codes 0 to 127. Every entry starts at -1 so that
                // unlisted characters are detected as invalid.
                val decodingTable = ByteArray(128)
                this.continuation = decodingTable
                for (index in 0 until 128) {
                    decodingTable[index] = -1
                }
                // Each encoding byte maps back to its own index, so each of the 16 symbols decodes
                // to its position in the encoding table.
                for (index in encodingTable.indices) {
                    decodingTable[encodingTable[index].toInt()] = index.toByte()
                }
                // These six entries copy already filled entries, so each of the extra characters
                // decodes to the same index as its counterpart.
                decodingTable[65] = decodingTable[97]
                decodingTable[66] = decodingTable[98]
                decodingTable[67] = decodingTable[99]
                decodingTable[68] = decodingTable[100]
                decodingTable[69] = decodingTable[101]
                decodingTable[70] = decodingTable[102]
            }
        }
    }

    // Moved: the encoder format constructor (MediaFormat) is com.yandex.videoeditor.pipeline.EncoderFormat.

    constructor()

    override fun onFailure(error: GoogleServiceAuthError?) {}

    /**
     * Commits the editor that the setters below filled. Values staged by setEnabled,
     * setInformerEnabled, setInstallStatus or setSecureLockscreenBarEnabled are only written when
     * this runs.
     */
    override fun apply() {
        (this.continuation as CommonPreferences.Editor).commit()
    }

    /**
     * Returns no decorations when running as the Yazeka app or when the suppress-decorations
     * feature is on. Otherwise it builds either one group decoration or an offset and
     * round-corners pair, adding an in-types divider while the 2025 redesign is disabled.
     */
    fun create(last: ArrayList<*>, customItemDecorations: ArrayList<*>): List<*> {
        val context = this.continuation as Resources
        if (!Config.isYazekaApp() && !Features.SSDK_SUPPRESS_LIST_ITEM_DECORATIONS_FEATURE.isEnabled()) {
            val isSuggestReverted = Features.SSDK_REVERT_ORIENTATION.isSuggestReverted()

            val wordSuggestEnabled = ConfigCore.getParam_gJ3kvFI(Features.SSDK_STANDALONE_WORD_SUGGEST_FEATURE, "suggests_above_standalone_words", false)
            // The group decorator is used only when its feature parameter is on and the suggest
            // list is not in reverted orientation.
            val showFactDecorList = ConfigCore.getParam_gJ3kvFI(Features.SSDK_FACT_THEME, "use_group_decorator", false) && !isSuggestReverted
            val margin = context.getDimensionPixelSize(R.dimen.suggest_richview_list_item_margin)
            val radius = context.getDimension(R.dimen.suggest_richview_item_corner_radius_big)

            // The current custom style is passed to both the group decorator and the divider
            // decoration as their skip-ranges input.
            val inTypesToSkipRanges = (this.requestData as SuggestAppearanceController).current.customStyle

            if (showFactDecorList) {
                // Maps group names to margin, corner radius and divider settings. "Div" uses a
                // negative margin, and "None" uses zero margin and radius.
                val decoration = ByGroupsDecoration(
                        isSuggestReverted,
                        mapOf(
                                "Default" to DecorationParams(margin, radius),
                                "None" to DecorationParams(0, 0f),
                                "Homonomy" to DecorationParams(margin, 0, radius, LineDividerMode.IN_GROUP),
                                "Div" to DecorationParams(-margin, -margin, radius, LineDividerMode.IN_GROUP)
                        ),
                        inTypesToSkipRanges
                )
                // With the group decorator chosen, the offset, round-corners and divider
                // decorations are never added.
                return listOf(decoration)
            }

            val decorations = listOf(
                    SearchAppSuggestSdkOffsetItemDecoration(last, isSuggestReverted, wordSuggestEnabled, margin),
                    SuggestSdkRoundCornersItemDecoration(radius, isSuggestReverted, customItemDecorations)
            )

            // The divider is appended after the offset and round-corners decorations. It is
            // configured with the set {2} plus the skip ranges.
            if (Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isDisabled()) {
                val inType = InTypesDividerItemDecoration(false, setOf(2), inTypesToSkipRanges)
                return decorations + inType
            }

            return decorations
        }
        return emptyList<Any?>()
    }

    /**
     * Builds a service connection from the context in requestData and the launcher handler and
     * executor of the ChildProcessConnection in continuation. The Intent, flags, delegate and
     * instance name are passed through unchanged.
     */
    fun createConnection(context: Intent, flags: Int, serviceBindingManagerDelegate: ChildServiceConnectionDelegate, instanceName: String?): ChildServiceConnectionImpl {
        val context2 = this.continuation as ChildProcessConnection
        return ChildServiceConnectionImpl(this.requestData as Context, context, flags, context2.mLauncherHandler, context2.mLauncherExecutor, serviceBindingManagerDelegate, instanceName)
    }

    // The search library widget role (createWidgetElementsLayout, createWidgetTrendSettings,
    // getRenderer, partiallyUpdateWidgets, reportWidgetDayuse, updateWidget and the companion's
    // enableNewLinesOnFreeSpace, getAppWidgetIdsToUpdate, getWidgetHeight) moved to
    // ru.yandex.searchlib.widget.ext.WidgetUpdater.

    // The offset argument is taken as the number of hex digits read from index 1 of the string.
    fun decodeStrict(off: Int, str: String): ByteArray? {
        // off is the digit count, and reading always starts at index 1. For example, off = 4 with
        // a 5-char string gives remaining = 1, which passes. Four is even, so two bytes are built,
        // from chars 1 and 2 and then chars 3 and 4.
        val decodingTable = this.continuation as ByteArray
        // A negative off, or a string shorter than off + 1 characters, skips to the final error
        // and returns null.
        if (off >= 0) {
            val remaining = str.length - off
            var inOff = 1
            if (1 <= remaining) {
                if ((off and 1) == 0) {
                    val length = off ushr 1
                    val out = ByteArray(length)
                    for (index in 0 until length) {
                        val next = inOff + 1
                        val high = decodingTable[str[inOff].code]
                        inOff += 2
                        // The high digit is shifted left 4 bits and ORed with the low digit. A -1
                        // from either table lookup makes the result negative, which the check
                        // below catches.
                        val value = decodingTable[str[next].code].toInt() or (high.toInt() shl 4)
                        // A bad character pair stops decoding at once, and the bytes decoded so
                        // far are dropped.
                        if (value < 0) {
                            `mx$$ExternalSyntheticLambda0`.m("invalid characters encountered in Hex string")
                            return null
                        }
                        out[index] = value.toByte()
                    }
                    return out
                }
                `mx$$ExternalSyntheticLambda0`.m("a hexadecimal encoding must have an even number of characters")
                return null
            }
        }
        `mx$$ExternalSyntheticLambda0`.`m$3`("invalid offset and/or length specified")
        return null
    }

    /**
     * Reads a misc value under the card manager's misc-properties lock. Keys listed in
     * KEYS_STORED_IN_PREFERENCES are read under their own name from one preferences store. Any
     * other key is read from the storage target under a "morda_storage_misc_" prefix.
     */
    override fun doWork(): String? {
        val preference = this.requestData as MordaCardManagerImpl
        val key = this.continuation as String
        return synchronized(preference.mMiscPropertiesLock) {
            if (MiscKeysConfig.KEYS_STORED_IN_PREFERENCES.contains(key)) {
                (preference.mMordaStorageOnPreferences.get() as MordaStorageOnPreferences).mPreferences.getString(key, null)
            } else {
                // A failure reaching or reading the storage target yields an empty string. A key
                // that is simply absent yields null, so callers can tell the two cases apart.
                try {
                    val storage = preference.mStorage.target as MordaStorageOnPreferences
                    storage.mPreferences.getString("morda_storage_misc_$key", null)
                } catch (e5: Exception) {
                    ""
                }
            }
        }
    }

    override fun getContainerConfiguration(): SuggestViewContainerConfiguration {
        return (this.continuation as DefaultSuggestRichViewConfiguration).getContainerConfiguration()
    }

    /**
     * Builds lists of item type ids for custom item decorations, depending on feature flags, and
     * then hands them to the instance held in requestData to build the actual decorations.
     */
    override fun getCustomItemDecorations(): List<*> {
        val info = 1012
        val share = 1007
        val msgType = 3
        val divCustomItemDecorations = ArrayList<List<Int>>()
        val f = Features.DIV_IN_SUGGEST
        // The first pair is added only while the div-in-suggest feature is on and its
        // bottom-item-offset parameter is off.
        if (f.isEnabled() && !ConfigCore.getParam_gJ3kvFI(f, "bottom_item_offset_enabled", false)) {
            divCustomItemDecorations.add(listOf(1003, msgType))
        }

        if (Features.HISTORY_OF_SEARCHES.isEnabled()) {
            divCustomItemDecorations.add(listOf(msgType, share))
        }
        divCustomItemDecorations.add(listOf(msgType, info))
        divCustomItemDecorations.add(listOf(share, info))

        if (Features.OMNIBOX_ATTACHMENTS_PANEL.isEnabled()) {
            divCustomItemDecorations.add(listOf(1015, 1016, 1017))
        }

        // The copy is taken before the serp-theme entry is added. The first list, passed as last,
        // may end with [0, -1], but the second, passed as customItemDecorations, never does.
        val decorationArrayList = ArrayList<List<Int>>(divCustomItemDecorations)

        if (Features.SSDK_WORD_THEME.isSerpTheme()) {
            divCustomItemDecorations.add(listOf(0, -1))
        }

        return (this.requestData as OkHttpCallbackApp).create(divCustomItemDecorations, decorationArrayList)
    }

    override fun getKeyRes(): Int {
        return R.string.settings_alice_group
    }

    override fun getTitle(): String {
        // Uses the Alice title when the dialog is enabled in the app preferences, and the
        // voice-search group title otherwise.
        return (this.requestData as Resources).getString(if ((this.continuation as AliceSettingsBridgeImpl).appPreferencesManager.isDialogEnabled()) R.string.alice else R.string.settings_voice_search_group_title)
    }

    /**
     * Codes 200 to 399 run the parser, and a parser exception is logged and wrapped as an unknown
     * error. Code 404 maps to NotFoundException without logging. Codes 400, 500 to 599 and every
     * other code are logged under their own event and mapped to an unknown error. For example, 302
     * parses, 403 logs an unknown error, and 503 logs a server error.
     */
    suspend fun <T> handleResponse(derived: ChatsFromRemoteResponseDto, predicate: suspend () -> Result<T>): Result<T> {
        val code = derived.code
        if (200 <= code && code < 300 || 300 <= code && code < 400) {
            return try {
                predicate()
            } catch (e: Exception) {
                RedirLogReporter.logServiceError("yazeka_chats", "yazeka_chats_fail_to_parse", "failed to parse chats response")
                Result.failure(`ChatsException$UnknownErrorException`(e))
            }
        }
        if (code == 400) {
            RedirLogReporter.logServiceError("yazeka_chats", "yazeka_chats_bad_request", "bad chats request")
            return Result.failure(`ChatsException$UnknownErrorException`(null))
        }
        if (500 <= code && code < 600) {
            RedirLogReporter.logServiceError("yazeka_chats", "yazeka_chats_server_error", "chats serverside error")
            return Result.failure(`ChatsException$UnknownErrorException`(null))
        }
        if (code == 404) {
            return Result.failure(`ChatsException$NotFoundException`(null))
        }
        RedirLogReporter.logServiceError("yazeka_chats", "yazeka_chats_unknown_error", "chats unknown error")
        return Result.failure(`ChatsException$UnknownErrorException`(null))
    }

    /**
     * Always hidden in the Yazeka app. Otherwise, when the voice-search settings parameter is on,
     * visibility follows the dialog-enabled preference. When it is off, the setting is shown only
     * outside choice-screen countries.
     */
    override fun isVisible(): Boolean {
        val bridge = this.continuation as AliceSettingsBridgeImpl
        return if (Config.isYazekaApp()) {
            false
        } else {
            val f = Features.VOICE_SEARCH_2024
            if (ConfigCore.getParam_gJ3kvFI(f, "voice_search_settings_enabled", false)) {
                bridge.appPreferencesManager.isDialogEnabled()
            } else {
                !(bridge.choiceScreenFlagOverrides.get() as ChoiceScreenFlagOverrides).isChoiceScreenCountry()
            }
        }
    }

    // Multiplies the 16-byte block in place using the precomputed 8-bit lookup tables.
    fun multiplyH(block: ByteArray) {
        // Each of the 256 table rows holds two longs, the high and low halves of that byte value's
        // product. Bytes are used as unsigned values, 0 to 255, to pick a row.
        val mTables = this.continuation as Array<LongArray>
        val first = mTables[block[15].toInt() and 255]
        var high = first[0]
        var low = first[1]
        // Works from byte 14 down to byte 0. Each step shifts the 128-bit accumulator right by 8
        // bits, XORs in the row for the next byte, and folds the 8 bits shifted out of the low
        // half back into the high half with XORs at shifts 0, 1, 2 and 7.
        for (index in 14 downTo 0) {
            val row = mTables[block[index].toInt() and 255]
            val carry = low shl 56
            low = ((low ushr 8) or (high shl 56)) xor row[1]
            high = (high ushr 8) xor row[0] xor carry xor (carry ushr 1) xor (carry ushr 2) xor (carry ushr 7)
        }
        // The result overwrites the input in big-endian order: the high half goes to bytes 0 to 7
        // and the low half to bytes 8 to 15.
        Pack.longToBigEndian(high, block, 0)
        Pack.longToBigEndian(low, block, 8)
    }

    /**
     * offer and popFirstOrNull share the lock in requestData, so a queue add and a queue removal
     * never interleave. requestData must be non-null, or the !! throws.
     */
    fun offer(item: BufferItemType) {
        synchronized(this.requestData!!) {
            (this.continuation as ArrayDeque<BufferItemType>).addLast(item)
        }
    }

    /**
     * The bottom margin comes from the type-8 inset and falls back to the type-519 bar inset when
     * that is not positive. Left and right margins add the bar and type-128 cutout insets, and the
     * top margin uses only the bar inset.
     */
    fun onInsetsChanged(windowInsets: WindowInsetsCompat) {
        var bottom = windowInsets.getInsets(8).bottom
        val barInsets = windowInsets.getInsets(519)
        val cutoutInsets = windowInsets.getInsets(128)
        if (bottom <= 0) {
            bottom = barInsets.bottom
        }
        val left = barInsets.left + cutoutInsets.left
        val right = barInsets.right + cutoutInsets.right
        (this.continuation as FrameLayout).updateMargins(left, barInsets.top, right, bottom)
        // Only the first SmallMusicView among the root layout's direct children is adjusted, and
        // no adjustment is made when none is present.
        val player = (this.requestData as AliceRootLayout).children.firstOrNull { it is SmallMusicView } as SmallMusicView?
        if (player != null) {
            player.marginHorizontal
            player.marginHorizontal
            // The player keeps its top margin. It takes the same side margins as the container,
            // and its bottom margin is its vertical margin plus the bottom inset.
            player.updateMargins(left = left, right = right, bottom = player.marginVertical + bottom)
        }
    }

    override fun onSuccess(data: AccessTokenData?) {}

    // Cut: parseDeleteChatResponse and parseLoadChatsResponse (handleResponse over the merged
    // ChatsSuspendBlock kind 3 and Animatable$snapTo$2 kind 11): no file calls them, and the remote
    // chats data source that would is in no file.

    fun popFirstOrNull(): BufferItemType? {
        // Removes the oldest queued item in FIFO order. Every branch returns that item unchanged,
        // and an empty deque yields null.
        synchronized(this.requestData!!) {
            val item = (this.continuation as ArrayDeque<BufferItemType>).removeFirstOrNull()
            return when (item) {
                is BufferItemType.Error -> item
                is BufferItemType.Item -> item
                BufferItemType.Complete -> item
                null -> null
            }
        }
    }

    /**
     * Invalidates the token string held in requestData through the account manager's delegate. It
     * always returns null, so the retry task produces no token, and onSuccess and onFailure ignore
     * the result.
     */
    override fun run(): AccessTokenData? {
        (this.continuation as YandexAccountManagerFacade).mDelegate.invalidateAuthToken(this.requestData as String?)
        return null
    }

    /**
     * Saves the country with an asynchronous apply on a fresh editor, separately from the
     * CommonPreferences editor the setters below use.
     */
    fun setCountry(country: String?) {
        (this.continuation as SharedPreferences).edit().putString("country", country).apply()
    }

    override fun setEnabled(manager: ClidManager?, enabled: Boolean): BarSettingsEditor {
        val info = this.continuation as CommonPreferences.Editor
        info.putBoolean("notification-enabled", enabled)
        val context = this.requestData as Context
        // The bar is marked hidden when the system has notifications turned off for the app or
        // when the device-ban channel check fails. This is stored apart from the requested enabled
        // value.
        info.putBoolean("notification-hidden", !NotificationManagerCompat.from(context).areNotificationsEnabled() || !DeviceBan.isChannelEnabled(context))
        // Every call records install source 2 along with the enabled state.
        info.putInt(SearchappLocalBarSettings.KEY_BAR_INSTALL_SOURCE, 2)
        return this
    }

    override fun setInformerEnabled(infId: String?, enabled: Boolean): BarSettingsEditor {
        (this.continuation as CommonPreferences.Editor).putBoolean(NotificationPreferences.getInformerKey(infId), enabled)
        return this
    }

    override fun setInstallStatus(barInstallStatus: Int): BarSettingsEditor {
        (this.continuation as CommonPreferences.Editor).putInt(SearchappLocalBarSettings.KEY_BAR_INSTALL_STATUS, barInstallStatus)
        return this
    }

    override fun setSecureLockscreenBarEnabled(enabled: Boolean): BarSettingsEditor {
        (this.continuation as CommonPreferences.Editor).putBoolean("lock-notification-enabled", enabled)
        return this
    }

    companion object {
        /**
         * The shared instance is volatile, so a write from one thread is seen by readers on other
         * threads.
         */
        @JvmField
        @Volatile
        var instance: OkHttpCallbackApp? = null
    }
}
