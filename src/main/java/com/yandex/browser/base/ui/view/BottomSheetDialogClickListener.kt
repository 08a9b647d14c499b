package com.yandex.browser.base.ui.view


import com.yandex.browser.inside.controller.`InsideEvent$PanelBarTap`
import com.yandex.browser.menu.widget.`PowerSavingModeWidget$WidgetController`
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.room.util.assertsAreIgnored
import coil.request.`CachePolicy$EnumUnboxingLocalUtility`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl` as DownloadsActivityComponentImpl
import com.yandex.browser.commonmenu.widgets.http.HttpWarningWidgetController
import com.yandex.browser.customtab.ActionButtonModel
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.downloader.DownloadCompletedHelper
import com.yandex.browser.imagecaptioning.ui.ImageCaptioningBottomSheetController
import com.yandex.browser.inside.controller.InsideEvent
import com.yandex.browser.inside.view.InsideTeaserController
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController
import com.yandex.browser.lib.morda_div_theme.HandlerBasedScheduler
import com.yandex.browser.lib.sync.onboarding.SyncViewController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItem
import com.yandex.browser.menu.widget.PowerSavingModeWidget
import com.yandex.browser.navigation.Navigator
import com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController
import com.yandex.browser.newfavorites.WebViewLambda5
import com.yandex.browser.omnibar.bars.address.tray.TrayEntry
import com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIcon
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.omnibar.bars.address.view.Search2BroTitleViewController
import com.yandex.browser.omnibar.bars.address.view.TitleView
import com.yandex.browser.omnibar.bars.tool.TopToolbarView
import com.yandex.browser.omnibar.menu.items.SiteDarkModeItemController
import com.yandex.browser.omnibar.menu.items.SiteDarkModeItemObserver
import com.yandex.browser.personalinfo.PortalLoginLauncher
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.preferences.fragments.PowerSavingModeSettingsFragment
import com.yandex.omnibarmenu.widgets.onelogin.LoginSource
import com.yandex.report.ReportManager
import flex.engine.ui.scaffold.ScaffoldUpdate

/**
 * Click listener that runs one of several click handlers on [target], chosen by [id].
 */
class BottomSheetDialogClickListener(
    private val target: Any?,
    private val id: Int
) : View.OnClickListener {
    /**
     * The id picks the branch, and target must be of the type that branch casts to; otherwise the
     * cast throws ClassCastException.
     */
    override fun onClick(view: View) {
        when (id) {
            // Id 1 (the reader tutorial click) moved to
            // com.yandex.browser.books.reader.BookReaderFragment$TutorialClickListener, beside its only
            // creator; no file creates it here.
            // Id 2 (the Alice menu avatar click; yads.AliceMenuActionsHandler is in no file) was cut:
            // no file creates it.
            3 -> {
                val controller = target as HttpWarningWidgetController
                controller.onWidgetClickListener?.onClick(view)
            }
            // Id 4 (the menu login widget click) moved to
            // com.yandex.browser.commonmenu.widgets.login.LoginWidget$ClickListener, beside its only
            // creator; no file creates it here.
            // Id 5 (the simple menu widget click) moved to
            // com.yandex.browser.commonmenu.widgets.simple.SimpleWidget$ClickListener, beside its only
            // creator; no file creates it here.
            6 -> {
                val handlerDelegate = ((target as PortalLoginLauncher).portalLoginFlowActivityLauncher as HandlerBasedScheduler)
                    .`handler$delegate` as Lazy<*>
                handlerDelegate.value as ActionButtonModel?
                assertsAreIgnored()
                val actionButtonModel = handlerDelegate.value as ActionButtonModel?
                if (actionButtonModel != null) {
                    actionButtonModel.sendPendingIntentRunnable.run()
                }
            }
            // Id 7 (the custom tab close click) moved to
            // com.yandex.browser.customtab.CustomTabCloseButtonController$CloseClickListener, beside its only
            // creator; no file creates it here.
            8 -> {
                val launcher = ((target as DownloadsActivity).component as DownloadsActivityComponentImpl)
                    .mAppActions.mParamOverrideMap as ActivityResultLauncher<String>?
                launcher?.launch("*/*")
            }
            // Id 9 (FeaturesCommon.openSettings, in no file) was cut: no file creates it.
            10 -> {
                target as DivErrorsReporterImpl
                (target.reporter as DownloadCompletedHelper).mActivityStarter.get().startActivity(DownloadCategory.ALL)
            }
            11 -> {
                (target as ImageCaptioningBottomSheetController)
                    .bottomSheetController
                    .viewProvider
                    .containerBehavior.state = 5
            }
            12 -> {
                val insideTeaserController = target as InsideTeaserController

                insideTeaserController.mDelegate.mEventDispatcher.get().handleEventForActiveTab(`InsideEvent$PanelBarTap`.EVENT)
            }
            13 -> {
                (target as ContextSearchBottomSheetController).containerDelegate.closeToPrevState(CommonBottomSheetStateChangeReason.OVERLAY)
            }
            // Id 14 (the reload of a WebViewImpl, a class in no file) was cut: no file creates it.
            15 -> {
                (target as Navigator).reload()
            }
            16 -> {
                (target as SyncViewController).reporter.onChangeAccountClicked()
                SyncViewController.selectAccount(target)
            }
            17 -> {
                val onItemClick = target as OneLoginMenuItem
                // The listener is notified first. Then the cached display info is restored, and
                // its presence chooses the profile page over the auth page.
                onItemClick.mListener?.onItemClick(onItemClick)

                val controller = onItemClick.mOneLoginMenuItemDelegate.controller
                val unwrap = onItemClick.mOneLoginMenuItemDelegate.displayInfoProvider
                unwrap.restoreFromCacheIfNeeded()
                val displayInfo = unwrap.mDisplayInfo

                val loadUriParams: LoadUriParams
                val provider = onItemClick.mOneLoginMenuItemDelegate.oneLoginUriProvider
                if (displayInfo != null) {
                    loadUriParams = LoginSource.MENU_WIDGET.withSource(
                        provider.obtainLoadUriParams("https://%s.account.%s.example/profile")
                    )
                } else {
                    loadUriParams = LoginSource.MENU_WIDGET.withSource(
                        provider.obtainLoadUriParams("https://%s.account.%s.example/auth?origin=browser_android_menu")
                    )
                }
                controller.doOpenPassport(loadUriParams)
            }
            18 -> {
                val widgetController = target as `PowerSavingModeWidget$WidgetController`
                // The tap is logged before the power saving settings screen opens, with the
                // widget's activity as host.
                ReportManager.getReporter("main").logEvent(
                    "power_widget_action", `CachePolicy$EnumUnboxingLocalUtility`.m("power_widget_action", "tap"))
                SettingsOpenHelper.openSettings(
                    0,
                    1,
                    widgetController.mActivity,
                    "power saving mode widget",
                    PowerSavingModeSettingsFragment::class.java.name
                )
            }
            19 -> {
                ((target as NeurotoolsBottomSheetController)).stateModel.hide(1)
            }
            20 -> {
                (target as TrayEntry).icon.onClick(3, view)
            }
            21 -> {
                target as SummarizationIcon
                // The notification tap is logged before the summary is shown.
                ReportManager.getReporter("main").logEvent("summarization tap omnibox notification")
                (target).summarizationIconController.showSummarization()
            }
            22 -> {
                (target as TrayIcon).onClick(3, view)
            }
            23 -> {
                val controller = (target as Search2BroTitleViewController).mProtectStatusPopupViewController.get()
                controller.onProtectInfoClick(3)
            }
            24 -> {
                ((target as TitleView).parent as ViewGroup).performClick()
            }
            // Id 25 (the link library back press of a TopToolbarListener, a class in no file) was
            // cut: no file creates it.
            26 -> {
                val update = target as ScaffoldUpdate
                (update.scaffold as WebViewLambda5).onListSwitched(!update.refreshing)
            }
            27 -> {
                (target as TopToolbarView).tryToCollapseSearchView()
            }
            28 -> {
                ((target as SiteDarkModeItemObserver).owner as SiteDarkModeItemController).switchForceDarkModeOnSitePreferenceState()
            }
            else -> {
                // Any id not listed above treats target as an Activity and opens the power saving
                // settings with the same source label as id 18.
                SettingsOpenHelper.openSettings(
                    0,
                    1,
                    target as Activity,
                    "power saving mode widget",
                    PowerSavingModeSettingsFragment::class.java.name
                )
            }
        }
    }
}
