/*
 * Acts as one of many unrelated callbacks, providers and builders, with the role picked by the
 * constructor that builds the instance. Each constructor sets classId and stores the object the
 * role works on in reporter. That object can be a dashboard request, a chosen Locale, a tab-id
 * state flow, a combined flow, a hidden preference, or an object handed in by the caller. Every
 * interface method casts reporter to the type its own role expects. Calling a method that belongs
 * to another role therefore fails with a cast or null exception. onDismiss is the only method that
 * switches on classId.
 */
package com.yandex.browser.dfm


import com.yandex.browser.loader.toLanguages
import com.yandex.browser.inside.view.`InsideTeaserController$SwitchCallback`
import com.yandex.browser.passman.passwordcreator.`PopupWithTitleDemonstrator$Listener`
import com.yandex.browser.passman.selectlogin.`LoginCreationDialogController$Listener`
import com.yandex.browser.perf.startupdelayexp.`StartupTimeDelayImpl$StartTypeDependentDelayValues`
import com.yandex.browser.personaldata.ui.view.`EditorToolbarView$Listener`
import com.yandex.pay.token.di.sdk.`DaggerSdkComponent$SdkComponentImpl`
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.os.LocaleList
import android.util.SparseArray
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.LocaleListCompat
import androidx.fragment.app.FragmentActivity

import coil.intercept.RealInterceptorChain

import com.facebook.internal.Utility
import com.yandex.alice.DialogSession
import com.yandex.android.common.logger.Log
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.config.di.atLeastV
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestBuilder
import com.yandex.browser.dashboard.dashboardservice.common.DashboardInfoRequestImpl
import com.yandex.browser.dashboard.dashboardservice.common.UrlSourceType
import com.yandex.browser.dashboard.dashboardservice.common.url.DashboardUrl
import com.yandex.browser.inside.view.InsideTeaserController
import com.yandex.browser.inside.view.InsideView
import com.yandex.browser.lib.slidepanel.div.variables.CommonVariablesHolder
import com.yandex.browser.lib.slidepanel.tab.ActiveTabIdProvider
import com.yandex.browser.lib.slidepanel.tab.elements.TabUiElementsStateController
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.lib.tab.TabCoroutineScope
import com.yandex.browser.locale.LocaleOverrideProvider
import com.yandex.browser.navigation.intenthandler.DivNetworkRequestActionAuthTokenProvider
import com.yandex.browser.ntp.SearchAppTabPageFacade
import com.yandex.browser.offline.RecentPagesSyncModel
import com.yandex.browser.passman.ActivityHolder
import com.yandex.browser.passman.PassManDeleteDialogController
import com.yandex.browser.passman.PasswordForm
import com.yandex.browser.passman.PasswordStorageProvider
import com.yandex.browser.passman.conflicts.ConflictResolveHandler
import com.yandex.browser.passman.passwordcreator.PopupWithTitleDemonstrator
import com.yandex.browser.passman.reset.ResetDialogController
import com.yandex.browser.passman.selectlogin.LoginCreationDialogController
import com.yandex.browser.passman.selectlogin.LoginSelectionController
import com.yandex.browser.perf.startupdelayexp.StartupTimeDelayImpl
import com.yandex.browser.personaldata.ui.view.EditorToolbarView
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.preferences.activities.PassmanBaseActivity
import com.yandex.browser.preferences.views.ButtonPreference
import com.yandex.browser.preferences.views.Preference
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.startup.XmlStartupInfoParser
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.preferences.fragments.`PassmanConflictsFragment$MergeButton`
import com.yandex.divpro.ShowSource
import com.yandex.images.ImagesLogger
import com.yandex.pay.token.di.sdk.DaggerSdkComponent
import com.yandex.report.ReportManager
import com.yandex.yazeka.R

import com.yandex.browser.lib.slidepanel.details.flex.view.document.SovetnikNavigationController

import java.util.ArrayList
import java.util.HashMap
import java.util.HashSet
import java.util.Locale

import javax.inject.Provider

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

import org.chromium.base.LocaleUtils
import org.chromium.chrome.browser.offlinepages.ClientId
import org.chromium.chrome.browser.offlinepages.OfflinePageItem
import org.chromium.components.infobars.InfoBarOnCloseListener
import org.json.JSONArray

import ru.yandex.searchlib.InstallManager

import yads.AliceMenuActionsHandler

/**
 * The many interfaces share one instance, so which of them actually works is decided only by the
 * runtime type of reporter.
 */
class SplitInstallReporter : DashboardInfoRequestBuilder, InfoBarOnCloseListener,
    `InsideTeaserController$SwitchCallback`, ActiveTabIdProvider, LocaleOverrideProvider,
    DivNetworkRequestActionAuthTokenProvider, PopupWindow.OnDismissListener,
    PassManDeleteDialogController.DeleteDialogListener,
    `LoginCreationDialogController$Listener`, `StartupTimeDelayImpl$StartTypeDependentDelayValues`,
    `EditorToolbarView$Listener` {

    // Selects which role this instance plays and thus what [reporter] holds.
    @JvmField
    val classId: Int

    /**
     * Its type depends on the constructor. It stays null for classId 12, and can be null when a
     * caller passes null to the (reporter, classId) constructor.
     */
    @JvmField
    var reporter: Any? = null

    /**
     * Forwards the entered text to the listener of the LoginSelectionController held in reporter.
     */
    override fun onSubmit(param: String) {
        (reporter as LoginSelectionController).mControllerListener.onCreated(param)
    }

    /**
     * Stores the given reporter under classId 10; nothing else from the arguments is kept.
     */
    constructor(activity: AppCompatActivity, reporter: Any, cursor: SovetnikNavigationController) {
        classId = 10
        this.reporter = reporter
    }

    /**
     * Stores the provider itself under classId 2.
     */
    constructor(reporter: Provider<*>) {
        classId = 2
        this.reporter = reporter
        lazy(LazyThreadSafetyMode.NONE) { (this.reporter as Provider<*>).get() }
    }

    /**
     * Keeps only the tab page facade, under classId 17.
     */
    constructor(factory: SearchAppTabPageFacade, activity: YandexBrowserMainActivity, holder: ActiveTabHolder) {
        classId = 17
        reporter = factory
    }

    /**
     * Picks reporter from the id alone. For example, classId 5 falls to the else branch and gets
     * the "main" reporter from ReportManager.
     */
    constructor(classId: Int) {
        this.classId = classId
        when (classId) {
            // Id 1 gets a fresh request object that every dashboard builder method below writes
            // into.
            1 -> reporter = DashboardInfoRequestImpl()
            9 -> reporter = JSONArray()
            // Id 12 leaves reporter null, so any method that casts it throws.
            12 -> {
            }
            // The initial value is the same string that getId returns.
            13 -> reporter = MutableStateFlow("standalone_tab")
            else -> reporter = ReportManager.getReporter("main")
        }
    }

    /**
     * Id 11 keeps the combined flow in reporter and feeds every combined value to the variables
     * holder.
     */
    constructor(
        controller: TabUiElementsStateController,
        provider: ActiveTabIdProvider,
        holder: CommonVariablesHolder,
        scope: TabCoroutineScope
    ) {
        classId = 11
        val state = provider.getState()
        val variablesState = controller.variablesState
        // combine emits only after both flows have produced a value, and then again on each
        // change. For example, tab "a" with variables v yields the pair ("a", v).
        reporter = combine(state, variablesState) { tabId, variables -> tabId to variables }
        // reporter is assigned before launch, so the cast inside the coroutine sees the combined
        // flow. Collection lasts as long as the tab scope.
        scope.launch {
            (reporter as Flow<*>).collect { holder.update(it) }
        }
    }

    /**
     * General form used when the caller already has the target object, for example the ids 22 and
     * 25 that onDismiss handles.
     */
    constructor(reporter: Any?, classId: Int) {
        this.classId = classId
        this.reporter = reporter
    }

    /**
     * Id 21 keeps a button preference that starts hidden and carries the personal-data access
     * confirmation title.
     */
    constructor(activity: Activity) {
        classId = 21
        val preference: Preference = ButtonPreference(activity, 1)
        reporter = preference
        Config.isBrowser()
        preference.setTitle(R.string.bro_settings_main_personal_data_access_confirmation)
        preference.setVisible(false)
    }

    // Kind 4 (the permission result callback) moved, body unchanged, to
    // com.yandex.browser.helpers.PermissionResolver$PermissionResultCallback beside its only creator.

    constructor(context: Context, supportedAppLocales: Array<String>, supportedInstalledLocales: Set<String>) {
        // Id 14 picks one locale for the process and stores it for desiredLocale, localeDefault
        // and localeForConfiguration.
        classId = 14
        val locales = ArrayList<String>()
        supportedAppLocales.forEach {
            // Keeps an app locale only when its base language is installed. For example, app
            // ["en-US","ru","kk"] with installed {"en","ru"} keeps ["en-US","ru"].
            if (supportedInstalledLocales.contains(LocaleUtils.toBaseLanguage(it))) {
                locales.add(it)
            }
        }
        // The filtered list keeps the order of supportedAppLocales; no sorting happens.
        val sortedLocales: Array<String> = locales.toTypedArray()
        val appLocaleTags = ShowSource.toLanguages(sortedLocales.asIterable())
        val systemLocalesList: LocaleListCompat = LocaleListCompat.wrap(LocaleList.getDefault())

        val systemLocaleTags = systemLocalesList.toLanguages()

        // The system list is asked for a match only when some app tag appears exactly among the
        // system tags. Otherwise this step yields null.
        val firstFoundByLanguages =
            if (appLocaleTags.any { it in systemLocaleTags }) systemLocalesList.getFirstMatch(sortedLocales)
            else null
        // Fallback order: system match, then the cached override from Utility, then the first kept
        // locale, then the JVM default. For example, with no match and no cache, ["en-US","ru"]
        // gives en-US, and an empty list gives Locale.getDefault().
        val foundPreferredLocale = firstFoundByLanguages
            ?: Utility.getDefaultOverridingLocaleCache(context)
            ?: if (sortedLocales.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(sortedLocales.first())
        reporter = foundPreferredLocale
        // Everything in this block is computed only when logging is enabled and does not change
        // reporter.
        if (Log.isEnabled()) {
            val supportedLocalesTags = sortedLocales.joinToString(prefix = "[", postfix = "]")
            val systemLocaleLanguageTags = systemLocalesList.toLanguageTags()
            val fallbackLocalOverriding = Utility.getDefaultOverridingLocaleCache(context)
                ?: if (sortedLocales.isEmpty()) Locale.getDefault() else Locale.forLanguageTag(sortedLocales.first())
            val defaultLocale = Locale.getDefault()
            """
                Initialize overridden best locale for process using:
                - supportedInstalledLocales = $supportedLocalesTags
                - systemLocalesList = [$systemLocaleLanguageTags]
                - foundByLocale = $firstFoundByLanguages
                - fallbackLocale = $fallbackLocalOverriding
                - defaultSystemLocale = $defaultLocale
                - chosenLocale = $foundPreferredLocale
            """.trimIndent()
        }
    }

    /**
     * Valid only when reporter is a DashboardInfoRequestImpl, as set up for classId 1.
     */
    private val dashboardInfoRequest: DashboardInfoRequestImpl
        get() = reporter as DashboardInfoRequestImpl

    /**
     * Each host-field method passes its own single power of two, from 1 up to 32768, and returns
     * this so calls can be chained.
     */
    override fun addAppleTouchIcon(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(2048)
        return this
    }

    /**
     * Unlike its neighbours, this method is not marked override.
     */
    fun addBgColor(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(4)
        return this
    }

    override fun addCharBgColor(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(16384)
        return this
    }

    override fun addCleanLogo(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(128)
        return this
    }

    /**
     * The favicon methods use the separate url-field channel with values 1, 2 and 8. The
     * host-field methods use their own set of values.
     */
    override fun addFavIcon(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addUrlField(1)
        return this
    }

    override fun addFavIconColor(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addUrlField(2)
        return this
    }

    override fun addFaviconBgColor(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addUrlField(8)
        return this
    }

    override fun addFaviconLogo(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(4096)
        return this
    }

    override fun addHostFavicon(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(16)
        return this
    }

    override fun addHostFaviconBgColor(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(32768)
        return this
    }

    override fun addMainLogo(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(1)
        return this
    }

    override fun addSquareLogo(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(512)
        return this
    }

    override fun addSubLogo(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(2)
        return this
    }

    override fun addTitle(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(256)
        return this
    }

    override fun addTitleForFavicon(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(8192)
        return this
    }

    override fun addTitleMobile(): DashboardInfoRequestBuilder {
        dashboardInfoRequest.addHostField(1024)
        return this
    }

    /**
     * Groups original URLs under their unified URL and registers the source type for both the URL
     * and its host. For example, two DashboardUrls with the same unified URL end up in one list of
     * two entries.
     */
    override fun addUrl(url: DashboardUrl, type: UrlSourceType): DashboardInfoRequestBuilder {
        val request = dashboardInfoRequest
        val unifiedUrl = url.mUnifiedUrl
        val originalUrls = request.originalUrls
        var urls = originalUrls[unifiedUrl]
        // Creates the list the first time a unified URL is seen and puts it in the map before
        // adding, so later calls append to the same list.
        if (urls == null) {
            urls = ArrayList<DashboardUrl>()
            originalUrls[unifiedUrl] = urls
        }
        urls.add(url)
        // A later call with the same unified URL replaces the stored type.
        request._unifiedUrls.put(unifiedUrl, type)
        request.addHost(unifiedUrl.unifiedHost, type)
        return this
    }

    /**
     * Returns the same object the builder writes into, so add calls made after build still change
     * it.
     */
    override fun build(): DashboardInfoRequestImpl {
        return dashboardInfoRequest
    }

    /**
     * Returns the locale chosen by the classId 14 constructor; localeDefault returns the same
     * object.
     */
    override fun desiredLocale(): Locale {
        return reporter as Locale
    }

    /**
     * Returns the tabs whose current URL equals the URL or the original URL of an offline page
     * recorded for that tab's id.
     */
    fun extractTabsWithOfflinePage(tabsIterator: Iterator<*>): HashSet<TabController> {
        val tabIdToTab = SparseArray<TabController>()
        while (tabsIterator.hasNext()) {
            val tab = tabsIterator.next() as TabController
            val nativeTab = ImagesLogger.getChromiumTabForController(tab)
            // Tabs without a native tab map to -1 and are left out. If two controllers share an
            // id, the later one wins.
            val tabId = if (nativeTab == null) -1 else nativeTab.mInvariantInfo.id
            if (tabId != -1) {
                tabIdToTab.put(tabId, tab)
            }
        }
        val recentPages = reporter as RecentPagesSyncModel
        val pages = recentPages.mPages
        // Copies each page collection into a new list before matching.
        val tabIdToUrls = HashMap<ClientId, ArrayList<OfflinePageItem>>(pages.size)
        for ((key, value) in pages) {
            tabIdToUrls[key as ClientId] = ArrayList(value as Collection<OfflinePageItem>)
        }
        val droppedUrlTabs = HashSet<TabController>()
        for ((key, urls) in tabIdToUrls) {
            // A client id that is not numeric makes parseInt throw. An id with no open tab is
            // skipped.
            val tab = tabIdToTab.get(Integer.parseInt(key.mId)) ?: continue
            val tabUrl = tab.getUrl()
            for (url in urls) {
                if (tabUrl != url.mUrl && tabUrl != url.mOriginalUrl) {
                    continue
                }
                droppedUrlTabs.add(tab)
                break
            }
        }
        return droppedUrlTabs
    }

    /**
     * Each delay getter reads one named parameter from the startup delay feature; reporter must be
     * a StartupTimeDelayImpl.
     */
    override fun getBrowserProcessBgDelayBlockCount(): Int =
        (reporter as StartupTimeDelayImpl).mFeature.getDelayParam("browser_process_bg_delay_blocks_sentry")

    override fun getBrowserProcessFgDelayBlockCount(): Int =
        (reporter as StartupTimeDelayImpl).mFeature.getDelayParam("browser_process_fg_delay_blocks_sentry")

    /**
     * Constant, independent of reporter.
     */
    override fun getId(): String = "standalone_tab"

    override fun getSessionRestoreBgDelayBlockCount(): Int =
        (reporter as StartupTimeDelayImpl).mFeature.getDelayParam("session_restore_bg_delay_blocks_sentry")

    /**
     * The cast is unchecked, so the element type is not verified here. For classId 13 this is the
     * flow that starts at "standalone_tab".
     */
    @Suppress("UNCHECKED_CAST")
    override fun getState(): StateFlow<String> =
        reporter as StateFlow<String>

    /**
     * Delegates to the account facade held in reporter.
     */
    override fun getToken(): String? =
        (reporter as PortalAccountFacadeImpl).getToken()

    override fun getUiVisibleFgDelayBlockCount(): Int =
        (reporter as StartupTimeDelayImpl).mFeature.getDelayParam("ui_visible_fg_delay_blocks_sentry")

    override fun getWarmStartFgDelayBlockCount(): Int =
        (reporter as StartupTimeDelayImpl).mFeature.getDelayParam("warm_start_fg_delay_blocks_sentry")

    override fun localeDefault(): Locale {
        return reporter as Locale
    }

    /**
     * Returns the stored locale only when its language differs from the configuration's locale, or
     * from the JVM default when the configuration yields none. For example, stored ru against
     * configuration en returns ru, while against ru-KZ it returns null, since only the language is
     * compared.
     */
    override fun localeForConfiguration(configuration: Configuration): Locale? {
        val deviceLocale = reporter as Locale
        val configLocale = ShowSource.configDefaultLocale(configuration)
        if ((configLocale ?: Locale.getDefault()).language != deviceLocale.language) {
            return deviceLocale
        }
        return null
    }

    /**
     * Both toolbar button callbacks are intentionally empty here.
     */
    override fun onApplyClicked() {
    }

    /**
     * Clearing the animator means a later onSuccess has nothing to start; onSuccess uses a safe
     * call, so it then does nothing.
     */
    override fun onCancel() {
        (reporter as InsideView).mAnimator = null
    }

    override fun onCancelClicked() {
    }

    /**
     * Records the infobar close with the reason "other".
     */
    override fun onClose() {
        (reporter as RealInterceptorChain).logInfoBarEvent("other")
    }

    /**
     * This is the only method that dispatches on classId; every other id is treated as a login
     * selection controller.
     */
    override fun onDismiss() {
        when (classId) {
            22 -> (((reporter as ActivityHolder).mActivityClass as `PassmanConflictsFragment$MergeButton`).cameraInfoManager
                    as ConflictResolveHandler).onResolved()
            // The dismissal is reported before the dialog is closed.
            25 -> (reporter as ResetDialogController).apply {
                notifyDialogDismissed()
                closeDialog()
            }
            else -> (reporter as LoginSelectionController).showPanel()
        }
    }

    /**
     * Asks the dialog session held by the component to dismiss its dialog.
     */
    override fun onDismissed() {
        ((reporter as `DaggerSdkComponent$SdkComponentImpl`).paymentSessionFacadeProvider as DialogSession)
            .tryToDismissDialog()
    }

    /**
     * Treats the home button as a back press on the held activity.
     */
    override fun onHomeClicked() {
        ((reporter as AliceMenuActionsHandler).activity as FragmentActivity).onBackPressed()
    }

    /**
     * Only the settings item is handled; all other items are ignored.
     */
    override fun onMenuItemClicked(item: MenuItem) {
        if (item.itemId == R.id.bro_personal_data_actionbar_settings) {
            ((reporter as AliceMenuActionsHandler).installManager as InstallManager).onSettingsClicked()
        }
    }

    /**
     * Dismisses the controller's open popup, if any, and clears the field so it is not dismissed
     * twice. Returns early when no popup is open.
     */
    override fun onShow() {
        val controller = reporter as LoginSelectionController
        val popupWindow = controller.mPopupWindow ?: return
        popupWindow.dismiss(false)
        controller.mPopupWindow = null
    }

    /**
     * Confirms a password deletion. It closes the dialog, queues the removal through
     * runAfterFirstUpdate, logs a "delete" event, shows a snackbar and then tries to leave the
     * screen.
     */
    override fun onSubmit() {
        val component = reporter as `DaggerSdkComponent$SdkComponentImpl`
        (component.paymentSessionFacadeProvider as DialogSession).tryToDismissDialog()
        val storage = (component.configConverterProvider as PasswordStorageProvider).get()
        val form = component.`providesKotlinSerializer$core_network_releaseProvider` as PasswordForm
        storage.runAfterFirstUpdate { storage.removePassword(form) }
        val params = HashMap<String, Any>()
        params["action"] = "delete"
        ReportManager.getReporter("main").logEvent("settings passman edit", params)
        Config.isBrowser()
        val activity = component.baseDeps as Activity
        // On V and later the snackbar anchors to the window's decor view; earlier versions use the
        // content view.
        val view: View = if (atLeastV()) activity.window.decorView
        else activity.findViewById(android.R.id.content)
        XmlStartupInfoParser.showShortSnackbar(R.string.bro_personal_data_snack_password_deleted, view)
        (component.sdkComponentImpl as PassmanBaseActivity).goBackIfAllowed()
    }

    override fun onSuccess() {
        (reporter as InsideView).mAnimator?.start()
    }

    /**
     * Builds a popup through the holder with an empty second text and routes both buttons and the
     * dismissal to the listener. The dismiss listener is attached before the popup is shown at the
     * center.
     */
    fun show(title: String, positiveText: String, message: String, listener: `PopupWithTitleDemonstrator$Listener`) {
        val window = (reporter as ClidProviderHolder).create(
            title, "", message, positiveText,
            { listener.onPositiveButtonClicked() },
            { listener.onNegativeButtonClicked() }
        )
        window.mOnDismissListener = PopupWindow.OnDismissListener { listener.onDismissed() }
        window.showAtCenter()
    }
}
