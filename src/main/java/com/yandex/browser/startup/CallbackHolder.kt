/*
 * Lets one class serve many unrelated callback interfaces: each constructor records a behaviour in
 * classId and fills the two untyped slots, callback and other, and each interface method casts
 * those slots to the types its behaviour needs. An instance only works for the methods matching
 * the constructor that built it; any other method fails on its first cast. Among the behaviours:
 * picking tray icons from a field-to-position map, sending a startup request through a URL
 * fetcher, handling a topics fetch result, acting as a boolean preference strategy, building
 * personal-info field controllers, and creating either a payment or a metrica backend interface.
 * Only createImpl reads classId; every other method depends on what the slots hold.
 */
package com.yandex.browser.startup

import android.app.Application
import com.yandex.browser.preferences.`PreferencesManager$PermissionBooleanStrategy`
import com.yandex.browser.preferences.`PreferencesManager$AndroidIntStrategy`
import com.yandex.browser.preferences.`PreferenceHolder$SettingStrategy`
import com.yandex.browser.preferences.`PreferenceHolder$ChangeListener`
import com.yandex.browser.omnibar.bars.address.tray.icons.`DefaultTrayIconPicker$IconWithProperties`
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View

import androidx.core.math.MathUtils
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.media3.ui.HtmlUtilsApp

import com.yandex.alice.list.ChatInputSpotterListener
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.base.utils.Callback
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.di.isAccessibilityEnabled
import com.yandex.browser.di.`Yatagan$OtherProcApplicationStartComponent` as OtherProcApplicationStartComponent
import com.yandex.browser.lib.net.UrlFetcher
import com.yandex.browser.lib.net.UrlFetcherDelegate
import com.yandex.browser.menu.BrowserMenuTabController
import com.yandex.browser.menu.BrowserMenuTabProvider
import com.yandex.browser.menu.MenuTabProvider
import com.yandex.browser.net.UrlLoaderFetcherAdapter
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIconPicker
import com.yandex.browser.onboarding.CommonPopupFactoryImpl
import com.yandex.browser.passman.passwordlist.PasswordsActionBarController
import com.yandex.browser.passman.passwordlist.PasswordsListActivityController
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.payment.PaymentRequestFactoryDelegate
import com.yandex.browser.payment.PaymentRequestImpl
import com.yandex.browser.payment.PaymentRequestStubImpl
import com.yandex.browser.personalinfo.detail.`FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0`
import com.yandex.browser.personalinfo.detail.fields.AddFieldViewController
import com.yandex.browser.personalinfo.detail.fields.AddressFieldViewController
import com.yandex.browser.personalinfo.detail.fields.CompanyFieldViewController
import com.yandex.browser.personalinfo.detail.fields.DeleteButtonViewController
import com.yandex.browser.personalinfo.detail.fields.EmailFieldViewController
import com.yandex.browser.personalinfo.detail.fields.GenderFieldViewController
import com.yandex.browser.personalinfo.detail.fields.name.OtherNameFieldViewController
import com.yandex.browser.personalinfo.models.Address
import com.yandex.browser.personalinfo.models.Company
import com.yandex.browser.personalinfo.models.Email
import com.yandex.browser.personalinfo.models.Name
import com.yandex.browser.personalinfo.models.PersonInfo
import com.yandex.browser.personalinfo.models.PhoneNumber
import com.yandex.browser.personalinfo.models.Username
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.preferences.PreferenceHolder
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.preferences.activities.CardmanCardsListActivity
import com.yandex.browser.preferences.search.N21SearchController
import com.yandex.browser.profiles.ProfileInfo
import com.yandex.browser.protect.icons.DispatchedProtectIcon
import com.yandex.browser.push.portal.PortalPushTopicsManager
import com.yandex.browser.push.portal.`PortalPushTopicsManager$TopicsCallback`
import com.yandex.browser.report.metrica.initialization.MetricaInitializer
import com.yandex.browser.speech.alice.PhraseSpotterWrapper
import com.yandex.browser.stories.StoriesViewControllerLambda
import com.yandex.browser.tablist.model.TabList
import com.yandex.browser.tablist.view.SimpleTabListAdapter
import com.yandex.browser.tablist.view.TabListLayoutManager
import com.yandex.browser.tablist.view.grid.TabGridAccessibilityController
import com.yandex.browser.tablist.view.grid.TabsGridWithFoldersAdapter
import com.yandex.browser.tabs.TabControllerFragmentBasedLayoutCallback
import com.yandex.browser.taptosearch.TapToSearchState
import com.yandex.browser.turboapps.api.metrica.MetricaBackendDelegate
import com.yandex.browser.turboapps.api.metrica.MetricaBackendImpl
import com.yandex.browser.utils.SystemClock
import com.yandex.camera.util.SizeHelperComparator
import com.yandex.divpro.di.ViewModule
import com.yandex.imagesearch.qr.ui.QrResultViewControllerCallback
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import java.net.MalformedURLException
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.UUID

import javax.inject.Provider

import just.adapter.JustAdapterDelegate

import org.chromium.content_public.browser.WebContentsStatics

import kotlinx.coroutines.flow.MutableStateFlow

import org.chromium.content.browser.selection.SelectionPopupControllerImpl
import org.chromium.content_public.browser.RenderFrameHost
import org.chromium.content_public.browser.WebContents
import org.chromium.mojo.bindings.Interface
import org.chromium.services.service_manager.InterfaceFactory

import ru.yandex.searchplugin.dialog.AliceLib
import ru.yandex.searchplugin.translate.pagetranslator.promo.ImageTranslateDismissablePopup

/**
 * Shared implementation of several callbacks; [classId] selects the behaviour and
 * [callback] / [other] hold the objects each behaviour works on.
 * Kind 14 (the set-default dialog's inflate listener) moved to BaseDialogInflateListener; kind 6
 * (the tooltip position) to SimpleTooltipPosition.
 */
public class CallbackHolder :
    TrayIconPicker,
    PasswordsListActivityController,
    InterfaceFactory<Interface>,
    `PreferenceHolder$SettingStrategy`<Any?>,
    UrlFetcherDelegate,
    PhraseSpotterWrapper,
    Callback.WithOneArg<Any?>,
    AccessibilityViewCommand,
    ImageTranslateDismissablePopup {

    /**
     * Behaviour 18 keeps only the clock; other stays null.
     */
    constructor(clock: SystemClock) {
        this.classId = 18
        this.callback = clock
    }

    /**
     * Behaviour 24 stores the given object and starts other as an empty LinkedList.
     */
    constructor(activity: TabControllerFragmentBasedLayoutCallback) {
        this.classId = 24
        this.callback = activity
        this.other = LinkedList<Any?>()
    }

    /**
     * Behaviour 12 puts a Kotlin lazy in other, so the component behind metricaInitilizer is built
     * on the getter's first call and reused after that.
     */
    constructor(context: Application) {
        this.classId = 12
        this.callback = context
        this.other = lazy(StoriesViewControllerLambda(this, 1))
    }

    /**
     * General form for behaviours whose slots the caller supplies. createImpl expects classId 4
     * with a RenderFrameHost and an Optional, and any other id with a MetricaBackendDelegate and a
     * WebContents.
     */
    constructor(classId: Int, callback: Any?, other: Any?) {
        this.classId = classId
        this.callback = callback
        this.other = other
    }

    /**
     * Behaviour 2 backs openYandexCards. The viewModule argument is accepted but not kept.
     */
    constructor(activity: CardmanCardsListActivity, authUrlProvider: PortalUrlsProviderImpl, viewModule: ViewModule) {
        this.classId = 2
        this.callback = activity
        this.other = authUrlProvider
    }

    /**
     * Behaviour 25 keeps the selection popup controller for these web contents and a state flow
     * that starts at Undefined; onSearchEnded reads and resets both.
     */
    constructor(webContents: WebContents) {
        this.classId = 25
        val selectionPopupController =
            SelectionPopupControllerImpl.fromWebContents(webContents)
        this.callback = selectionPopupController
        this.other = MutableStateFlow(TapToSearchState.Undefined)
    }

    /**
     * Fixed at construction; createImpl branches on it.
     */
    val classId: Int
    /**
     * First slot. It is mutable and exposed as a plain JVM field, so code outside this class can
     * replace it after construction.
     */
    @JvmField var callback: Any? = null
    /**
     * Second slot, with the same access as callback; its meaning depends on classId.
     */
    @JvmField var other: Any? = null

    /**
     * For any id other than 22, callback becomes an empty HashSet and other a Handler bound to the
     * main thread's looper.
     */
    public constructor(classId: Int) {
        this.classId = classId
        // Id 22 keeps both slots empty.
        if (classId != 22) {
            this.callback = HashSet<Any?>()
            this.other = Handler(Looper.getMainLooper())
        }
    }

    /**
     * Behaviour 0 swaps the order: the provider goes into callback and the delegate into other,
     * which is the order run() reads them in.
     */
    constructor(delegate: JustAdapterDelegate, provider: StartupInfoProvider) {
        this.classId = 0
        this.callback = provider
        this.other = delegate
    }

    /**
     * Behaviour 1 builds the icon-name to maximum-position map that getIcons hands to each icon
     * wrapper. With the redesign flag off, the map holds only incognito_mode 35, summarization 10
     * and favorites_pants 5. With the flag on, six more entries are added first.
     */
    constructor(provider: BrowserMenuTabProvider) {
        this.classId = 1
        val iconProperties = HashMap<String, Int>()
        if (Features.OMNIBOX_REDESIGN_2024.isEnabled) {
            iconProperties["menu"] = 0
            iconProperties["easy_read"] = 1
            iconProperties["translator"] = 10
            iconProperties["desktop_mode"] = 20
            iconProperties["alice_reader"] = 30
            iconProperties["summarization_reader"] = 30
        }
        iconProperties["incognito_mode"] = 35
        Config.isSearchApp()
        iconProperties["summarization"] = 10
        iconProperties["favorites_pants"] = 5
        this.callback = iconProperties
        this.other = provider
    }

    public override fun onCreateBeforeFragmentsRestored() {}

    /**
     * Converts the controller's Boolean result into the Int this interface returns: 1 when the
     * controller handled the back press, 0 otherwise.
     */
    public override fun onBackPressed(): Int {
        return if ((this.other as N21SearchController).onBackPressed()) 1 else 0
    }

    /**
     * Builds the password list's action bar menu and always reports 1.
     */
    public override fun onCreateOptionsMenu(menu: Menu?, menuInflater: MenuInflater?): Int {
        (this.callback as PasswordsActionBarController).initMenu()
        return 1
    }

    /**
     * Passes every item selection to the action bar controller and always reports 0.
     */
    public override fun onOptionsItemSelected(item: MenuItem?): Int {
        (this.callback as PasswordsActionBarController).onMenuItemSelected()
        return 0
    }

    /**
     * Hides the popup first, then runs the result callback with false, so the callback sees the
     * popup already closed.
     */
    public override fun dismiss() {
        (this.callback as CommonPopupFactoryImpl.CommonPopup).hide()
        (this.other as QrResultViewControllerCallback).run(false)
    }

    /**
     * Yields no icons while the turbo-app title flag is on and the active menu tab is a turbo app.
     * Otherwise it drops every DispatchedProtectIcon and returns the rest unchanged if fewer than
     * two remain. For two or more, it wraps each icon with its index and the position map, sorts
     * the wrappers, keeps a prefix, re-sorts that prefix and unwraps it. The result is always
     * unmodifiable.
     */
    public override fun getIcons(trayIcons: ArrayList<*>): List<TrayIcon> {
        val menuTabProvider = this.other as MenuTabProvider
        val currentTurboApp: BrowserMenuTabController? = menuTabProvider.activeTabForMenu
        if (Features.TURBO_APPS_TITLE_INSIDE_OMNIBOX.isEnabled && currentTurboApp != null && currentTurboApp.isTurboApp) {
            return emptyList()
        }
        val list: ArrayList<TrayIcon> = ArrayList<TrayIcon>()
        for (trayIcon in trayIcons) {
            // Any entry that is not a DispatchedProtectIcon must be a TrayIcon, or the cast
            // throws.
            if (trayIcon !is DispatchedProtectIcon) {
                list.add(trayIcon as TrayIcon)
            }
        }
        // One or zero icons need no ordering.
        if (list.size < 2) {
            return Collections.unmodifiableList(list)
        }
        val size = list.size
        val iconsWithProperties: Array<`DefaultTrayIconPicker$IconWithProperties`?> = arrayOfNulls(size)
        for (i in 0..<size) {
            // Every wrapper receives the same map together with its original index i.
            val maxPosition = this.callback as HashMap<String?, Int?>
            iconsWithProperties[i] = `DefaultTrayIconPicker$IconWithProperties`(list[i], i, maxPosition)
        }
        Arrays.sort(
            iconsWithProperties,
            SizeHelperComparator(23))
        // position counts the kept wrappers. The loop stops once position reaches 1, so at most
        // one icon survives: the first in comparator-23 order whose mMaxPosition is at least 0.
        var position = 0
        for (i3 in 0..<size) {
            if (position >= 1) {
                break
            }
            val iconWithProperties = iconsWithProperties[i3]
            if (position <= iconWithProperties!!.mMaxPosition) {
                // Writes the kept wrapper back into slot position. position never passes i3, so no
                // wrapper is overwritten before the loop has read it.
                val temp = position++
                iconsWithProperties[temp] = iconWithProperties
            }
        }
        // Sorts only the kept prefix [0, position) with the second comparator; entries past it are
        // ignored.
        Arrays.sort(
            iconsWithProperties,
            0,
            position,
            SizeHelperComparator(24))
        val list2: ArrayList<TrayIcon> =
            ArrayList<TrayIcon>(position)
        for (i5 in 0..<position) {
            list2.add(iconsWithProperties[i5]!!.mIcon)
        }
        return Collections.unmodifiableList<TrayIcon>(list2)
    }

    /**
     * Sends a startup request as a method-1 fetch through the delegate's fetcher, attaching the
     * form body only when one is present.
     */
    public override fun run(arg: Any?) {
        val wrapper = arg as StartupRequest
        val provider = this.other as JustAdapterDelegate
        // Once applyPlugins is true (the catch below sets it), this method sends nothing.
        if (provider.applyPlugins) {
            return
        }
        val mStartupInfoProvider = this.callback as StartupInfoProvider
        val urlFetcher = provider.pluginPayloadsContainerPool as UrlLoaderFetcherAdapter
        urlFetcher.setUrl(wrapper.getUrlWithParams())
        urlFetcher.setMethod(1)
        val httpFormData = wrapper.mHttpFormData
        if (httpFormData != null) {
            urlFetcher.setBody(httpFormData.mContentType as String, httpFormData.mContent as ByteArray)
        }
        // The installed delegate receives the plugin delegate and the startup info provider, so it
        // can reach both when the fetch reports back.
        urlFetcher.setDelegate(BarrierHolder(provider, 0, mStartupInfoProvider, false))
        try {
            urlFetcher.start()
        } catch (e: MalformedURLException) {
            urlFetcher.cancel()
            provider.applyPlugins = true
            MalformedURLException(HtmlUtilsApp.getInvalidUrlErrorMessage(urlFetcher.mUrl))
            mStartupInfoProvider.scheduleRequest()
        }
    }

    /**
     * Scrolls the layout manager to the active tab's adapter position, shifted by offset. With no
     * model, an empty model, no active list or no active tab, it falls back to position 0.
     */
    fun scrollToActiveItemWithOffset(offset: Int) {
        val adapter = this.callback as SimpleTabListAdapter
        var activeTabPosition = -1
        val tabList = adapter.model
        if (tabList != null && !tabList.isEmpty()) {
            val tabList2 = adapter.model
            val activeList: TabList? = tabList2?.getActiveList()
            if (activeList != null) {
                val activeTab = activeList.mActiveTab
                if (activeTab != null) {
                    activeTabPosition =
                        adapter.getTabListItemPosition(activeTab.mId)
                }
            }
        }
        // Clamps to the last index. For example, active position 7 with a count of 5 scrolls to 4,
        // and an unknown position (-1) scrolls to 0.
        val result =
            MathUtils.clamp(if (activeTabPosition == -1) 0 else activeTabPosition, 0, adapter.tabList.count - 1)
        (this.other as TabListLayoutManager).scrollToPositionWithOffset(result, offset)
    }

    /**
     * Merges the tab identified by the UUID in other with the item before it, when the folder
     * adapter exists, both positions are found and the adapter allows the merge. It reports true
     * whether or not a merge happened.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        val tabGridAccessibilityController: TabGridAccessibilityController = this.callback as TabGridAccessibilityController
        val id = this.other as UUID
        val tabsFolderMergingAdapter = tabGridAccessibilityController.tabGridFolderMergingAdapter.value
        if (tabsFolderMergingAdapter != null) {
            val adapterProvider = tabsFolderMergingAdapter as Provider<*>
            val args = tabGridAccessibilityController.getTabPositionWithPrevious(id)
            val first = (args.first as Number).toInt()
            val second = (args.second as Number).toInt()
            // -1 in either half of the pair means a position was not found, so nothing is merged.
            if (first == -1 || second == -1) {
                return true
            }
            val adapter = adapterProvider.get() as TabsGridWithFoldersAdapter
            if (adapter.canBeMerged(first, second)) {
                adapter.mergeFolderItems(first, second)
            }
        }
        return true
    }

    /**
     * Preference strategy: values must be Boolean or null, and writes go to the permission
     * strategy held in callback.
     */
    override fun store(value: Any?, key: String?) {
        val booleanValue = value as Boolean?
        (this.callback as `PreferencesManager$PermissionBooleanStrategy`).store(key, booleanValue)
    }

    override fun storeDefault(value: Any?, key: String?) {
        val booleanValue = value as Boolean?
        (this.callback as `PreferencesManager$PermissionBooleanStrategy`).storeDefault(booleanValue, key)
    }

    /**
     * Removal bypasses the strategy in callback and acts on CommonPreferences directly.
     */
    override fun remove(key: String?) {
        CommonPreferences.remove(key)
    }

    override fun addChangeListener(key: String?, listener: `PreferenceHolder$ChangeListener`?) {
        (this.callback as `PreferencesManager$PermissionBooleanStrategy`).addChangeListener(key, listener)
    }

    override fun removeChangeListener(listener: `PreferenceHolder$ChangeListener`?) {
        (this.callback as `PreferencesManager$PermissionBooleanStrategy`).removeChangeListener(listener)
    }

    /**
     * The phrase spotter is looked up through the application component on every call and started
     * with the listener held in other.
     */
    public override fun start() {
        val aliceLib = this.callback as AliceLib
        val spotter = aliceLib.applicationComponent.accessPhraseSpotter()
        spotter.start(this.other as ChatInputSpotterListener)
    }

    /**
     * Fetches the spotter the same way as start() and stops it. No listener is needed.
     */
    public override fun stop() {
        val aliceLib = this.callback as AliceLib
        val spotter = aliceLib.applicationComponent.accessPhraseSpotter()
        spotter.stop()
    }

    /**
     * Lookup order: a stored value wins; without one, accessibility being enabled yields true;
     * otherwise the Boolean in other is the default. Example: key absent, accessibility off, other
     * false gives false.
     */
    public override fun retrieve(key: String?): Any? {
        val reader: `PreferencesManager$AndroidIntStrategy` = this.callback as `PreferencesManager$PermissionBooleanStrategy`
        if (CommonPreferences.contains(key)) {
            return reader.retrieve(key)
        }
        if (isAccessibilityEnabled) {
            return true
        }
        return this.other as Boolean
    }

    /**
     * Reports only whether CommonPreferences holds the key. The fallbacks used by retrieve() do
     * not count.
     */
    public override fun exists(key: String?): Boolean {
        return CommonPreferences.contains(key)
    }

    /**
     * source must be non-null. Only a 200 response with a body hands the bytes to a parse task on
     * the parallel executor. Any other status, or a missing body, marks the topics as not loaded
     * on the manager.
     */
    public override fun onURLFetchComplete(source: UrlFetcher?) {
        val loader = this.callback as `PortalPushTopicsManager$TopicsCallback`
        if (source!!.responseCode == 200) {
            val data: ByteArray = source.response ?: kotlin.run {
                (loader.delegate as PortalPushTopicsManager).mTopicsLoaded = false
                return
            }
            // Parsing runs off the calling thread, so this method returns without waiting for it.
            YaExecutor.PARALLEL_EXECUTOR.execute(`CallbackHolder$TopicsParseRunnable`(this, data))
            return
        }
        (loader.delegate as PortalPushTopicsManager).mTopicsLoaded = false
    }

    /**
     * Undefined leaves everything as is. TapSelectionRecognized clears the page selection and
     * returns to Undefined. LongTapRecognized is kept. Any other state returns to Undefined
     * without touching the selection.
     */
    fun onSearchEnded() {
        val stateFlow = this.other as MutableStateFlow<TapToSearchState>
        if (stateFlow.value !== TapToSearchState.Undefined) {
            if (stateFlow.value === TapToSearchState.TapSelectionRecognized) {
                (this.callback as SelectionPopupControllerImpl).clearSelection()
            }
            if (stateFlow.value !== TapToSearchState.LongTapRecognized) {
                stateFlow.value = TapToSearchState.Undefined
            }
        }
    }

    /**
     * Reading this property forces the lazy created by the Application constructor; that
     * constructor must have built the instance.
     */
    val metricaInitilizer: MetricaInitializer
        get() {
            val additionalComponent = (this.other as kotlin.Lazy<*>).value as OtherProcApplicationStartComponent
            return additionalComponent.metricaInitializer
        }

    /**
     * Opens the main activity on the cards page: the path segment "profile/cards" is appended to
     * the passport URL. FLAG_ACTIVITY_CLEAR_TOP removes activities above an existing main activity
     * instead of stacking a new one.
     */
    fun openYandexCards() {
        val context: Context = this.callback as CardmanCardsListActivity
        val intent = Intent(context, YandexBrowserMainActivity::class.java)
        intent.data = Uri.withAppendedPath(
            Uri.parse((this.other as PortalUrlsProviderImpl).passportUrl),
            "profile/cards")
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        intent.putExtra("finish_on_close", false)
        context.startActivity(intent)
    }

    /**
     * Builds field controllers in a fixed order: names, phones, addresses, emails, usernames,
     * companies, then gender and delete. In edit mode each group is followed by an add control
     * whose lambda gets a group code (name 0, phone 3, address 1, email 4, username 5, company 2).
     * Example: view mode, one phone, no other entries, gender 2 and isRtl false yields a list with
     * exactly one controller, for the phone.
     */
    fun createFields(information: PersonInfo, editMode: Boolean): ArrayList<Any> {
        val profileInfo = this.callback as ProfileInfo
        val emails: List<Email> = information.emails
        val addresses: List<Address> = information.addresses
        val phoneNumbers: List<PhoneNumber> = information.phoneNumbers
        val controllers: ArrayList<Any> = ArrayList<Any>()
        val orderHolder =
            `CallbackHolder$FieldsOrder`(this, information, controllers, editMode)
        val names: List<Name> = information.names
        // Only the first name is created with the true flag and 1. Later names get false and 0. An
        // empty name is added only in edit mode.
        if (!names.isEmpty()) {
            controllers.add(
                OtherNameFieldViewController(
                    names[0],
                    profileInfo,
                    editMode,
                    true,
                    1))
        } else if (editMode) {
            controllers.add(
                OtherNameFieldViewController(Name(), profileInfo, editMode, true, 1))
        }
        for (index in 1..<names.size) {
            controllers.add(
                OtherNameFieldViewController(
                    names[index], profileInfo, editMode, false, 0))
        }
        if (editMode) {
            controllers.add(
                AddFieldViewController(
                    R.string.personal_info_field_other_first_name_hint,
                    profileInfo,
                    `FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0`(this, orderHolder, 0)))
        }
        // Phones, addresses and emails get a blank placeholder entry only when their list is empty
        // and orderHolder.isRtl is true.
        if (phoneNumbers.isEmpty() && orderHolder.isRtl) {
            controllers.add(
                EmailFieldViewController(PhoneNumber(), profileInfo, false, orderHolder.isRtl, false, 1))
        }
        var index = 0
        for (phoneNumber in phoneNumbers) {
            // The third argument is false for the first phone and true for each later one.
            controllers.add(
                EmailFieldViewController(phoneNumber, profileInfo, index != 0, orderHolder.isRtl, false, 1))
            index++
        }
        if (editMode) {
            controllers.add(
                AddFieldViewController(
                    R.string.personal_info_field_phone_hint,
                    profileInfo,
                    `FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0`(this, orderHolder, 3)))
        }
        if (addresses.isEmpty() && orderHolder.isRtl) {
            controllers.add(
                AddressFieldViewController(
                    Address(),
                    profileInfo,
                    this.other as CacheRequestsQueue,
                    orderHolder.isRtl,
                    false,
                    false))
        }
        var addressIndex = 0
        for (address in addresses) {
            controllers.add(
                AddressFieldViewController(
                    address,
                    profileInfo,
                    this.other as CacheRequestsQueue,
                    orderHolder.isRtl,
                    addressIndex != 0,
                    false))
            addressIndex++
        }
        if (editMode) {
            controllers.add(
                AddFieldViewController(
                    R.string.personal_info_field_address_hint,
                    profileInfo,
                    `FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0`(this, orderHolder, 1)))
        }
        if (emails.isEmpty() && orderHolder.isRtl) {
            controllers.add(
                EmailFieldViewController(Email(), profileInfo, orderHolder.isRtl, false, false, 0))
        }
        var emailIndex = 0
        for (email in emails) {
            controllers.add(
                EmailFieldViewController(email, profileInfo, orderHolder.isRtl, emailIndex != 0, false, 0))
            emailIndex++
        }
        if (editMode) {
            controllers.add(
                AddFieldViewController(
                    R.string.personal_info_field_mail_hint,
                    profileInfo,
                    `FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0`(this, orderHolder, 4)))
        }
        val usernames: List<Username> = information.userNames
        for (username in usernames) {
            controllers.add(CompanyFieldViewController(username, profileInfo, editMode, false, 1))
        }
        if (editMode) {
            controllers.add(
                AddFieldViewController(
                    R.string.personal_info_field_username_hint,
                    profileInfo,
                    `FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0`(this, orderHolder, 5)))
        }
        val companies: List<Company> = information.companies
        for (company in companies) {
            controllers.add(CompanyFieldViewController(company, profileInfo, editMode, false, 0))
        }
        if (editMode) {
            controllers.add(
                AddFieldViewController(
                    R.string.personal_info_field_organization_hint,
                    profileInfo,
                    `FieldsFactory$FieldsConstructor$$ExternalSyntheticLambda0`(this, orderHolder, 2)))
        }
        // Outside edit mode the gender row appears only when gender is not 2.
        if (editMode || information.gender != 2) {
            controllers.add(GenderFieldViewController(information, profileInfo, editMode))
        }
        // The delete button is offered only when editing an existing entry, never a new one.
        if (editMode && !information.isNew()) {
            controllers.add(DeleteButtonViewController(profileInfo))
        }
        return controllers
    }

    /**
     * classId 4 creates a payment request; every other id creates a metrica backend from the
     * delegate and the web contents.
     */
    public override fun createImpl(): Interface {
        if (this.classId != 4) {
            val delegate = this.callback as MetricaBackendDelegate
            val view = this.other as WebContents
            return MetricaBackendImpl(delegate, view)
        }
        val optProvider = this.other as Optional<*>
        val host = this.callback as RenderFrameHost
        val fromRenderFrameHost = WebContentsStatics.fromRenderFrameHost(host)
        // Without web contents for the frame, or with an empty Optional, a stub implementation is
        // returned.
        if (fromRenderFrameHost == null || !optProvider.isPresent) {
            val stub = PaymentRequestStubImpl()
            return stub
        }
        val bundle = optProvider.get()
        // The Optional holds a lazy, so the first get() may create the factory delegate; later
        // calls reuse it.
        val paymentProvider = (bundle as Lazy<*>).get() as PaymentRequestFactoryDelegate
        val host2 = this.callback as RenderFrameHost
        val accountProvider = paymentProvider.accountProvider
        val personalDataManagerFacade = paymentProvider.personalDataManagerFacade
        val passportApiFacade = paymentProvider.passportApiFacade
        val accountUidFactory = paymentProvider.accountUidFactory
        val paymentActivityLauncher = paymentProvider.paymentActivityLauncher
        val tokenYandexPayActivityLauncher = paymentProvider.tokenYandexPayActivityLauncher
        // Each created request gets a fresh PaymentKitFactory(0). Every other dependency is read
        // from the delegate.
        val kitFactory = PaymentKitFactory(0)
        val masterPasswordStorageController = paymentProvider.masterPasswordStorageController
        return PaymentRequestImpl(
            host2,
            accountProvider,
            personalDataManagerFacade,
            passportApiFacade,
            accountUidFactory,
            paymentActivityLauncher,
            tokenYandexPayActivityLauncher,
            kitFactory,
            masterPasswordStorageController,
            paymentProvider.reportManager,
            paymentProvider.passportConfig,
            paymentProvider.darkThemeStateController,
            paymentProvider.portalLoginFlowActivityLauncher)
    }
}
