/*
 * Rebuilds the sliding omnibar menu whenever one of its state sources changes, and pushes each new
 * configuration into the adapters and models that show it. The constructor subscribes
 * reconfigureMenu to incognito, extensions, trigger-point, theme, dark-mode reset and optional
 * cheaper-item sources, then calls it once so a menu exists from the start. reconfigureMenu
 * chooses a configurator by the trigger point, builds a MenuConfiguration and passes it to
 * updateItems. updateItems updates the adapters, moves item change listeners onto the new items
 * and updates the header model, then notifies Listener observers last.
 */
package com.yandex.browser.omnibar.bars.address.phone.sliding

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

import com.yandex.browser.base.utils.Observable
import com.yandex.browser.commonmenu.CommonMenuConfiguration
import com.yandex.browser.commonmenu.adapter.MobileMenuHorizontalItemsAdapter
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.dashboard.DashboardSuggestStateDispatcher
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.menu.DarkModeTabMenuResetStateHelper
import com.yandex.browser.omnibar.menu.MenuConfigurationBuilder
import com.yandex.browser.omnibar.menu.PhoneNtpMenuConfigurator
import com.yandex.browser.omnibar.menu.PhoneTabListMenuConfigurator
import com.yandex.browser.omnibar.menu.PhoneTabMenuConfigurator
import com.yandex.browser.omnibar.menu.items.AliceCheaperMenuItemController
import com.yandex.browser.omnibar.menu.widgets.header.MobileMenuHeaderWidgetModel
import com.yandex.browser.tabs.extensions.ExtensionsTabStateHelper
import com.yandex.browser.tabs.turboapps.TurboAppActivator
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.imagesearch.SwitchModesViewHolder
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.omnibarmenu.MenuAdapter
import com.yandex.omnibarmenu.MenuConfiguration
import com.yandex.omnibarmenu.OmnibarMenuConfiguration
import com.yandex.omnibarmenu.OmnibarMenuItems
import com.yandex.omnibarmenu.`OmnibarMenuItems$ChangeListener` as ChangeListener
import com.yandex.omnibarmenu.items.BaseOmnibarMenuItem
import com.yandex.omnibarmenu.report.StaticMenuConfigLogInfo
import com.yandex.omnibarmenu.sliding.MenuTriggerPointController
import com.yandex.omnibarmenu.sliding.adapter.SlidingAdapterController
import com.yandex.omnibarmenu.sliding.items.SlidingMenuItemsController
import com.yandex.yatagan.Lazy
import com.yandex.yatagan.Optional

import org.chromium.base.ObserverList

/**
 * Registers itself with activityCallbackDispatcher so that onActivityDestroy runs; each Optional
 * dependency is wired up only when a value is present.
 */
class SlidingMenuContentController(
    private val mAdapterController: SlidingAdapterController,
    private val mIncognitoStateHelper: IncognitoStateHelperImpl,
    extensionsTabStateHelper: ExtensionsTabStateHelper,
    private val mDashboardSuggestStateDispatcher: DashboardSuggestStateDispatcher,
    private val mTabMenu: Lazy<PhoneTabMenuConfigurator>,
    private val mNtpMenu: Lazy<PhoneNtpMenuConfigurator>,
    private val mSlidingMenuItemsController: SlidingMenuItemsController,
    private val mTriggerPointController: MenuTriggerPointController,
    turboAppActivator: Optional<TurboAppActivator>,
    tabListMenu: Optional<Lazy<PhoneTabListMenuConfigurator>>,
    mobileMenuHeaderWidgetModel: Optional<Lazy<MobileMenuHeaderWidgetModel>>,
    theme: DarkTheme,
    darkModeTabMenuResetStateHelper: Optional<DarkModeTabMenuResetStateHelper>,
    activityCallbackDispatcher: ActivityCallbackDispatcher,
    cheaperMenuItemController: Optional<AliceCheaperMenuItemController>
) : Observable<SlidingMenuContentController.Listener>, ActivityDestroy {

    /**
     * Listener observers; each one is called at the end of every updateItems call.
     */
    private val mObservers = ObserverList<Listener>()
    /**
     * The last configuration given to updateItems; it stays null until a reconfigureMenu branch
     * actually calls updateItems.
     */
    private var mMenuConfiguration: MenuConfiguration? = null
    /**
     * Taken from the optional header model in init; while it is null, updateItems skips the header
     * update.
     */
    private var mMobileMenuHeaderWidgetModel: Lazy<MobileMenuHeaderWidgetModel>? = null
    /**
     * Null when no tab-list configurator is provided, in which case trigger point 2 leaves the
     * current menu unchanged.
     */
    private val mTabListMenu: Lazy<PhoneTabListMenuConfigurator>? = tabListMenu.value

    // Holds no reference to the controller.
    private val mStateObserver = `SlidingMenuContentController$$ExternalSyntheticLambda0`()
    /**
     * Added to the turbo app activator's listeners in init, and only when an activator is present.
     */
    private val mTurboAppActivationListener = TurboAppActivationListener(this, 0)


    /**
     * Every subscription calls reconfigureMenu, so any single change rebuilds the whole menu. The
     * last call runs after all subscriptions are in place.
     */
    init {
        activityCallbackDispatcher.addListener(this)
        mDashboardSuggestStateDispatcher.observers.addObserver(mStateObserver)
        mIncognitoStateHelper.addObserver { reconfigureMenu() }
        // The return value is discarded; the call only obtains the lazy state tracker before the
        // helper's observer list is subscribed to.
        extensionsTabStateHelper.lazyStateTracker.get()
        extensionsTabStateHelper.observerList.addObserver { reconfigureMenu() }
        mTriggerPointController.observers.addObserver { reconfigureMenu() }
        mobileMenuHeaderWidgetModel.value?.let { mMobileMenuHeaderWidgetModel = it }
        turboAppActivator.value?.mListeners?.addObserver(mTurboAppActivationListener)
        theme.addObserver { reconfigureMenu() }
        darkModeTabMenuResetStateHelper.value?.mResetMenuObservers?.addObserver { reconfigureMenu() }
        // The observation runs in a coroutine on the controller's activity lifecycleScope, so it
        // is cancelled when that lifecycle is destroyed.
        cheaperMenuItemController.value?.let { controller ->
            controller.activity.lifecycleScope.launch {
                controller.observe { reconfigureMenu() }
            }
        }
        reconfigureMenu()
    }

    /**
     * Removes the dashboard observer that init registered.
     */
    override fun onActivityDestroy() {
        mDashboardSuggestStateDispatcher.observers.removeObserver(mStateObserver)
    }

    /**
     * Reads the trigger point on every call and builds from scratch, so repeated calls with
     * unchanged state produce an equivalent menu.
     */
    fun reconfigureMenu() {
        // For example, in incognito this is false. If the holder was inflated, inflated becomes
        // false and the holder is invalidated; if it was already false, nothing is invalidated.
        val isNtp: Boolean = !Config.isYazekaApp() && !mIncognitoStateHelper.isIncognito
        val modesViewHolder: SwitchModesViewHolder = mAdapterController.menuItemsProvider
        if (modesViewHolder.inflated != isNtp) {
            modesViewHolder.inflated = (isNtp)
            modesViewHolder.invalidate()
        }
        // The modes are pushed to the widget adapter on every call, even when inflated did not
        // change.
        mAdapterController.slidingMenuWithWidgetsAdapter.update(modesViewHolder.modes)
        // Any trigger point other than the four listed values leaves the menu as it is.
        when (mTriggerPointController.triggerPoint) {
            // The main items are built from the tab item codes and the horizontal row from the
            // common item codes.
            0 -> {
                val configurator: PhoneTabMenuConfigurator = mTabMenu.get()
                val menuConfigurationBuilder: MenuConfigurationBuilder =
                    configurator.mMenuConfigurationBuilder
                updateItems(
                    CommonMenuConfiguration(
                        menuConfigurationBuilder.build(configurator.mTabItemCodes),

                        configurator.mLogInfo,
                        menuConfigurationBuilder.build(configurator.mCommonItemCodes)
                    )
                )
            }
            // The main order comes from the feature's new_tab_page_order parameter when
            // COMMON_MOBILE_MENU is enabled, otherwise from the built-in default code string. The
            // horizontal row uses the color item codes.
            1 -> {
                val configurator: PhoneNtpMenuConfigurator = mNtpMenu.get()
                val menuConfigurationBuilder2: MenuConfigurationBuilder =
                    configurator.mMenuConfigurationBuilder
                updateItems(
                    CommonMenuConfiguration(
                        menuConfigurationBuilder2.build(
                            if (Features.COMMON_MOBILE_MENU.isEnabled)
                                Features.COMMON_MOBILE_MENU.getStringParam(
                                    "new_tab_page_order"
                                ) else "zxabyPp2nJoulv"
                        ),

                        configurator.mLogInfo,
                        menuConfigurationBuilder2.build(
                            Features.COMMON_MOBILE_MENU.getColorItemsCodes()
                        )
                    )
                )
            }
            // When no tab-list configurator exists, updateItems is not called and the previous
            // menu remains.
            2 -> {
                if (mTabListMenu != null) {
                    val configurator: PhoneTabListMenuConfigurator = mTabListMenu.get()
                    val menuConfigurationBuilder3: MenuConfigurationBuilder =
                        configurator.mMenuConfigurationBuilder
                    updateItems(
                        CommonMenuConfiguration(
                            menuConfigurationBuilder3.build(configurator.mMenuItemCodes),
                            configurator.mLogInfo,
                            menuConfigurationBuilder3.build(Features.COMMON_MOBILE_MENU.getColorItemsCodes())
                        )
                    )

                }
            }
            -1 -> updateItems(
                OmnibarMenuConfiguration(
                    StaticMenuConfigLogInfo("stub")
                )
            )
        }
    }

    /**
     * Updates the state in a fixed order: the adapter log info, the main adapter, the horizontal
     * adapter, the invalidated holder and the widget modes, then the item list and listeners, the
     * header model, and the observers.
     */
    fun updateItems(menuConfiguration: MenuConfiguration) {
        mMenuConfiguration = menuConfiguration
        mAdapterController.logInfo = menuConfiguration.logInfo
        val modesViewHolder: SwitchModesViewHolder = mAdapterController.menuItemsProvider

        (modesViewHolder.parent as MenuAdapter).updateItems(menuConfiguration.menuItems)

        // Only a CommonMenuConfiguration carries horizontal items. For the trigger point -1 stub,
        // this adapter keeps its previous items.
        val modeViewHolder: MobileMenuHorizontalItemsAdapter =
            modesViewHolder.cameraModeProvider as MobileMenuHorizontalItemsAdapter
        if (menuConfiguration is CommonMenuConfiguration) {
            modeViewHolder.updateItems((menuConfiguration).horizontalMenuItems)
        }


        // The holder is invalidated after both adapters have new items, so the modes pushed next
        // reflect them.
        modesViewHolder.invalidate()

        mAdapterController.slidingMenuWithWidgetsAdapter
                .update(modesViewHolder.modes)

        // The same change listener is moved from the old items to the new ones.
        val menuItems: OmnibarMenuItems = mSlidingMenuItemsController.menuItems
        val changeListener: ChangeListener = menuItems.changeListener
        // Detaching it before the list is replaced means replaced items can no longer report
        // changes into the menu.
        for (item in menuItems.items as List<BaseOmnibarMenuItem>) {
            item.mChangeListeners.removeObserver(changeListener)
        }
        // The new list is a copy of the configuration's items, and the menu adapter is updated
        // from that copy.
        menuItems.items = menuConfiguration.menuItems.toList()
        menuItems.menuAdapter.updateItems(menuItems.items)
        // The listener is attached only after the list swap, so each current item holds it once.
        for (item in menuItems.items as List<BaseOmnibarMenuItem>) {
            item.mChangeListeners.addObserver(changeListener)
        }
        if (menuConfiguration is CommonMenuConfiguration) {
            mSlidingMenuItemsController.extensionItem.updateItems((menuConfiguration).horizontalMenuItems)
        }

        // The header model is fetched lazily and receives the same configuration object that is
        // stored in mMenuConfiguration.
        if (mMobileMenuHeaderWidgetModel != null) {
            mMobileMenuHeaderWidgetModel!!.get().menuConfiguration = menuConfiguration
        }
        // Observers run last, so they see adapters and models that are already updated.
        for (observer in mObservers) {
            observer.onMenuStateChanged()
        }
    }

    override fun addObserver(observer: Listener?) {
        mObservers.addObserver(observer)
    }

    override fun removeObserver(observer: Listener?) {
        mObservers.removeObserver(observer)
    }

    /**
     * Implemented by parties that need to react after updateItems has applied a new configuration.
     */
    interface Listener {
        fun onMenuStateChanged()
    }

}
