package com.yandex.browser

import com.yandex.browser.contextsearch.LongTapOpenAliceController
import com.yandex.browser.lib.alice.web.AliceWebUriHelper
import com.yandex.browser.lib.tab.TabInvariantInfo
import com.yandex.browser.lib.tab.impl.PersistentTabInfoFactory
import com.yandex.browser.lib.tab.impl.TabLifecycleImpl
import com.yandex.browser.lib.tab.impl.folder.tabscoped.TabScopedFolderImpl
import com.yandex.browser.lib.tab.impl.group.tabscoped.TabScopedGroupImpl
import com.yandex.browser.lib.tab.params.folder.tabscoped.TabScopedFolder
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl` as ProviderImpl
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.TabVisibilityController
import com.yandex.browser.tabs.components.tab.di.BaseTabComponent
import com.yandex.yatagan.Optional
import org.chromium.chrome.browser.SwipeRefreshHandler

// Generated tab component implementation for the PDF viewer tab. It provides
// the folder, group, info, lifecycle, native tab, observable, sticky pay button
// backend, persistent info, render client, swipe refresh handler and the
// optional long-tap Alice controller; mClassId picks the component variant.
class `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl$PdfViewerTabComponentImpl`(
    val mClassId: Int, // selects which merged component variant this instance serves

    // parent components
    val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,

    // features
    val mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled: Boolean,
) : BaseTabComponent {

    /**
     * Each nullable field is filled on first request by its getter and returned unchanged for the
     * rest of this component's life; nothing resets it.
     */
    var mTabScopedFolderImplInstance: TabScopedFolderImpl? = null
    var mTabScopedGroupImplInstance: TabScopedGroupImpl? = null
    var mTabVisibilityControllerInstance: TabVisibilityController? = null

    // cached objects singletons
    var mLongTapOpenAliceControllerInstance: LongTapOpenAliceController? = null
    /**
     * A single factory instance serves every class id, so getPersistentInfo reads the same
     * persistentTabInfo whatever mClassId is.
     */
    var mPersistentTabInfoFactoryInstance: PersistentTabInfoFactory? = null

    /**
     * getObservable and getLifecycle call the same helper for every class id, so both are served
     * by cacheTabLifecycleImpl.
     */
    override fun getObservable(): TabLifecycleImpl =
        when (mClassId) {
            0 -> cacheTabLifecycleImpl()
            1 -> cacheTabLifecycleImpl()
            else -> cacheTabLifecycleImpl()
        }

    override fun getInfo(): TabInvariantInfo =
        when (mClassId) {
            0 -> accessTabInvariantInfo()
            1 -> accessTabInvariantInfo()
            else -> accessTabInvariantInfo()
        }

    override fun getSwipeRefreshHandler(): SwipeRefreshHandler =
        when (mClassId) {
            0 -> accessSwipeRefreshHandler()
            1 -> accessSwipeRefreshHandler()
            else -> accessSwipeRefreshHandler()
        }

    /**
     * When the pay sticky button flag is off, this returns Optional.Empty. Otherwise it builds a
     * new provider on every call, which is never cached. Its second and third arguments depend on
     * mClassId: 5,10 for 0, 6,15 for 1 and 5,25 for any other id.
     */
    override fun getPayStickyButtonBackend(): Optional<*> =
        when (mClassId) {
            0 -> if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled)
                Optional(ProviderImpl(this, 5, 10))
            else Optional.Empty
            1 -> if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled)
                Optional(ProviderImpl(this, 6, 15))
            else Optional.Empty
            else -> if (mYazekaBrowserMainActivityComponent.mFeaturesYANDEX_PAY_STICKY_BUTTON_isEnabled)
                Optional(ProviderImpl(this, 5, 25))
            else Optional.Empty
        }

    /**
     * The cached TabScopedFolderImpl is used only when grid tab manager, tab folders and tab
     * groups are all enabled. If any is off, a new TabSyncerReporter is returned on each call.
     */
    override fun getFolder(): TabScopedFolder =
        when (mClassId) {
            0 -> if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled()
                && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled
            ) mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
            else TabSyncerReporter()
            // Class id 1 skips the flag check here and delegates to accessTabScopedFolder.
            1 -> accessTabScopedFolder()
            else -> if (mYazekaBrowserMainActivityComponent.mGridTabManagerFeatureHelperIsGridTabManagerEnabled
                && mYazekaBrowserMainActivityComponent.featuresTAB_FOLDERS_isEnabled()
                && mYazekaAppMainApplicationComponent.mFeaturesTAB_GROUPS_isEnabled
            ) mTabScopedFolderImplInstance ?: TabScopedFolderImpl().also { mTabScopedFolderImplInstance = it }
            else TabSyncerReporter()
        }

    /**
     * Every class id resolves the native tab through the same cacheChromiumTab helper.
     */
    override fun getNativeTab(): ChromiumTab =
        when (mClassId) {
            0 -> cacheChromiumTab()
            1 -> cacheChromiumTab()
            else -> cacheChromiumTab()
        }

    override fun getLifecycle(): TabLifecycleImpl =
        when (mClassId) {
            0 -> cacheTabLifecycleImpl()
            1 -> cacheTabLifecycleImpl()
            else -> cacheTabLifecycleImpl()
        }

    /**
     * The factory is created with 0 on first use. If persistentTabInfo is still null, this throws
     * the same exception an unset lateinit property would, so the info must be assigned before the
     * first call. A non-null value of another type fails the cast instead.
     */
    override fun getPersistentInfo(): TabArguments =
        when (mClassId) {
            0 -> (mPersistentTabInfoFactoryInstance
                ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments?
                ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
            1 -> (mPersistentTabInfoFactoryInstance
                ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments?
                ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
            else -> (mPersistentTabInfoFactoryInstance
                ?: PersistentTabInfoFactory(0).also { mPersistentTabInfoFactoryInstance = it }).persistentTabInfo as TabArguments?
                ?: throw UninitializedPropertyAccessException("lateinit property persistentTabInfo has not been initialized")
        }

    /**
     * Class id 0 caches through mTabScopedGroupImplInstance directly, while other ids go through
     * cacheTabScopedGroupImpl.
     */
    override fun getGroup(): TabScopedGroupImpl =
        when (mClassId) {
            0 -> mTabScopedGroupImplInstance ?: TabScopedGroupImpl().also { mTabScopedGroupImplInstance = it }
            1 -> cacheTabScopedGroupImpl()
            else -> cacheTabScopedGroupImpl()
        }

    /**
     * The controller is built once, and it is built only for the class id that first asks for it.
     * The parent-component accessors run only during that first construction.
     * cacheTabLifecycleImpl supplies two separate constructor parameters.
     */
    override fun getRenderClient(): TabVisibilityController =
        when (mClassId) {
            0 -> mTabVisibilityControllerInstance ?: TabVisibilityController(
                mYazekaBrowserMainActivityComponent.optOfActivator(),
                cacheChromiumTab(),
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                mYazekaBrowserMainActivityComponent.cacheLinkLibraryViewController(),
                mYazekaBrowserMainActivityComponent.optOfAliceCloudViewVisibilityController(),
                cacheTabLifecycleImpl(),
            ).also { mTabVisibilityControllerInstance = it }
            1 -> mTabVisibilityControllerInstance ?: TabVisibilityController(
                mYazekaBrowserMainActivityComponent.optOfActivator(),
                cacheChromiumTab(),
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                mYazekaBrowserMainActivityComponent.cacheLinkLibraryViewController(),
                mYazekaBrowserMainActivityComponent.optOfAliceCloudViewVisibilityController(),
                cacheTabLifecycleImpl(),
            ).also { mTabVisibilityControllerInstance = it }
            else -> mTabVisibilityControllerInstance ?: TabVisibilityController(
                mYazekaBrowserMainActivityComponent.optOfActivator(),
                cacheChromiumTab(),
                cacheTabLifecycleImpl(),
                mYazekaBrowserMainActivityComponent.accessAccessibilityManagerController(),
                mYazekaBrowserMainActivityComponent.cacheLinkLibraryViewController(),
                mYazekaBrowserMainActivityComponent.optOfAliceCloudViewVisibilityController(),
                cacheTabLifecycleImpl(),
            ).also { mTabVisibilityControllerInstance = it }
        }

    /**
     * Both the long-tap flag and the web Alice flag must be true, otherwise Optional.Empty is
     * returned. The controller and its AliceWebUriHelper are created once. Each call still wraps
     * the cached controller in a new Optional, and the cached instance is kept even when a later
     * call returns Empty.
     */
    fun optOfLongTapOpenAliceController(): Optional<*> =
        when (mClassId) {
            0 -> (if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled)
                (if (mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice)
                    Optional(
                        mLongTapOpenAliceControllerInstance ?: LongTapOpenAliceController(
                            AliceWebUriHelper(mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()),
                            mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener(),
                        ).also { mLongTapOpenAliceControllerInstance = it }
                    )
                else Optional.Empty
                        )
            else Optional.Empty)
            1 -> (if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled)
                (if (mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice)
                    Optional(
                        mLongTapOpenAliceControllerInstance ?: LongTapOpenAliceController(
                            AliceWebUriHelper(mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()),
                            mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener(),
                        ).also { mLongTapOpenAliceControllerInstance = it }
                    )
                else Optional.Empty
                        )
            else Optional.Empty)
            else -> (if (mFeaturesLONG_TAP_SELECTION_TO_ALICE_isEnabled)
                (if (mYazekaBrowserMainActivityComponent.mFeaturesCORAL_ALICE_getWebAlice)
                    Optional(
                        mLongTapOpenAliceControllerInstance ?: LongTapOpenAliceController(
                            AliceWebUriHelper(mYazekaAppMainApplicationComponent.cacheExtendedAlicePreferencesImpl()),
                            mYazekaBrowserMainActivityComponent.cacheAliceFullChatInTabOpener(),
                        ).also { mLongTapOpenAliceControllerInstance = it }
                    )
                else Optional.Empty
                        )
            else Optional.Empty)
        }

}
