/*
 * Routes many unrelated callbacks to the collaborators held in the two untyped fields, and each
 * method casts those fields to the types it expects. The callbacks cover pay-button container
 * placement, chat-info continuation resumption, data-status reporting, location-permission
 * results, sign-in result mapping, fetch-completion hand-off, tab moves and folder merges, Div
 * expression evaluation and property sets, master-password unlocking, and a view property
 * delegate. A method only works on an instance built with the matching pair, because any other
 * pair fails the cast. setValue is the only method that overwrites reader after construction;
 * moveTabs, onMeasured and requestMasterPasswordDirectly change state on the collaborators they
 * cast.
 */
package com.yandex.browser.utils

import org.chromium.content_public.browser.WebContents
import com.yandex.browser.portal.auth.impl.token.TokenResult
import com.yandex.browser.portal.auth.impl.token.TokenResultFailure
import J.N
import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.ui.HtmlUtilsApp
import androidx.room.util.DBUtilApp
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.alice.model.DivContent
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.java.PassportApiFacadeJava
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.config.Config
import com.yandex.browser.config.di.`isTabGroupSyncUiEnabled$delegate`
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.helpers.PermissionResolver
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.lib.net.NetworkException
import com.yandex.browser.lib.net.UrlFetcher
import com.yandex.browser.lib.net.UrlFetcherDelegate
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.MasterPasswordApplier
import com.yandex.browser.passman.MasterPasswordFlowDelegateCallback
import com.yandex.browser.passman.MasterPasswordHolder
import com.yandex.browser.passman.UnlockManagerDispatcher
import com.yandex.browser.passman.UnlockResultHolder
import com.yandex.browser.passman.passwordlist.PasswordsListActivityController
import com.yandex.browser.pay.stickybutton.PayStickyButtonViewProvider
import com.yandex.browser.pay.stickybutton.YandexPayButtonHolder
import com.yandex.browser.portal.auth.api.authentication.PortalWebSignInController
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.report.DataStatusEventHelper
import com.yandex.browser.summarization.internal.ui.content.SummarizationContentControllerLinearLayout
import com.yandex.browser.summarization.internal.ui.content.ThesisContent
import com.yandex.browser.tablist.view.grid.TabGridAccessibilityController
import com.yandex.browser.tablist.view.grid.TabsGridWithFoldersAdapter
import com.yandex.browser.tabs.TabManager
import com.yandex.browser.turboapps.api.appforceupdate.AppForceUpdateDialogFactory
import com.yandex.browser.turboapps.api.appforceupdate.AppForceUpdateUiDelegateImpl
import com.yandex.browser.turboapps.geolocation.TurboAppLocationAccessDelegate
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.div.DivContainerBlock
import com.yandex.div.core.Disposable
import com.yandex.div.core.expression.ExpressionResolverImpl
import com.yandex.div.core.view2.Div2View
import com.yandex.div.internal.data.PropertyVariableExecutor
import com.yandex.div.json.expressions.Expression
import com.yandex.div2.DivAction
import com.yandex.images.ImageSaver.SaverTask
import com.yandex.music.MusicLogger
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import flex.utils.android.addDataCountParams
import flex.utils.android.addDiskUsageParams
import io.noties.markwon.MarkwonSpansFactoryImpl
import java.util.UUID
import java.util.function.IntConsumer
import javax.inject.Provider
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.flow.update
import org.chromium.base.Callback
import org.chromium.mojo.bindings.Interface
import org.chromium.services.service_manager.InterfaceFactory
import org.slf4j.helpers.Util
import ru.yandex.searchplugin.navigation.toolbar.BottomNavigationToolbarViewProvider
import com.yandex.browser.helpers.`PermissionResolver$Callback`
import com.yandex.browser.summarization.internal.ui.content.`ThesisContent$Container$Heading`
import com.yandex.browser.yazeka_chat.api.mojom.`YazekaChatInfoCallback$GetChatInfo_Response`


/**
 * Shared delegate; what [reader] and [outer] hold depends on the role the instance was constructed for.
 */
class TabMovingDelegate : PasswordsListActivityController, PayStickyButtonViewProvider,
    `DiskUsageUtils$MeasureCallback`, PortalWebSignInController.SignRequestCallback, AccessibilityViewCommand,
    InterfaceFactory<Interface>, `PermissionResolver$Callback`, UrlFetcherDelegate,
    `YazekaChatInfoCallback$GetChatInfo_Response`, PropertyVariableExecutor, ReadWriteProperty<Any?, Any?> {
    /**
     * Cast differently by each method, for example to Activity, TabManager, ExpressionResolverImpl
     * or a LinkedHashMap; in the delegate role it is the stored property value that getValue
     * returns and setValue replaces.
     */
    @JvmField var reader: Any? = null
    /**
     * Second collaborator, cast per method, for example to the toolbar provider, a continuation,
     * DataStatusEventHelper or the setValue transform function.
     */
    @JvmField var outer: Any? = null

    /**
     * The Boolean is never read, and the arguments arrive as (outer, reader), the reverse of the
     * two-argument constructor.
     */
    constructor(outer: Any?, reader: Any?, z: Boolean) {
        this.outer = outer
        this.reader = reader
    }

    /**
     * The layout's background must be a LayerDrawable with a GradientDrawable under
     * R.id.bg_color_layer, or the casts throw.
     */
    constructor(layout: FrameLayout) {
        val rect = Rect()
        this.outer = rect
        val background = layout.background as LayerDrawable
        // getPadding writes into the Rect that outer already references, so outer ends up holding
        // the background's padding.
        background.getPadding(rect)
        val drawable = background.findDrawableByLayerId(R.id.bg_color_layer) as GradientDrawable
        this.reader = drawable
        // mutate gives this drawable its own state, so later color changes do not reach other
        // views sharing the same drawable state.
        drawable.mutate()
    }

    /**
     * Takes reader first, unlike the three-argument constructor.
     */
    constructor(reader: Any?, outer: Any?) {
        this.reader = reader
        this.outer = outer
    }

    /**
     * Gives two LinkedHashMaps, which keep insertion order and are what updateHeading casts to.
     * (Value 21, the HashMap plus EnumMap keyed by ComponentType, moved to tabui.ComponentsHolder,
     * the one class its only user reads.)
     */
    constructor(i: Int) {
        // In updateHeading, reader maps heading ids to their layouts, and outer collects headings
        // whose id has no layout entry yet.
        this.reader = LinkedHashMap<Any?, Any?>()
        this.outer = LinkedHashMap<Any?, Any?>()
    }

    /**
     * Both fields stay null, so any method that casts a field to a non-null type throws on this
     * instance.
     */
    constructor()

    /**
     * The toolbar view comes from outer, and the pay container is placed according to the type of
     * that view.
     */
    override fun buttonContainer(): ViewGroup {
        val view = (outer as BottomNavigationToolbarViewProvider).view as ViewGroup
        val inflated = LayoutInflater.from(view.context)
            .inflate(R.layout.bro_omnibar_pay_sticky_button_container, view, false)
        val container = inflated.findViewById<ViewGroup>(R.id.bro_omnibar_pay_sticky_button_container)
        // In a FrameLayout the container is added last, drawing on top, and updatePaddings lifts
        // it above the bottom bar with a margin.
        if (view is FrameLayout) {
            view.addView(container)
            updatePaddings(view, container)
            return container
        }
        // In a LinearLayout the container becomes the first child and gets no extra margin.
        if (view is LinearLayout) {
            view.addView(container, 0)
            return container
        }
        view.toString()
        // Any other ViewGroup is treated like a FrameLayout.
        view.addView(container)
        updatePaddings(view, container)
        return container
    }

    /**
     * Logs the event, then resumes the continuation only if the bridge still holds this same one;
     * a blank response such as "  " resumes with null.
     */
    override fun call(response: String) {
        val yazekaChatJsApiBridge = reader as YazekaChatJsApiBridge
        yazekaChatJsApiBridge.logEvent()
        val continuation = outer as CancellableContinuation<String?>
        // If a newer request has replaced the stored continuation, this response is dropped, and
        // the pending field is cleared before resuming.
        if (yazekaChatJsApiBridge.getChatInfoContinuation == continuation) {
            yazekaChatJsApiBridge.getChatInfoContinuation = null
            Util.resumeIfActive(continuation, if (response.isBlank()) null else response)
        }
    }

    /**
     * Each call builds a new delegate from the dialog factory in reader and the WebContents in
     * outer.
     */
    override fun createImpl(): Interface {
        return AppForceUpdateUiDelegateImpl(reader as AppForceUpdateDialogFactory, outer as WebContents)
    }

    /**
     * Evaluates against the resolver in reader, the same resolver that observe subscribes to.
     */
    override fun <T : Any> evaluate(expression: Expression<T>): T {
        return expression.evaluate(reader as ExpressionResolverImpl)
    }

    /**
     * Runs on the io dispatcher taken from outer; a null result becomes a TokenResultFailure
     * wrapping "Unexpected error", so callers always receive a TokenResult.
     */
    internal suspend fun fetchFor(uid: AccountUid): TokenResult {
        val content = DivContent((outer as ApplicationCoroutineDispatchersImpl).io, 29)
        val barrier = Barrier(reader as PassportApiFacadeJava, uid)
        val result: TokenResult? = content.fetchBy(barrier)
        return result ?: TokenResultFailure(Throwable("Unexpected error"))
    }

    /**
     * Returns null whenever the storage controller reports no credential protection; otherwise
     * returns the holder's password, which may itself be null.
     */
    fun getMasterPasswordProtectedByCredentials(): String? {
        if (!MasterPasswordStorageController.isMasterPasswordProtectedByCredentials()) {
            return null
        }
        return (outer as MasterPasswordHolder).masterPassword
    }

    /**
     * Returns whatever setValue last stored in reader.
     */
    override fun getValue(thisRef: Any?, property: KProperty<*>): Any? {
        return reader
    }

    /**
     * Moves i tabs starting at uuidToMove to the position of nextTabUuid within one group, for
     * example i=1 with indexes 2 and 5 calls moveTab(2, 5) and then onTabMoved(tab, 2, 5).
     */
    fun moveTabs(tabGroupId: TabGroupId, uuidToMove: UUID, i: Int, nextTabUuid: UUID) {
        val tabManager = reader as TabManager
        uuidToMove.equals(nextTabUuid)
        val tabNavigationController = tabManager.mNavigationController
        val tabMap = tabNavigationController.mTabMap
        val tabModelObserverNotifier = tabNavigationController.mNotifier
        // If the activity is destroyed, nothing moves, but notifyTabsChanged still runs.
        if (!tabNavigationController.mActivityIsDestroyed) {
            uuidToMove.equals(nextTabUuid)
            // A count of zero or less moves nothing, and a uuid missing from the group gives a
            // negative index that also skips the move.
            if (i > 0) {
                val tabIndex = tabMap.getTabIndex(tabGroupId, uuidToMove)
                if (tabIndex >= 0) {
                    val tabIndex2 = tabMap.getTabIndex(tabGroupId, nextTabUuid)
                    if (tabIndex2 >= 0) {
                        if (i == 1) {
                            if (!tabNavigationController.mActivityIsDestroyed) {
                                val tabList = tabNavigationController.mTabMap.getTabList(tabGroupId)
                                // The tab is read before the move, so the notification carries the
                                // moved tab rather than whatever then sits at tabIndex.
                                val tabByIndex = tabList.getTabByIndex(tabIndex)
                                tabList.moveTab(tabIndex, tabIndex2)
                                tabModelObserverNotifier.onTabMoved(tabByIndex, tabIndex, tabIndex2)
                            }
                        } else {
                            // For several tabs the list returns the tabs it actually moved, and
                            // observers hear nothing when that list is empty.
                            val tabArrayList = tabMap.getTabList(tabGroupId).moveTabs(tabIndex, i, tabIndex2)
                            if (!tabArrayList.isEmpty()) {
                                tabModelObserverNotifier.onTabsMoved(tabArrayList, tabIndex, tabIndex2)
                            }
                        }
                    }
                }
            }
        }
        // Runs on every path, including the early skips.
        tabManager.notifyTabsChanged()
    }

    /**
     * The observed value is discarded, and the callback only learns that the expression changed.
     */
    override fun <T : Any> observe(expression: Expression<T>, callback: () -> Unit): Disposable {
        return expression.observe(reader as ExpressionResolverImpl) { callback() }
    }

    /**
     * Maps the controller's Boolean to 1 for handled and 0 for not handled.
     */
    override fun onBackPressed(): Int {
        return if ((outer as N21SearchController).onBackPressed()) 1 else 0
    }

    /**
     * Applies equal horizontal padding on both sides and a bottom padding, keeping the container's
     * existing top padding.
     */
    override fun onButtonCreate(yandexPayButtonHolder: YandexPayButtonHolder) {
        val context: Context = reader as Activity
        val dimensionPixelSize = context.resources.getDimensionPixelSize(R.dimen.start_pay_sticky_button_padding_horizontal)
        val dimensionPixelSize2 = context.resources.getDimensionPixelSize(R.dimen.start_pay_sticky_button_padding_bottom)
        val container: View = yandexPayButtonHolder.container
        container.setPadding(dimensionPixelSize, container.paddingTop, dimensionPixelSize, dimensionPixelSize2)
    }

    /**
     * The theme is applied here, ahead of fragment restoration, so restored fragments inflate with
     * it.
     */
    override fun onCreateBeforeFragmentsRestored() {
        // Only makes sure CompositeConditions is initialized (reading one of its properties loads
        // the facade).
        `isTabGroupSyncUiEnabled$delegate`
        Config.isBrowser()
        (reader as Activity).setTheme(R.style.PersonalDataThemeWithElevatedActionBar)
    }

    /**
     * The menu and inflater are not used, and the result is always 0.
     */
    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater): Int {
        return 0
    }

    /**
     * Every callback merges both measurements into the helper's shared params and logs them to the
     * "main" reporter.
     */
    override fun onMeasured(diskUsage: HashMap<String, Long>, dataCounts: HashMap<String, Long>) {
        val dataStatusEventHelper = outer as DataStatusEventHelper
        val params = dataStatusEventHelper.mParams
        addDiskUsageParams(diskUsage, params)
        addDataCountParams(dataCounts, params)
        ReportManager.getReporter("main").logEvent("data status", params)
        // Identity check: only the task that is still current clears the helper's references and
        // params, and a callback from an older task logs but leaves them intact.
        if (dataStatusEventHelper.mDataStatusTask === reader) {
            dataStatusEventHelper.mMeasureReference = null
            dataStatusEventHelper.mDataStatusTask = null
            params.clear()
        }
    }

    /**
     * The item is not inspected, and the result is always 2.
     */
    override fun onOptionsItemSelected(menuItem: MenuItem): Int {
        return 2
    }

    /**
     * Clears the requesting flag before reporting 1 to the consumer; onPermissionGranted reports 0
     * in the same order.
     */
    override fun onPermissionDenied() {
        (outer as TurboAppLocationAccessDelegate).requesting = false
        (reader as IntConsumer).accept(1)
    }

    /**
     * Showing the dialog changes no state.
     */
    override fun onPermissionDialogShown() {
    }

    override fun onPermissionGranted() {
        (outer as TurboAppLocationAccessDelegate).requesting = false
        (reader as IntConsumer).accept(0)
    }

    /**
     * Maps the sign-in result before forwarding it with the account from reader: 1 becomes 3, 2
     * stays 2, and anything else becomes 0.
     */
    override fun onSignRequestFinished(data: PortalWebSignInController.SignRequestCallback.Data) {
        val authorizationResult = when (data.result) {
            1 -> 3
            2 -> 2
            else -> 0
        }
        (outer as PortalLoginFlowController.LoginCallback).onBaseTldAuthorizationResult(authorizationResult, reader as AccountUid)
    }

    /**
     * On failure only the callback is told, with the response code and the status field in the
     * message, and mState is left unchanged.
     */
    override fun onURLFetchComplete(source: UrlFetcher) {
        val networkFetchTask = outer as NetworkFetchTask
        if (!HtmlUtilsApp.isSuccessfulResponse(source)) {
            val sb = StringBuilder("Failed to load resource: response code = ")
            sb.append(source.responseCode)
            sb.append(", network error code = ")
            sb.append(source.requestStatus.height)
            networkFetchTask.mCallback.onFailure(NetworkException(sb.toString()))
            return
        }
        // On success the task enters processing, and a SaverTask stored on it processes the
        // fetcher on the parallel executor.
        networkFetchTask.mState = NetworkFetchTask.STATE_PROCESSING
        val resultProcessor = SaverTask(networkFetchTask, reader as NetworkFetchTask.Function)
        networkFetchTask.mAsyncNetworkResultProcessor = resultProcessor
        resultProcessor.executeOnExecutor(YaExecutor.PARALLEL_EXECUTOR, source)
    }

    /**
     * Merges the folder item for the tab in outer with the next item, and always returns true even
     * when nothing was merged.
     */
    override fun perform(view: View): Boolean {
        val tabGridAccessibilityController = reader as TabGridAccessibilityController
        val uuid = outer as UUID
        val value = tabGridAccessibilityController.tabGridFolderMergingAdapter.value
        // A null value means no adapter provider exists yet, so nothing happens.
        if (value != null) {
            val provider = value as Provider<*>
            val tabPositionWithNext = tabGridAccessibilityController.getTabPositionWithNext(uuid)
            val intValue = tabPositionWithNext.component1().toInt()
            val intValue2 = tabPositionWithNext.component2().toInt()
            // A position of -1 on either side, or a refusal from canBeMerged, skips the merge.
            if (intValue != -1 && intValue2 != -1) {
                val tabsGridWithFoldersAdapter = provider.get() as TabsGridWithFoldersAdapter
                if (tabsGridWithFoldersAdapter.canBeMerged(intValue, intValue2)) {
                    tabsGridWithFoldersAdapter.mergeFolderItems(intValue, intValue2)
                }
            }
        }
        return true
    }

    /**
     * Each action runs in list order with a resolver that adds one constant, for example
     * propertyName "w" and valueName "v" give the scope "property:w" with v bound to newValue.
     */
    override fun performSet(propertyName: String, valueName: String, actions: List<DivAction>, newValue: Any) {
        val div2View = (outer as Provider<*>).get() as Div2View?
        if (div2View != null) {
            val constants = mapOf(valueName to newValue)
            val resolver = (reader as ExpressionResolverImpl)
                .withConstants("property:$propertyName", MarkwonSpansFactoryImpl(constants))
            for (action in actions) {
                div2View.handleAction(action, resolver)
            }
            return
        }
        // Reached only when the provider returns null, and no action runs in that case.
        throw IllegalStateException("Property '$propertyName' set skipped: target Div2View is gone")
    }

    /**
     * Without an activity the applier is handed to N.M_6zlh2r and destroyed, and the callback gets
     * null; otherwise the stored unlock result picks between reusing a password, rejecting and
     * showing the dialog.
     */
    fun requestMasterPasswordDirectly(
        masterPasswordApplier: MasterPasswordApplier,
        activityHolder: ActivityHolder,
        callback: Callback<String?>,
        runnable: Runnable,
    ) {
        val mapiClientImpl = reader as MapiClientImpl
        val unlockManagerDispatcher = mapiClientImpl.mapiResponseMapper as UnlockManagerDispatcher
        val resultCallback = Callback<String?> { password -> callback.onResult(password) }
        val activity = activityHolder.activity
        if (activity == null) {
            N.M_6zlh2r(masterPasswordApplier.mNativeMasterPasswordApplier, masterPasswordApplier)
            masterPasswordApplier.destroy()
            resultCallback.onResult(null)
            return
        }
        val unlockCallback = Callback<String?> { password -> resultCallback.onResult(password) }
        val unlockManager = MapiClientImpl.getDependencies(activity).unlockManager
        val unlockObserver = MasterPasswordFlowDelegateCallback(mapiClientImpl, unlockCallback, masterPasswordApplier, runnable, 0)
        val observerList = unlockManagerDispatcher.mObserverList
        // Clearing first leaves this request's observer as the only one the dispatcher notifies.
        observerList.clear()
        observerList.addObserver(unlockObserver)
        val unlockResultHolder = mapiClientImpl.requestModifier as UnlockResultHolder
        val unlockResult = unlockResultHolder.mUnlockResult
        // A result of 1 reuses the last valid password, 2 rejects at once, and any other value
        // starts the dialog flow.
        if (unlockResult != 1) {
            if (unlockResult != 2) {
                unlockManager.setMasterPasswordApplier(masterPasswordApplier)
                val dialogController = unlockManager.mDialogController
                dialogController.addObserver(unlockManager.mDialogListener)
                // If the reset dialog's popup already exists, the password dialog is not shown
                // over it.
                if (dialogController.mResetDialogController.get().mPopupWindow != null) {
                    return
                }
                dialogController.mCurrentDialogType = 1
                dialogController.showDialog(dialogController.mPasswordDialogController.get())
                return
            }
            unlockObserver.reject()
            return
        }
        val lastValidPassword = unlockResultHolder.mLastValidPassword
        // Resetting to 0 makes the cached result usable only once, so the next request falls back
        // to the dialog flow.
        unlockResultHolder.mUnlockResult = 0
        unlockManagerDispatcher.mObserverList.clear()
        masterPasswordApplier.destroy()
        // The password goes to the observer's success handler and then directly to the callback
        // chain.
        unlockObserver.onSuccessUnlock(lastValidPassword)
        unlockCallback.onResult(lastValidPassword)
    }

    /**
     * thisRef must be a View; an optional transform in outer rewrites the value, and a null
     * transform result keeps the original value.
     */
    override fun setValue(thisRef: Any?, property: KProperty<*>, value: Any?) {
        val view = thisRef as View
        var newValue = value
        val function = outer as ((Any?) -> Any?)?
        if (function != null) {
            val transformed = function.invoke(value)
            if (transformed != null) {
                newValue = transformed
            }
        }
        // Layout is requested only on a real change, so if a transform maps 5 to 10 while 10 is
        // already stored, nothing happens.
        if (reader != newValue) {
            reader = newValue
            view.requestLayout()
        }
    }

    /**
     * Updates a heading's views when its id has a layout, and otherwise keeps the heading in
     * outer.
     */
    fun updateHeading(heading: `ThesisContent$Container$Heading`) {
        val active = heading.active
        val layouts = reader as LinkedHashMap<String, SummarizationContentControllerLinearLayout.HeadingUpdateController.Layout?>
        val id = heading.id
        // An id registered with a null layout is neither shown nor kept.
        if (layouts.containsKey(id)) {
            val layout = layouts[id]
            if (layout != null) {
                val textView = layout.text
                textView.text = heading.text
                textView.contentDescription = heading.contentDescription
                val activeView = layout.activeView
                if (activeView != null) {
                    // The active flag controls both the marker's visibility and the time code's
                    // activated state.
                    activeView.visibility = if (active) View.VISIBLE else View.GONE
                }
                val timeCodeView = layout.timeCodeView
                if (timeCodeView != null) {
                    timeCodeView.text = heading.timeCode
                    timeCodeView.isActivated = active
                }
            }
            return
        }
        (outer as LinkedHashMap<String, `ThesisContent$Container$Heading`>)[id] = heading
    }

    /**
     * Sets the container's bottom margin to the bottom bar height, and only when its layout params
     * support margins.
     */
    fun updatePaddings(viewGroup: ViewGroup, container: ViewGroup) {
        val dimensionPixelSize = (reader as Activity).resources.getDimensionPixelSize(R.dimen.search2bro_bottom_bar_height)
        viewGroup.height
        DBUtilApp.assertsAreIgnored()
        val layoutParams = container.layoutParams
        val marginLayoutParams = layoutParams as? ViewGroup.MarginLayoutParams
        if (marginLayoutParams != null) {
            marginLayoutParams.bottomMargin = dimensionPixelSize
            // Reassigning the params makes the view request a new layout with the changed margin.
            container.layoutParams = marginLayoutParams
        }
    }

    /**
     * Any exception, including a failed cast, comes back as a failed Result instead of being
     * thrown.
     */
    fun updateTabsStorage(): Result<Unit> = runCatching {
        val musicLogger = outer as MusicLogger
        val tabStrips = (reader as DivContainerBlock.Frame).tabs.map(TelephonyUtilsTransform(26))
        // The reporter's state is replaced with the mapped tab list, and the previous value is
        // ignored.
        musicLogger.metricaReporter.update { tabStrips }
    }
}
