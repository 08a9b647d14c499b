/*
 * Runs one of many unrelated one-argument handlers, chosen by the classId fixed at construction,
 * against the captured value. Each branch casts captured and the argument to the types it expects,
 * so a classId paired with the wrong objects fails with ClassCastException at the cast. The
 * branches update controllers, stores, views or listener registrations. Most of them return Unit,
 * kinds 16 to 18 return a Boolean for filtering download items, and kinds 12 and 28 can return
 * null. Any classId without its own branch falls to the else branch, which treats captured as
 * WebContents.
 */
package com.yandex.browser.gdpr

import android.text.Html
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.bar.NavigationBarColorOverride
import com.yandex.browser.bar.NavigationBarColorSource
import com.yandex.browser.base.ui.StatusBarColorOverride
import com.yandex.browser.base.ui.StatusBarColorSource
import com.yandex.browser.base.ui.StatusBarManager
import com.yandex.browser.books.databinding.LibraryBannerBinding
import com.yandex.browser.bottombar.BottomBarButtonColorVariableController
import com.yandex.browser.commonmenu.adapter.MobileMenuHorizontalItemsAdapter
import com.yandex.browser.commonmenu.widgets.WidgetsContainerViewHolder
import com.yandex.browser.contextsearch.BottomSheetContext
import com.yandex.browser.contextsearch.BottomSheetDataCollector
import com.yandex.browser.contextsearch.SerpBottomSheetBottomOffsetController
import com.yandex.browser.divntp.variables.ActiveMordaModeChangedListener
import com.yandex.browser.divntp.variables.ActiveMordaModeVariableController
import com.yandex.browser.divntp.variables.FlexNtpPositionVariableController
import com.yandex.browser.divntp.variables.OutdatedVariablesController
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.data.DownloadItem
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.download.manager.preferences.DefaultDownloadDirectoryDialogController
import com.yandex.browser.download.manager.reporting.DownloadManagerReporter
import com.yandex.browser.flexntp.InitialPositionObserver
import com.yandex.browser.flexntp.network.FlexNtpResponseFuture
import com.yandex.browser.imagecaptioning.ImageCaptioningBottomSheetAutoHideController
import com.yandex.browser.iot.IotSystemControlsPainter
import com.yandex.browser.iot.ui.`IotUi$State`
import com.yandex.browser.iot.ui.`IotUi$State$Deactivated`
import com.yandex.browser.iot.ui.`IotUi$State$Hidden`
import com.yandex.browser.iot.ui.`IotUi$State$Shown`
import com.yandex.browser.iot.ui.IotWebInterface
import com.yandex.browser.morda.modes.ActiveMordaModeObservable
import com.yandex.browser.morda.modes.MordaMode
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.ui.NavigationBarManagerImpl
import com.yandex.browser.utils.Uris
import com.yandex.clid.MetricaClidProviderRunnable
import com.yandex.div.data.Variable
import com.yandex.div.evaluable.types.Color
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.pay.base.api.YPay
import com.yandex.searchapp.flexntp.SearchappScrollPosition
import com.yandex.smartcamera.text.TextModeFacadeFunction
import com.yandex.yazeka.R
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import org.chromium.base.process_launcher.ChildProcessLauncher
import org.chromium.chrome.browser.download.DirectoryOption
import org.chromium.components.infobars.`ConfirmInfoBar$1`
import org.chromium.components.infobars.InfoBar
import org.chromium.components.offline_items_collection.ContentId
import org.chromium.components.offline_items_collection.OfflineItem
import org.chromium.content_public.browser.WebContents
import ru.yandex.searchplugin.config.SearchAppConfigUrgentUpdateInvoker
import yads.Failures
import yads.ObserverFailures

/**
 * One-argument callback that picks its behaviour by [classId] and works on the [captured] value.
 */
class GdprPopupFactoryLambda0(
    @JvmField val captured: Any?,
    @JvmField val classId: Int
) : Function1<Any?, Any?> {

    /**
     * Switches on classId rather than on the argument's type, so the same argument value can mean
     * different things in different instances; callers must pair each classId with the captured
     * and argument types its branch casts to.
     */
    override fun invoke(argument: Any?): Any? {
        return when (classId) {
            0 -> {
                val factory = captured as GdprPopupFactory
                val view = argument as TextView
                // Flag 0 is the legacy HTML parsing mode, so the string resource's markup,
                // including its links, becomes spans on the TextView.
                view.text = Html.fromHtml(
                    factory.activity.getString(R.string.bro_gdpr_popup_content_neurobrowser),
                    0
                )
                // LinkMovementMethod is what makes the URL spans react to taps; without it the
                // links would render but do nothing when touched.
                view.movementMethod = LinkMovementMethod.getInstance()
                // Runs after the text is set, so it works on the spans just parsed from the HTML;
                // the captured factory goes to the ConfirmInfoBar$1 instance together with the
                // value 2.
                Uris.replaceFirstUrlSpan(view, `ConfirmInfoBar$1`(factory, 2), NoUnderlineSpan())
                Unit
            }
            1 -> {
                val controller = captured as BottomBarButtonColorVariableController
                val variable = argument as Variable
                // The DivKit variable must hold a Color; its raw value is pushed into the
                // controller's _color holder, so any observers of that holder see each variable
                // change.
                controller._color.value = (variable.getValue() as Color).value
                Unit
            }
            2 -> {
                val adapter = captured as MobileMenuHorizontalItemsAdapter
                val item = argument as BaseOmnibarMenuItem
                // Focus is dropped before onClick so the item's own click handling runs with the
                // last remembered accessibility focus already cleared.
                if (item.forgetFocusAfterClose) {
                    adapter.accessibilityManagerController.forgetLastFocus()
                }
                item.onClick()
                Unit
            }
            3 -> {
                (captured as Ref.FloatRef).element = argument as Float
                Unit
            }
            4 -> {
                val holder = captured as WidgetsContainerViewHolder
                holder.updateState()
                Unit
            }
            5 -> {
                val collector = captured as BottomSheetDataCollector
                val context = argument as BottomSheetContext
                // When no callback has been stored, the context is dropped and nothing else
                // happens.
                val storedCallback = collector.storedCallback
                if (storedCallback != null) {
                    storedCallback.invoke(context)
                }
                Unit
            }
            6 -> {
                val callback = captured as TextModeFacadeFunction
                val state = argument as Int
                // Only states listed in dismissStates fire the callback; every other bottom-sheet
                // state number is ignored.
                if (SerpBottomSheetBottomOffsetController.dismissStates.contains(state)) {
                    callback.invoke()
                }
                Unit
            }
            7 -> {
                val callback = captured as TextModeFacadeFunction
                callback.invoke()
                Unit
            }
            8 -> {
                val core = captured as AliceFeatureCore
                // A null Throwable means no failure and is ignored.
                val error = argument as Throwable?
                if (error != null) {
                    try {
                        // Any exception thrown by onFailure is caught and handed to
                        // YPay.postAssertOnUiThread instead of escaping the callback.
                        core.onFailure(error)
                    } catch (e: Throwable) {
                        YPay.postAssertOnUiThread(e)
                    }
                }
                Unit
            }
            // Kinds 9 and 10 (split install session roles), 23 (the home response from a Document)
            // and 26 (image captioning sheet close) are cut: no file creates them, and they used
            // classes and members that no file declares.
            11 -> {
                val controller = captured as ActiveMordaModeVariableController
                // The variable value is turned into a string and matched exactly against each
                // MordaMode's modeId; an id matching no entry is not applied and is logged as a
                // service error below.
                val modeId = (argument as Variable).getValue().toString()
                val activeMordaModeStore = controller.activeMordaModeStore
                val mode = MordaMode.entries.firstOrNull { it.modeId == modeId }
                if (mode != null) {
                    // Observers are notified only when the mode actually changes, so receiving the
                    // current mode again triggers no variable refresh.
                    if (activeMordaModeStore.activeMode != mode) {
                        activeMordaModeStore.activeMode = mode
                        val observable =
                            activeMordaModeStore.activeMordaModeObservable.get() as ActiveMordaModeObservable
                        // Every registered listener refreshes its controller's variables after the
                        // store already holds the new mode, so each refresh reads the updated
                        // value.
                        for (observer in observable.observableDelegate.observers) {
                            (observer as ActiveMordaModeChangedListener).controller.`updateVariables$1`()
                        }
                    }
                } else {
                    val message = "morda_modes: received unexpected morda mode id: '$modeId'"
                    RedirLogReporter.logServiceError("morda_modes", "morda_modes_error", message)
                }
                Unit
            }
            12 -> {
                val controller = captured as FlexNtpPositionVariableController
                val variable = argument as Variable
                val flexNtpScrollPositionListener = controller.flexNtpScrollPositionListener
                val value = variable.getValue() as String
                // Matching is case-insensitive on the stored text: a value of "top" matches an
                // entry named TOP, and a value matching no entry becomes UNKNOWN.
                val position = SearchappScrollPosition.entries.firstOrNull {
                    it.name == value.uppercase(Locale.ROOT)
                }
                flexNtpScrollPositionListener.position = position ?: SearchappScrollPosition.UNKNOWN
                // The initial-position flag is computed once after the position is stored, and
                // that single value goes to every initial-position observer.
                val inInitialPosition = flexNtpScrollPositionListener.isInInitialPosition()
                for (observer in flexNtpScrollPositionListener.initialPositionObserverList) {
                    (observer as InitialPositionObserver).onInitialPositionChanged(inInitialPosition)
                }
                val scrollPositionObserverList = flexNtpScrollPositionListener.scrollPositionObserverList
                val observers = scrollPositionObserverList.mObservers
                // Raises the list's iteration depth while it is walked; each exit path below
                // brings it back down through decrementIterationDepthAndCompactIfNeeded.
                scrollPositionObserverList.mIterationDepth++
                val size = observers.size
                // Iterates the observer list: the first non-null entry is the next observer.
                var index = 0
                while (index < size && observers[index] == null) {
                    index++
                }
                // An empty list, or one holding only null slots, restores the depth and returns
                // Unit.
                if (index >= size) {
                    com.yandex.alicekit.core.base.ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(scrollPositionObserverList)
                    return Unit
                }
                var nextIndex = 0
                while (nextIndex < size && observers[nextIndex] == null) {
                    nextIndex++
                }
                if (nextIndex >= size) {
                    com.yandex.alicekit.core.base.ObserverList.`_$$Nest$mdecrementIterationDepthAndCompactIfNeeded`(scrollPositionObserverList)
                    Failures.noObserver()
                } else {
                    ObserverFailures.unsupportedObserver()
                }
                null
            }
            13 -> {
                // The flag is set before updateVariables, so the refresh sees the new value.
                val controller = captured as OutdatedVariablesController
                // The argument must be a non-null Boolean, or the cast throws.
                controller.outdated = argument as Boolean
                controller.`updateVariables$1`()
                Unit
            }
            14 -> {
                val activity = captured as DownloadsActivity
                // Treats the event as a back press on the downloads screen.
                activity.onBackPressed()
                Unit
            }
            15 -> {
                // The dialog field is expected to be a MutableLiveData holding an Int or null.
                val dialog = (captured as AssertionDialog).dialog as MutableLiveData<Int?>
                if (argument as DownloadCategory != DownloadCategory.BOOK) {
                    val value = dialog.value
                    // Only a current value of 1 is reset to 0, and only when the chosen category
                    // is not BOOK; null and other values are left unchanged.
                    if (value != null && value == 1) {
                        dialog.value = 0
                    }
                }
                Unit
            }
            16 -> {
                val id = captured as ContentId
                val item = argument as OfflineItem
                (item.id == id || item.externallyRemoved || item.filter == 0).not()
            }
            17 -> {
                val category = captured as DownloadCategory
                (argument as DownloadItem).category == category
            }
            18 -> {
                val sequence = captured as CharSequence
                (argument as DownloadItem).title.contains(sequence, true)
            }
            19 -> {
                val controller = captured as DefaultDownloadDirectoryDialogController
                val option = argument as DirectoryOption
                val defaultDirectoryPreference = controller.defaultDirectoryPreference
                val location = option.location
                // The chosen location is stored before the change is reported, so the report
                // follows the saved preference.
                defaultDirectoryPreference.store(location)
                (controller.reporter.get() as DownloadManagerReporter).reportSettingsChange(location)
                Unit
            }
            20 -> {
                val binding = captured as LibraryBannerBinding
                val category = argument as DownloadCategory
                (binding.bannerClose as FloatingActionButton).visibility =
                    if (category != DownloadCategory.BOOK) View.GONE else View.VISIBLE
                Unit
            }
            21 -> {
                (captured as SearchAppConfigUrgentUpdateInvoker).maybeDoUrgentConfigUpdate(argument as Int, 0, 2500L)
                Unit
            }
            22 -> {
                val error = captured as CancellationException
                (argument as FlexNtpResponseFuture).setException(error)
                Unit
            }
            24 -> {
                val launcher = captured as ChildProcessLauncher
                // Drops the launcher's reference to its connection.
                launcher.mConnection = null
                Unit
            }
            25 -> {
                val controller = captured as ImageCaptioningBottomSheetAutoHideController
                val stateModel = controller.stateModel
                val activeTabListener = controller.activeTabListener
                val activeTabProvider = controller.activeTabProvider
                val tabListVisibilityListener = controller.tabListVisibilityListener
                val tabListVisibilityMonitor = controller.tabListVisibilityMonitor
                val activationListener = controller.activationListener
                // The shown flag is read once, and all three listeners follow it together: they
                // are added while the sheet is shown and removed otherwise.
                val shown = stateModel.isShown
                val activator = controller.activator
                if (shown) {
                    activator.addActivationListener(activationListener)
                    tabListVisibilityMonitor.addListener(tabListVisibilityListener)
                    activeTabProvider.addObserver(activeTabListener)
                } else {
                    activator.removeActivationListener(activationListener)
                    tabListVisibilityMonitor.removeListener(tabListVisibilityListener)
                    activeTabProvider.removeObserver(activeTabListener)
                }
                Unit
            }
            27 -> {
                (captured as InfoBar).onCheckboxValueChanged(argument as Boolean)
                Unit
            }
            28 -> {
                val painter = captured as IotSystemControlsPainter
                val statusBarManager = painter.statusBarManager
                val navigationBarManager = painter.navigationBarManager
                val state = argument as `IotUi$State`
                val statusBarColorSource = StatusBarColorSource.IOT
                val navigationBarColorSource = NavigationBarColorSource.IOT
                // Hidden and Deactivated both remove the IOT overrides, Shown installs them, and
                // any other state reports unexpectedState and returns null without touching either
                // bar.
                if (state != `IotUi$State$Hidden`.INSTANCE && state != `IotUi$State$Deactivated`.INSTANCE) {
                    if (state != `IotUi$State$Shown`.INSTANCE) {
                        Failures.unexpectedState()
                        return null
                    }
                    (navigationBarManager.get() as NavigationBarManagerImpl)
                        .putOverride(
                            -1, navigationBarColorSource,
                            NavigationBarColorOverride(1711276032, false, true)
                        )
                    (statusBarManager.get() as StatusBarManager)
                        .putOverride(0, statusBarColorSource, StatusBarColorOverride(0, false, 0.0f, true, 0))
                } else {
                    (navigationBarManager.get() as NavigationBarManagerImpl).removeOverride(navigationBarColorSource)
                    (statusBarManager.get() as StatusBarManager).removeOverride(statusBarColorSource)
                }
                Unit
            }
            else -> {
                // Reached by any classId without its own branch, not only by one specific value.
                val contents = captured as WebContents
                val wrapper = (argument as IotWebInterface).wrapper
                // The runnable is built from the captured WebContents and the value 11, and the
                // wrapper decides whether to run it now or postpone it.
                wrapper.runOrPostpone(MetricaClidProviderRunnable(contents, 11))
                Unit
            }
        }
    }
}
