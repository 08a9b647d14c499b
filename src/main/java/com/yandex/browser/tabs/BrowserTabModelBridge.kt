/*
 * Bridges tab-model requests to a BrowserTabModel delegate, the first constructor argument. Each
 * read or action goes to the delegate's tab model, tab manager, URL loader or activation
 * controller. Index-based methods resolve positions through mDelegate.getTabByIndex. Tab creation
 * builds a web or turbo app tab component. The component is then handed to mUrlLoader.openUrl, to
 * the activation result controller, or to the source tab's delegate.
 */
package com.yandex.browser.tabs

import J.N

import android.net.Uri
import android.text.TextUtils

import com.yandex.browser.activator.ActivationResultController
import com.yandex.browser.books.tts.`PlayerSpeed$EnumUnboxingLocalUtility`
import com.yandex.browser.lib.tab.params.folder.FolderParams.ForceCreate
import com.yandex.browser.lib.tab.params.group.ActiveTabGroupId
import com.yandex.browser.lib.tab.params.group.DefaultTabGroupId
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.navigation.intenthandler.IntentHandler
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.tabs.components.TurboAppTabStartupParams
import com.yandex.browser.tabs.components.WebTabStartupParams
import com.yandex.browser.tabs.components.tab.TurboAppCreationFailure
import com.yandex.browser.tabs.navigation.ExternalNavigationParams
import com.yandex.browser.tabs.turboapps.TurboAppTabControllerFactory
import com.yandex.browser.turboapps.TurboAppController
import com.yandex.browser.turboapps.TurboAppLoadUrlParams
import com.yandex.iot.alice.di.AliceModule
import com.yandex.yatagan.Lazy

import org.chromium.base.CommandLine
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.tab.Tab
import org.chromium.content_public.browser.LoadUrlParams
import org.chromium.content_public.browser.WebContents
import org.chromium.content_public.common.ResourceRequestBody

class BrowserTabModelBridge(@JvmField val mDelegate: BrowserTabModel) {
    @JvmField
    val mNativeBrowserTabModelBridge: Long = N.M66To9WV(this, ProfileManager.getLastUsedRegularProfile())

    val isSessionRestoreInProgress: Boolean
        get() = !mDelegate.mTabModelObservable.underlying.mIsSessionRestored

    /**
     * When the delegate has a tab group id, only that group is counted. Otherwise every
     * non-incognito tab is counted, the same index space the ungrouped branch of activeIndex
     * walks.
     */
    val tabCount: Int
        get() {
            val tabGroupId = mDelegate.mTabGroupId
            val tabModel = mDelegate.mTabModel
            if (tabGroupId != null) {
                return tabModel.tabCount(tabGroupId)
            }
            return tabModel.nonIncognitoTabCount()
        }

    /**
     * Yields -1 when there is no active tab, when it has no Chromium tab attached, or when it
     * cannot be found. In the grouped branch, a null active tab falls through to the final -1.
     */
    val activeIndex: Int
        get() {
            val tabModel = mDelegate.mTabModel
            val tabGroupId = mDelegate.mTabGroupId
            if (tabGroupId != null) {
                val controller = tabModel.activeTabInGroup(tabGroupId)
                if (controller != null) {
                    if (controller.syncTabHelper.mChromiumTab != null) {
                        return tabModel.indexOf(controller)
                    }
                    return -1
                }
            } else {
                val activeTab = mDelegate.mActiveTab.notIncognitoValue
                if (activeTab != null && activeTab.syncTabHelper.mChromiumTab != null) {
                    val groupId = activeTab.groupId
                    // Index across all non-incognito groups, in group order
                    var offset = 0
                    for (id in tabModel.allGroupIdsWithTabLists() as ArrayList<TabGroupId>) {
                        if (id.isIncognito()) {
                            continue
                        }
                        if (groupId.equals(id)) {
                            val indexInGroup = tabModel.indexOf(activeTab)
                            // indexOf reports -1 when the active tab is not in the model, so no
                            // offset is added.
                            if (indexInGroup == -1) {
                                return -1
                            }
                            return offset + indexInGroup
                        }
                        offset += tabModel.tabCount(id)
                    }
                    // Reached when the active tab's group is missing from the non-incognito group
                    // list.
                    return -1
                }
            }
            return -1
        }

    /**
     * Resolves the controller by the same index used by getTabAt and setActiveIndex and requests
     * its close with CloseTabParams(1).
     */
    fun closeTabAt(index: Int) {
        val tabController = mDelegate.getTabByIndex(index)
        (tabController as BaseTabController).requestClose(CloseTabParams(1))
    }

    /**
     * Tries to build a turbo app tab first, and only when that factory is present and yields a
     * component. Otherwise a web tab is created for the URL. The tab is opened through mUrlLoader,
     * then the activation flow is closed without a result.
     */
    fun createNewTabForDevTools(url: String): Tab {
        val tabControllerFactory = mDelegate.mTabControllerFactory.get() as TabControllerFactory
        val turboAppTabControllerFactory = tabControllerFactory.mTurboAppTabControllerFactory
        var turboAppTabParams: RestoringTabLoadParams? = null
        if (turboAppTabControllerFactory.isPresent) {
            val turboAppFactory = (turboAppTabControllerFactory.get() as Lazy<*>).get() as TurboAppTabControllerFactory
            val turboAppController = turboAppFactory.mTurboAppController.get() as TurboAppController
            val uri = Uri.parse(url)
            // An about:blank URL is routed into a turbo app only when the
            // about-blank-turboapp-scope switch is on the command line.
            val turboAppLoadParams = if (uri != null && uri.toString() == "about:blank"
                    && CommandLine.getInstance().hasSwitch("about-blank-turboapp-scope")) {
                // about:blank is opened inside the turbo app whose scope is given on the command line
                val scope = CommandLine.getInstance().getSwitchValue("about-blank-turboapp-scope")
                val scopeParams = turboAppController.getTurboAppLoadUrlParams(
                        Uri.parse(if (TextUtils.isEmpty(scope)) null else scope))
                // Keeps only the scope app's base URL; the target stays about:blank.
                if (scopeParams != null) TurboAppLoadUrlParams(scopeParams.appBaseUrl, "about:blank") else null
            } else {
                turboAppController.getTurboAppLoadUrlParams(uri)
            }
            val turboAppComponent = if (turboAppLoadParams != null) {
                try {
                    val targetUrl = turboAppLoadParams.targetUrl
                    val appBaseUrl = turboAppLoadParams.appBaseUrl
                    val groupId = turboAppFactory.mActiveTabGroupId.value
                    val targetUri = Uri.parse(targetUrl)
                    val arguments = TabArguments.newTab(0)
                    // The new turbo app tab joins the factory's currently active tab group.
                    turboAppFactory.createComponent(TurboAppTabStartupParams(null, null, null, arguments, null,
                            null, groupId, targetUri, targetUrl, appBaseUrl, null, 111))
                } catch (failure: TurboAppCreationFailure) {
                    // A creation failure is swallowed, so the code falls back to a plain web tab
                    // below.
                    null
                }
            } else {
                null
            }
            if (turboAppComponent != null) {
                turboAppTabParams = RestoringTabLoadParams(turboAppComponent)
            }
        }

        val tabParams = if (turboAppTabParams != null) {
            turboAppTabParams
        } else {
            val webTabControllerFactory = tabControllerFactory.mWebTabControllerFactory.get() as WebTabControllerFactory
            RestoringTabLoadParams(webTabControllerFactory.createForUrl(url,
                    WebTabStartupParams(null, null, null, null, false, null, null, null, null, null, null, null, null, 16383)))
        }

        // The native tab is taken before openUrl so it can be loaded and returned afterwards.
        val tab = tabParams.mTab.nativeTab
        mDelegate.mUrlLoader.openUrl(tabParams)
        // Turbo app components were created with their target URL, so only web tabs get an
        // explicit loadUrl here.
        if (!tabParams.isForTurboApp) {
            tab.loadUrl(LoadUrlParams(url, 0))
        }

        (mDelegate.mActivationResultController.get() as ActivationResultController).closeWithoutResult(62)
        return tab
    }

    /**
     * Wraps already created WebContents into a web tab in the active tab group, using the source
     * tab's component when one is given. With useActivation, an active flow is ended first. The
     * tab then becomes the activation result while activation is active or in progress, and is
     * opened directly otherwise.
     */
    fun createTabForWebContents(tab: Tab?, webContentsPtr: Long, useActivation: Boolean) {
        val urlLoader = mDelegate.mUrlLoader
        val activator = mDelegate.mActivator
        val tabManager = mDelegate.mTabManager
        val chromiumTab = if (tab is ChromiumTab) tab else null
        val webContents = N.MT9kJTIw(webContentsPtr) as WebContents
        val tabArgs = TabArguments.newTab(0)
        val intentComponent = chromiumTab?.mTabComponent
        val webTabComponent = mDelegate.mWebTabControllerFactory.create(
            AliceModule.withReadyWebContents(webContents, mDelegate.mActiveTabGroupId.value, tabArgs, intentComponent))
        // The new tab's URL is the visible URL of the resolved WebContents.
        val newTab = RestoringTabLoadParams(webTabComponent, webContents.visibleUrl.spec)
        if (tab != null) {
            val tabItem = mDelegate.mActiveTab.value
            // Reference equality means the folder is inherited only when the source is the very
            // tab that is currently active.
            if (tabItem != null && tabItem.chromiumTab === tab && tabItem.folderId != null) {
                newTab.mFolderParams = ForceCreate(tabItem.folderId)
            }
            val persistentTabInfo = chromiumTab!!.mPersistentTabInfo
            // With a persistent id, the new tab becomes that tab's child and is inserted right
            // after it. Without one, it is only flagged as a child tab.
            if (persistentTabInfo != null) {
                newTab.mParentId = persistentTabInfo.id
                newTab.mInsertAfterTabId = persistentTabInfo.id
            } else {
                newTab.setOpenChildTab(true)
            }
        }
        if (useActivation) {
            if (tabManager.isFlowStateActive) {
                tabManager.endFlow(false)
            }

            if (activator.isActive || activator.mIsActivationInProgress) {
                (mDelegate.mActivationResultController.get() as ActivationResultController).closeWithResult(newTab, 4)
            } else {
                urlLoader.openUrl(newTab)
            }
        } else {
            urlLoader.openUrl(newTab)
        }
    }

    fun forceCloseAllTabs() {
        // Closes every tab through the tab manager with reason "other" and the given flags.
        mDelegate.mTabManager.closeAllTabs("other", true, false)
    }

    fun getTabAt(index: Int): Tab? {
        // Returns the Chromium tab attached to the controller at index, which may be null.
        return (mDelegate.getTabByIndex(index) as BaseTabController).syncTabHelper.mChromiumTab
    }

    /**
     * Handles a navigation from a source tab that wants a new tab. The source delegate is told
     * about the popup navigation, then the external app controller may override it. If overridden
     * without clobber params, nothing more happens. Otherwise the given or built LoadUrlParams are
     * used to add a tab through the source tab's delegate and load it.
     */
    fun openNewTab(tab: Tab?, url: String, headers: String?, postData: ResourceRequestBody?, disposition: Int, openOnlyToSideWindow: Boolean) {
        val intentHandlerProvider = mDelegate.mIntentHandler
        val ecomSplitFlowStateProvider = mDelegate.mEcomSplitFlowStateProvider

        var sourceTab = tab as ChromiumTab?
        val tabDelegate = sourceTab!!.mTabDelegate
        val tabComponent = sourceTab.mTabComponent
        tabDelegate.onHandlePopupNavigation()
        val hasPostData = postData != null
        val persistentTabId = sourceTab.mPersistentTabInfo?.id
        val tabGroupId = tabComponent.group.id
        // The ecom flow flag is the inverse of openOnlyToSideWindow.
        val isEcomFlow = !openOnlyToSideWindow
        if (ecomSplitFlowStateProvider.isPresent) {
            throw `PlayerSpeed$EnumUnboxingLocalUtility`.optionalCastError(ecomSplitFlowStateProvider)
        }
        val externalNavigationResult = mDelegate.mExternalAppController.tryOverrideNavigation(
            mDelegate.mActivity,
            intentHandlerProvider.get() as IntentHandler,
            ExternalNavigationParams(url, hasPostData, null, 3, persistentTabId, tabGroupId, false, isEcomFlow,
                null, false, disposition))!!

        val isOverridden = externalNavigationResult.isOverridden
        var loadUrlParams: LoadUrlParams? = externalNavigationResult.clobberTabParams
        if (isOverridden && loadUrlParams == null) {
            return
        }

        // Clobber params from the external navigation result are used as-is; fresh params are
        // built only when none were given.
        if (loadUrlParams == null) {
            loadUrlParams = LoadUrlParams(url, 0)
            loadUrlParams.verbatimHeaders = headers
            loadUrlParams.postData = postData
            if (postData != null) {
                // Post data switches the load type to 1.
                loadUrlParams.setLoadType(1)
            }
            // Example: disposition 0xB05 masked with 0xf00 gives 0xB00, which is 2816, so the
            // source becomes find_similar_images.
            loadUrlParams.source = if ((disposition and 0xf00) == 2816) "find_similar_images" else null
        }

        val activeTabGroupId = sourceTab.mActiveTabGroupId
        // The new tab goes to the source's active group when one is present, else to the default
        // group.
        val groupId = if (activeTabGroupId.isPresent) {
            (activeTabGroupId.get() as ActiveTabGroupId).value
        } else {
            DefaultTabGroupId.INSTANCE
        }
        val tabParams = WebTabStartupParams(null, null, null, null, false, null, tabComponent, null, null, groupId,
            null, null, tabComponent.folder.folderId, 7039)

        // The same LoadUrlParams both describe the tab to add and are loaded into it. If
        // onAddNewTab returns null, nothing is loaded.
        val newTab = sourceTab.mTabDelegate.onAddNewTab(loadUrlParams, tabParams)
        if (newTab != null) {
            newTab.nativeTab.loadUrl(loadUrlParams)
        }
    }

    /**
     * Maps the index to a persistent tab id and switches by that id. The view state is reset to
     * normal before the switch.
     */
    fun setActiveIndex(index: Int) {
        val tabController = mDelegate.getTabByIndex(index)
        val tabManager = mDelegate.mTabManager
        val tabId = (tabController as BaseTabController).mPersistentTabInfo.id

        tabManager.mViewStateController.returnToNormalState()
        tabManager.switchToTabByTabId(tabId)
    }
}
