package com.yandex.browser.popup

import J.N

import android.net.Uri
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText

import androidx.core.graphics.drawable.IconCompat
import androidx.core.util.Consumer
import androidx.fragment.app.`FragmentTransitionImpl$1`
import androidx.recyclerview.widget.DiffUtil
import androidx.webkit.`WebViewCompat$$ExternalSyntheticLambda2`
import androidx.work.Operation

import com.google.crypto.tink.subtle.PrfHmacJce
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alicekit.core.widget.`TabView$$ExternalSyntheticLambda1`
import com.yandex.browser.BuildConfig
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.lib.slidepanel.details.web.js.JsInterfaceLifecycleController
import com.yandex.browser.lib.slidepanel.protect.ProtectDivConfigurationDecoration
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.`BrowserLoadingDelegateExecutor$Task` as Task
import com.yandex.browser.loader.ChromeResourceBundle
import com.yandex.browser.navigation.intenthandler.welcome.WelcomePromoConfigFacade
import com.yandex.browser.net.ChromiumUrlFetcherFactory
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.net.CustomRootCertsConfig
import com.yandex.browser.net.SimpleUrlLoader.Builder
import com.yandex.browser.net.UrlLoaderFactoryImpl
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController.ShowConfiguration
import com.yandex.browser.neurotools.bottomsheet.ui.content.NeurotoolsContainerViewProvider
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.offline.OfflinePageBridgeForActivity
import com.yandex.browser.offline.`OfflinePageGCTask$$ExternalSyntheticLambda1`
import com.yandex.browser.offline.`OfflinePageSaver$4`
import com.yandex.browser.omnibar.bars.address.phone.`TitlePositionChangerBase$TrayObserver` as TrayObserver
import com.yandex.browser.omnibar.bars.address.tray.icons.OmnibarTrayIconsController
import com.yandex.browser.omnibar.bars.tool.`TopToolbar$1`
import com.yandex.browser.passman.DialogsControllerBridge
import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.PasswordStorageImpl
import com.yandex.browser.passman.`PasswordStorageImpl$1`
import com.yandex.browser.passman.`StoreLockController$2`
import com.yandex.browser.passman.UiPasswordStorageProvider
import com.yandex.browser.passman.passwordlist.PasswordsAdapter
import com.yandex.browser.passman.passwordlist.personaldata.PersonalDataPasswordItemViewHolder
import com.yandex.browser.passman.passwordlist.personaldata.`PersonalDataPasswordItemViewHolder$$ExternalSyntheticLambda0`
import com.yandex.browser.passman.passwordlist.personaldata.`PersonalDataPasswordThumbnailHolder$UpdateListeners` as UpdateListeners
import com.yandex.browser.passman.shortcut.PassmanShortcutController
import com.yandex.browser.passman.shortcut.PassmanShortcutController.RequestTransaction
import com.yandex.browser.passman.shortcut.PassmanShortcutRemoveCheckScheduler
import com.yandex.browser.personaldata.ui.view.EditableDataFieldView
import com.yandex.browser.personalinfo.list.DiffCallback
import com.yandex.browser.popup.div.DivPopupIntentHandler
import com.yandex.browser.root.`MainRoot$$ExternalSyntheticLambda16`
import com.yandex.browser.sync.ReportEventBuilder
import com.yandex.browser.tabs.controls.`BrowserControl$ControlPart$1`
import com.yandex.browser.tabs.tablist.`TabListVisibilityMonitor$3`
import com.yandex.browser.ui.rootlayout.OnDrawListenerHelper
import com.yandex.browser.utils.`CancelableCallbacksTracker$wrap$1`
import com.yandex.imagesearch.`ControlsViewHolder$$ExternalSyntheticLambda0`
import com.yandex.imagesearch.qr.ui.`QrResultViewController$$ExternalSyntheticLambda5`
import com.yandex.pay.base.api.YPay
import com.yandex.payment.sdk.ui.view.`PersonalInfoView$$ExternalSyntheticLambda0`
import com.yandex.report.ReportManager
import com.yandex.videoeditor.`VideoEditorActivity$$ExternalSyntheticLambda2`
import com.yandex.yazeka.R

import flex.command.Command

import kotlin.jvm.functions.Function0

import kotlinx.serialization.json.`JsonObject$$ExternalSyntheticLambda0`

import org.chromium.base.Callback
import org.chromium.base.Log
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper
import org.chromium.content_public.browser.WebContents
import org.json.JSONObject

import ru.yandex.searchplugin.welcome.WelcomeData
import ru.yandex.searchplugin.welcome.WelcomeUtils

import java.util.Collections

/**
 * Runnable whose [classId] selects one of several deferred actions; [first] and [second]
 * are the arguments of that action.
 */
class `PopupWindow$2$$ExternalSyntheticLambda0`(
    val classId: Int,
    val first: Any?,
    val second: Any?
) : Runnable {

    /**
     * The impl argument is never read; this always builds action 12, with consumer as first and
     * url as second.
     */
    constructor(impl: UrlLoaderFactoryImpl?, consumer: Consumer<*>?, url: String?) : this(12, consumer, url)

    /**
     * Every branch casts first and second to the types that branch expects, so a mismatched pair
     * fails with ClassCastException when run, not when constructed. Any classId outside 0 to 28
     * falls through to the DivPopupIntentHandler branch.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (classId) {
            0 -> {
                (first as OnDrawListenerHelper).removeListener(second as `PopupWindow$2`)
                return
            }
            1 -> {
                Command.copyStringToClipboard(Log.sApplicationContext, second as String?)
                return
            }
            2 -> {
                val controller = first as JsInterfaceLifecycleController
                val webContents = controller.webContents
                // A destroyed WebContents is skipped entirely. Otherwise script execution is
                // enabled before evaluating, and the null callback discards the result.
                if (!webContents.isDestroyed()) {
                    webContents.setAllowJavaScriptExecution(true)
                    webContents.evaluateJavaScript(second as String?, null)
                }
                return
            }
            3 -> {
                val decoration = second as ProtectDivConfigurationDecoration
                (first as WebContents).getNavigationController().reload(false)
                // Reported after the reload is requested, with a fixed count of 1.
                decoration.protectReporter.reportDeleteCookieClicked(1)
                return
            }
            4 -> {
                Operation.State.logEvent(first as String?, second as Map<String, Any>?)
                return
            }
            5 -> {
                (first as Task).onPostExecute(second)
                return
            }
            6 -> {
                val bundle = first as ChromeResourceBundle
                // Each observer must be the MainRoot lambda or the cast fails. The optional
                // runnable runs only after all observers were updated.
                val runnable = second as Runnable?
                for (observer in bundle.mChangeObservers) {
                    BuildConfig.updateAcceptLanguages((observer as `MainRoot$$ExternalSyntheticLambda16`).`f$0`)
                }
                runnable?.run()
                return
            }
            7 -> {
                val data = second as WelcomeData
                val reporter = ReportManager.getReporter("main")
                val event = ReportEventBuilder(reporter,
                    "welcome tab from morda failed to preload media")
                event.addParameter("url", WelcomeUtils.normalizeUrl(data.url))
                // Card ids are joined with ";", so two layouts give "a;b".
                event.addParameter("card_id", data.layouts
                    .joinToString(";",
                        transform = `JsonObject$$ExternalSyntheticLambda0`(23) as (Any?) -> CharSequence))
                event.addParameter("ui_mode", data.uiMode)
                event.send()
                return
            }
            8 -> {
                (first as WelcomePromoConfigFacade).idleTaskScheduler
                    .addTask(`OfflinePageSaver$4`(`PersonalInfoView$$ExternalSyntheticLambda0`(3, second as Function0<*>?), 22))
                return
            }
            9 -> {
                val factory = first as ChromiumUrlFetcherFactory
                factory.mLoadingController
                    .addLoadingListener(`StoreLockController$2`(2, factory, second as `QrResultViewController$$ExternalSyntheticLambda5`?))
                return
            }
            10 -> {
                val connection = first as IOSdkClientConnection
                val consumer = second as Consumer<CookieHelper?>
                // The CookieHelper is created once and cached on the connection, so later runs
                // hand the consumer the same instance.
                if (connection.client == null) {
                    connection.client = CookieHelperFactory.makeCookieHelper()
                }
                consumer.accept(connection.client as CookieHelper?)
                return
            }
            11 -> {
                val config = first as CustomRootCertsConfig
                // A null JSONObject is passed on as a null string to parseConfig.
                val json = second as JSONObject?
                val certs = CustomRootCertsConfig.parseConfig(json?.toString()).toSet()
                // The old "config" entry is removed and the parsed set stored under "certs_set" in
                // one edit; apply writes asynchronously.
                config.preferences.edit().remove("config")
                    .putStringSet("certs_set", certs).apply()
                return
            }
            12 -> {
                (first as Consumer<Builder>).accept(Builder(second as String?))
                return
            }
            13 -> {
                // Read up front; it only decides the navigation bar override further down.
                val hasBottomMargin = (second as ShowConfiguration).bottomMargin != 0
                val controller = first as NeurotoolsBottomSheetController
                val darkTheme = controller.darkTheme
                val viewProvider = controller.viewProvider
                darkTheme.addObserver(controller.themeChangeObserver)
                viewProvider.getContainerBehavior().addBottomSheetCallback(controller.bottomSheetCallback)
                val topSpaceClickListener = controller.topSpaceClickListener
                viewProvider.getTopSpace().setOnClickListener(topSpaceClickListener)
                viewProvider.getSheetContainerShadow().setOnClickListener(topSpaceClickListener)
                viewProvider.getSheetContainer().setOnClickListener(`TabView$$ExternalSyntheticLambda1`(1))
                // 0 is View.VISIBLE. The container is shown only after its callbacks and click
                // listeners are attached.
                viewProvider.getContainer().setVisibility(0)
                val omniboxOverlayController = controller.omniboxOverlayController
                (omniboxOverlayController.mSearchReportManager as NeurotoolsContainerViewProvider)
                    .getOmniboxOverlay()
                    .setOnTouchListener(omniboxOverlayController.mTabScopedGroup as `ControlsViewHolder$$ExternalSyntheticLambda0`)
                val stateListener = controller.stateListener
                if (stateListener != null) {
                    stateListener.onShown()
                }
                controller.accessibilityManagerController.makeInaccessibleAllVisibleView(controller.inaccessibilitySource)
                // The override is put only when the sheet has a bottom margin; its flag is the
                // inverse of the dark theme setting.
                if (hasBottomMargin) {
                    controller.navBarManager.putOverride(0, controller.navigationBarColorSource,
                        NavigationBarColorOverride(0, !darkTheme.isEnabled(),
                            null, false, 12))
                }
                // The sheet state is set last, after listeners, onShown and accessibility have
                // been handled.
                viewProvider.getContainerBehavior().setState(3)
                return
            }
            14 -> {
                val facade = first as SearchAppTabPageFacade
                // The group id may be null and is passed on as is.
                val groupId = second as TabGroupId?
                facade.mActivator.activate(ActivationEntry.EXIT_INCOGNITO_MODE, groupId)
                return
            }
            15 -> {
                val activity = first as OfflinePageBridgeForActivity
                val task = second as `OfflinePageGCTask$$ExternalSyntheticLambda1`
                // Until the browser process is ready, this same action is stored under its task
                // rather than being run now.
                if (activity.mBrowserLoadingController.isBrowserProcessReady()) {
                    val callback = `CancelableCallbacksTracker$wrap$1`(activity, task)
                    // The wrapped callback is registered before the native call that is handed it.
                    activity.mCallbacks.addObserver(callback)
                    val offlinePageBridge = activity.getOfflinePageBridge()
                    val pages = ArrayList<Any?>()
                    N.`MJ$y30Dy`(offlinePageBridge.mNativeOfflinePageBridge, pages, "zen_offline", callback)
                } else {
                    val pendingRunnable = `PopupWindow$2$$ExternalSyntheticLambda0`(15, activity, task)
                    activity.mPendingRunnables.put(task, pendingRunnable)
                }
                return
            }
            16 -> {
                val observer = first as TrayObserver
                val controller = observer.`this$0` as OmnibarTrayIconsController
                // The list is assigned before any listener is told, so listeners read the new
                // elements.
                controller.mShownElements = second as List<Nothing>?
                for (listener in controller.mListeners) {
                    listener.onElementsUpdated()
                }
                return
            }
            17 -> {
                val view = first as View
                val drawListener = second as `BrowserControl$ControlPart$1`
                val viewTreeObserver = view.getViewTreeObserver()
                // The observer is null-checked before the listener is removed.
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnDrawListener(drawListener)
                }
                return
            }
            18 -> {
                val toolbarListener = first as `TopToolbar$1`
                val filter = second as String?
                toolbarListener.`this$0`.mTabListController.get().get().setFilter(filter)
                return
            }
            19 -> {
                val bridge = first as DialogsControllerBridge
                val form = second as PasswordForm?
                N.M1SHgvyV(bridge.mNativeDialogsControllerBridge, bridge, form)
                return
            }
            20 -> {
                val storage = first as PasswordStorageImpl
                val form = second as PasswordForm
                val bridge = storage.mPasswordStorageBridge
                N.MyMCYg5Z(bridge.mNativePasswordStorageBridge, bridge, form)
                // max(0, ...) keeps the capacity non-negative when the stored list is empty, since
                // ArrayList rejects a negative capacity. For example, 5 stored forms give capacity
                // 4.
                val remaining = ArrayList<PasswordForm>(Math.max(0, storage.mPasswordForms.size - 1))
                var removed = false
                // Every stored form equal to the given one is dropped, so duplicates go too. The
                // native removal above runs whether or not a match is found here.
                for (storedForm in storage.mPasswordForms) {
                    if (!form.equals(storedForm)) {
                        remaining.add(storedForm)
                    } else {
                        removed = true
                    }
                }
                // The list is replaced, not mutated, and listeners hear of it only when something
                // was actually removed.
                if (removed) {
                    storage.mPasswordForms = Collections.unmodifiableList(remaining)
                    storage.notifyPasswordListUpdated()
                }
                return
            }
            21 -> {
                val storage = first as PasswordStorageImpl
                (second as Callback<List<PasswordForm>>).onResult(storage.mPasswordForms)
                return
            }
            22 -> {
                val provider = first as UiPasswordStorageProvider
                val loadingController = second as BrowserLoadingController
                val passwordStorage = provider.mPasswordStorage
                loadingController.addLoadingListener(`PasswordStorageImpl$1`(passwordStorage,
                    0, 0))
                return
            }
            // Appends one form, then refreshes the adapter differently by size. Below 10 forms it
            // only updates the adapter's data. At exactly 10 it dispatches a full diff against
            // state.algorithm, with move detection on. Above 10 it reports a single insertion.
            23 -> {
                val transition = first as `FragmentTransitionImpl$1`
                val textSpans = second as HashMap<*, *>?
                val state = transition.`val$sharedElementsOut` as PrfHmacJce
                val form = transition.`val$sharedElementsIn` as PasswordForm
                val forms = state.key as ArrayList<PasswordForm>
                forms.add(form)
                val adapter = state.localMac as PasswordsAdapter
                adapter.addTextsSpans(textSpans)
                adapter.setPasswordForms(forms)
                if (forms.size == 10) {
                    DiffUtil.calculateDiff(DiffCallback(1, state.algorithm as ArrayList<PasswordForm>, forms), true)
                        .dispatchUpdatesTo(adapter)
                }
                if (forms.size > 10) {
                    // The insertion position is read before the increment below. For example,
                    // maxOutputLength 10 notifies position 11 and then becomes 11.
                    adapter.notifyItemInserted(state.maxOutputLength + 1)
                }
                state.maxOutputLength++
                return
            }
            24 -> {
                val holder = first as PersonalDataPasswordItemViewHolder
                val uri = second as Uri?
                val thumbnailHolder = holder.mThumbnailHolder
                val assignThumbnail = holder.mAssignThumbnail
                val updateListeners = thumbnailHolder.mUpdateListeners
                val listeners = updateListeners.get(uri) as UpdateListeners?
                if (listeners != null) {
                    val urlListeners = listeners.mUrlListeners
                    // The shared subscription is kept while other listeners remain for this URI.
                    // It is unsubscribed and the map entry dropped only when this holder's
                    // listener was the last one.
                    val lastListenerRemoved = urlListeners.remove(assignThumbnail) && urlListeners.isEmpty()
                    if (lastListenerRemoved) {
                        listeners.mDashboardInfoUpdateProvider.unsubscribe(listeners.mUrl, listeners)
                    }
                    if (lastListenerRemoved) {
                        updateListeners.remove(uri)
                    }
                }
                // The holder's callbacks are replaced even when no listener entry existed for the
                // URI.
                holder.mAssignThumbnail = `PersonalDataPasswordItemViewHolder$$ExternalSyntheticLambda0`()
                holder.mUnbindItem = `WebViewCompat$$ExternalSyntheticLambda2`(29)
                return
            }
            25 -> {
                val controller = first as PassmanShortcutController
                val transaction = second as RequestTransaction?
                ReportManager.getReporter("main").logEvent("passman fast pass start", "source", "button")
                val shortcutController = controller.mShortcutController
                val shortcutId = controller.mShortcutId
                val shortcutName = controller.mResources.getString(R.string.bro_password_manager_shortcut_icon_name)
                val icon = IconCompat.createWithResource(
                    shortcutController.mContext, R.mipmap.ic_passman_launcher)
                var shortcutCreated = true
                try {
                    val uri = Uri.EMPTY
                    // Pinning is tried first and updating only if pinning returns false. Both
                    // failing, or an IllegalStateException, leaves shortcutCreated false.
                    if (!shortcutController.pinShortcut(uri, shortcutId, shortcutName, icon, 8)
                        && !shortcutController.updateShortcut(uri, shortcutId, shortcutName, icon, 8)
                    ) {
                        shortcutCreated = false
                    }
                } catch (e: IllegalStateException) {
                    shortcutCreated = false
                }
                // The pinned state is queried only when the stored icon state is 3; otherwise it
                // is taken as false without asking.
                val shortcutPinned = if (CommonPreferences.getInt("password_manager_icon_state", 0) == 3) {
                    shortcutController.isShortcutPinned(controller.mShortcutId)
                } else {
                    false
                }
                // The outcome is handed back on the UI thread.
                YPay.runOnUiThread(`VideoEditorActivity$$ExternalSyntheticLambda2`(controller, shortcutPinned, transaction, shortcutCreated), 8)
                return
            }
            26 -> {
                val scheduler = first as PassmanShortcutRemoveCheckScheduler
                val controller = second as PassmanShortcutController
                val shortcutController = controller.mShortcutController
                // Moving the state from 3 to 4 means the removal event is logged once, since a
                // later check no longer sees 3.
                if (CommonPreferences.getInt("password_manager_icon_state", 0) == 3
                    && !shortcutController.isShortcutPinned(controller.mShortcutId)
                ) {
                    CommonPreferences.setInt(4, "password_manager_icon_state")
                    ReportManager.getReporter("main").logEvent("password manager shortcut removed")
                }
                // This is posted whether or not the state changed.
                YPay.runOnUiThread(`PopupWindow$$ExternalSyntheticLambda2`(scheduler, 3), 6)
                return
            }
            27 -> {
                val fieldView = first as EditableDataFieldView
                val editText = second as EditText?
                val systemService = fieldView.context.getSystemService("input_method")
                val inputMethodManager = if (systemService is InputMethodManager) {
                    systemService
                } else {
                    null
                }
                // The keyboard is requested only when the service really is an InputMethodManager;
                // flags are 0.
                if (inputMethodManager != null) {
                    inputMethodManager.showSoftInput(editText, 0)
                }
                return
            }
            28 -> {
                val popupManager = first as DeferredShowPopupManager
                val popup = second as DeferredShowPopup
                val identifier = popup.getIdentifier()
                // The manager stops listening before dismissal is announced to every listener.
                popupManager.mTabPageFacade.removeNtpStateListener(popupManager.mNtpStateListener)
                popupManager.mDisablePopupsHelper.removeObserver(popupManager.mDisablePopupsChangeListener)
                for (listener in popupManager.mListeners) {
                    listener.onPopupDismissed(identifier)
                }
                return
            }
            else -> {
                val handler = first as DivPopupIntentHandler
                val uri = second as Uri?
                val activator = handler.activator
                // While deactivation is in progress, closing waits for an activation listener;
                // otherwise the handler closes at once.
                if (activator.mIsDeactivationInProgress) {
                    activator.addActivationListener(`TabListVisibilityMonitor$3`(3, handler, uri))
                } else {
                    handler.close(uri)
                }
                return
            }
        }
    }
}
