@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser

import androidx.credentials.CredentialManagerImpl
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.autofill.AutofillShortcutHandlerImpl
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.crashreports.`MainReporterInstance$$ExternalSyntheticLambda0`
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.customtab.OpenInBrowserMenuItemDelegate
import com.yandex.browser.customtab.compose.menu.item.BugComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.FullSiteComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.OneLoginComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.ReloadComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.TranslatorComposeMenuItem
import com.yandex.browser.customtab.compose.menu.item.antiad.AntiAdComposeMenuItem
import com.yandex.browser.datausage.DataUsageStorage
import com.yandex.browser.helpers.FeedbackHelperImpl
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.lib.customtab.omnibar.compose.menu.ComposeCustomTabMenuConfigurationProvider
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeSeparatorMenuItem
import com.yandex.browser.lib.tab.sync.UpdatedTabFactory
import com.yandex.browser.menu.items.bug.BugMenuItemDelegate
import com.yandex.browser.menu.items.fullsite.FullSiteMenuItemDelegate
import com.yandex.browser.menu.items.print.PrintMenuItemDelegate
import com.yandex.browser.menu.items.reload.ReloadMenuItemDelegate
import com.yandex.browser.omnibar.bars.address.BlockedAdCountHolder
import com.yandex.browser.omnibar.bars.bottombar.SingleRowOmnibar
import com.yandex.browser.omnibar.bars.collapsed.OmniboxCollapseController
import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.passman.cardman.popup.CardmanBasePopupControllerImpl
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.protect.BackgroundResourceManager
import com.yandex.browser.report.CardmanReportManager
import com.yandex.browser.report.reporter.ContextMenuReporter
import com.yandex.browser.tabs.BrowserTabUiComponentViewsManager
import com.yandex.yatagan.Optional
import kotlin.collections.builders.ListBuilder

// Activity subcomponent of the custom tab. Its bindings are created lazily and cached in the
// instance fields below.
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`(
    @JvmField val mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled: Boolean,
    @JvmField val mFeaturesAD_HIDE_ANTISHOCK_isEnabled: Boolean,
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: CustomTabActivity,
) : BaseBrowserActivityComponent, `DialogsController$Dependencies`, `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {

    /**
     * Each field stays null until its getter first runs. From then on the getter returns the
     * stored instance and never builds a new one.
     */
    @JvmField var mAntiAdComposeMenuItemInstance: AntiAdComposeMenuItem? = null
    @JvmField var mAutofillShortcutHandlerImplInstance: AutofillShortcutHandlerImpl? = null
    @JvmField var mBackgroundResourceManagerInstance: BackgroundResourceManager? = null
    @JvmField var mBlockedAdCountHolderInstance: BlockedAdCountHolder? = null
    @JvmField var mBrowserKeyboardControllerInstance: BrowserKeyboardController? = null
    @JvmField var mBrowserTabUiComponentViewsManagerInstance: BrowserTabUiComponentViewsManager? = null
    @JvmField var mCardmanBasePopupControllerImplInstance: CardmanBasePopupControllerImpl? = null
    @JvmField var mCardmanReportManagerInstance: CardmanReportManager? = null
    @JvmField var mComposeCustomTabMenuConfigurationProviderInstance: ComposeCustomTabMenuConfigurationProvider? = null
    @JvmField var mContextMenuReporterInstance: ContextMenuReporter? = null
    @JvmField var mOmniboxCollapseControllerInstance: OmniboxCollapseController? = null
    @JvmField var mOneLoginComposeMenuItemInstance: OneLoginComposeMenuItem? = null

    /**
     * Builds the custom tab menu configuration on the first call and caches it. Later calls return
     * the same provider, so the feature flags are read only once per subcomponent.
     */
    fun cacheComposeCustomTabMenuConfigurationProvider(): ComposeCustomTabMenuConfigurationProvider {
        var result: ComposeCustomTabMenuConfigurationProvider? = mComposeCustomTabMenuConfigurationProviderInstance

        if (result == null) {
            val dataUsageStorage = DataUsageStorage(cacheCustomTabDataHandler())
            val requestsQueue = CacheRequestsQueue()
            // Both queue fields are set here, before the queue is handed to the tab factory
            // further down.
            requestsQueue.mRequests = dataUsageStorage
            requestsQueue.mCallback = `MainReporterInstance$$ExternalSyntheticLambda0`(requestsQueue, 18)
            val application = mYazekaAppMainApplicationComponent.mApplication

            val feedbackMenuResourceProvider = cacheMenuResourceProvider()
            val feedbackHelper = FeedbackHelperImpl(
                mActivity,
                Optional(
                    `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 2, 5)
                ),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 3, 11),
                `Yatagan$YazekaAppMainApplicationComponent$AutofillActivityComponentImpl$CachingProviderImpl`(this, 4, 5),
            )
            val feedbackItem = BugComposeMenuItem(application, feedbackMenuResourceProvider, BugMenuItemDelegate(feedbackHelper))
            val navigatorItem = BugComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                BugMenuItemDelegate(cacheCustomTabNavigator()),
                0.toByte(),
            )
            // Unlike the other items, this one is built with the activity rather than the
            // application.
            val openInBrowserItem = BugComposeMenuItem(
                mActivity,
                cacheMenuResourceProvider(),
                OpenInBrowserMenuItemDelegate(mActivity, cacheSingleActiveTabController(), cacheTitleHolder()),
            )
            val reloadItem = ReloadComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                ReloadMenuItemDelegate(cacheCustomTabNavigator(), cacheTabletAndCustomTabProgressController()),
            )
            val translatorItem = TranslatorComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                FullSiteMenuItemDelegate(
                    cacheCustomTabMenuTabProvider(),
                    Optional(mYazekaAppMainApplicationComponent.cacheShowFabRule()),
                ),
            )
            val printItem = BugComposeMenuItem(application, cacheMenuResourceProvider(), accessPrintMenuItemDelegate())
            val providerBackedItem = BugComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                PrintMenuItemDelegate(
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 93, 11),
                    cacheCustomTabMenuTabProvider(),
                    1,
                ),
                0.toByte(),
            )

            val reporterMenuResourceProvider = cacheMenuResourceProvider()
            // The reporter is created only if its field is still null and is then stored there.
            // This item and any later reader of the field share that one instance.
            var contextMenuReporter: ContextMenuReporter? = mContextMenuReporterInstance
            if (contextMenuReporter == null) {
                contextMenuReporter = ContextMenuReporter()
                mContextMenuReporterInstance = contextMenuReporter
            }
            val reporterBackedItem = BugComposeMenuItem(
                application,
                reporterMenuResourceProvider,
                PrintMenuItemDelegate(contextMenuReporter, cacheCustomTabMenuTabProvider(), 2),
                '\u0000',
            )

            // This item exists only when both the compose omnibar and the anti-shock flags are on.
            // Otherwise it is null and left out of the list.
            val antiAdItem: AntiAdComposeMenuItem? =
                if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled && mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                    // The item is cached in its own field. If that field is already set, the
                    // existing instance is reused and not rebuilt.
                    var antiAdComposeMenuItem: AntiAdComposeMenuItem? = mAntiAdComposeMenuItemInstance
                    if (antiAdComposeMenuItem == null) {
                        antiAdComposeMenuItem = AntiAdComposeMenuItem(
                            application,
                            cacheMenuResourceProvider(),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 85, 11),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 43, 11),
                            cacheAntiAdMenuItemDelegate(),
                        )
                        mAntiAdComposeMenuItemInstance = antiAdComposeMenuItem
                    }
                    antiAdComposeMenuItem
                } else {
                    null
                }

            val fullSiteItem = FullSiteComposeMenuItem(
                application,
                cacheMenuResourceProvider(),
                FullSiteMenuItemDelegate(cacheCustomTabMenuTabProvider(), Optional.Empty),
            )

            // This item needs only the compose omnibar flag, unlike anti-ad.
            val oneLoginItem: OneLoginComposeMenuItem? =
                if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled) {
                    // The item is cached in its own field and reused if already set, so its
                    // credential manager is created at most once.
                    var oneLoginComposeMenuItem: OneLoginComposeMenuItem? = mOneLoginComposeMenuItemInstance
                    if (oneLoginComposeMenuItem == null) {
                        oneLoginComposeMenuItem = OneLoginComposeMenuItem(
                            CredentialManagerImpl(application, false),
                            mYazekaAppMainApplicationComponent.cachePortalDisplayInfoProviderImpl(),
                            cacheOneLoginMenuItemDelegate(),
                        )
                        mOneLoginComposeMenuItemInstance = oneLoginComposeMenuItem
                    }
                    oneLoginComposeMenuItem
                } else {
                    null
                }

            // Menu items in display order; the optional ones are added only when enabled.
            val teaser = KeyboardTeaser()
            // The list order is the menu order. One-login comes first when present, and anti-ad
            // sits just before full-site. With both flags on there are 11 items; with only the
            // compose omnibar flag on there are 10; with it off there are the 9 fixed items.
            // Anti-ad also needs the compose flag, so it never appears without one-login.
            teaser.application = buildList<Any> {
                if (oneLoginItem != null) {
                    add(oneLoginItem)
                }
                add(feedbackItem)
                add(navigatorItem)
                add(openInBrowserItem)
                add(reloadItem)
                add(translatorItem)
                add(printItem)
                add(providerBackedItem)
                add(reporterBackedItem)
                if (antiAdItem != null) {
                    add(antiAdItem)
                }
                add(fullSiteItem)
            }
            val featuresCommon = FeaturesCommon()
            featuresCommon.mFeatureOverrideMap = `MainReporterInstance$$ExternalSyntheticLambda0`(featuresCommon, 17)
            // This passes on the item list built above, so the order set there is the order that
            // reaches the tab factory.
            featuresCommon.mParamOverrideMap = teaser.application as ListBuilder<*>
            val updatedTabFactory = UpdatedTabFactory(requestsQueue, featuresCommon, ComposeSeparatorMenuItem())

            // This uses the same two-flag condition as the anti-ad item, so this provider is
            // present exactly when that item is in the list. Keep the two conditions in step.
            val transparencyProvider =
                if (mFeaturesCOMPOSE_CUSTOM_TAB_OMNIBAR_isEnabled && mFeaturesAD_HIDE_ANTISHOCK_isEnabled) {
                    Optional(`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(this, 62, 11))
                } else {
                    Optional.Empty
                }

            // The provider is stored only after every item has been built. If any constructor
            // above throws, the field stays null and the next call starts the whole build again.
            result = ComposeCustomTabMenuConfigurationProvider(updatedTabFactory, transparencyProvider)
            mComposeCustomTabMenuConfigurationProviderInstance = result
        }

        return result
    }

    /**
     * Caches the manager on first use. It takes the activity's resources, so it belongs to this
     * activity's lifetime.
     */
    fun cacheBackgroundResourceManager(): BackgroundResourceManager {
        var result: BackgroundResourceManager? = mBackgroundResourceManagerInstance

        if (result == null) {
            result =
                BackgroundResourceManager(
                    mActivity.getResources(),
                    cacheSwitchThemeController(),
                    accessOmnibarLayout(),
                )
            mBackgroundResourceManagerInstance = result
        }

        return result
    }

    /**
     * Built once from the title holder, the active web contents and the activity callback
     * dispatcher, then reused on every later call.
     */
    fun cacheBlockedAdCountHolder(): BlockedAdCountHolder {
        var result: BlockedAdCountHolder? = mBlockedAdCountHolderInstance

        if (result == null) {
            result =
                BlockedAdCountHolder(
                    cacheTitleHolder(),
                    cacheActiveWebContents(),
                    cacheActivityCallbackDispatcher(),
                )
            mBlockedAdCountHolderInstance = result
        }

        return result
    }

    /**
     * Created on first use with the activity and its callback dispatcher, then returned unchanged
     * on later calls.
     */
    fun cacheBrowserKeyboardController(): BrowserKeyboardController {
        var result: BrowserKeyboardController? = mBrowserKeyboardControllerInstance

        if (result == null) {
            result =
                BrowserKeyboardController(
                    mActivity,
                    cacheActivityCallbackDispatcher(),
                    PaymentKitFactory(0),
                )
            mBrowserKeyboardControllerInstance = result
        }

        return result
    }

    fun cacheBrowserTabUiComponentViewsManager(): BrowserTabUiComponentViewsManager {
        var result: BrowserTabUiComponentViewsManager? = mBrowserTabUiComponentViewsManagerInstance

        if (result == null) {
            // The omnibar layout is fetched before the collapse controller is created or read.
            val omnibar: SingleRowOmnibar = accessOmnibarLayout()
            // The collapse controller has no getter of its own here. It is created lazily and
            // stored in its field, so later builds reuse it.
            var omniboxCollapseController: OmniboxCollapseController? = mOmniboxCollapseControllerInstance
            if (omniboxCollapseController == null) {
                omniboxCollapseController = OmniboxCollapseController()
                mOmniboxCollapseControllerInstance = omniboxCollapseController
            }
            result =
                BrowserTabUiComponentViewsManager(
                    omnibar,
                    omniboxCollapseController,
                    cacheBrowserKeyboardController(),
                )
            mBrowserTabUiComponentViewsManagerInstance = result
        }

        return result
    }

    /**
     * Built once from the activity and the orientation, popup factory and activator getters. Each
     * of those is called only on this first build.
     */
    fun cacheCardmanBasePopupControllerImpl(): CardmanBasePopupControllerImpl {
        var result: CardmanBasePopupControllerImpl? = mCardmanBasePopupControllerImplInstance

        if (result == null) {
            result =
                CardmanBasePopupControllerImpl(
                    mActivity,
                    cacheOrientationController(),
                    cachePopupViewControllerFactory(),
                    cacheActivator(),
                )
            mCardmanBasePopupControllerImplInstance = result
        }

        return result
    }

    /**
     * This has no dependencies. It is created on the first call and the same instance is returned
     * after that.
     */
    fun cacheCardmanReportManager(): CardmanReportManager {
        var result: CardmanReportManager? = mCardmanReportManagerInstance

        if (result == null) {
            result = CardmanReportManager()
            mCardmanReportManagerInstance = result
        }

        return result
    }

    /**
     * Holds the activity, so one instance serves this activity for as long as the subcomponent
     * lives.
     */
    fun cacheAutofillShortcutHandlerImpl(): AutofillShortcutHandlerImpl {
        var result: AutofillShortcutHandlerImpl? = mAutofillShortcutHandlerImplInstance

        if (result == null) {
            result = AutofillShortcutHandlerImpl(mActivity)
            mAutofillShortcutHandlerImplInstance = result
        }

        return result
    }
}
