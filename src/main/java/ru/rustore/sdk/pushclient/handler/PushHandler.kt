/*
 * Gathers many unrelated callback and interface implementations into one class, and each method
 * casts the object held in target to the type it needs. Only onCancel and the classId-only
 * constructor check classId; every other method simply assumes target fits. Constructors set
 * classId and either store a given target or build one, and init replaces target with a freshly
 * built widget layout. Push handling takes two steps: parseMessage turns a JSON string into
 * PushCustomData, and dispatchPushAction reads that data to start an activity. Other methods
 * forward to a notification-bar controller, a UI config, a file repository, a database helper or a
 * blocking download.
 */
package ru.rustore.sdk.pushclient.handler

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.TextUtils

import androidx.collection.ArrayMap

import com.syrilor.commons.geo.GeoPoint
import com.yandex.android.websearch.net.Payload
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.config.Features
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`

import flex.utils.android.isEmpty
import flex.utils.kotlin.CoroutinesDispatchers

import io.appmetrica.analytics.push.model.PushMessage

import java.io.IOException
import java.io.OutputStream
import java.util.Collections

import kotlin.coroutines.EmptyCoroutineContext
import kotlin.getApplicationComponent

import kotlinx.coroutines.runBlocking

import okhttp3.OkHttpClient

import org.chromium.components.browser_ui.share.ShareHelper
import org.chromium.ui.widget.Toast
import org.chromium.ui.widget.ToastManager
import org.chromium.ui.widget.`ToastManager$ToastEventR$HideCallback`
import org.chromium.ui.widget.ToastManagerRunnable
import org.chromium.webshare.mojom.ShareService_Internal
import org.chromium.webshare.mojom.`ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder`
import org.json.JSONException
import org.json.JSONObject

import ru.talnetro.certificatetransparency.datasource.DataSource
import ru.talnetro.certificatetransparency.internal.loglist.RawLogListJsonFailedLoadingWithException
import ru.talnetro.certificatetransparency.internal.loglist.RawLogListJsonFailedTooBig
import ru.talnetro.certificatetransparency.loglist.RawLogListResult
import ru.rustore.sdk.appupdate.NotificationBarController
import ru.rustore.sdk.pushclient.coroutines.SuspendRunner
import ru.yandex.common.clid.ClidManager
import ru.yandex.json.HomeMapperUtils
import ru.yandex.mt.collections.recordExactLinearHistogram
import ru.yandex.mt.file_repository.FileRepositoryImpl
import ru.yandex.mt.file_repository.FileRepositoryListener
import ru.yandex.mt.file_repository.FileRepositoryTaskAction
import ru.yandex.mt.file_repository.`FileRepositoryTaskAction$Remove`
import ru.yandex.mt.file_repository.`FileRepositoryTaskAction$Install`
import ru.yandex.mt.image_recognizer.ImageRecognizerResult
import ru.yandex.searchlib.LaunchActivity
import ru.yandex.searchlib.UiConfig
import ru.yandex.searchlib.informers.CombinedInformersSettings
import ru.yandex.searchlib.notification.BarSettingsEditor
import ru.yandex.searchlib.notification.NotificationPreferences
import ru.yandex.searchlib.region.RegionImpl
import ru.yandex.searchlib.region.RegionProvider
import ru.yandex.searchlib.splash.BaseSplashActivity
import ru.yandex.searchlib.stat.MetricaLogger
import ru.yandex.searchlib.widget.ext.WidgetElementProviderImpl
import ru.yandex.searchlib.widget.ext.WidgetLayoutSettings
import ru.yandex.searchlib.widget.ext.WidgetUtils
import ru.yandex.searchplugin.dialog.imagesearch.ImageSearchRequest
import ru.yandex.searchplugin.navigation.suggest.`SuggestViewControllerFactoryImpl$DestructorList`
import ru.yandex.searchplugin.morda.datacontroller.v2.storage.MordaTaskLoadMiscValue
import ru.yandex.searchplugin.morda.storage.MiscKeysConfig
import ru.yandex.searchplugin.morda.storage.MordaCardManagerImpl
import ru.yandex.searchplugin.morda.storage.MordaStorageOnPreferences
import ru.yandex.searchplugin.permission.InitialPermissionRequestor
import ru.yandex.searchplugin.push.PushHandlingActivity
import ru.yandex.searchplugin.push.data.PushCustomData
import ru.yandex.searchplugin.push.data.`PushCustomData$Filters`
import ru.yandex.searchplugin.push.data.`PushCustomData$Button`
import ru.yandex.searchplugin.push.data.PushCustomDataParser
import ru.yandex.searchplugin.settings.UserPreferencesManagerImpl
import ru.yandex.searchplugin.shortcuts.database.AppShortcutsDatabaseHelper
import ru.yandex.searchplugin.utils.Device

import yads.WidgetLayout

/**
 * Every override casts target to its own type, so calling an override whose type target does not
 * hold throws at the cast.
 */
class PushHandler : ToastManager.ToastEvent, DataSource<RawLogListResult>, BarSettingsEditor, UiConfig, RegionProvider, Payload, MordaTaskLoadMiscValue,
    ShareHelper.TargetChosenCallback {
    // Selects which of the combined behaviours this instance serves.
    @JvmField
    val classId: Int

    /**
     * This is the object every method delegates to. It is mutable because init overwrites it with
     * a new WidgetLayout after construction. It stays null when the classId-only constructor gets
     * a value other than 11, 15, 22 or 26.
     */
    @JvmField
    var target: Any? = null

    /**
     * Stores both values as given. The caller must pass a target of the type that the methods it
     * later calls will cast to.
     */
    constructor(target: Any?, classId: Int) {
        this.classId = classId
        this.target = target
    }

    constructor(classId: Int, target: Any?, extra: Any?) {
        this.classId = classId
        this.target = target
    }

    /**
     * Fixes classId at 18. target stays null until init assigns the new layout to it partway
     * through building.
     */
    constructor(context: Context, widgetLayoutSettings: WidgetLayoutSettings, widgetElementProviderImpl: WidgetElementProviderImpl, i: Int, z: Boolean) {
        this.classId = 18
        init(context, widgetLayoutSettings, widgetElementProviderImpl, i, z)
    }

    /**
     * Wraps the runnable in a hide callback so that onShow can attach it to each toast it is
     * given.
     */
    constructor(lambda: ToastManagerRunnable) {
        this.classId = 7
        this.target = `ToastManager$ToastEventR$HideCallback`(lambda)
    }

    /**
     * Builds an empty default target for four classId values. Any other value leaves target null,
     * so a later method that casts target throws at the cast.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            // The map starts with capacity 0 and allocates only when the first entry is added.
            11 -> target = ArrayMap<Any, Any>(0)
            15 -> target = CombinedInformersSettings()
            22 -> target = InitialPermissionRequestor()
            26 -> target = `SuggestViewControllerFactoryImpl$DestructorList`()
        }
    }

    // Cut: request(String) forwarded to a Requester that is in no file; no file calls it.

    override fun apply() {
        (target as NotificationBarController).apply()
    }

    /**
     * Ignores the URI builder and appends only a fixed label to sb.
     */
    override fun describeForLog(builder: Uri.Builder, sb: StringBuilder) {
        sb.append("(image/jpeg dump")
    }

    /**
     * Reads the string stored under a fixed key in the card manager's preference storage and
     * returns null when nothing is stored. The read holds the manager's misc-properties lock, so
     * it cannot interleave with other code that takes that lock.
     */
    override fun doWork(): String? {
        val manager = target as MordaCardManagerImpl
        synchronized(manager.mMiscPropertiesLock) {
            val token = "morda_div_bender"
            MiscKeysConfig.KEYS_STORED_IN_PREFERENCES.contains(token)
            // The storage comes from a get() call, and the cast assumes it yields
            // MordaStorageOnPreferences.
            return (manager.mMordaStorageOnPreferences.get() as MordaStorageOnPreferences).mPreferences
                .getString(token, null)
        }
    }

    /**
     * Starts an activity for one of two actions. "uri" opens the pushed URI through Device's
     * handling intent, and "morda" opens the main activity with a bundle that forces a data
     * update. A null action, any other action value, or a "uri" action with an empty URI starts
     * nothing.
     */
    fun dispatchPushAction(pushCustomData: PushCustomData) {
        val activity = target as PushHandlingActivity

        val pushAction = pushCustomData.mPushAction
        // The card id is used only by the "morda" branch.
        val str = pushCustomData.mPushCardId

        if (pushAction == null)
            return

        val currIntent: Intent
        if ("uri" == pushAction) {
            val mUri = pushCustomData.mUri
            // Returns before any intent is built, so an empty URI starts nothing.
            if (isEmpty(mUri)) { return }
            val getIntent = Device.getUriHandlingIntent(4, activity, Uri.parse(mUri))
            getIntent.setFlags(67108864)
            // When the feature is enabled, sets shouldForceUpdate on the application component's
            // morda force-update holder before the intent is started.
            if (Features.ZERO_SUGGEST.isEnabled()) {
                val c = getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`
                c.cacheMordaForceUpdateByPushFlag().shouldForceUpdate = true
            }
            currIntent = getIntent
        } else if ("morda" == pushAction) {

            // ARG_FORCE_DATA_UPDATE is always true for this action. The remaining entries depend
            // on the card name and the card id.
            val bundleMorda = Bundle()
            bundleMorda.putBoolean("ARG_FORCE_DATA_UPDATE", true)
            val str2 = pushCustomData.mMordaCard
            // With a card name, the bundle asks to scroll to that card and marks the request as
            // coming from a push. Without one, it sets ARG_RESET_MORDA instead, so only one of the
            // two requests is made.
            if (!TextUtils.isEmpty(str2)) {
                bundleMorda.putString("ARG_SCROLL_TO", str2)
                bundleMorda.putBoolean("ARG_SCROLL_REQUEST_FROM_PUSH", true)
            } else {
                bundleMorda.putBoolean("ARG_RESET_MORDA", true)
            }
            // The push card id is added only when it is non-empty.
            if (!TextUtils.isEmpty(str)) {
                bundleMorda.putString("ARG_PUSH_CARD_ID", str)
            }
            if (bundleMorda.getBoolean("ARG_REQUEST_SUGGEST_VIEW")) {
                bundleMorda.getString("ARG_SOURCE_SCOPE")
            }

            // The intent names the main activity directly and carries the morda action and the
            // bundle. The cast on null selects the Parcelable overload of putExtra, because a bare
            // null would be ambiguous between overloads.
            currIntent = Intent(activity, YandexBrowserMainActivity::class.java)
            currIntent.putExtra("ybma_intent_source", "SearchAppHost_LaunchIntent")
            currIntent.setAction("ru.yandex.searchplugin.ACTION_MORDA")
            currIntent.putExtra("EXTRA_TARGET_INTENT", null as Parcelable?)
            currIntent.putExtra("EXTRA_MORDA_DATA_BUNDLE", bundleMorda)
            currIntent.setFlags(67108864)
            // Logs the start as PUSH and MORDA before the activity is started below.
            HomeMapperUtils.logApplicationStartImpl("PUSH", "MORDA")
        } else {
            return
        }
        // Only the two branches that assign currIntent reach this call; every other path has
        // already returned.
        Device.startActivity(activity, currIntent)
    }

    /**
     * Writes the preference and reports an event only when isValueChanged says the value differs.
     * An unchanged value leaves the preferences untouched and sends no event. Returns this so
     * setter calls can be chained.
     */
    override fun setSecureLockscreenBarEnabled(z: Boolean): BarSettingsEditor {
        val controller = target as NotificationBarController
        if (controller.isValueChanged("lock-notification-enabled", z, true)) {
            controller.getEditor().putBoolean("lock-notification-enabled", z)
            val metricaLogger = (controller.seventh as NotificationPreferences).mMetricaLogger
            val paramsBuilder = MetricaLogger.createParamsBuilder(2)
            val map = paramsBuilder.mParams
            // The event carries the fixed name "lockscreen_bar" under "changed" and the new state
            // under "value".
            map.put("changed", "lockscreen_bar")
            map.put("value", z)
            metricaLogger.reportEvent("searchlib_settings_changed", paramsBuilder)
        }
        return this
    }

    /**
     * Delegates to the controller with 2 as the last argument and returns this for chaining.
     */
    override fun setEnabled(clidManager: ClidManager, z: Boolean): BarSettingsEditor {
        val controller = target as NotificationBarController
        controller.setBarEnabled(clidManager, z, 2)
        return this
    }

    /**
     * Follows the same change check as the lockscreen setter, but also sets "prefs-changed" to
     * true next to the informer's own key.
     */
    override fun setInformerEnabled(str: String, z: Boolean): BarSettingsEditor {

        val controller = target as NotificationBarController

        val key = NotificationPreferences.getInformerKey(str)
        if (controller.isValueChanged(key, z, true)) {
            val edit = controller.getEditor()
            edit.putBoolean("prefs-changed", true)
            edit.putBoolean(key, z)
            val metricaLogger = (controller.seventh as NotificationPreferences).mMetricaLogger

            // A static informer type is reported under its mapped name. Any other informer is
            // reported as "side_informer_" plus its name, so "weather" without a static entry
            // becomes "side_informer_weather".
            var typename = NotificationPreferences.STATIC_INFORMER_TYPES.get(str) as String?
            typename = typename ?: "side_informer_" + str

            val paramsBuilder = MetricaLogger.createParamsBuilder(2)
            val map = paramsBuilder.mParams
            map.put("changed", typename)
            map.put("value", z)
            metricaLogger.reportEvent("searchlib_informers_changed", paramsBuilder)
        }
        return this
    }

    /**
     * Only a Success result is valid, so both failure results from get and a null value are
     * rejected.
     */
    override suspend fun isValid(value: RawLogListResult?): Boolean {
        return value is RawLogListResult.Success
    }

    /**
     * Only classId 1 acts on cancel: it records the outcome histogram and answers the pending
     * share response with 3. This class is the share callback that the share sheet's receiver is
     * given.
     */
    override fun onCancel() {
        when (classId) {
            1 -> {
                recordExactLinearHistogram(2, 3, "WebShare.ShareOutcome")
                (target as `ShareService_Internal$ShareServiceShareResponseParamsProxyToResponder`).call(3)
                return
            }
            else -> return
        }
    }

    /**
     * Attaches the hide callback built by the ToastManagerRunnable constructor. With any other
     * target the cast throws.
     */
    override fun onShow(toast: Toast) {
        toast.mToast.addCallback(target as `ToastManager$ToastEventR$HideCallback`)
    }

    /**
     * Records that a shortcut was added to the launcher, holding the helper's monitor while it
     * writes. A row that conflicts under the table's constraints is replaced rather than raising
     * an error.
     */
    fun setAddedToLauncher(str: String) {
        val manager = target as AppShortcutsDatabaseHelper

        synchronized(manager) {
            // use closes the database after the insert, even when the insert throws.
            manager.getWritableDatabase().use { db ->
                val values = ContentValues(2 /* size */)
                values.put("shortcut_id", str)
                values.put("added_to_launcher", true)
                db.insertWithOnConflict("shortcut_added_info", null, values, android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE)
            }
        }
    }

    override fun setInstallStatus(i: Int): BarSettingsEditor {
        val controller = target as NotificationBarController
        controller.setInstallStatus(i)
        return this
    }

    /**
     * Downloads the log list by running a SuspendRunner in runBlocking, which blocks the calling
     * thread until the download finishes. Any exception becomes a failure result. The two kinds of
     * failure are told apart only by the exception message.
     */
    override suspend fun get(): RawLogListResult? {
        val dispatchers = target as CoroutinesDispatchers
        val bytes: ByteArray
        try {
            // dispatchers.default_ is cast to OkHttpClient, so the dispatchers object must hold
            // one there.
            val runner = SuspendRunner(dispatchers.default_ as OkHttpClient, 14)
            bytes = runBlocking(EmptyCoroutineContext, runner) as ByteArray
        } catch (e: Exception) {
            val message = e.message
            // The prefix check is case-sensitive. For example, "InputStream exceeded maximum size:
            // 10" gives RawLogListJsonFailedTooBig, while "timeout" or a null message gives a
            // failure that wraps the exception.
            return if (message == null || !message.startsWith("InputStream exceeded maximum size", false))
                RawLogListJsonFailedLoadingWithException(e)
            else
                RawLogListJsonFailedTooBig
        }
        // The downloaded bytes are returned unchanged, with null as the second argument.
        return RawLogListResult.Success(bytes, null)
    }

    override suspend fun set(value: RawLogListResult) {
    }

    /**
     * Returns -1 rather than a size, because the bytes exist only once write compresses the
     * bitmap.
     */
    override fun getContentLength(): Long {
        return -1L
    }

    /**
     * Matches the JPEG format that write produces.
     */
    override fun getContentType(): String {
        return "image/jpeg"
    }

    /**
     * Both preference-button checks are answered by the UiConfig held in target.
     */
    override fun showPrefsButtonOnBar(): Boolean {
        val uiConfig = target as UiConfig
        return uiConfig.showPrefsButtonOnBar()
    }

    override fun showPrefsButtonOnSplashScreen(): Boolean {
        return (target as UiConfig).showPrefsButtonOnSplashScreen()
    }

    /**
     * Compresses the request's bitmap directly into the stream as JPEG at quality 90 out of 100,
     * without buffering it first.
     */
    override fun write(outputStream: OutputStream) {
        (target as ImageSearchRequest).mBitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream)
    }

    /**
     * Returns null for the bar, unlike the splash-screen method below, which asks the wrapped
     * config.
     */
    override fun createBarPrefsIntent(launchActivity: LaunchActivity?): Intent? {
        return null
    }

    override fun createSplashPrefsIntent(baseSplashActivity: BaseSplashActivity?): Intent? {
        return (target as UiConfig).createSplashPrefsIntent(baseSplashActivity)
    }

    override fun getRegionUiProvider() {
    }

    /**
     * Builds the region from the last region id and name received with the start page, turning a
     * missing name into an empty string. provider.get() is called separately for each of the two
     * reads.
     */
    override fun getRegion(): RegionImpl {
        val provider = target as `Yatagan$PilotServiceComponent$ProviderImpl`

        val regionId = (provider.get() as UserPreferencesManagerImpl).mGeoSettingsManager.getLastMordaReceivedRegionId()
        val regionName = (provider.get() as UserPreferencesManagerImpl).mGeoSettingsManager.getLastMordaReceivedRegionName()
        val str = regionName ?: ""
        return RegionImpl(regionId, str, null)
    }

    /**
     * Clears the failed task's slot and starts the next task of the same kind. Both steps happen
     * under the repository's task lock, so the slot and the queue change together. A remove
     * failure is not reported to listeners, and any action type other than Remove or Install
     * throws IllegalStateException.
     */
    fun handleError(fileRepositoryTaskAction: FileRepositoryTaskAction, th: Throwable) {
        if (fileRepositoryTaskAction is `FileRepositoryTaskAction$Remove`) {
            synchronized((target as FileRepositoryImpl).taskExecutionLock) {
                val repository = target as FileRepositoryImpl
                repository.currentRemoveTask = null
                repository.runNextRemoveTask()
            }
            return
        }
        if (fileRepositoryTaskAction is `FileRepositoryTaskAction$Install`) {
            synchronized((target as FileRepositoryImpl).taskExecutionLock) {
                val repository = target as FileRepositoryImpl
                repository.currentInstallTask = null
                val clientId = fileRepositoryTaskAction.clientId
                val filePackage = fileRepositoryTaskAction.filePackage
                val listeners = repository.getListenersCopy()
                // Listeners are called while the lock is still held, so every onInstallError
                // returns before the next install task starts.
                for (listener in listeners) {
                    (listener as FileRepositoryListener).onInstallError(clientId, filePackage, th)
                }
                repository.runNextInstallTask()
            }
            return
        }
        throw IllegalStateException("Invalid task action!")
    }

    /**
     * Builds the widget layout in three passes, and each pass stops once the layout has maxLines
     * lines. The first pass adds lines of element ids from settings, the second gives each
     * full-line element its own line, and the third packs small elements several to a line. The
     * second and third passes skip any element already in the layout.
     */
    fun init(context: Context, settings: WidgetLayoutSettings, provider: WidgetElementProviderImpl, maxLines: Int, z: Boolean) {
        val layout = WidgetLayout(23, false)
        // All collections start empty and smallLineCount starts at zero before target is pointed
        // at this layout.
        layout.lines = ArrayList<List<String>>()
        layout.list = ArrayList<Any>()
        layout.elementsInLayout = HashSet<String>()
        layout.smallElements = LinkedHashSet<String>()
        layout.fullLineElements = LinkedHashSet<String>()
        layout.smallLineCount = 0
        val availableElementIds = provider.getAvailableElementIds()
        for (element in availableElementIds) {
            val id = element as String
            // Ids that the provider has no element for are dropped here, so no pass can place
            // them.
            if (provider.getElement(id) == null) {
                continue
            }
            // Each remaining id goes into exactly one of the two sets, checking full-line first.
            // LinkedHashSet keeps the provider's order for the passes below.
            if (provider.isFullLineElement(id)) {
                (layout.fullLineElements as LinkedHashSet<String>).add(id)
                continue
            }
            (layout.smallElements as LinkedHashSet<String>).add(id)
        }
        target = layout
        // Finds the line count from the widget height and subtracts the fixed lines. When maxLines
        // is Int.MAX_VALUE, the height is requested for Int.MAX_VALUE lines, which avoids
        // overflowing the sum of fixed lines and maxLines. For example, 1 fixed line and maxLines
        // 3 request the height of 4 lines; if getMaxLinesCount then returns 4, settings are read
        // for 3 lines.
        val lineCount = WidgetUtils.getMaxLinesCount(
            context,
            WidgetUtils.getWidgetHeight(
                context,
                if (maxLines != Int.MAX_VALUE) settings.getFixedLinesCount() + maxLines else Int.MAX_VALUE,
                z
            ),
            settings.getDefaultLinesCount(), settings.getMaxLinesCount(context), settings.getFixedLinesCount(), z
        ) - settings.getFixedLinesCount()
        for (line in 0 until lineCount) {
            val enabledElementIds = settings.getEnabledElementIds(context, line)
            // The first line with no enabled ids ends this pass, so lines after it in settings are
            // never read.
            if (enabledElementIds.isEmpty()) {
                break
            }
            layout.addLine(enabledElementIds)
        }
        // Each full-line element takes a line of its own.
        val fullLineIterator = (layout.fullLineElements as LinkedHashSet<String>).iterator()
        // maxLines also counts the lines from settings, so full-line elements only fill the space
        // left over.
        while (fullLineIterator.hasNext() && (layout.lines as ArrayList<*>).size < maxLines) {
            val id = fullLineIterator.next()
            if (!layout.isElementInLayout(id)) {
                (layout.lines as ArrayList<List<String>>).add(Collections.singletonList(id))
                (layout.elementsInLayout as HashSet<String>).add(id)
            }
        }
        // Small elements are packed up to maxElementsPerLine per line.
        val maxElementsPerLine = settings.getMaxElementsPerLine()
        // smallLineLimit is the number of lines needed to hold every small element at
        // maxElementsPerLine each. For example, 5 elements with 2 per line gives ceil(2.5) = 3.
        val smallLineLimit = Math.ceil((layout.smallElements as LinkedHashSet<*>).size.toDouble() / maxElementsPerLine).toInt()
        val smallIterator = (layout.smallElements as LinkedHashSet<String>).iterator()
        var currentLine: MutableList<String>? = null
        while (smallIterator.hasNext() && (layout.lines as ArrayList<*>).size < maxLines && layout.smallLineCount < smallLineLimit) {
            val id = smallIterator.next()
            if (!layout.isElementInLayout(id)) {
                // A line buffer is created only when needed, so no empty line appears when every
                // remaining id is already in the layout.
                if (currentLine == null) {
                    currentLine = ArrayList(maxElementsPerLine)
                }
                currentLine.add(id)
                // A full buffer is handed to addSmallElementsLine and cleared, while a partly
                // filled one waits for more ids.
                if (currentLine.size >= maxElementsPerLine) {
                    layout.addSmallElementsLine(currentLine)
                    currentLine = null
                }
            }
        }
        // A final, partly filled buffer is added through addLine rather than addSmallElementsLine
        // once the loop ends.
        if (currentLine != null) {
            layout.addLine(currentLine)
        }
    }

    companion object {
        /**
         * Parses a push payload string into PushCustomData. Without a "yamp" value, the "u" field
         * is parsed directly. With one, the value is wrapped in a PushMessage, and its payload,
         * buttons, filters and display fields are copied onto the data. Malformed JSON surfaces as
         * an IOException, while a payload that fails to parse only yields empty data.
         */
        @JvmStatic
        @Throws(IOException::class)
        fun parseMessage(pushHandlingActivity: PushHandlingActivity, str: String): PushCustomData {
            try {
                val json = JSONObject(str)
                val yamp = json.optString("yamp")
                // Without "yamp", the result comes from the "u" field alone and none of the
                // notification handling below runs.
                if (TextUtils.isEmpty(yamp)) {
                    return PushCustomDataParser.read(json.optString("u"))
                }
                val bundle = Bundle()
                bundle.putString("yamp", yamp)
                val message = PushMessage(pushHandlingActivity, bundle)
                // A payload that cannot be parsed falls back to empty data, so the notification
                // fields below can still fill it.
                val data: PushCustomData = try {
                    PushCustomDataParser.read(message.payload)
                } catch (e: IOException) {
                    PushCustomData.empty()
                }
                val notification = message.notification
                var color: ImageRecognizerResult.Color? = null
                if (notification != null) {
                    val vibrate = notification.vibrate
                    if (vibrate != null) {
                        val length = vibrate.size
                    }
                    val additionalActions = notification.additionalActions
                    // Only actions with both an id and a title become buttons, and an empty action
                    // URL becomes a null Uri. The button list is assigned whenever the
                    // notification has at least one action, even if none of them qualify.
                    if (additionalActions != null && additionalActions.size > 0) {
                        val buttons = ArrayList<`PushCustomData$Button`>(additionalActions.size)
                        for (action in additionalActions) {
                            if (!TextUtils.isEmpty(action.id) && !TextUtils.isEmpty(action.title)) {
                                buttons.add(
                                    `PushCustomData$Button`(
                                        action.id, action.title,
                                        if (TextUtils.isEmpty(action.actionUrl)) null else Uri.parse(action.actionUrl),
                                        action.iconResId.toString(), null
                                    )
                                )
                            }
                        }
                        data.mButtons = buttons
                    }
                    val filters = message.filters
                    if (filters != null) {
                        val coordinates = filters.coordinates
                        // The coordinate filter is built only when both points and radius are
                        // present. The radius is truncated to an Int, so 150.7 becomes 150.
                        if (coordinates != null && coordinates.points != null && coordinates.radius != null) {
                            val points: List<Location> = coordinates.points
                            val geoPoints = ArrayList<GeoPoint>(points.size)
                            for (location in points) {
                                geoPoints.add(GeoPoint.valueOf(location.latitude, location.longitude))
                            }
                            color = ImageRecognizerResult.Color(geoPoints, coordinates.radius.toInt())
                        }
                        // Values used when absent: recency 86400, accuracy 500, passive location
                        // true.
                        val minRecency = if (filters.minRecency == null) 86400L else filters.minRecency.toLong()
                        val minAccuracy = if (filters.minAccuracy == null) 500 else filters.minAccuracy.toInt()
                        val passiveLocation = if (filters.passiveLocation == null) true else filters.passiveLocation
                        data.mFilters = `PushCustomData$Filters`(
                            null, null, filters.passportUid, color, minRecency, minAccuracy, passiveLocation,
                            null, null, filters.minAndroidApiLevel, filters.maxAndroidApiLevel,
                            filters.maxPushPerDay, filters.onePushPerPeriodMinutes
                        )
                    }
                    if (notification.largeIconResId == null) {
                        val iconId = data.mIconId
                    }
                    // A present icon id overrides whatever the payload parser set.
                    val iconResId = notification.iconResId
                    if (iconResId != null) {
                        data.mIconId = iconResId
                    }
                    val notificationId = notification.notificationId
                    // The notification id becomes the push id only when the payload gave none, so
                    // a push id from the payload wins.
                    if (notificationId != null && TextUtils.isEmpty(data.mPushId)) {
                        data.mPushId = notificationId.toString()
                    }
                    // A non-empty open-action URL, tag or channel overrides the payload's URI, tag
                    // or topic, in that order.
                    val openActionUrl = notification.openActionUrl
                    if (!TextUtils.isEmpty(openActionUrl)) {
                        data.mUri = openActionUrl
                    }
                    val notificationTag = notification.notificationTag
                    if (!TextUtils.isEmpty(notificationTag)) {
                        data.mTag = notificationTag
                    }
                    val channelId = notification.channelId
                    if (!TextUtils.isEmpty(channelId)) {
                        data.mTopicPush = channelId
                    }
                    TextUtils.isEmpty(notification.contentSubtext)
                }
                return data
            } catch (e: JSONException) {
                // Wrapping the JSONException keeps IOException as the only checked failure that
                // callers handle.
                throw IOException(e)
            }
        }
    }
}
