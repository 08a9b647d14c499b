/*
 * Adapts a single stored delegate to many callback and factory interfaces, so one object can serve
 * as a listener, lifecycle callback, DAO bridge, property delegate or popup factory. Each method
 * casts the shared `application` field to the one type it needs and forwards the call, so the
 * interface a caller uses must match the delegate the instance was built with. A mismatched or
 * null delegate makes that cast throw at call time. The companion helpers format activity intents
 * into short strings, which the reporting methods attach to the events they log.
 */
package com.yandex.browser.keyboard

import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.room.getLastNonIncognitoGroupId
import androidx.room.util.DBUtilApp

import com.yandex.alice.history.core.storage.dao.DialogDaoLambda
import com.yandex.alice.storage.DialogCacheAction
import com.yandex.android.beacon.SendBeaconRequest
import com.yandex.android.beacon.SendBeaconRequestExecutor
import com.yandex.android.beacon.SendBeaconResponse
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.async.SettableFuture
import com.yandex.browser.books.data.db.`BookDao_Impl$$ExternalSyntheticLambda4`
import com.yandex.browser.cleardata.service.ClearDataService
import com.yandex.browser.cleardata.service.PreferencesSizesRequestHandler
import com.yandex.browser.customtab.CustomTabFindInPageController
import com.yandex.browser.customtab.CustomTabFindInPageViewController
import com.yandex.browser.dashboard.db.room.IconUpdateData
import com.yandex.browser.dashboard.db.room.IconUpdateTableBridge
import com.yandex.browser.dashboard.db.room.url.DashboardUrlDao_Impl
import com.yandex.browser.dashboard.db.room.url.DashboardUrlEntity
import com.yandex.browser.debugpanel.`DebugUtils$$ExternalSyntheticLambda9`
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.guard.MultipleYbmaGuardHistograms
import com.yandex.browser.infobars.shortcuts.AutoShortcutInfoBar
import com.yandex.browser.infobars.shortcuts.BaseShortcutInfoBarController
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBar
import com.yandex.browser.infobars.shortcuts.ShortcutPinRunnable
import com.yandex.browser.inside.view.`InsideTeaserController$SwitchCallback` as SwitchCallback
import com.yandex.browser.inside.view.InsideView
import com.yandex.browser.lib.alice.web.AliceRequestParam.DeeplinkParam
import com.yandex.browser.lib.alice.web.AliceWebUriParams
import com.yandex.browser.lib.alice.web.DeeplinkVariable.Text
import com.yandex.browser.lib.contextsearch.web.SerpBottomSheetContextMenuController
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.loader.`ActivityBrowserLoader$Callbacks` as Callbacks
import com.yandex.browser.loader.BaseActivityWithLoader
import com.yandex.browser.menu.configurations.ExtensionsMenuConfiguration
import com.yandex.browser.menu.items.MenuItem
import com.yandex.browser.menu.items.`MenuItem$Listener` as Listener
import com.yandex.browser.newfavorites.WebViewLambda5
import com.yandex.browser.notifications.common.NotificationProvider
import com.yandex.browser.omnibar.bars.findinpage.PhoneTickmarksController
import com.yandex.browser.omnibar.menu.items.NtpNewTabMenuItemController
import com.yandex.browser.omnibar.menu.items.`NtpNewTabMenuItemController$Implementation` as Implementation
import com.yandex.browser.passman.DeleteDialogButtonListener
import com.yandex.browser.passman.PassmanDeleteDialogFactory
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.popup.PopupWindowFactory
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.browser.shortcuts.`ShortcutIconHelper$ShortcutIconCallback` as ShortcutIconCallback
import com.yandex.browser.tabs.`FindInPage$ResultListener` as ResultListener
import com.yandex.browser.uri.handler.UriHandlerResult
import com.yandex.browser.utils.dumpExtras
import com.yandex.browser.utils.`DiskUsageUtils$DataType` as DataType
import com.yandex.browser.utils.`DiskUsageUtils$MeasureCallback` as MeasureCallback
import com.yandex.div.core.view2.spannable.`SpannedTextBuilder$$ExternalSyntheticLambda1`
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.pay.base.api.YPay
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import org.chromium.base.ApplicationStatus
import org.chromium.base.`Promise$$ExternalSyntheticLambda0`
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulator
import org.chromium.chrome.browser.contextmenu.ContextMenuPopulatorFactory
import org.chromium.components.find_in_page.FindNotificationDetails
import org.chromium.components.infobars.InfoBar
import org.json.JSONArray
import org.json.JSONObject

import ru.yandex.searchplugin.morda.teaser.Teaser

import java.io.IOException
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class KeyboardTeaser : MeasureCallback, ResultListener, IconUpdateTableBridge, ShortcutIconCallback, SwitchCallback, Teaser, ReadWriteProperty<AliceWebUriParams,String>, ContextMenuPopulatorFactory, Callbacks, Listener, SendBeaconRequestExecutor, Implementation, PassmanDeleteDialogFactory {
    /**
     * The only state, shared by all methods. It is untyped so that any delegate fits, and each
     * method casts it to its own expected type. As a public JVM field it can also be replaced
     * after construction.
     */
    @JvmField
    var application: Any? = null

    /**
     * Stores the given delegate as is, with no type check, so a wrong type only surfaces when a
     * method casts it.
     */
    constructor(application: Any?) {
        this.application = application
    }

    /**
     * Chooses the delegate by code. 25 stores a new NotificationProvider; every other value, 0 and
     * negatives included, stores the lambda object built with argument 1.
     */
    constructor(type: Int) {
        application = when (type) {
            25 -> NotificationProvider()
            else -> `Promise$$ExternalSyntheticLambda0`(1)
        }
    }

    /**
     * Leaves `application` null, so every method that casts it fails until the field is assigned.
     */
    constructor()

    /** Hands [task] to the idle task scheduler this instance was built with. */
    fun invoke(task: IdleTask) {
        (application as IdleTaskScheduler).addTask(task)
    }

    /**
     * Logs the event to the "main" reporter under the tag "2YBMA: " plus the event name, so
     * `report("fix aborted")` logs "2YBMA: fix aborted". When a throwable is given, it is also
     * logged as an error under the same tag. A null bundle is passed through unchanged.
     */
    fun report(
        event: String,
        reportBundle: ReportBundle? = null,
        throwable: Throwable? = null
    ) {
        val tag = "2YBMA: $event"
        reportBundle?.toString()
        YandexBrowserReportManager.sExperimentsWrapper
        ReportManager.getReporter("main").logEvent(tag, reportBundle)
        if (throwable != null) {
            ReportManager.getReporter("main").logError(tag, throwable)
        }
    }

    /**
     * Returns false for every uri without touching the delegate.
     */
    override fun canTease(uri: Uri): Boolean {
        return false
    }

    /**
     * Builds a new TabSyncerReporter around the delegate on every call; populators are not cached
     * or shared.
     */
    override fun createContextMenuPopulator(): ContextMenuPopulator {
        return TabSyncerReporter(this.application as SerpBottomSheetContextMenuController)
    }

    /**
     * Takes a fresh popup from the delegate factory and fills in its layout, size and listeners
     * before returning it. The same dismiss listener goes both into the inflater lambda and onto
     * the popup itself.
     */
    override fun createPopupWindow(
        onDismissListener: WebViewLambda5,
        callback: DeleteDialogButtonListener,
        otherCallback: DeleteDialogButtonListener,
        text: String
    ): PopupWindow {
        val popupWindow = (this.application as PopupWindowFactory)
            .create()
        popupWindow.mContentLayout = R.layout.bro_personal_data_popup
        popupWindow.mWidth = -1
        popupWindow.mHeight = -1
        // The inflater receives both button callbacks, the dismiss listener and the text, so the
        // inflated layout can be bound to them once it exists.
        popupWindow.mOnInflaterListener = `SpannedTextBuilder$$ExternalSyntheticLambda1`(
            callback,
            otherCallback,
            onDismissListener,
            text,
            4
        )
        popupWindow.mOnDismissListener = onDismissListener
        return popupWindow
    }

    /**
     * Makes the beacon send synchronous. The work and an empty future are posted to the UI thread,
     * and the calling thread then blocks in `get()` until that work fills the future.
     */
    @Throws(IOException::class)
    override fun execute(request: SendBeaconRequest): SendBeaconResponse {
        val settableFuture = SettableFuture<Any?>()
        YPay.runOnUiThread(`DebugUtils$$ExternalSyntheticLambda9`(this, request, settableFuture, 23), 6)
        return try {
            // A null result becomes an IOException. Interruption, cancellation and execution
            // failures are wrapped the same way, so callers only need to handle IOException.
            settableFuture.get() as SendBeaconResponse?
                ?: throw IOException("Result was not set!")
        } catch (interruptedException: InterruptedException) {
            throw IOException(interruptedException)
        } catch (cancellationException: CancellationException) {
            throw IOException(cancellationException)
        } catch (executionException: ExecutionException) {
            throw IOException(executionException)
        }
    }

    /**
     * This method and the two after it return fixed values and never read the delegate.
     */
    override fun getIconName(): Int {
        return 24
    }

    override fun getStatString(): String {
        return "newtab"
    }

    override fun getTitleName(): Int {
        return 45
    }

    /**
     * Looks up the Text entry in the delegate's DeeplinkParam map, using its class as the key, and
     * returns its text. When the entry is missing or not a Text, it returns an empty string.
     * `thisRef` and `property` are ignored.
     */
    override fun getValue(thisRef: AliceWebUriParams, property: KProperty<*>): String {
        val deeplinkVariable = (this.application as DeeplinkParam).value[Text::class]
        if (deeplinkVariable is Text) return deeplinkVariable.text
        return ""
    }

    /**
     * Writes are discarded, so after an assignment the next read still comes from the
     * DeeplinkParam map.
     */
    override fun setValue(thisRef: AliceWebUriParams, property: KProperty<*>, value: String) {
    }

    /**
     * Create-time hook: the activity handles the bundle first, then observers get `dispatchCreate`
     * with the same bundle.
     */
    override fun handleActivityConstructed(bundle: Bundle) {
        val application = (this.application as BaseActivityWithLoader)
        application.handleActivityConstructed(bundle)
        application.mActivityComponent.lifecycleDispatcherWithNative.dispatchCreate(bundle)
    }

    /**
     * Forwards the result unchanged, including a null intent, to the lifecycle dispatcher only.
     */
    override fun handleActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        (this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative
            .dispatchActivityResult(requestCode, resultCode, intent)
    }

    /**
     * Finishes the activity only when its own handler returns true. On false, the activity stays
     * as it is.
     */
    override fun handleBrowserProcessFailed() {
        val application = this.application as BaseActivityWithLoader
        if (!application.handleBrowserProcessFailed()) return
        application.finish()
    }

    /**
     * Same order as construction: the activity handles the native start first, then observers are
     * told via `dispatchCreateWithNative`.
     */
    override fun handleBrowserProcessStarted(bundle: Bundle) {
        val application = (this.application as BaseActivityWithLoader)
        application.handleBrowserProcessStarted(bundle)
        application.mActivityComponent.lifecycleDispatcherWithNative.dispatchCreateWithNative(bundle)
    }

    /**
     * Reaches only the activity; no dispatcher event is sent for destroy.
     */
    override fun handleDestroy() {
        (this.application as BaseActivityWithLoader).handleDestroy()
    }

    /**
     * Native load needs no forwarding here.
     */
    override fun handleNativeLoaded() {

    }

    /**
     * Delivered to the activity only; observers get no new-intent event from here.
     */
    override fun handleNewIntent(intent: Intent?) {
        (this.application as BaseActivityWithLoader).handleNewIntent(intent)
    }

    override fun handlePause() {
        // Pause and stop without native go straight to the `ActivityCallbackDispatcher` kept in
        // `mActivityCallbackDispatcher`, bypassing the native-aware dispatch methods.
        val mActivityCallbackDispatcher = (this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative.mActivityCallbackDispatcher
            as ActivityCallbackDispatcher
        mActivityCallbackDispatcher.onActivityPause()
    }

    /**
     * Reverse of the start and resume order: observers are paused first, then the activity runs
     * its own pause-with-native.
     */
    override fun handlePauseWithNative() {
        val application = this.application as BaseActivityWithLoader
        application.mActivityComponent.lifecycleDispatcherWithNative.dispatchPauseWithNative()
        application.handlePauseWithNative()
    }

    /**
     * `rewind()` resets the forward list before the check, so any registered observer is found.
     * With none registered, the call returns without effect.
     */
    override fun handleProvideAssistData(bundle: Bundle) {
        val iterator = ((this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative.mActivityCallbackDispatcher
            as ActivityCallbackDispatcher).mActivityProvideAssistDataForward
        iterator.rewind()
        if (iterator.hasNext()) {
            // Forwarding to any registered observer fails with a ClassCastException
            iterator.next()
            throw ClassCastException()
        }
    }

    /**
     * Passes code, permissions and results unchanged, nulls included, to the dispatcher only.
     */
    override fun handleRequestPermissionsResult(requestCode: Int, permissions: Array<String?>?, grantResults: IntArray?) {
        (this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative
            .dispatchRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Without native, resume goes only to the dispatcher; the activity itself is not called.
     */
    override fun handleResume() {
        (this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative.dispatchResume()
    }

    /**
     * The activity resumes its native side first, then observers receive
     * `dispatchResumeWithNative`.
     */
    override fun handleResumeWithNative() {
        val application = (this.application as BaseActivityWithLoader)
        application.handleResumeWithNative()
        application.mActivityComponent.lifecycleDispatcherWithNative.dispatchResumeWithNative()
    }

    /**
     * Without native, only observers see the state bundle, so anything they write lands in the
     * same bundle.
     */
    override fun handleSaveInstanceState(bundle: Bundle) {
        (this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative
            .dispatchSaveInstanceState(bundle)
    }

    /**
     * The activity saves its native state into the bundle before observers write theirs.
     */
    override fun handleSaveInstanceStateWithNative(bundle: Bundle) {
        val application = (this.application as BaseActivityWithLoader)
        application.handleOnSaveInstanceStateWithNative(bundle)
        application.mActivityComponent.lifecycleDispatcherWithNative.dispatchSaveInstanceStateWithNative(bundle)
    }

    /**
     * Start without native notifies only the dispatcher.
     */
    override fun handleStart() {
        (this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative.dispatchStart()
    }

    /**
     * The activity starts first, then observers, matching the resume-with-native order.
     */
    override fun handleStartWithNative() {
        val application = (this.application as BaseActivityWithLoader)
        application.handleStartWithNative()
        application.mActivityComponent.lifecycleDispatcherWithNative.dispatchStartWithNative()
    }

    /**
     * Like `handlePause`, this calls the stored ActivityCallbackDispatcher directly and skips the
     * native-aware dispatch methods.
     */
    override fun handleStop() {
        val mActivityCallbackDispatcher = (this.application as BaseActivityWithLoader)
            .mActivityComponent.lifecycleDispatcherWithNative.mActivityCallbackDispatcher
            as ActivityCallbackDispatcher
        mActivityCallbackDispatcher.onActivityStop()
    }

    /**
     * Observers are stopped before the activity, mirroring the start order.
     */
    override fun handleStopWithNative() {
        val application = this.application as BaseActivityWithLoader
        application.mActivityComponent.lifecycleDispatcherWithNative.dispatchStopWithNative()
        application.handleStopWithNative()
    }

    /**
     * Runs a blocking lookup for `url` on the DAO's database and casts the result to a row. No row
     * gives null; otherwise only the row's `iconCrc` is wrapped and returned.
     */
    override fun iconData(url: String?): IconUpdateData? {
        return ((DBUtilApp.performBlocking(
            (this.application as DashboardUrlDao_Impl).__db,
            true,
            false,
            DialogCacheAction(url, 17)) as DashboardUrlEntity?)
            ?.run { IconUpdateData(iconCrc) })
    }

    /**
     * Builds a row from the url and crc with a null third field and the current wall-clock time in
     * milliseconds. It is then written with a blocking call on the DAO's database, so the
     * timestamp records when this method ran.
     */
    override fun insertWithIcon(iconCrc: Long, url: String) {
        val application = this.application as DashboardUrlDao_Impl
        DashboardUrlEntity(url, iconCrc, null, System.currentTimeMillis())
            .run {
                DBUtilApp.performBlocking(
                application.__db,
                false,
                true,
                `BookDao_Impl$$ExternalSyntheticLambda4`(22, application, this))
            }
    }

    /**
     * Cancellation needs no action here.
     */
    override fun onCancel() {

    }

    /**
     * Opens a new tab through the controller's activator, tagged as the menu new-tab entry. The
     * tab goes into the last non-incognito tab group, so it never lands in an incognito group.
     */
    override fun onClick() {
        val mTabParams = this@KeyboardTeaser.application
            as NtpNewTabMenuItemController
        mTabParams.mActivator.activate(
            ActivationEntry.MENU_SENTRY_NEW_TAB,
            mTabParams.mActiveTabGroupId.getLastNonIncognitoGroupId()
        )
    }

    override fun onFindMatchRects() {
        (this.application as CustomTabFindInPageController)
            .mTickmarksControllerLazy.get() as PhoneTickmarksController
    }

    /**
     * Returns at once when no find-in-page session exists; otherwise it updates the counter and
     * the navigation buttons for this result.
     */
    override fun onFindResult(findNotificationDetails: FindNotificationDetails) {
        val controller = this.application as CustomTabFindInPageController
        if (controller.mFindInPage == null) return
        val customTabFindInPageViewController = (
            controller.mFindInPageViewControllerLazy.get()
                as CustomTabFindInPageViewController)
        val activeMatchOrdinal = findNotificationDetails.activeMatchOrdinal
        val numberOfMatches = findNotificationDetails.numberOfMatches
        val textView = customTabFindInPageViewController.mCounterView
        // The counter changes only when both values are non-negative. For ordinal 2 with 5
        // matches, the range string is formatted with 2 and 5. The view is assigned only when that
        // text differs from what it already shows.
        if (activeMatchOrdinal >= 0 && numberOfMatches >= 0) {
            val context = customTabFindInPageViewController.mContext
            val string = context.getString(R.string.bro_find_in_page_range, activeMatchOrdinal, numberOfMatches)
            if (string != textView.text) textView.text = string
        }
        // Runs even when the counter was skipped. The prev/next controls show only for at least
        // one match, so a count of 0 or a negative count hides them.
        customTabFindInPageViewController.setPrevNextViewVisibility(numberOfMatches > 0)
        (controller.mTickmarksControllerLazy.get()
            as PhoneTickmarksController)
    }

    /**
     * Records the outcome in the guard histograms, then sends one summary report named after the
     * outcome. After that, one "ybma source distribution" report goes out for every activity in
     * `set`, so a set of 3 produces 1 summary plus 3 source reports.
     */
    fun onFixAttempted(
        success: Boolean,
        activity: YandexBrowserMainActivity,
        set: LinkedHashSet<YandexBrowserMainActivity>
    ) {
        (this.application as MultipleYbmaGuardHistograms).onFixAttempted(success)
        val reportName = if (success) "fix attempted" else "fix aborted"
        val map = ReportBundle().apply {
            put("new ybma", info(activity))
            // Equality excludes the new activity, so "other ybmas" lists only the rest, joined
            // with ", ". An empty result gives an empty string.
            val otherActivities = set.filter { ybmaActivity -> ybmaActivity != activity }
            put("other ybmas", otherActivities.joinToString { info(it) })
            // The total count and the simple class names cover every running activity, not just
            // the main activities in `set`.
            val activities = ApplicationStatus.getRunningActivities()
            put("activities total", activities.size.toString())
            put("activities", activities.joinToString { it.javaClass.simpleName })
        }
        report(reportName, map)
        for (ybma in set) {
            val sourceMap = ReportBundle()
            sourceMap.put("source", getSource(ybma.intent))
            report("ybma source distribution", sourceMap)
        }
    }

    /**
     * The icon is stored only when it differs from the current one; a null stored icon always
     * takes the new bitmap. After storing, a live infobar has its icon swapped in place. Without
     * an infobar, a matching url triggers a shortcut pin.
     */
    override fun onIconAvailable(url: String?, bitmap: Bitmap?) {
        val baseShortcutInfoBarController = this.application
            as BaseShortcutInfoBarController
        val currentIcon = baseShortcutInfoBarController.mIcon
        if (currentIcon == null || currentIcon != bitmap) {
            baseShortcutInfoBarController.mIcon = bitmap
            val infoBar =
                (baseShortcutInfoBarController.mShortcutInfoBarRef.get() as InfoBar?)
            if (infoBar != null) {
                // The two infobar kinds keep their icon in differently named fields, so each is
                // updated on its own branch. Both use the controller's `icon` and skip the update
                // when it is null.
                if (infoBar is ShortcutInfoBar) {
                    val shortcutInfoInfoBar = infoBar
                    val icon = baseShortcutInfoBarController.icon
                    if (icon != null) {
                        shortcutInfoInfoBar.mShortcutIcon = icon
                        shortcutInfoInfoBar.mShortcutIconImageView?.setImageBitmap(icon)
                    }
                } else if (infoBar is AutoShortcutInfoBar) {
                    val autoShortcutInfoInfoBar = infoBar
                    val icon = baseShortcutInfoBarController.icon
                    if (icon != null) {
                        autoShortcutInfoInfoBar.shortcutIcon = icon
                        autoShortcutInfoInfoBar.imageView?.setImageBitmap(icon)
                    }
                }
            } else {
                // The pin runs only for the url the controller was set up with; an icon for any
                // other url is stored but not pinned.
                if (baseShortcutInfoBarController.url == url) {
                    val title = baseShortcutInfoBarController.title
                    val icon = baseShortcutInfoBarController.icon
                    val mShortcutSource = baseShortcutInfoBarController.source
                    // The pin work is queued on the serial executor rather than run on the calling
                    // thread.
                    YaExecutor.SERIAL_EXECUTOR.execute(
                        ShortcutPinRunnable(
                            baseShortcutInfoBarController,
                            url,
                            title,
                            icon,
                            mShortcutSource,
                            1
                        )
                    )
                }
            }
        }
        // The once-callback fires even when the icon did not change. It is cleared before being
        // called, so it fires at most once, even if it calls back into this controller.
        val onOnceIconCallback = baseShortcutInfoBarController.mOnceIconCallback
        if (onOnceIconCallback != null) {
            baseShortcutInfoBarController.mOnceIconCallback = null
            onOnceIconCallback.onIconAvailable(url, bitmap)
        }
    }

    /**
     * No icon state changes here; only a pending once-callback is cleared and told about the
     * failure.
     */
    override fun onIconUnavailable(url: String?) {
        val baseShortcutInfoBarController = this.application as BaseShortcutInfoBarController
        val onOnceIconCallback = baseShortcutInfoBarController.mOnceIconCallback
        if (onOnceIconCallback != null) {
            baseShortcutInfoBarController.mOnceIconCallback = null
            onOnceIconCallback.onIconUnavailable(url)
        }
    }

    /**
     * Forwards the click to the configuration's listener. When no listener is set, the click is
     * dropped.
     */
    override fun onItemClick(menuItem: MenuItem?) {
        (this.application as ExtensionsMenuConfiguration)
            .mListener?.onItemClick(menuItem)
    }

    /**
     * Collects sizes into the handler's shared map. When the owning service is gone, nothing is
     * stored. The map keys are fixed strings, so repeated calls overwrite rather than grow the
     * map, and the send happens only once the map holds as many entries as TYPES lists.
     */
    override fun onMeasured(dataSizes: HashMap<*, *>, historySizes: HashMap<*, *>) {
        val requestHandler = this.application as PreferencesSizesRequestHandler
        val preferenceSizeMap = requestHandler.mPreferenceSizeMap
        val clearDataService = requestHandler.mOwner.get() as ClearDataService?
        if (clearDataService != null) {
            preferenceSizeMap["clear_cache"] = dataSizes[DataType.CACHE]
            preferenceSizeMap["clear_downloads"] = dataSizes[DataType.DOWNLOADS]
            preferenceSizeMap["clear_tabs"] = dataSizes[DataType.TABS]
            preferenceSizeMap["clear_browsing_history"] = historySizes[DataType.HISTORY]
            val size = preferenceSizeMap.size
            val typesCount = PreferencesSizesRequestHandler.TYPES.size
            if (size == typesCount) {
                // Obtains a message with `what` set to 4 and no target handler; the bundle of
                // sizes keyed by preference name is attached as its data.
                val message = Message.obtain(null, 4)
                val bundle = Bundle()
                for (entry in (preferenceSizeMap as Map<*, *>).entries) {
                    bundle.putLong(entry.key as String, entry.value as Long)
                }
                message.data = bundle
                clearDataService.sendToAll(message)
                // Detaching the handler and clearing the map makes the next size request start
                // empty instead of resending old values.
                clearDataService.mPreferencesSizesRequestHandler = null
                preferenceSizeMap.clear()
            }
        }
    }

    /**
     * Moves the panel back to the position for its current state, then asks for a redraw so the
     * move shows.
     */
    override fun onSuccess() {
        val inSideView = this.application as InsideView
        inSideView.setPanelPosition(inSideView.getPanelPositionForState(inSideView.mState))
        inSideView.requestUpdate()
    }

    /**
     * Changes apply only to views whose layout params are MarginLayoutParams; other views are left
     * as they are. Assigning the params back is what makes the view pick up the change. The two
     * setters below follow the same rule.
     */
    fun setHeight(height: Int) {
        val view = this.application as View
        val layoutParams = view.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) return
        layoutParams.height = height
        view.layoutParams = layoutParams
    }

    fun setLeftMargin(leftMargin: Int) {
        val view = this.application as View
        val layoutParams = view.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) return
        layoutParams.leftMargin = leftMargin
        view.layoutParams = layoutParams
    }

    fun setWidth(width: Int) {
        val view = this.application as View
        val layoutParams = view.layoutParams
        if (layoutParams !is ViewGroup.MarginLayoutParams) return
        layoutParams.width = width
        view.layoutParams = layoutParams
    }

    /**
     * Opens the delegate application and reports HANDLED for every uri, whatever it contains.
     */
    override fun tease(uri: Uri): UriHandlerResult {
        (this.application as Application)
            .open()
        return UriHandlerResult.HANDLED
    }

    /**
     * Stores the new crc for `url` with a blocking write on the DAO's database.
     */
    override fun updateIconCrc(iconCrc: Long, url: String) {
        DBUtilApp.performBlocking(
            (this.application as DashboardUrlDao_Impl).__db,
            false,
            true,
            DialogDaoLambda(4, url, iconCrc))
    }

    /**
     * Adds an entry with "feature" set to "keyboard" and "enabled" to the reporter's JSON array.
     * "enabled" is true when the system default input method id contains any of the listed package
     * names.
     */
    override fun writeFeatures(splitInstallReporter: SplitInstallReporter) {
        val baseFeature = JSONObject()
        baseFeature.put("feature", "keyboard")
        var defaultInputMethod = ""
        // A null setting or a RuntimeException leaves the id empty, which matches none of the
        // names, so "enabled" is reported as false.
        try {
            val string = Settings.Secure.getString(
                (this.application as Application)
                    .contentResolver, "default_input_method")
            if (string != null) {
                defaultInputMethod = string
            }
        } catch (e: RuntimeException) {
            // The default input method is treated as unknown
        }
        // Matching uses substrings, not equality, so an id that embeds a listed name anywhere
        // counts as enabled.
        baseFeature.put("enabled", defaultInputMethod.run {
            contains("ru.yandex.searchplugin")
                || contains("ru.yandex.searchplugin.beta")
                || contains("com.yandex.searchapp")
                || contains("com.yandex.searchapp.beta")
                || contains("ru.yandex.androidkeyboard")
        })
        if (baseFeature.has("feature") && baseFeature.has("enabled")) {
            (splitInstallReporter.reporter as JSONArray).put(baseFeature)
        }
    }

    companion object {
        @JvmStatic
        fun getSource(intent: Intent?): String {
            val source = intent?.getStringExtra("ybma_intent_source") ?: "UNKNOWN"
            val component = intent?.component
            val className = component?.className
            return buildString {
                if (intent != null && className != null) {
                    append(className)
                    append("_")
                }
                append(source)
            }
        }

        @JvmStatic
        fun info(activity: YandexBrowserMainActivity): String {
            val activityTabProvider = activity.intent
            val self = activity.hashCode()
            val source = getSource(activity.intent)
            val action = activityTabProvider?.action
            val flags = activityTabProvider?.flags ?: 0
            val id = Integer.toHexString(flags)
            val dumpedExtras = dumpExtras(activity.intent)
            val extras = if (dumpedExtras.length == 0) "null" else dumpedExtras
            val builder = StringBuilder()
            builder.append("YBMA#") // YandexBrowserMainActivity
            builder.append(self)
            builder.append("[source=")
            builder.append(source)
            builder.append(", action=")
            builder.append(action)
            builder.append(", flags=")
            builder.append(id)
            builder.append(", extras=")
            builder.append(extras)
            builder.append("]")
            return builder.toString()
        }
    }
}
