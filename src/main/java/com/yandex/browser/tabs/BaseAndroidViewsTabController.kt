/*
 * A tab controller whose page content is Android views hosted by a fragment inside a layout,
 * rather than a rendered web page, while still owning a Chromium tab for ids, web contents and
 * native registration. The layout is built through the rootView lazy, which is forced at
 * construction, and it creates and adds the fragment later. When the fragment is added, the layout
 * calls onFragmentAdded, which flushes callbacks queued by whenFragmentAdded. initChromiumTab must
 * run before getTabSyncId, because syncTabId is lateinit. The Alice visibility listener is
 * registered on each activation and removed on deactivation and in destroyTab.
 */
package com.yandex.browser.tabs

import J.N
import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.yandex.browser.base.utils.SingleIteratorObserverList
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarController
import com.yandex.browser.infobars.shortcuts.ShortcutInfoBarControllerFactory
import com.yandex.browser.lib.tab.TabStartupParams
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.session.api.TabArguments
import com.yandex.browser.speech.alice.VisibilityListenerAdapter
import com.yandex.browser.speech.alice.cloud.AliceCloudVisibilityControllerCommonDelegate
import com.yandex.browser.stories.StoriesViewControllerLambda
import com.yandex.browser.tabs.pagetranslator.TranslatorController
import com.yandex.browser.tabs.pagetranslator.TranslatorDefaultController
import com.yandex.browser.tabs.readability.ReadabilityController
import com.yandex.browser.tabs.readability.ReadabilityTabUtils
import com.yandex.browser.theme.dark.TabBackgroundColorProvider
import com.yandex.browser.ui.OrientationController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import java.util.UUID
import org.chromium.content_public.browser.LoadUrlParams
import org.chromium.content_public.browser.WebContents

public abstract class BaseAndroidViewsTabController(activity: Activity, callbackDispatcher: ActivityCallbackDispatcher, public val fragmentManager: FragmentManager, cloudVisibilityDelegateOptional: Optional<AliceCloudVisibilityControllerCommonDelegate>, initParameters: TabArguments, chromiumTab: ChromiumTab, public val tabModel: BrowserTabModel, public val tabBackgroundColorProvider: TabBackgroundColorProvider, public val singleInstance: Boolean, layoutId: Int, fragmentFactory: Function0<Fragment>) : BaseChromiumTabController(initParameters, chromiumTab) {
    /**
     * Built with LazyThreadSafetyMode.NONE, so it must only be read from one thread. Callers cast
     * the value to both FrameLayout and TabControllerFragmentBasedLayout, so the built layout has
     * to be both.
     */
    @JvmField val rootView: Lazy<Any> = lazy(LazyThreadSafetyMode.NONE, BaseAndroidViewsTabControllerExternalSyntheticLambda0(layoutId, fragmentFactory, callbackDispatcher, this, activity))

    /**
     * Registered on the Chromium tab in initChromiumTab and never removed in this class.
     */
    private val tabObserver: `BaseAndroidViewsTabController$TabObserver` = `BaseAndroidViewsTabController$TabObserver`(this)

    /**
     * Null when the Optional is empty, in which case every add and remove of the Alice listener is
     * skipped.
     */
    private val cloudVisibilityDelegate: AliceCloudVisibilityControllerCommonDelegate? = cloudVisibilityDelegateOptional.value

    private val aliceCloudVisibilityListener: VisibilityListenerAdapter = VisibilityListenerAdapter(this, 3)

    /**
     * Callbacks waiting for the fragment to be added. They are run and dropped in onFragmentAdded.
     */
    private val fragmentAddedCallbacks: SingleIteratorObserverList<Function1<Fragment, Unit>> = SingleIteratorObserverList()

    // Reading the lazy here creates the layout right away.
    private val contentViewFrame: FrameLayout = rootView.value as FrameLayout

    /**
     * Despite its name, this is set before the load runnable runs. It only makes sure that the
     * runnable is posted once, on the first activation.
     */
    private var isLoadingFinished: Boolean = false

    /**
     * getTabSyncId throws UninitializedPropertyAccessException if it is called before
     * initChromiumTab assigns this.
     */
    private lateinit var syncTabId: UUID

    public override fun getContentView(): ViewGroup {
        return contentViewFrame
    }

    /**
     * These overrides return fixed answers because this tab shows no web page features: no
     * find-in-page, desktop mode, notifications, translation or readability beyond the defaults.
     */
    public final override fun getFindInPage(): WebTabFindInPage? {
        return null
    }

    /**
     * Subclasses override this to lock orientation. destroyTab unlocks with the returned
     * controller and reason, and NO_LOCK has a null controller, so the unlock is skipped.
     */
    public open fun getOrientationParams(): OrientationLockingParams {
        return OrientationLockingParams.NO_LOCK
    }

    public final override fun getReadabilityController(): ReadabilityController {
        return ReadabilityTabUtils.DEFAULT_READABILITY_CONTROLLER
    }

    public final override fun getSupportedNotificationTypes(): Int {
        return 0
    }

    public final override fun getTabSyncId(): UUID {
        return syncTabId
    }

    /**
     * Set in initChromiumTab to the given id or to a random UUID, so it is null only before that
     * call.
     */
    public final override fun getThumbnailId(): UUID? {
        return mChromiumTab.mThumbnailId
    }

    public final override fun getTranslatorController(): TranslatorController {
        return TranslatorDefaultController.INSTANCE
    }

    public final override fun getUserCalledShortcutInfoBarController(): ShortcutInfoBarController {
        return ShortcutInfoBarControllerFactory.DEFAULT_SHORTCUT_INFO_BAR_CONTROLLER
    }

    public final override fun getWebContents(): WebContents? {
        return mChromiumTab.webContents
    }

    public final override fun isDashboardAndBookmarksStorable(): Boolean {
        return false
    }

    public final override fun isDesktopVersion(): Boolean {
        return false
    }

    public final override fun isDesktopVersionAvailable(): Boolean {
        return false
    }

    public final override fun isHistoryTabGroupActive(): Boolean {
        return false
    }

    public final override fun isShowingWebPage(): Boolean {
        return true
    }

    public fun fragment(): Fragment? {
        // Both isInitialized checks keep this query from ever creating the layout or the fragment.
        // It returns null until the layout has read its fragment lazy.
        val layout = if (rootView.isInitialized()) rootView.value as TabControllerFragmentBasedLayout else null
        val fragmentLazy = layout?.fragmentLazy
        return if (fragmentLazy != null && fragmentLazy.isInitialized()) fragmentLazy.value else null
    }

    override fun canActiveTabBeShared(): Boolean {
        return false
    }

    /**
     * Teardown order: unlock orientation, drop the Alice listener, dispatch the lifecycle destroy,
     * close the background colour subscription, remove the fragment, and only then clear the
     * views.
     */
    override fun destroyTab() {
        mIsDestroyed = true
        val orientationParams: OrientationLockingParams = getOrientationParams()
        val orientationController = orientationParams.orientationController
        if (orientationController != null) {
            orientationController.unlock(orientationParams.lockReason)
        }
        if (cloudVisibilityDelegate != null) {
            cloudVisibilityDelegate.observers.removeObserver(aliceCloudVisibilityListener)
        }
        mChromiumTab.mTabComponent.lifecycle.dispatchDestroy()
        val layout = rootView.value as TabControllerFragmentBasedLayout
        layout.tabBackgroundColorSubscription.close()
        // The fragment is removed only if the layout created it and the fragment manager is still
        // alive. commitNowAllowingStateLoss removes it synchronously, even after state was saved.
        if (layout.isInitialized) {
            val layoutFragmentManager = layout.fragmentManager
            if (!layoutFragmentManager.isDestroyed) {
                layoutFragmentManager.beginTransaction().remove(layout.fragment).commitNowAllowingStateLoss()
            }
        }
        layout.removeAllViews()
    }

    final override fun modifyLoadParamsBeforeOpen(loadUriParams: LoadUriParams) {
    }

    override fun onActivated(searchTabArgs: SearchTabArgs?) {
        // The runnable is posted to the view's queue, so it runs after the current activation
        // returns rather than inside it.
        if (!isLoadingFinished) {
            isLoadingFinished = true
            contentViewFrame.post(TabLoadHandlerRunnable(this, 6))
        }
        if (cloudVisibilityDelegate != null) {
            cloudVisibilityDelegate.observers.addObserver(aliceCloudVisibilityListener)
        }
    }

    override fun onDeactivated() {
        if (cloudVisibilityDelegate != null) {
            cloudVisibilityDelegate.observers.removeObserver(aliceCloudVisibilityListener)
        }
    }

    override fun share() {
    }

    final override fun switchDesktopVersion() {
    }

    /**
     * Reports every load as handled without loading anything.
     */
    final override fun tryLoadUri(loadUriParams: LoadUriParams): Boolean {
        return true
    }

    public fun whenFragmentAdded(callback: Function1<Fragment, Unit>) {
        val fragment: Fragment? = fragment()
        // The check requires a non-null view as well as isAdded, so callers get a fragment whose
        // view exists. Otherwise the callback waits for onFragmentAdded.
        if (fragment != null && fragment.isAdded && fragment.view != null) {
            callback.invoke(fragment)
        } else {
            fragmentAddedCallbacks.addObserver(callback)
        }
    }

    /**
     * Called by the layout once its fragment is added: runs the callbacks queued by
     * whenFragmentAdded, each once.
     */
    public fun onFragmentAdded(fragment: Fragment) {
        for (callback in fragmentAddedCallbacks) {
            callback.invoke(fragment)
        }
        fragmentAddedCallbacks.clear()
    }

    public fun initChromiumTab(startupParams: TabStartupParams, thumbnailId: UUID?, loadUrlParams: LoadUrlParams?) {
        mChromiumTab.addObserver(tabObserver)
        var id: UUID? = thumbnailId
        // Example: with a null thumbnailId a fresh random UUID is used, so each tab still gets a
        // distinct thumbnail id.
        if (id == null) {
            id = UUID.randomUUID()
        }
        mChromiumTab.mThumbnailId = id
        mChromiumTab.setDelegate(EmptyTabTitle.INSTANCE_1)
        // The sync id is kept both here and on the Chromium tab, so both report the same value.
        this.syncTabId = startupParams.syncTabId
        mChromiumTab.mSyncTabId = this.syncTabId
        // Web contents must be ready before the native call and loadUrl below use the tab.
        mChromiumTab.initWebContentsIfNotReady(startupParams)
        val bridge = this.tabModel.mBrowserTabModelBridge
        N.M_HYDBaT(bridge.mNativeBrowserTabModelBridge, bridge, mChromiumTab)
        // With no params, the tab loads about:blank with transition type 0.
        mChromiumTab.loadUrl(loadUrlParams ?: LoadUrlParams("about:blank", 0))
    }

    /**
     * Marks the layout resumed and initializes it if needed. It then runs the layout action right
     * away when the fragment view is already in a window, or defers it to the first attach. If the
     * fragment has no view yet, nothing is run.
     */
    public fun resumeContent() {
        val layout = rootView.value as TabControllerFragmentBasedLayout
        layout.isFragmentResumed = true
        layout.initializeIfNeeded()
        if (layout.isInitialized) {
            val fragment: Fragment = layout.fragment
            val onAttached = StoriesViewControllerLambda(layout, 29)
            val view: View? = fragment.view
            if (view != null) {
                if (view.isAttachedToWindow) {
                    onAttached.invoke()
                    return
                }
                view.addOnAttachStateChangeListener(`BaseAndroidViewsTabControllerKt$onAttachedToWindow$1`(onAttached, view))
            }
        }
    }

    /**
     * lockedOrientation is carried but not read by this class. NO_LOCK uses a null controller,
     * reason 0 and orientation -1.
     */
    public class OrientationLockingParams(public val orientationController: OrientationController?, public val lockReason: Int, public val lockedOrientation: Int) {
        public companion object {
            @JvmField
            public val NO_LOCK: OrientationLockingParams = OrientationLockingParams(null, 0, -1)
        }
    }
}
