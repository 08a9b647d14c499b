package com.yandex.browser

import androidx.fragment.app.FragmentActivity
import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabInvariantInfoFactory
import com.yandex.browser.lib.tab.impl.folder.tabscoped.TabScopedFolderImpl
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.pdf.domain.SafePdfLoader
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.BaseChromiumTabController
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.browser.tabs.translate.TranslateTabController

import org.chromium.chrome.browser.SwipeRefreshHandler

import ru.rustore.sdk.appupdate.Z
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.searchplugin.datasync.DatasyncUriAppBridge
import ru.yandex.searchplugin.portal.api2.DivServices
import ru.yandex.searchplugin.translate.AuthListenerWrapperImpl
import ru.yandex.searchplugin.translate.searchapp.SearchAppTranslateComponentDependencies
import ru.yandex.video.first_frame.ThumbHash.Channel

// Wires the PDF viewer tab: its translate controller and the tab-scoped accessors.
// Members of this class used here but declared elsewhere in it:
// fun cacheChromiumTab(): ChromiumTab
// fun cacheTabLifecycleImpl(): TabLifecycleImpl
// fun cacheTabScopedGroupImpl(): TabScopedGroupImpl
// fun cacheTranslateTabAppProvider(): TranslateTabAppProvider
class Yatagan {

    class YazekaAppMainApplicationComponent {

        class YazekaBrowserMainActivityComponentImpl {

            class PdfViewerTabComponentImpl(
                @JvmField val mYazekaBrowserMainActivityComponent: YazekaBrowserMainActivityComponentImpl,
                @JvmField val mYazekaAppMainApplicationComponent: YazekaAppMainApplicationComponent,
                @JvmField val classId: Int
            ) : BaseTabComponent {

                @JvmField
                var mPdfViewerTabControllerInstance: BaseChromiumTabController? = null

                @JvmField
                var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

                @JvmField
                var mStartupParamsOneshotProviderInstance: PersistentTabInfoFactory? = null

                @JvmField
                var mTabInvariantInfoFactoryInstance: TabInvariantInfoFactory? = null

                @JvmField
                var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null

                /**
                 * Flags are read once when the component is constructed; later flag changes are
                 * not seen by this tab.
                 */
                @JvmField
                val mFeaturesSECTIONS_isEnabled: Boolean = Features.SECTIONS.isEnabled()

                @JvmField
                val mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled: Boolean = Features.LONG_TAP_SELECTION_TO_ALICE.isEnabled()

                @JvmField
                val mFeaturesYANDEX_PAY_STICKY_BUTTON_getShowPopup: Boolean = Features.YANDEX_PAY_STICKY_BUTTON.showPopup

                @JvmField
                val mFeaturesAUTO_INCOGNITO_isEnabled: Boolean = Features.AUTO_INCOGNITO.isEnabled()

                @JvmField
                val mFeaturesISLAND_BOTTOM_BAR_getTooltipClosable: Boolean = Features.ISLAND_BOTTOM_BAR.tooltipClosable

                @JvmField
                var mPdfViewerTabStartupParamsInstance: Any? = null

                /**
                 * Built lazily on first access and cached for the life of this component; later
                 * calls return the same controller.
                 */
                val pdfViewerTabController: TranslateTabController
                    get() {
                        // Read on every access, not only the first: a non-null value that is not a
                        // SafePdfLoader throws ClassCastException even after the controller is
                        // cached. Null passes here but fails the !! below if the controller is not
                        // built yet, so this field must be set before the first read.
                        val startupParams = mPdfViewerTabStartupParamsInstance as SafePdfLoader?
                        if (mPdfViewerTabControllerInstance == null) {
                            val aActivity = mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity()
                            val aTab = cacheChromiumTab()
                            // This factory takes 1 and the one below takes 0. They are kept in
                            // separate fields, so the two are never the same object.
                            var aTabOneshotStorage = mStartupParamsOneshotProviderInstance
                            if (aTabOneshotStorage == null) {
                                aTabOneshotStorage = PersistentTabInfoFactory(1)
                                mStartupParamsOneshotProviderInstance = aTabOneshotStorage
                            }
                            val aTabManagerSharedImpl = mYazekaBrowserMainActivityComponent.cacheBrowserTabModel()
                            val aTranslateTabAppProviderImpl = cacheTranslateTabAppProvider()
                            val aTranslateAppProviderImpl = startupParams!!.delegate as Z
                            var aDefaultHorizontalTabsTouchEvents = aTranslateAppProviderImpl.a as DefaultHorizontalTabsTouchEvents?
                            if (aDefaultHorizontalTabsTouchEvents == null) {
                                aDefaultHorizontalTabsTouchEvents = createTranslateAuthorizationProvider(aTranslateAppProviderImpl)
                                // Stored back on the delegate so every component sharing this
                                // delegate reuses one instance; it is built only when the slot is
                                // empty.
                                aTranslateAppProviderImpl.a = aDefaultHorizontalTabsTouchEvents
                            }
                            var aDivServices = aTranslateAppProviderImpl.b_2 as DivServices?
                            if (aDivServices == null) {
                                aDivServices = createDivServices(aTranslateAppProviderImpl)
                                // Same write-back rule as above: created once per delegate, then
                                // reused.
                                aTranslateAppProviderImpl.b_2 = aDivServices
                            }
                            val aDatasyncUriAppBridge = DatasyncUriAppBridge(ProviderImpl(mYazekaAppMainApplicationComponent, 73, 0))
                            val aTranslateTabResultSupplierImpl = mYazekaBrowserMainActivityComponent.cacheTranslateTabResultSupplierImpl()
                            var aPersistentTabInfoFactory = mPersistentTabInfoFactoryInstance
                            if (aPersistentTabInfoFactory == null) {
                                aPersistentTabInfoFactory = PersistentTabInfoFactory(0)
                                mPersistentTabInfoFactoryInstance = aPersistentTabInfoFactory
                            }
                            val aTabArguments = aPersistentTabInfoFactory.persistentTabInfo as TabArguments
                            val aProvider80 = ProviderImpl(mYazekaAppMainApplicationComponent, 80, 0)
                            val aProvider99 = ProviderImpl(mYazekaAppMainApplicationComponent, 99, 0)
                            val aArcadiaNativeLibManagerImpl = mYazekaAppMainApplicationComponent.cacheArcadiaNativeLibManagerImpl()
                            val aSearchAppTranslateComponentDependencies = aTranslateAppProviderImpl.d as SearchAppTranslateComponentDependencies
                            val aChannel = Channel(aSearchAppTranslateComponentDependencies)
                            // The result is discarded. The call stays for its effect, which runs
                            // before the controller is constructed, so don't drop or reorder it
                            // without checking cacheTabScopedGroupImpl.
                            cacheTabScopedGroupImpl()
                            val aSpeechKitInitializationDelegate = mYazekaAppMainApplicationComponent.accessSpeechKitInitializationDelegate()
                            val aTabStatesFactory = mYazekaAppMainApplicationComponent.accessTabStatesFactory()
                            mPdfViewerTabControllerInstance = TranslateTabController(aActivity,
                                                                                     aTab,
                                                                                     aTabOneshotStorage,
                                                                                     aTabManagerSharedImpl,
                                                                                     aTranslateTabAppProviderImpl,
                                                                                     aDefaultHorizontalTabsTouchEvents,
                                                                                     aDivServices,
                                                                                     aDatasyncUriAppBridge,
                                                                                     aTranslateTabResultSupplierImpl,
                                                                                     aTabArguments,
                                                                                     aProvider80,
                                                                                     aProvider99,
                                                                                     aArcadiaNativeLibManagerImpl,
                                                                                     aChannel,
                                                                                     aSpeechKitInitializationDelegate,
                                                                                     aTabStatesFactory)
                        }
                        // The field is typed as the base controller, so this cast holds only while
                        // this getter is the sole writer of that field.
                        return mPdfViewerTabControllerInstance as TranslateTabController
                    }

                private fun createTranslateAuthorizationProvider(translateAppProvider: Z): DefaultHorizontalTabsTouchEvents {
                    val activity = translateAppProvider.c as FragmentActivity
                    val translateAccountManager = (translateAppProvider.d as SearchAppTranslateComponentDependencies).translateAccountManager
                    val authListener = AuthListenerWrapperImpl()
                    // A snapshot taken at creation: it is true only if a token exists now, and
                    // later sign-ins do not update it here. Throws if mApplication is not a
                    // PortalAccountFacadeImpl.
                    authListener.mAuthorized = (translateAccountManager.mApplication as PortalAccountFacadeImpl).token != null
                    return DefaultHorizontalTabsTouchEvents(activity, translateAccountManager, authListener, 6)
                }

                private fun createDivServices(translateAppProvider: Z): DivServices {
                    val activity = translateAppProvider.c as FragmentActivity
                    val translateIntentHelper = (translateAppProvider.d as SearchAppTranslateComponentDependencies).translateIntentHelper
                    return DivServices(activity, translateIntentHelper)
                }

                fun accessSwipeRefreshHandler(): SwipeRefreshHandler {
                    val tab = cacheChromiumTab()
                    // Keeps one handler per tab: the one stored in the tab's user data is reused,
                    // and otherwise a new one is stored and returned.
                    return tab.mUserDataHost.getUserData(SwipeRefreshHandler::class.java)
                           ?: tab.mUserDataHost.setUserData(SwipeRefreshHandler::class.java, SwipeRefreshHandler(tab))
                }

                fun accessTabInvariantInfo(): TabInvariantInfo {
                    // The factory is built once and then reused, but info is fetched from it on
                    // every call.
                    if (mTabInvariantInfoFactoryInstance == null) {
                        mTabInvariantInfoFactoryInstance = TabInvariantInfoFactory(mYazekaAppMainApplicationComponent.cacheTabIdManager(),
                                                                                   cacheTabLifecycleImpl())
                    }
                    return mTabInvariantInfoFactoryInstance!!.info
                }

                /**
                 * All three flags are read on every call, so results can differ between calls.
                 * Only the folder implementation is cached; the fallback is a new
                 * TabSyncerReporter each time, so callers must not rely on instance identity.
                 */
                fun accessTabScopedFolder(): TabScopedFolder =
                    if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                        && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled()
                        && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled) mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
                    else TabSyncerReporter()
            }
        }
    }
}
