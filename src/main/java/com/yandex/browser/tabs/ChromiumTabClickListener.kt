/*
 * Turns a single View click into one of many unrelated actions, chosen by the integer id fixed at
 * construction and applied to the target object passed with it. onClick casts target to the type
 * each id expects, so pairing an id with the wrong target fails with a ClassCastException at click
 * time, not at construction. Any id that matches no branch, including negative numbers and values
 * past 28, reaches the final branch and is treated as a subtitles-language fragment. The listener
 * keeps no state of its own; every branch reads or changes state owned by its target.
 */
package com.yandex.browser.tabs

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.constraintlayout.widget.Group
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.util.DBUtilApp
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import androidx.transition.`TransitionSet$1`

import com.yandex.browser.tutorial.TutorialViewController
import com.yandex.alice.DialogSession
import com.yandex.browser.activator.ActivationResultController
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.config.Features
import com.yandex.browser.histogram.AbroHistograms
import com.yandex.browser.lib.tab.webcontents.ContentViewParent
import com.yandex.browser.linklibrary.ModernLinkLibrary
import com.yandex.browser.menu.DefaultMenuController
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.push.inapp.ui.InAppPushViewWrapper
import com.yandex.browser.report.YandexBrowserReportManager
import com.yandex.browser.report.reporter.TabsManagerReporter
import com.yandex.browser.standalonecloud.StandaloneCloudPermissionManager
import com.yandex.browser.summarization.internal.ui.content.recycler.content_list_view.adapter.items.HeadingItem
import com.yandex.browser.summarization.internal.ui.viewmode.SummarizationVideoViewModeController
import com.yandex.browser.tablist.view.common.TabsGestureHandler
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.`SyncSnackBarImpl$HideRunnable`
import com.yandex.browser.tabgroups.bookmarks.FolderBookmarksFragment
import com.yandex.browser.tablist.view.BaseTabViewHolder
import com.yandex.browser.tabs.books.SpecifiedBooksDelegatesCloseListener
import com.yandex.browser.tabs.fab.scroll.FabScrollController
import com.yandex.browser.tabs.fab.scroll.FabScrollControllerAction
import com.yandex.browser.tabs.group.TabGroupTitleController
import com.yandex.browser.tabs.search2bro.Search2BroCollapsedBottomBarController
import com.yandex.browser.tabs.search2bro.buttons.ImageViewOmniboxButtonBase
import com.yandex.browser.tabs.tablist.TabHelper
import com.yandex.browser.tabs.turboapps.TurboAppTabController
import com.yandex.browser.tabs.turboapps.header.TurboAppHeaderTabSwitcherButtonController
import com.yandex.browser.turboapps.TurboAppActionMenuDismissListener
import com.yandex.browser.turboapps.TurboAppMenuDialog
import com.yandex.browser.turboapps.geolocation.GeolocationSettingsHelper
import com.yandex.browser.turboapps.notifications.TurboAppNotificationsPopup
import com.yandex.browser.turboapps.wow.WowHeaderViewController
import com.yandex.browser.turboapps.wow.WowHeaderViewControllerCallback
import com.yandex.browser.turboapps.wow.splash.ErrorState
import com.yandex.browser.turboapps.wow.splash.TimeoutState
import com.yandex.browser.turboapps.wow.splash.WowSplashState
import com.yandex.browser.tutorial.pages.TutorialPagerView
import com.yandex.browser.tutorial.pages.page.TutorialPage
import com.yandex.browser.tutorial.pages.page.TutorialPagePreset
import com.yandex.browser.tutorial.reporter.TutorialReporter
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.utils.AlertDialogBuilder
import com.yandex.browser.utils.DataCleanerAction
import com.yandex.browser.videotranslate.configurator.misc.MiscBlockViewModel
import com.yandex.browser.videotranslate.configurator.misc.MiscSettingsFragment
import com.yandex.browser.videotranslate.configurator.subtitles.SelectSubtitlesLanguageFragment
import com.yandex.browser.ytp.`YtpActivationListener$ActivationHandler`
import com.yandex.div.core.view2.errors.VariableAdapter
import com.yandex.imagesearch.qr.QrStreamController
import com.yandex.io.shared.SafeAudioTrackWrapper
import com.yandex.report.ReportBundle
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import io.ktor.http.openSettings

import org.chromium.media.ExclusiveAudioInputTask

import com.yandex.browser.tablist.view.grid.folder.TabFolderTutorialHolder
import ru.yandex.turboapp.bottomsheet.TurboAppActionMenuItem

import com.yandex.browser.tablist.view.`TabListTabView$OnCloseButtonClickListener`
import com.yandex.browser.tablist.view.`TabsViewController$UserActionListener`
import com.yandex.browser.tablist.view.common.`TabsGestureHandler$PositionTransformer`


/**
 * Click listener shared by several screens; [id] selects the action and
 * [target] is the object the click is dispatched to.
 */
class ChromiumTabClickListener(
    val target: Any,
    val id: Int,
) : View.OnClickListener {

    /**
     * Each branch opens with a bare cast whose result is discarded. Its only effect is the smart
     * cast, which lets the following lines use the target's members directly.
     */
    override fun onClick(v: View) {
        when (id) {
            0 -> {
                target as ChromiumTab
                target.reload()
            }
            1 -> {
                target as InAppPushViewWrapper
                target.dismissWithAnimation(2)
            }
            2 -> {
                target as StandaloneCloudPermissionManager

                // Settings are opened with the manager's context before its session is hidden, so
                // the context is used while the permission prompt is still in place.
                openSettings(target.context)
                target.session.hide()
            }
            // Kind 3 (a yads.hn2 remove(), which no file has) is created by no file: cut.
            4 -> {
                target as HeadingItem

                // The callback is optional, and when it is null the click does nothing. Otherwise
                // it receives the item's id and the opposite of its current view mode, as returned
                // by toggled().
                target.onViewModeClick?.invoke(target.id, target.viewMode.toggled())
            }
            // Kind 5 (a thesis item's click read as click.cache, which no file has) is created by no file: cut.
            6 -> {
                target as SummarizationVideoViewModeController

                // The global mode is read once, so the same value is applied to the content and
                // stored as the initial video mode, and the two cannot disagree.
                val global = target.globalViewMode()

                target.applyGlobalViewModeWithScrollPreservation(global)

                DBUtilApp.assertsAreIgnored()
                target.initialVideoViewModeHolder.setViewMode(global)
            }
            7 -> {
                target as SyncSnackBarImpl

                // The hide is posted to the view's message queue rather than run inline, and only
                // while the popup is showing. Synchronization settings open whether or not the
                // popup was visible.
                if (target.mPopupWindow?.isShowing == true) {
                    v.post(`SyncSnackBarImpl$HideRunnable`(target))
                }
                SettingsOpenHelper.openSynchronizationSettings(target.mContext)
            }
            8 -> {
                target as FolderBookmarksFragment

                target.mTabPageFacade.openNtp()
            }
            9 -> {
                target as BaseTabViewHolder
                (target.data as TabHelper?)?.let { data ->
                    val mGestureController = target.mGestureController
                    // Adapter positions are turned into tab indices by the gesture handler's
                    // transformer below, so the listener gets a tab index rather than a raw row
                    // position.
                    val bindingAdapterPosition = target.bindingAdapterPosition

                    // Clicks are dropped while the gesture controller reports gestures as
                    // disabled. A holder with no bound data or a null user action listener also
                    // does nothing.
                    if (mGestureController.gesturesEnabled) {
                        val listener = mGestureController.gestureHandler as TabsGestureHandler
                        (listener.userActionListener as `TabsViewController$UserActionListener`?)?.onTabClicked(
                            (listener.positionTransformer.get() as `TabsGestureHandler$PositionTransformer`)
                                .convertPositionToTabIndex(bindingAdapterPosition),
                            data
                        )
                    }
                }
            }
            10 -> {
                target as `TabListTabView$OnCloseButtonClickListener`
                target as SpecifiedBooksDelegatesCloseListener
                // The second cast supplies the wrapped view holder through its target property.
                // The first cast only checks the type and fails early if the object is something
                // else.
                val baseTabViewHolder = target.target as BaseTabViewHolder
                (baseTabViewHolder.data as TabHelper?)?.let { data ->
                    val mGestureController = baseTabViewHolder.mGestureController
                    val bindingAdapterPosition = baseTabViewHolder.bindingAdapterPosition

                    // This follows the same path as the tab-click branch but calls onTabClosed,
                    // passing 0 ahead of the converted tab index and the tab data.
                    if (mGestureController.gesturesEnabled) {
                        val listener = mGestureController.gestureHandler as TabsGestureHandler
                        (listener.userActionListener as `TabsViewController$UserActionListener`?)?.onTabClosed(
                            0,
                            (listener.positionTransformer.get() as `TabsGestureHandler$PositionTransformer`)
                                .convertPositionToTabIndex(bindingAdapterPosition),
                            data
                        )
                    }
                }
            }
            11 -> {
                target as TabFolderTutorialHolder

                // The preference is written before any animation starts, so the tutorial counts as
                // acknowledged even if the transition never finishes.
                CommonPreferences.setBoolean("tab_folders_tutorial_ok_clicked", true)

                val transition: TransitionSet = AutoTransition()
                transition.addListener(`TransitionSet$1`(target, 1))

                // The transition is scoped to the parent of the binding's root view. Both binding
                // and tutorial must be non-null here, or the !! operators throw a
                // NullPointerException.
                val parent = target.binding!!.rootView.parent as ViewGroup

                // beginDelayedTransition must run before the visibility change, so that
                // AutoTransition can capture the layout before and after and animate the tutorial
                // out instead of removing it abruptly.
                TransitionManager.beginDelayedTransition(parent, transition)
                target.tutorial!!.value
                    .rootView.visibility = View.GONE
            }
            // Kind 12 (a restart through CameraApi.mWindowUtil, which no file has) is created by no file: cut.
            13 -> {
                target as FabScrollController
                // Without active web contents the click does nothing at all, and no report is
                // sent.
                target.activeWebContents?.let {
                    // The scroll goes down only when the feature flag is on and the page is
                    // exactly at the top; every other case scrolls toward the top. For example,
                    // with the flag off, a page already at the top still takes the upward path.
                    val scrollDown = Features.SCROLL_DOWN_FAB.isEnabled && target.isPreciseScrollAtTop()
                    if (scrollDown) {
                        // Each click replaces any earlier mActiveScrollTask with a new one before
                        // running it. The two paths differ only in the action code (1 or 2) and
                        // the boolean argument.
                        target.mActiveScrollTask = ExclusiveAudioInputTask(
                            FabScrollControllerAction(target, 1),
                            false,
                            4
                        )
                    } else {
                        target.mActiveScrollTask = ExclusiveAudioInputTask(
                            FabScrollControllerAction(target, 2),
                            true,
                            4
                        )
                    }
                    target.mActiveScrollTask!!.run()
                    val tabId = target.tabId
                    val url = it.visibleUrl.spec
                    val isIncognito = it.isIncognito

                    val logBundle = ReportBundle()
                    logBundle.put("tid", tabId)
                    // Incognito tabs report the literal string "incognito" instead of their URL,
                    // so private page addresses never reach the log.
                    logBundle.put("url", if (isIncognito) "incognito" else url)
                    // The reported direction mirrors the branch taken above: "bottom" when
                    // scrollDown held, "top" otherwise.
                    logBundle.put("direction", if (scrollDown) "bottom" else "top")
                    YandexBrowserReportManager.sExperimentsWrapper

                    ReportManager.getReporter("main").logEvent("scroll fab", logBundle)
                }
            }
            14 -> {
                target as TabGroupTitleController

                val folderTitlesController = target
                val bottomSheetController = folderTitlesController.tabGroupBottomSheetController
                bottomSheetController.show(1)
            }
            15 -> {
                target as Search2BroCollapsedBottomBarController
                target.mCollapseController.requestExpandAnimated()
            }
            16 -> {
                target as ImageViewOmniboxButtonBase
                target.onClick()
            }
            // Kind 17 (the close-tab button over the obfuscated pushclient d's slots) is created by no file: cut.
            18 -> {
                target as TurboAppHeaderTabSwitcherButtonController

                val tabsManagerReporter = target.reporter
                val activator = target.activator

                // The click is ignored until the tab session has been restored and while the
                // activator is in progress, so the switcher never opens against half-built state.
                val sessionRestored = target.tabModelObservable.underlying.mIsSessionRestored
                if (sessionRestored && !activator.isInProgress) {
                    // startFlow is set only in the final else branch, so the link-library path and
                    // the activator-closing path never start the tab manager flow.
                    var startFlow = false

                    // With the empty-tab-list feature off and zero tabs, the link library opens
                    // from the omnibox instead of an empty switcher. With the feature on, a zero
                    // tab count falls through to the activator checks.
                    if (!Features.EMPTY_TABLIST.isEnabled && target.tabModel.tabCount() == 0) {
                        val linkLibrary = target.linkLibrary.get() as ModernLinkLibrary
                        linkLibrary.showLibrary(0, "omnibox")

                        YandexBrowserReportManager.sExperimentsWrapper
                    } else if (activator.isActive) {
                        (tabsManagerReporter.get() as TabsManagerReporter).mTabsManagerOpenedSource = "sentry"
                        // When the activator is active, the opened source is recorded first and
                        // the activation is then closed without a result, using code 16.
                        val result = target.resultController.get() as ActivationResultController
                        result.closeWithoutResult(16)
                    } else {
                        val abroHistograms = target.abroHistograms
                        (abroHistograms.get() as AbroHistograms).tabListForNewTab
                        SystemClock.uptimeMillis()
                        // Mark the tab switcher button click so the following animation and tab list show are measured
                        val tabSwitcherShown = (abroHistograms.get() as AbroHistograms).tabSwitcherShown
                        // These fields describe a fresh measuring cycle. Animation start and
                        // switcher display are expected and the finish flags are cleared, so
                        // leftover values from an earlier click are overwritten.
                        tabSwitcherShown.mButtonClickTimestampMillis = SystemClock.uptimeMillis()
                        tabSwitcherShown.mExpectingAnimationStarted = true
                        tabSwitcherShown.mExpectingAnimationFinished = false
                        tabSwitcherShown.mExpectingTabSwitcherShown = true
                        tabSwitcherShown.mIsAnimationFinished = false
                        (tabsManagerReporter.get() as TabsManagerReporter).mTabsManagerOpenedSource = "inactive omni"
                        startFlow = true
                    }
                    if (startFlow) {
                        // The reporter source was set just before this call, so it is already
                        // recorded when the flow starts.
                        target.tabManager.startFlow(true)
                    }
                }
            }
            19 -> {
                target as GeolocationSettingsHelper

                val activity = target.activity
                // Request code 19 is the value the activity receives in onActivityResult when the
                // user returns from the system location-source settings screen.
                activity.startActivityForResult(Intent("android.settings.LOCATION_SOURCE_SETTINGS"), 19)
            }
            20 -> {
                with(target as TurboAppNotificationsPopup) {
                    this.mAllowClickListener.onAllowClicked()
                }
            }
            21 -> {
                target as WowHeaderViewController
                target.stateController.get().changeStateAnimated(4, WowHeaderViewControllerCallback(target, 0))
            }
            22 -> {
                target as AlertDialogBuilder
                val tabController = target.alertDialogBuilder as TurboAppTabController
                tabController.mFullscreenController.mFullscreenState.isFullscreen()
                // With the common mobile menu feature on, the shared menu controller shows the
                // menu. Otherwise a bottom-sheet dialog of turbo app actions is built by hand
                // below.
                if (Features.COMMON_MOBILE_MENU.isEnabled) {
                    (tabController.mMenuController.get() as DefaultMenuController).showMenu(1, null)
                } else {
                    val turboAppWrapper = tabController.mTurboAppWrapper
                    val session = turboAppWrapper.window as DialogSession
                    // A missing content view or container throws
                    // UninitializedPropertyAccessException, the same error a lateinit property
                    // raises when read too early.
                    val contentView = (turboAppWrapper.windowInsetsController as ContentViewParent?)
                        ?: throw UninitializedPropertyAccessException("lateinit property view has not been initialized")
                    val context = contentView.context
                    val menuItems = session.onSilentModeChangedObserver as QrStreamController
                    val container = (turboAppWrapper.contrastEnforcer as TurboAppTabController?)
                        ?: throw UninitializedPropertyAccessException("lateinit property container has not been initialized")
                    container.mTurboAppShortcutActions.defaultActions

                    var items: List<*> = menuItems.mQrRecognizerFactory as List<*>
                    @Suppress("UNCHECKED_CAST")
                    val extraItem = (menuItems.mCameraIsOpen as Map<Any?, Any?>)[1] as TurboAppActionMenuItem?
                    if (extraItem != null) {
                        items = items + listOf(extraItem)
                    }

                    val navBar = turboAppWrapper.navBar as DataCleanerAction
                    // The layout is inflated with a null parent, so its root layout params are not
                    // applied. The dialog's setContentView call below supplies full-size params
                    // instead.
                    val contentsView = LayoutInflater.from(context).inflate(R.layout.bro_turboapp_action_menu, null)
                    val activity = session.experimentConfig as Activity
                    val dialog = TurboAppMenuDialog(activity, R.style.TurboAppMenuDialogStyle)
                    val sheetView = LayoutInflater.from(activity).inflate(R.layout.bro_turboapp_bottom_sheet_menu, null)
                    // The sheet's header group is hidden, and the inflated action grid is placed
                    // into its contents container.
                    sheetView.findViewById<Group>(R.id.turboapp_bottom_sheet_header_group).visibility = View.GONE
                    sheetView.findViewById<ViewGroup>(R.id.turboapp_bottom_sheet_contents).addView(contentsView)
                    sheetView.setBackgroundResource(R.drawable.turboapp_action_menu_top_bg)
                    dialog.setContentView(
                        sheetView,
                        FrameLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            Gravity.CENTER_HORIZONTAL
                        )
                    )

                    val recyclerView = contentsView as RecyclerView
                    val adapter = VariableAdapter(TabIconHelperLambda(27, navBar, dialog))
                    recyclerView.setHasFixedSize(true)
                    recyclerView.adapter = adapter
                    // maxOf(1, minOf(0, 4)) evaluates to 1, so the grid starts with a single
                    // column. The real column count is set once the visible items are known.
                    val layoutManager = GridLayoutManager(recyclerView.context, maxOf(1, minOf(0, 4)))
                    recyclerView.layoutManager = layoutManager

                    // The "other" item is only shown while the session is in silent mode
                    val visibleItems = ArrayList<Any?>()
                    for (item in items) {
                        if ((item as TurboAppActionMenuItem).itemId == R.id.bro_turboapp_other_id && !session.silentMode) {
                            continue
                        }
                        visibleItems.add(item)
                    }
                    adapter.submitList(visibleItems.toList())
                    // The span count is the visible item count clamped to the range 1 to 4. Zero
                    // items give 1 column, three give 3, and six give 4, with the extra items
                    // wrapping onto a second row.
                    layoutManager.spanCount = maxOf(1, minOf(visibleItems.size, 4))
                    adapter.notifyDataSetChanged()

                    // The same activation listener is registered with the activator and handed to
                    // the dismiss listener, so the dismiss path has access to the exact instance
                    // that was added.
                    val activationListener = `YtpActivationListener$ActivationHandler`(dialog, 5)
                    dialog.setOnDismissListener(TurboAppActionMenuDismissListener(0, session, activationListener))
                    (session.preferences as Activator).addActivationListener(activationListener)
                    // The dialog is shown only after its dismiss listener and activation listener
                    // are attached, so even an immediate dismiss finds them in place.
                    dialog.show()
                }
            }
            23 -> {
                target as ErrorState
                (target.tabDelegate.alertDialogBuilder as TurboAppTabController).reload()
                // The turbo app tab is reloaded first, and only then does the splash controller
                // leave the error state for the shown state.
                target.controller.changeState(target.shownState.get() as WowSplashState)
            }
            24 -> {
                target as TimeoutState
                (target.tabDelegate.alertDialogBuilder as TurboAppTabController).reload()
                // This is the same reload-then-change-state sequence as the error branch, but for
                // the timeout state.
                target.controller.changeState(target.shownState.get())
            }
            25 -> {
                target as TutorialViewController
                val dialogsStorage = target.dialogsStorage as TutorialReporter
                val tutorialAction = target.dialogInfoStub as TutorialPagePreset
                val navigationBarSystemState = target.dialogInfo as NavigationBarSystemState
                val tutorialPager = navigationBarSystemState.windowInsetsController as TutorialPagerView
                // The reported page is the one at the pager's current index. An index beyond the
                // preset's page list makes this lookup throw before anything is logged or closed.
                val tutorialPage = tutorialAction.pages[tutorialPager.currentItem] as TutorialPage
                // The skip is logged before close(), so the page id is taken while the tutorial is
                // still open.
                dialogsStorage.logSkipped("cross", "TutorialFragment", tutorialPage.id)
                target.close()
            }
            26 -> {
                target as ProfileInfo

                // A null profile object makes the click a no-op.
                val license = target.mProfile as SafeAudioTrackWrapper?
                license?.onClickedToLicenseAgreement()
            }
            27 -> {
                target as MiscBlockViewModel

                val miscDelegate = target.miscDelegate
                miscDelegate.mFeedbackHelper.sendFeedback(0)
            }
            28 -> {
                target as MiscSettingsFragment

                // Pops the parent fragment manager's back stack, returning to the previous
                // settings screen.
                target.parentFragmentManager.popBackStack()
            }
            else -> {
                // Every id without its own branch lands here, so for those ids the target must be
                // a SelectSubtitlesLanguageFragment or the cast throws.
                target as SelectSubtitlesLanguageFragment

                target.parentFragmentManager.popBackStack()
            }
        }
    }
}
