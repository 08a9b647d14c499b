package com.yandex.browser.base.ui.view


import android.view.View
import androidx.activity.result.ActivityResultLauncher
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl` as DownloadsActivityComponentImpl
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.data.category.DownloadCategory
import com.yandex.browser.downloader.DownloadCompletedHelper
import com.yandex.browser.imagecaptioning.ui.ImageCaptioningBottomSheetController
import com.yandex.browser.lib.contextsearch.CommonBottomSheetStateChangeReason
import com.yandex.browser.lib.contextsearch.ContextSearchBottomSheetController
import com.yandex.browser.lib.sync.onboarding.SyncViewController
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItem
import com.yandex.browser.navigation.Navigator
import com.yandex.browser.omnibar.bars.address.tray.TrayEntry
import com.yandex.browser.omnibar.bars.tool.TopToolbarView
import com.yandex.omnibarmenu.widgets.onelogin.LoginSource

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
            // Id 3 moved to com.yandex.browser.onboarding.restrictions.MenuStateObserver$WarningClickListener,
            // beside its only creator; no file creates it here.
            // Id 4 (the menu login widget click) moved to
            // com.yandex.browser.commonmenu.widgets.login.LoginWidget$ClickListener, beside its only
            // creator; no file creates it here.
            // Id 5 (the simple menu widget click) moved to
            // com.yandex.browser.commonmenu.widgets.simple.SimpleWidget$ClickListener, beside its only
            // creator; no file creates it here.
            // Id 6 moved to com.yandex.browser.personalinfo.PortalLoginLauncher$ActionButtonClickListener,
            // beside its only creator; no file creates it here.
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
            // Id 12 moved to com.yandex.browser.inside.view.InsideTeaserController$TeaserClickListener,
            // beside its only creator; no file creates it here.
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
            // Id 18 moved to com.yandex.browser.menu.widget.PowerSavingModeWidget$WidgetClickListener,
            // beside its only creator; no file creates it here.
            // Id 19 moved to com.yandex.browser.neurotools.bottomsheet.ui.container.NeurotoolsBottomSheetController$TopSpaceClickListener,
            // beside its only creator; no file creates it here.
            20 -> {
                (target as TrayEntry).icon.onClick(3, view)
            }
            // Id 21 moved to com.yandex.browser.omnibar.bars.address.tray.icons.SummarizationIcon$NotificationClickListener,
            // beside its only creator; no file creates it here.
            // Id 22 moved to com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconView$ClickListener,
            // beside its only creator; no file creates it here.
            // Id 23 moved to com.yandex.browser.newfavorites.WebViewLambda5$ProtectInfoClickListener,
            // beside its only creator; no file creates it here.
            // Id 24 moved to com.yandex.browser.omnibar.bars.address.view.TitleView$DefaultClickListener,
            // beside its only creator; no file creates it here.
            // Id 25 (the link library back press of a TopToolbarListener, a class in no file) was
            // cut: no file creates it.
            // Id 26 moved to com.yandex.browser.omnibar.bars.tool.TopToolbarView$IncognitoToggle$ClickListener,
            // beside its only creator; no file creates it here.
            27 -> {
                (target as TopToolbarView).tryToCollapseSearchView()
            }
            // Id 28 moved to com.yandex.browser.omnibar.menu.items.SiteDarkModeItemObserver$SnackbarActionListener,
            // beside its only creator; no file creates it here.
            // The else branch (created as id 29, the power saving settings) moved to
            // com.yandex.browser.newfavorites.WebViewLambda4$PowerSavingSettingsClickListener; no file
            // creates it here.
            else -> throw IllegalStateException("Unknown id $id")
        }
    }
}
