package com.yandex.browser.flexntp

import android.app.Application

import androidx.core.app.NotificationCompat

import com.yandex.alicekit.core.lazy.LazyComponentHolder
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl` as AppSettingsActivitySubcomponentImpl
import com.yandex.browser.activity.ComponentBasedActivity
import com.yandex.browser.autofill.service.ExternalAutofillService
import com.yandex.browser.autofill.service.logging.DebugModeLogger
import com.yandex.browser.config.Config
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.di.`Yatagan$OtherProcApplicationStartComponent`
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.incognito.`IncognitoStateHelperImpl$StateTracker`
import com.yandex.browser.jetweb.backend.YandexPrerender
import com.yandex.browser.lib.histograms.helpers.FrameDrawTimeDispatcher
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.notifications.common.NotificationProvider
import com.yandex.browser.preferences.activities.BaseSettingsFragmentWithNavigationHost
import com.yandex.browser.preferences.activities.BroSettingsActivity
import com.yandex.browser.preferences.activities.RegionSettingsActivityBase
import com.yandex.browser.preferences.activities.SettingsActivityFragmentComponentBuilders
import com.yandex.browser.preferences.activities.di.PassmanPasswordsComponent
import com.yandex.browser.preferences.fragments.AntiAdSettingsFragment
import com.yandex.browser.preferences.fragments.BaseSettingsFragmentWithNavigation
import com.yandex.browser.preferences.fragments.CountriesFragment
import com.yandex.browser.preferences.fragments.LegacySimpleSettingsFragment
import com.yandex.browser.preferences.fragments.PasswordDetailFragment
import com.yandex.browser.preferences.fragments.SearchContentFilterFragment
import com.yandex.browser.preferences.fragments.SearchEnginesSettingsFragment
import com.yandex.browser.preferences.fragments.SpotterActivationPhraseFragment
import com.yandex.browser.preferences.fragments.SyncSettingsFragment
import com.yandex.browser.preferences.fragments.TabletContentBlockingCategoryFragment
import com.yandex.browser.preferences.fragments.TabletDeveloperCategoryFragment
import com.yandex.browser.preferences.fragments.TabletExtensionsCategoryFragment
import com.yandex.browser.preferences.fragments.TabletFeedsCategoryFragment
import com.yandex.browser.preferences.fragments.TabletOtherCategoryFragment
import com.yandex.browser.root.MainRoot
import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView
import com.yandex.pulse.histogram.Metadata
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.engine.ui.scaffold.ScaffoldUpdate
import flex.loader.DocumentFetchOutput

import java.io.IOException
import java.nio.file.Files
import java.util.concurrent.CompletableFuture
import java.util.function.Supplier

import org.threeten.bp.zone.ZoneRulesApp as ZoneRules

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl`

// Supplier shared by several call sites; classId selects what is built from captured.
class FlexNtpPreloaderSupplier(
    val captured: Any?,
    val classId: Int,
) : Supplier<Any?> {

    /**
     * Each classId expects captured of one type, and a wrong pairing throws ClassCastException. An
     * id not listed, including 5 in no gaps but negatives or values above 28, falls to the else
     * branch.
     */
    override fun get(): Any? {
        return when (classId) {
            0 -> {
                // Blocks until the future completes, then wraps the output the same way
                // waitForPreload does.
                val output = (captured as CompletableFuture<*>).get() as DocumentFetchOutput
                SubmitPreloadResult(output)
            }
            1 -> {
                val service = captured as ExternalAutofillService
                // A new component is built on every call, and nothing is cached here.
                val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
                `Yatagan$YazekaAppMainApplicationComponent$ExternalAutofillServiceComponentImpl`(component, service)
            }
            2 -> {
                val logger = captured as DebugModeLogger
                val logFile = logger.mLogFile
                // A file is recreated when none is set or it was deleted from disk. An IOException
                // leaves mLogFile as it was.
                if (logFile == null || Files.notExists(logFile)) {
                    try {
                        logger.mLogFile = logger.createLogFile()
                    } catch (e: IOException) {
                        // Without a log file the empty Optional is returned below.
                    }
                }
                // Read again because the branch above may have replaced it.
                val currentLogFile = logger.mLogFile
                if (currentLogFile != null) Optional(currentLogFile) else Optional.Empty
            }
            3 -> {
                val component = (captured as CustomTabActivity).getComponent()
                    as `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`
                // Built on first use and stored on the component, so later calls return the same
                // dispatcher.
                var dispatcher = component.mFrameDrawTimeDispatcherInstance
                if (dispatcher == null) {
                    dispatcher = FrameDrawTimeDispatcher(component.cacheWindowHelper())
                    component.mFrameDrawTimeDispatcherInstance = dispatcher
                }
                dispatcher
            }
            // Null when that view is not in the activity's current hierarchy.
            4 -> (captured as DownloadsActivity).findViewById<SearchAppOmniboxView>(R.id.n21_header_root)
            // Delegates to the wrapped supplier. Its result must be a FrameDrawTimeDispatcher or
            // null, or the cast throws.
            5 -> (captured as FlexNtpPreloaderSupplier).get() as FrameDrawTimeDispatcher?
            6 -> {
                val helper = captured as IncognitoStateHelperImpl
                // The tracker is registered with both the activator and the live value before it
                // is returned.
                val tracker = `IncognitoStateHelperImpl$StateTracker`(helper)
                helper.mActivator.addActivationListener(tracker)
                Config.isBrowser()
                // observeForever is not bound to a lifecycle, so the tracker stays subscribed
                // until it is removed explicitly.
                helper.mActiveTabGroupId.getLiveValue().observeForever(tracker)
                tracker
            }
            7 -> CookieHelperFactory.makeCookieHelper()
            8 -> YandexPrerender((captured as LazyComponentHolder).get() as Metadata?)
            9 -> {
                val scaffold = (captured as ScaffoldUpdate).scaffold as Application
                `Yatagan$OtherProcApplicationStartComponent`(scaffold)
            }
            10 -> {
                // Ongoing and never auto-cancelled, so tapping the notification does not remove
                // it.
                val builder = ZoneRules.createNotificationWrapperBuilder(
                    "search_widget",
                    (captured as NotificationProvider).mNotificationMetadata
                )
                builder.setSmallIcon(R.drawable.bro_search_widget_notification_icon)
                builder.setOngoing(true)
                val origin = builder.origin as NotificationCompat.Builder
                origin.setAutoCancel(false)
                // Compared as a string against the sort keys of this app's other notifications.
                origin.setSortKey("b")
                // Minimal priority, hidden on the lock screen.
                origin.setPriority(-2)
                origin.setVisibility(-1)
                builder.buildNotificationWrapper()
            }
            // Kind 11 (the picture-in-picture controller) moved to YandexPictureInPictureController$PipControllerSupplier; no file creates it here.
            12 -> {
                val activity = captured as BroSettingsActivity
                val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
                AppSettingsActivitySubcomponentImpl(component, activity)
            }
            13 -> {
                val base = captured as RegionSettingsActivityBase
                val component = MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`
                `Yatagan$YazekaAppMainApplicationComponent$RegionSettingsActivityComponentImpl`(component, base)
            }
            // requireActivity throws when the fragment is detached, and the host must be a
            // BroSettingsActivity for the cast to succeed.
            14 -> {
                ((captured as AntiAdSettingsFragment).requireActivity() as BroSettingsActivity)
                    .getComponent().mYazekaAppMainApplicationComponent
                `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$AntiAdSettingsComponentImpl`()
            }
            15 -> (captured as BaseSettingsFragmentWithNavigation).buildComponent()
            16 -> {
                val component = ((captured as CountriesFragment).requireActivity() as BroSettingsActivity).getComponent()
                `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$CountriesSettingsFragmentComponentImpl`(
                    component,
                    component.mYazekaAppMainApplicationComponent
                )
            }
            17 -> {
                val arguments = (captured as LegacySimpleSettingsFragment).arguments
                // containsKey keeps an absent key from reading as getInt's default of 0, so a
                // missing scroll target gives null.
                if (arguments != null && arguments.containsKey("preference_scroll_id")) {
                    arguments.getInt("preference_scroll_id")
                } else {
                    null
                }
            }
            18 -> {
                val fragment = captured as PasswordDetailFragment
                (ComponentBasedActivity.getComponent(fragment.requireActivity()) as PassmanPasswordsComponent)
                    .passwordDetailComponentBuilder().fragment(fragment).build()
            }
            // Kind 19 (the password list component) moved to PasswordsListFragment$ComponentSupplier; no file creates it here.
            20 -> ((captured as SearchContentFilterFragment).requireActivity() as BaseSettingsFragmentWithNavigationHost)
                .baseFragmentWithNavigationBuilder().build()
            21 -> ((captured as SearchEnginesSettingsFragment).requireActivity() as BaseSettingsFragmentWithNavigationHost)
                .baseFragmentWithNavigationBuilder().build()
            // Kind 22 (the settings scroll target) moved to SettingsFragment$ScrollTargetSupplier; no file creates it here.
            23 -> ((captured as SpotterActivationPhraseFragment).requireActivity() as BaseSettingsFragmentWithNavigationHost)
                .baseFragmentWithNavigationBuilder().build()
            24 -> {
                val activity = (captured as SyncSettingsFragment).requireActivity()
                // Throws a message naming the required interface instead of failing on a cast.
                if (activity is SettingsActivityFragmentComponentBuilders) {
                    activity.syncSettingsFragmentComponentBuilder().build()
                } else {
                    throw RuntimeException("Activity must implement SettingsActivityFragmentComponentBuilders")
                }
            }
            // Each tablet category builds its component from the fragment, the activity's settings
            // component, and that component's application component.
            25 -> {
                val fragment = captured as TabletContentBlockingCategoryFragment
                val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
                `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletContentBlockingCategoryComponentImpl`(
                    fragment,
                    component,
                    component.mYazekaAppMainApplicationComponent
                )
            }
            26 -> {
                val fragment = captured as TabletDeveloperCategoryFragment
                val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
                `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletDeveloperCategoryComponentImpl`(
                    fragment,
                    component,
                    component.mYazekaAppMainApplicationComponent
                )
            }
            27 -> {
                val fragment = captured as TabletExtensionsCategoryFragment
                val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
                `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletExtensionsCategoryComponentImpl`(
                    fragment,
                    component,
                    component.mYazekaAppMainApplicationComponent
                )
            }
            28 -> {
                val fragment = captured as TabletFeedsCategoryFragment
                val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
                `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletFeedsCategoryComponentImpl`(
                    fragment,
                    component,
                    component.mYazekaAppMainApplicationComponent
                )
            }
            else -> {
                // Every classId not matched above lands here and needs a
                // TabletOtherCategoryFragment.
                val fragment = captured as TabletOtherCategoryFragment
                val component = (fragment.requireActivity() as BroSettingsActivity).getComponent()
                `Yatagan$YazekaAppMainApplicationComponent$AppSettingsActivitySubcomponentImpl$TabletOtherCategoryComponentImpl`(
                    fragment,
                    component,
                    component.mYazekaAppMainApplicationComponent
                )
            }
        }
    }
}
