/*
 * Barrier is a general holder: two untyped fields, mBarriers and mOnBarrierStateChangedListener,
 * get their contents from whichever constructor built the instance, and every method casts them to
 * the types it needs. A method therefore works only on an instance made by the matching
 * constructor; on any other instance the casts throw ClassCastException. The EnumSet constructor
 * pairs with setBarrierSourceState and internalSetBarrierState, the tab-list constructor with
 * getList, getActiveList, getLists and isEmpty, the dispatcher constructor with emit and flow, and
 * the Context constructor with getEditor. The many interfaces let one class serve as a callback
 * for each of these roles.
 */
package com.yandex.browser.utils

import com.yandex.browser.portal.auth.impl.token.TokenResultSuccess
import com.yandex.browser.portal.auth.impl.token.TokenResultFailure
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import android.view.GestureDetector
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.room.util.DBUtilApp
import com.galraro.logging.`LogLevel$EnumUnboxingLocalUtility`
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.async.CancelableRunnable
import com.yandex.browser.base.utils.async.RepeatingDataFetcher.DataFetcher
import com.yandex.browser.base.utils.async.RepeatingDataFetcher.RepeatThrowable
import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabFolderFeature
import com.yandex.browser.config.TaxiFeature
import com.yandex.browser.config.di.isTabGroupSyncUiEnabled
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.helpers.`PermissionResolver$Callback` as Callback
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.IncognitoTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.passman.ItemsListLauncher
import com.yandex.browser.passman.PassmanFragmentAuthFailHandler
import com.yandex.browser.pay.stickybutton.PayStickyButtonViewProvider
import com.yandex.browser.pay.stickybutton.YandexPayButtonHolder
import com.yandex.browser.pdf.ui.PdfViewerFragmentDispatch
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.popup.PopupWindow.OnDismissListener
import com.yandex.browser.popup.balloon.DefaultBalloonVisibilityController
import com.yandex.browser.popup.balloon.tooltip.SimpleTooltip
import com.yandex.browser.preferences.fragments.FontSizeSettingsFragment
import com.yandex.browser.preferences.views.`BaseBooleanPreference$OnBooleanPreferenceChangedListener` as OnBooleanPreferenceChangedListener
import com.yandex.browser.report.realtime.internal.silencer.`BaseSilencer$Storage` as Storage
import com.yandex.browser.report.realtime.internal.silencer.`BaseSilencer$ValueStorage` as ValueStorage
import com.yandex.browser.speech.alice.cloud.AliceCloudContainer
import com.yandex.browser.stories.StoriesViewControllerLambda
import com.yandex.browser.summarization.internal.data.model.SummarizationDataFlow
import com.yandex.browser.sync.SyncInfoServiceImplFunction
import com.yandex.browser.tablist.model.TabList
import com.yandex.browser.tablist.view.grid.TabGridAccessibilityController
import com.yandex.browser.tabs.navigation.TabModelAdapter
import com.yandex.browser.turboapps.gallery.TurboAppGalleryAccessDelegate
import com.yandex.browser.ui.TouchGestureListener
import com.yandex.browser.turboapps.api.systempermissions.PermissionResultCallback
import com.yandex.feedback.intent.FeedbackIntentHelper
import com.yandex.images.EmptyImageCache
import com.yandex.report.ReportManager
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import java.util.EnumSet
import java.util.LinkedHashMap
import java.util.Objects
import java.util.UUID
import java.util.WeakHashMap
import kotlin.Lazy
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import org.chromium.components.browser_ui.accessibility.yandex.YandexFontSizePrefs
import org.chromium.media.`MediaDrmBridge$5`
import ru.rustore.sdk.appupdate.NotificationBarController
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider
import com.yandex.browser.turboapps.`TurboAppUriMapper$SelfMapping`


class Barrier : PassmanFragmentAuthFailHandler, PayStickyButtonViewProvider,
  OnDismissListener, DataFetcher,
  OnBooleanPreferenceChangedListener, Storage,
  AliceCloudContainer, SummarizationDataFlow<Any?>,
  AccessibilityViewCommand, Callback {

    /**
     * Every constructor assigns this field exactly once; it usually holds the object the methods
     * act on, such as a map, EnumSet, Activity or preferences.
     */
    @JvmField
    val mBarriers: Any?
    @JvmField
    var mOnBarrierStateChangedListener: Any? = null

    /**
     * Called by setBarrierSourceState only when the barrier set changes between empty and
     * non-empty, not on every add or remove.
     */
    interface OnBarrierStateChangedListener {
        fun onBarrierStateChanged()
    }

    /**
     * Needs an instance whose listener field is a BottomNavigationToolbarViewProvider; the
     * helper's result with the container layout is cast to ViewGroup, put into the toolbar view
     * and returned.
     */
    override fun buttonContainer(): ViewGroup {
        var provider = mOnBarrierStateChangedListener as BottomNavigationToolbarViewProvider
        val view = provider.view as ViewGroup

        if (!DBUtilApp.assertsAreIgnored() && view !is LinearLayout) {
            view.javaClass.toString()
        }
        val container = `LogLevel$EnumUnboxingLocalUtility`.m(
            view,
            R.layout.bro_omnibar_pay_sticky_button_container,
            view,
            false
        )
        val asViewGroup = container as ViewGroup
        // Index 0 makes the new container the first child, ahead of any views the toolbar already
        // has.
        view.addView(
            asViewGroup, 0
        )
        return asViewGroup
    }

    // Note: stores the arguments in reverse order.
    constructor(listener: Any?, barriers: Any?, marker: kotlin.Boolean) {
        mOnBarrierStateChangedListener = listener
        mBarriers = barriers
    }

    constructor(type: Int) {
        // When type is 28 both fields hold sequences of URI mappings; for any other type both hold
        // new MutableStateFlows starting at null.
        when (type) {
            28 -> {
                val mapping = `TurboAppUriMapper$SelfMapping`.INSTANCE
                mOnBarrierStateChangedListener = sequenceOf(mapping)
                val list = ArrayList<Any?>()
                val feature: TaxiFeature = Features.TAXI
                // The taxi mapping is added only when the feature is on and its redirect parameter
                // is true; otherwise mBarriers holds an empty sequence.
                if (feature.isEnabled() && feature.getBooleanParam("redirect_to_turbo_app")) {
                    list.add(`TurboAppUriMapper$SelfMapping`.TAXI_MAPPING)
                }
                mBarriers = list.asSequence()
            }
            else -> {
                mBarriers = MutableStateFlow<Any?>(null)
                mOnBarrierStateChangedListener = MutableStateFlow<Any?>(null)
            }
        }
    }

    constructor(window: Window) {
        mBarriers = window
        // The container is built on the first getContainer call; LazyThreadSafetyMode.NONE does no
        // locking, so that first access has to come from a single thread.
        mOnBarrierStateChangedListener =
            lazy(LazyThreadSafetyMode.NONE, StoriesViewControllerLambda(this, 16))
    }

    /**
     * Pairs with verify, which reads the adapter from mBarriers and the feature from the listener
     * field.
     */
    constructor(tabModelAdapter: TabModelAdapter, tabFolderFeature: TabFolderFeature, imageCache: EmptyImageCache) {
        mBarriers = tabModelAdapter
        mOnBarrierStateChangedListener = tabFolderFeature
    }

    constructor(barrier: Class<*>, listener: OnBarrierStateChangedListener) {
        // The unchecked cast means the class must be an enum type, or EnumSet.noneOf throws; the
        // set starts empty.
        mBarriers = EnumSet.noneOf(barrier as Class<Nothing>)
        mOnBarrierStateChangedListener = listener
    }

    constructor(context: Context) {
        // The application context keeps the preferences independent of the caller's lifetime; mode
        // 0 is MODE_PRIVATE, and getEditor later caches an editor in the listener field.
        mBarriers = context.getApplicationContext()
            .getSharedPreferences("recoveryservice_storage", 0)
    }

    constructor(context: Context, key: String) {
        // One preferences file per key, e.g. key "a" gives file "rt_silencer_a", shared by both
        // storages below.
        val sharedPreferences2 = context.getSharedPreferences(
            "rt_silencer_$key",
            0
        )
        // The "ws_" and "wo_" prefixes keep the two storages from clashing in the shared file;
        // this Long storage is returned by getWindowStartStorage and the Integer one by
        // getWindowOccurrencesStorage.
        mBarriers = PreferencesValueStorage(
            "ws_", sharedPreferences2,
            java.lang.Long.TYPE
        )
        mOnBarrierStateChangedListener = PreferencesValueStorage(
            "wo_", sharedPreferences2,
            java.lang.Integer.TYPE
        )
    }

    constructor(dispatchers: ApplicationCoroutineDispatchersImpl, replay: Int) {
        // The scope is created on the main dispatcher only when emit first runs; the shared flow
        // replays the last replay values to each new collector.
        mBarriers = lazy(LazyThreadSafetyMode.NONE) { CoroutineScope(dispatchers.main) }
        mOnBarrierStateChangedListener = MutableSharedFlow<Any?>(replay)
    }

    constructor(lists: ArrayList<*>, activeGroupId: ActiveTabGroupId) {
        val tmp = lists.iterator()
        // LinkedHashMap keeps the input order, so getLists returns lists in that order; if two
        // lists share a group id the later one replaces the value but the key keeps its first
        // position.
        val map = LinkedHashMap<Any?, Any?>()
        while (tmp.hasNext()) {
            ((tmp.next()) as TabList).also {
                map[it.mTabGroupId] = it
            }
        }
        mBarriers = map
        mOnBarrierStateChangedListener = activeGroupId
        map.containsKey(DefaultTabGroupId.INSTANCE)
        map.containsKey(IncognitoTabGroupId.INSTANCE)
    }

    constructor(activity: YandexBrowserMainActivity, type: Int) {
        // Type 14 stores an empty list and a gesture detector whose listener is bound to this
        // instance; any other type stores the activity and a WeakHashMap whose keys do not keep
        // their objects alive.
        when (type) {
            14 -> {
                mBarriers = ArrayList<Any?>()
                mOnBarrierStateChangedListener = GestureDetector(activity, TouchGestureListener(this, 9))
            }
            else -> {
                val map = WeakHashMap<Any?, Any?>()
                mBarriers = activity
                mOnBarrierStateChangedListener = map
            }
        }
    }

    /**
     * Plain pairing where the caller picks values to suit the method it will call, such as
     * onDismiss, perform, obtainData or openPortalTab.
     */
    constructor(barriers: Any?, listener: Any?) {
        mBarriers = barriers
        mOnBarrierStateChangedListener = listener
    }

    constructor(callback: `MediaDrmBridge$5`, runnable: Runnable) {
        mBarriers = CancelableCallback(callback, null)
        mOnBarrierStateChangedListener = CancelableRunnable(runnable)
    }

    // The push-tags constructor moved to com.yandex.browser.push.portal.PortalPushController$BackendUpdater.

    fun emit(value: Any?) {
        // Throws ClassCastException unless built by the dispatcher constructor; the first call
        // creates the scope.
        val lazy = mBarriers as Lazy<CoroutineScope>
        val coroutineScope: CoroutineScope = lazy.value
        // launch makes emit return at once; a suspension while the flow's buffer is full happens
        // inside the coroutine, not in the caller.
        coroutineScope.launch {
            (flow as MutableSharedFlow<Any?>).emit(value)
        }
    }

    fun getActiveList(): TabList {
        val listener =
            (mOnBarrierStateChangedListener as ActiveTabGroupId)
        // Delegates to getList with the active group id, so an active id that has no list throws
        // from there.
        return getList(listener.value)
    }

    override fun getContainer(): ViewGroup {
        val lazy = mOnBarrierStateChangedListener as Lazy<ViewGroup>?
        return lazy!!.value
    }

    /**
     * Synchronized so that concurrent first calls create only one editor; every later call returns
     * that same editor, so edits from different callers build up on it until it is committed or
     * applied.
     */
    @Synchronized
    fun getEditor(): android.content.SharedPreferences.Editor {
        if (mOnBarrierStateChangedListener as android.content.SharedPreferences.Editor? == null) {
            var sharedPreferences =
                mBarriers as SharedPreferences
            mOnBarrierStateChangedListener = sharedPreferences.edit()
        }
        return mOnBarrierStateChangedListener as android.content.SharedPreferences.Editor
    }

    /**
     * Exposes the same MutableSharedFlow that emit writes to, typed as read-only.
     */
    override val flow: SharedFlow<Any?>
        get() = mOnBarrierStateChangedListener as MutableSharedFlow<Any?>

    fun getList(id: TabGroupId?): TabList {
        val map = mBarriers as LinkedHashMap<Any?, Any?>
        // A missing id gives null here; the second lookup repeats it, and requireNonNull then
        // throws, so the method never returns null.
        var tabList = map.get(id) as TabList?
        return tabList ?: Objects.requireNonNull(
            map[id]) as TabList
    }

    fun getLists(showIncognito: Boolean): ArrayList<TabList> {
        val map = mBarriers as LinkedHashMap<Any?, Any?>
        // With showIncognito true a new copy of all lists is returned in map order; callers can
        // change the copy without touching the map.
        if (showIncognito) return ArrayList<Any?>(map.values) as ArrayList<TabList>
        val listIterator =
            ArrayList<Any?>(map.values).iterator()
        val lists = ArrayList<TabList>()
        while (listIterator.hasNext()) {
            val next = listIterator.next()
            // For example, lists for default, incognito and a folder give default and folder when
            // showIncognito is false.
            if (!(next as TabList).mTabGroupId.isIncognito()) {
                lists.add(next)
            }
        }
        return lists
    }

    override fun getWindowOccurrencesStorage(): ValueStorage {
        return mOnBarrierStateChangedListener as ValueStorage
    }

    override fun getWindowStartStorage(): ValueStorage {
        return mBarriers as ValueStorage
    }

    /**
     * Adding a present value or removing an absent one changes nothing, and no listener is told;
     * setBarrierSourceState is the notifying path.
     */
    fun internalSetBarrierState(e: Enum<*>, enabled: kotlin.Boolean) {
        val of = mBarriers as EnumSet<Enum<*>>
        if (enabled) {
            of.add(e)
        } else {
            of.remove(e)
        }
    }

    fun isEmpty(): kotlin.Boolean {
        isTabGroupSyncUiEnabled
        val isBrowser: kotlin.Boolean = Config.isBrowser()
        // The result depends only on the active list, not on the other lists in the map.
        return getActiveList().isEmpty()
    }

    override suspend fun obtainData(): Any {
        val e2: PassportApiException
        try {
            val passport =
                mBarriers as PassportApiFacadeJava
            val token = passport.getToken(
                mOnBarrierStateChangedListener as AccountUid
            )
            return TokenResultSuccess(token)
        } catch (e: PassportApiException) {
            e2 =
                e
            // Only types 0 and 2 are thrown as RepeatThrowable; types 1, 3, 4, 8, 9 and any other
            // type all end in a TokenResultFailure, and exceptions other than PassportApiException
            // propagate.
            if (e2.type == 0) {
                throw RepeatThrowable(e2 as Throwable)
            } else if (e2.type != 1) {
                if (e2.type == 2) {
                    throw RepeatThrowable(e2 as Throwable)
                } else if (e2.type != 3 && e2.type != 4) {
                    if (e2.type == 8) {
                        return TokenResultFailure(e2)
                    }
                    if (e2.type != 9) {
                        DBUtilApp.assertsAreIgnored()
                        return TokenResultFailure(e2)
                    }
                }
            }
            return TokenResultFailure(e2)
        }
    }

    override suspend fun obtainFailuresLimitData(throwable: Throwable?): Any {
        // The !! throws NullPointerException when no throwable is given.
        return TokenResultFailure(throwable!!)
    }

    override fun onButtonCreate(holder: YandexPayButtonHolder) {
        val activity = mBarriers as Activity
        val resources = activity.getResources()
        val horizontalPadding = resources
            .getDimensionPixelSize(R.dimen.searchapp_pay_sticky_button_padding_horizontal)
        val dimensionPixelSize =
            resources.getDimensionPixelSize(R.dimen.searchapp_pay_sticky_button_padding_bottom)
        val container = holder.container
        // Left and right padding come from one dimension, the top padding is kept and the bottom
        // comes from its own dimension.
        container.setPadding(
            horizontalPadding,
            container.getPaddingTop(),
            horizontalPadding,
            dimensionPixelSize
        )
        val button = holder.button
        val layoutParams = button.getLayoutParams()
        // The height is set only when the button already has layout params; otherwise its size
        // stays as it was.
        if (layoutParams != null) {
            layoutParams.height = resources
                .getDimensionPixelSize(R.dimen.searchapp_pay_sticky_button_height)
            button.setLayoutParams(layoutParams)
        }
    }

    override fun onCheckedChanged(newValue: kotlin.Boolean) {
        run {
            ((mOnBarrierStateChangedListener as FontSizeSettingsFragment).mFontSizeController.mRequests
                    as YandexFontSizePrefs).setForceEnableZoom(
                newValue,
                true
            )
            val manager =
                mBarriers as MordaStateNotifierImpl
            manager.javaClass
            val reporter = ReportManager.getReporter("main")
            val str = "settings"
            val str2 = "font size ignore site"
            // The event is logged under "settings" and "font size ignore site" with "on" or "off"
            // matching newValue.
            var str3: String = if (newValue) "on" else "off"
            reporter.logEvent(
                str,
                str2,
                str3
            )
        }
    }

    override fun onDismiss() {
        val info = mOnBarrierStateChangedListener as NotificationBarController
        val behavior =
            (info.third as DefaultBalloonVisibilityController)
        // The visibility controller is stopped and its slot cleared before the tooltip is marked
        // inactive; onDismiss runs last, so its callback sees the inactive state.
        behavior.stop()
        info.seventh = null
        val tooltip = mBarriers as SimpleTooltip
        tooltip.isActive = false
        tooltip.onDismiss.invoke()
    }

    override fun onKeyguardAuthFailed(backUpFactorReset: kotlin.Boolean) {
        (mBarriers as Activity).finish()
        // The items list is launched again only when the backup factor was not reset; in both
        // cases the activity finishes first.
        if (!backUpFactorReset) {
            (mOnBarrierStateChangedListener as ItemsListLauncher).launch()
        }
    }

    override fun onMasterPasswordAuthFailed() {
        (mBarriers as Activity).finish()
    }

    /**
     * The requesting flag is cleared before anything else, and the result is forwarded only when
     * enabledResponse is set; denial sends 1 and grant sends 0.
     */
    override fun onPermissionDenied() {
        (mOnBarrierStateChangedListener as TurboAppGalleryAccessDelegate).requesting = false
        val delegate = mOnBarrierStateChangedListener as TurboAppGalleryAccessDelegate
        if (delegate.enabledResponse) {
            val consumer = mBarriers as PermissionResultCallback
            consumer.accept(1)
        }
    }

    /**
     * Showing the dialog needs no action; only the outcome callbacks change state.
     */
    override fun onPermissionDialogShown() {
    }

    override fun onPermissionGranted() {
        (mOnBarrierStateChangedListener as TurboAppGalleryAccessDelegate).requesting = false
        val delegate = mOnBarrierStateChangedListener as TurboAppGalleryAccessDelegate
        if (delegate.enabledResponse) {
            val consumer = mBarriers as PermissionResultCallback
            consumer.accept(0)
        }
    }

    // openNewForm moved to com.yandex.browser.passman.passwordlist.PasswordNewForm.

    fun openPortalTab() {
        val context = mBarriers as Context
        // If the provider returns base B, the intent opens the main activity with data B/personal,
        // the VIEW action and a source extra naming the opener.
        val activity = Intent(context, YandexBrowserMainActivity::class.java)
        activity.putExtra("ybma_intent_source", "PortalTabOpener")
        activity.setAction("android.intent.action.VIEW")
        val provider = mOnBarrierStateChangedListener as PdfViewerFragmentDispatch
        val string = provider.invoke()
        val uri = Uri.parse("${string}/personal")
        activity.setData(uri)
        tryStartActivityNewTask(context, activity)
    }

    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): kotlin.Boolean {
        val controller = mBarriers as TabGridAccessibilityController
        val pair = controller.getTabPositionWithPrevious(
                mOnBarrierStateChangedListener as UUID
            )
        val toInt = (pair.first as Number).toInt()
        val toInt2 = (pair.second as Number).toInt()
        // A position of -1 on either side means no move is made; perform still returns true in
        // that case.
        if (toInt != -1 && toInt2 != -1) {
            val ttList = controller.adapter
            ttList.moveTab(toInt, toInt2)
        }
        return true
    }

    /**
     * Emptiness is read before the change so a transition can be found: from an empty set, adding
     * A notifies, adding B does not, removing A does not, and removing B notifies again.
     */
    fun setBarrierSourceState(e: Enum<*>, z: kotlin.Boolean) {
        val of = mBarriers as EnumSet<Enum<*>>

        val isEmpty = of.isEmpty()

        internalSetBarrierState(e, z)
        if (isEmpty != of.isEmpty()) {
            val listener =
                mOnBarrierStateChangedListener as OnBarrierStateChangedListener
            listener.onBarrierStateChanged()
        }
    }

    fun tryHandleIntent(intent: Intent?): kotlin.Boolean {
        val scheme: String?
        if (intent != null && intent.data != null) {
            scheme = intent.data?.scheme
        } else {
            scheme = null
        }
        // The check is case-sensitive and a missing intent, data or scheme gives null, so the
        // method returns false without sending anything.
        if (!"feedback".equals(scheme)) {
            return false
        }
        val obj = (mOnBarrierStateChangedListener as Optional<*>).value
        // The source stays 0 unless the Optional holds a FeedbackIntentHelper; intent cannot be
        // null there, because a non-null scheme required it.
        var i: Int = 0
        val obj2 = obj as FeedbackIntentHelper?
        if (obj2 != null) {
            i = FeedbackIntentHelper.getSource(intent!!.extras)
        }
        (mBarriers as FeedbackHelperImpl).sendFeedback(i)
        return true
    }

    fun verify() {
        val feature = mOnBarrierStateChangedListener as TabFolderFeature
        var i = 0
        // Validation runs only when the feature parameter is true, defaulting to false.
        if (ConfigCore.getParam(
                feature,
                feature.validateTabActionsParam,
                false
            )
        ) {
            val mTabModelAdapter = mBarriers as TabModelAdapter
            mTabModelAdapter.allTabs(DefaultTabGroupId.INSTANCE
            ).map(SyncInfoServiceImplFunction(29))
                .toList().also {
                    // For ids A, A, B, A, null, B the repeated A run is skipped, A and B each come
                    // back after another id, giving 2 errors; null ids are never stored, so they
                    // are never counted.
                    var entry = it as List<UUID?>
                    val allTags = HashSet<UUID>()
                    var previousId: UUID? = null
                    // Counts folder ids that appear again after a run of another id.
                    for (id in entry) {
                        if (id != previousId) {
                            if (allTags.contains(id)) {
                                i++
                            }
                            if (id != null) {
                                allTags.add(id)
                            }
                            previousId = id
                        }
                    }
                    if (i > 0) {
                        // The new Throwable gives the error report a stack trace of this call;
                        // nothing is thrown.
                        val reporter = ReportManager.getReporter("main")
                        reporter.logError(
                        "folder validation failed",
                            "Tab list has wrong folder distribution: " + i + " errors",
                                    Throwable()
                        )
                    }
                }
        }
    }

    companion object {
        @JvmStatic
        fun canHandle(intent: Intent?): kotlin.Boolean {
            val scheme: String?
            if (intent != null && intent.data != null) {
                scheme = intent.data?.scheme
            } else {
                scheme = null
            }
            return "feedback".equals(scheme)
        }
    }
}
