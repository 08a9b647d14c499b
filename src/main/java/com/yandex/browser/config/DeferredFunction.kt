package com.yandex.browser.config

import J.N
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.telephony.TelephonyManager
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.node.NodeChain
import androidx.core.view.ViewCompat
import androidx.core.view.children
import androidx.room.util.assertsAreIgnored
import com.yandex.browser.theme.dark.wrapWithDayNight
import com.yandex.browser.accessibility.utils.AccessibilityLoopDelegate
import com.yandex.browser.accessibility.utils.accessibilityDelegateButtonClassName
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.base.ui.view.SafePopupWindow
import com.yandex.browser.base.utils.YandexTldUtils
import com.yandex.browser.dfm.SplitInstallManagerWrapper
import com.yandex.browser.dfm.SplitInstallReporter
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.data.ExtraDownloadsModel
import com.yandex.browser.download.manager.ui.menu.`ToolbarPopupMenu$$ExternalSyntheticLambda2` as ToolbarPopupMenuClickListener
import com.yandex.browser.favicons.FaviconImageLoader
import com.yandex.browser.incognito.IncognitoGuardImpl
import com.yandex.browser.incognito.`IncognitoGuardImpl$kidsModeObserver$2$1`
import com.yandex.xplat.common.YSDate
import com.yandex.yazeka.R
import java.util.concurrent.Executor
import java.util.regex.Pattern
import java.util.regex.PatternSyntaxException
import javax.inject.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher

/**
 * Every id expects a specific receiver type; a receiver of another type throws ClassCastException
 * on invoke. Ids without a branch throw IllegalStateException.
 */
class DeferredFunction(val receiver: Any?, val functionId: Int) : Function0<Any?> {

    // Each id selects the value or action this function produces for its receiver.
    override fun invoke(): Any? {
        return when (functionId) {
            0 -> {
                val feature = receiver as TaxiFeature
                // Same rule as TaxiFeature.uriPattern, but compiled on every invoke rather than
                // cached. It is null when the feature is disabled.
                var pattern: Pattern? = null
                if (feature.isEnabled) {
                    pattern = try {
                        Pattern.compile(feature.getStringParam("uri_regex"))
                    } catch (e: PatternSyntaxException) {
                        assertsAreIgnored()
                        Pattern.compile("https?://(m\\.)?taxi\\.portal\\.example(/order|/ru_ru(/order)?)?(/|((\\?|#)|/(\\?|#)).*)?$")
                    }
                }
                pattern
            }
            // Ids 1 (the dashboard mapping) and 3 (the intent whitelist prefixes) moved to
            // DashboardMappingFeature$Mapping and DashboardMappingFeature$WhitelistPrefixes, their only
            // creator's classes; no file creates them here.
            2 -> {
                val feature = receiver as Feature
                if (!feature.isEnabled) {
                    emptyList<Pattern>()
                } else {
                    val blacklistedUrls = ConfigCore.getParam(feature, "blacklisted_urls", "")
                    // Only the exact value "default" selects the built-in pattern, whose TLD part
                    // comes from the shared TLD config.
                    if (blacklistedUrls == "default") {
                        listOf(
                            Pattern.compile(
                                "https://portal\\.example\\." + YandexTldUtils.tldConfig.tldPattern + "\\/?$"
                            )
                        )
                    } else {
                        // Any other value is taken as space-separated regexes. An invalid one is
                        // not caught here and its PatternSyntaxException leaves invoke.
                        blacklistedUrls.split(" ").map { Pattern.compile(it) }
                    }
                }
            }
            // Id 4 (the custom tab's action button model) moved to
            // HandlerBasedScheduler$ActionButtonFactory, beside its only creator; no file creates it
            // here.
            // Id 5 (the reload item's stop data) moved to ReloadComposeMenuItem$StopMenuItemData,
            // beside its only creator; no file creates it here.
            // Id 6 (the translator item's disable data) moved to
            // TranslatorComposeMenuItem$DisableTranslatorMenuItemData, beside its only creator; no
            // file creates it here.
            // Id 7 (the dashboard database facade) moved to DashboardDbFacadeProvider$CreateFacade,
            // beside its only creator; no file creates it here.
            // Id 8 (the dashboard database clear) moved to DashboardDbFacadeRoomImpl$ClearTask, beside
            // its only creator; no file creates it here.
            // Each invoke calls get() on the provider and wraps the resulting Executor as a
            // coroutine dispatcher.
            9 -> (((receiver as SplitInstallReporter).reporter as Provider<*>).get() as Executor).asCoroutineDispatcher()
            // Id 10 (the debug panel's file manager) moved to
            // DebugPanelContentProviderController$FileUtilManagerFactory, beside its only creator; no
            // file creates it here.
            11 -> {
                (receiver as SplitInstallManagerWrapper.InstallSessionHolder).deactivateSession()
                Unit
            }
            // Id 12 (the custom tab slide panel component) moved to
            // CustomTabSlidePanelComponentProvider$CreateComponent, beside its only creator; no file
            // creates it here.
            // Id 13 (the sovetnik components' boot) moved to
            // DivSovetnikComponentProvider$BootComponents, beside its only creator; no file creates it
            // here.
            // Id 14 (the slow video determiner component) moved to
            // SlowVideoDeterminerComponentProvider$CreateComponent, beside its only creator; no file
            // creates it here.
            // Id 15 (the active morda mode variable) moved to
            // ActiveMordaModeVariableController$ActiveModeVariable, beside its only creator; no file
            // creates it here.
            // Id 16 (the outdated variable) moved to OutdatedVariablesController$OutdatedVariable,
            // beside its only creator; no file creates it here.
            // Id 17 (the shown tooltips preferences) moved to ShownDivTooltipsStorage$Preferences,
            // beside its only creator; no file creates it here.
            18 -> CoroutineScope((receiver as ExtraDownloadsModel).mainDispatcher)
            19 -> {
                val nodeChain = receiver as NodeChain
                val downloadsActivity: Activity = nodeChain.layoutNode as DownloadsActivity
                val safePopupWindow = SafePopupWindow(downloadsActivity, null, 0)
                safePopupWindow.setOutsideTouchable(true)
                val viewInflate = downloadsActivity.layoutInflater.inflate(R.layout.download_toolbar_popup_menu, null)
                val menuContainer = viewInflate.findViewById<ViewGroup>(R.id.bro_download_manager_download_menu_container)
                // Touches the class so its static state is initialised.
                accessibilityDelegateButtonClassName
                val accessibilityLoopDelegate = AccessibilityLoopDelegate()
                val children = menuContainer.children.filter { it.isShown }.toList()
                // Only shown children count, and the first matching branch wins. With 3 children,
                // index 1 becomes secondChild rather than penultimateChild. With 2 children, index
                // 1 is secondChild, not lastChild. So lastChild is set only from 3 children up,
                // and penultimateChild only from 4 up.
                children.forEachIndexed { index, child ->
                    when (index) {
                        0 -> accessibilityLoopDelegate.firstChild = child
                        1 -> accessibilityLoopDelegate.secondChild = child
                        children.size - 2 -> accessibilityLoopDelegate.penultimateChild = child
                        children.size - 1 -> accessibilityLoopDelegate.lastChild = child
                    }
                }
                // The delegate is attached after its child fields are filled in above.
                ViewCompat.setAccessibilityDelegate(menuContainer, accessibilityLoopDelegate)
                // The second argument selects the menu action. Sort by name, creation date and
                // open, add book and settings use 0 to 4 in that order.
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_sort_by_name)
                    .setOnClickListener(ToolbarPopupMenuClickListener(nodeChain, 0))
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_sort_by_name).setAccessibilityDelegateButtonClassName(false)
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_sort_by_creation_date)
                    .setOnClickListener(ToolbarPopupMenuClickListener(nodeChain, 1))
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_sort_by_creation_date).setAccessibilityDelegateButtonClassName(false)
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_sort_by_open)
                    .setOnClickListener(ToolbarPopupMenuClickListener(nodeChain, 2))
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_sort_by_open).setAccessibilityDelegateButtonClassName(false)
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_add_book)
                    .setOnClickListener(ToolbarPopupMenuClickListener(nodeChain, 3))
                viewInflate.findViewById<TextView>(R.id.bro_download_manager_add_book).setAccessibilityDelegateButtonClassName(false)
                viewInflate.findViewById<LinearLayout>(R.id.bro_download_manager_settings)
                    .setOnClickListener(ToolbarPopupMenuClickListener(nodeChain, 4))
                viewInflate.findViewById<LinearLayout>(R.id.bro_download_manager_settings).setAccessibilityDelegateButtonClassName(false)
                // The content view is set only after all listeners and delegates are attached.
                safePopupWindow.setContentView(viewInflate)
                safePopupWindow
            }
            // Id 20 (the drop-cache executor) moved to DropCacheSchedulerStarter$ThreadExecutor,
            // beside its only creator; no file creates it here.
            // Id 21 (the tray custom icons) moved to
            // BrowserOmnibarTrayCustomIconsProvider$CustomIcons, beside its only creator; no file
            // creates it here.
            22 -> {
                val ySDate = receiver as YSDate
                // The value is handed over once and then zeroed, so a later invoke passes 0
                // instead of the old value.
                N.Mz5mgjYL(ySDate.value)
                ySDate.value = 0L
                Unit
            }
            23 -> {
                val faviconImageLoader = receiver as FaviconImageLoader
                val drawable = wrapWithDayNight(
                    faviconImageLoader.application,
                    faviconImageLoader.darkTheme.isEnabled
                ).getDrawable(R.drawable.favicon_stub)!!
                // The bitmap takes the drawable's intrinsic size. A drawable without one (width or
                // height of 0 or less) makes createBitmap throw.
                val bitmap = Bitmap.createBitmap(drawable.intrinsicWidth, drawable.intrinsicHeight, Bitmap.Config.ARGB_8888)
                // Without bounds covering the bitmap, draw would paint into an empty rectangle and
                // leave the bitmap blank.
                drawable.setBounds(0, 0, bitmap.width, bitmap.height)
                drawable.draw(Canvas(bitmap))
                bitmap
            }
            // Id 24 (the flex NTP engine lifecycle) moved to
            // FlexNtpVariablesUpdater$EngineLifecycleFactory, beside its only creator; no file creates
            // it here.
            // "phone" is the telephony service name. The nullable cast allows a device that
            // returns no such service.
            25 -> ((receiver as DivErrorsReporterImpl).contextName as Activity).getSystemService("phone") as TelephonyManager?
            // Id 26 (talkback disabled) moved to ImageCaptioningMetricsDelegate$TalkbackDisabled,
            // beside its only creator; no file creates it here.
            27 -> {
                val splitInstallManagerWrapperAction = receiver as Function0<*>
                // The error is logged before the action runs, so it is recorded even if the action
                // throws.
                Log.e("[ImageCaptioningVocalizer]", "Error vocalizing")
                splitInstallManagerWrapperAction.invoke()
                Unit
            }
            28 -> `IncognitoGuardImpl$kidsModeObserver$2$1`(receiver as IncognitoGuardImpl)
            // The else branch (created as id 29, the fixed description) moved to
            // YandexInfoBarLayoutFactory$FixedDescription; no file creates it here.
            else -> throw IllegalStateException("Unknown function id $functionId")
        }
    }
}
