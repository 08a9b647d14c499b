/*
 * Builds and caches the objects a downloads activity needs. Each cache, access or get method
 * creates its object on the first call, stores it in a nullable field and returns that same
 * instance afterwards. cacheDownloadsViewProvider pulls in cacheDownloadsAdapter, which assembles
 * the category list, a window wrapper, a request queue and the accessibility controller. lifecycle
 * wraps a strict dispatcher in a loader-aware proxy. A single ActivityCallbackDispatcher is shared
 * by the accessibility controllers and the lifecycle dispatcher, and a byte flag records one
 * feature check so it is read at most once.
 */
package com.yandex.browser

import com.yandex.browser.base.lazy.LazyProvider
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import android.util.LruCache
import android.view.ViewGroup
import androidx.compose.ui.node.NodeChain
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator
import androidx.recyclerview.widget.RecyclerView.LayoutParams
import androidx.room.util.assertsAreIgnored
import coil.ComponentRegistry.Builder
import coil.util._Collections
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.accessibility.AccessibilityManagerControllerImpl
import com.yandex.browser.accessibility.AccessibilityManagerControllerStub
import com.yandex.browser.accessibility.AccessibilityTreeViewMonitor
import com.yandex.browser.accessibility.NavigationAccessibilityController
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.base.utils.HttpFormData
import com.yandex.browser.cache.CacheRequestsQueue
import com.yandex.browser.config.Config
import com.yandex.browser.config.Features
import com.yandex.browser.config.FeaturesCommon
import com.yandex.browser.download.manager.DownloadsActivity
import com.yandex.browser.download.manager.DownloadsViewModel
import com.yandex.browser.download.manager.controller.`N21DownloadsMenuController$searchListener$1`
import com.yandex.browser.download.manager.ui.DownloadViewControllerLifecycleObserver
import com.yandex.browser.download.manager.ui.DownloadsAdapter
import com.yandex.browser.download.manager.ui.ExternalAppsHelper
import com.yandex.browser.download.manager.ui.DownloadsDecoration
import com.yandex.browser.download.manager.ui.DownloadsViewProvider
import com.yandex.browser.download.manager.ui.stats.DownloadMemoryStatsViewHolder
import com.yandex.browser.flexntp.FlexNtpPreloaderSupplier
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.keyboard.KeyboardTeaser
import com.yandex.browser.profiles.ProfileInfoLifecycleObserver
import com.yandex.browser.utils.ExternalOptional
import com.yandex.div.zoom.ZoomViewController
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R
import just.adapter.builtin.`EmptyItemAdapter$createViewHolder$1`
import org.chromium.ui.base.ActivityWindowAndroid
import org.chromium.ui.base.IntentRequestTrackerImpl
import ru.yandex.mt.fonts.MtUiFontHelper
import yads.DownloadCategoriesAdapter

/**
 * The parent application component supplies app-wide bindings: the image manager provider, the
 * accessibility condition and the browser loading controller. The activity, its view model and the
 * three remaining inputs are passed straight into the objects built below.
 */
public class `Yatagan$YazekaAppMainApplicationComponent$DownloadsActivityComponentImpl`(
    @JvmField
    public val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField
    public val mViewModel: DownloadsViewModel,
    @JvmField
    public val mActivity: DownloadsActivity,
    @JvmField
    public val mAppActions: FeaturesCommon,
    @JvmField
    public val mExtraDownloadsBridge: ExternalOptional,
    @JvmField
    public val mSearchController: ExternalOptional,
) : BaseBrowserActivityComponent {
    /**
     * Stays null until cacheActivityCallbackDispatcher first runs, and from then on holds the one
     * dispatcher handed to both the accessibility and lifecycle objects.
     */
    @JvmField
    public var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null

    /**
     * Filled by accessAccessibilityManagerController on a call where the parent's accessibility
     * condition is true.
     */
    @JvmField
    public var mAccessibilityManagerControllerImplInstance: AccessibilityManagerControllerImpl?
        = null

    /**
     * Filled by accessAccessibilityManagerController on a call where the parent's accessibility
     * condition is false.
     */
    @JvmField
    public var mAccessibilityManagerControllerStubInstance: AccessibilityManagerControllerStub?
        = null

    /**
     * Built only when accessibility is enabled and the second-stage flag below is 1.
     */
    @JvmField
    public var mNavigationAccessibilityControllerInstance: NavigationAccessibilityController? =
        null

    // 0 = not yet read, 1 = second stage enabled, 2 = second stage disabled
    @JvmField
    public var mFeaturesACCESSIBILITY_getSecondStage: Byte = 0

    @JvmField
    public var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null

    @JvmField
    public var mDownloadsAdapterInstance: DownloadsAdapter? = null

    @JvmField
    public var mDownloadsViewProviderInstance: DownloadsViewProvider? = null

    @JvmField
    public var mDownloadsMenuControllerInstance: MtUiFontHelper? = null

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        if (mActivityCallbackDispatcherInstance == null) {
            mActivityCallbackDispatcherInstance = ActivityCallbackDispatcher()
        }
        return mActivityCallbackDispatcherInstance!!
    }

    /**
     * Picks the real controller or the stub on every call from the parent's accessibility
     * condition. Each kind is built once and then reused, so if the condition were true on one
     * call and false on another, both fields would end up set.
     */
    fun accessAccessibilityManagerController(): AccessibilityManagerController {
        if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled) {
            if (mAccessibilityManagerControllerImplInstance == null) {
                val dispatcher = cacheActivityCallbackDispatcher()
                val mNavigationAccessibilityControllerOptional: Optional<NavigationAccessibilityController>
                // The feature is read only while the flag is still 0. The result is stored as 1
                // for enabled or 2 for disabled, so later calls skip the lookup.
                if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                    (mFeaturesACCESSIBILITY_getSecondStage == 0.toByte())) {
                    mFeaturesACCESSIBILITY_getSecondStage =
                        (if (Features.ACCESSIBILITY.getSecondStage()) 1 else 2).toByte()
                }
                // With the flag at 1, the navigation controller is created once and wrapped in a
                // present Optional. With the flag at 2, the Impl receives Optional.empty()
                // instead.
                if (mYazekaAppMainApplicationComponent.mCompositeConditionsIsAccessibilityEnabled &&
                    (mFeaturesACCESSIBILITY_getSecondStage == 1.toByte())) {
                    if (mNavigationAccessibilityControllerInstance == null) {
                        mNavigationAccessibilityControllerInstance = NavigationAccessibilityController(
                            cacheActivityCallbackDispatcher(),
                            mActivity,
                            AccessibilityTreeViewMonitor(
                                mActivity,
                            ),
                        )
                    }
                    mNavigationAccessibilityControllerOptional = Optional(
                        mNavigationAccessibilityControllerInstance!!,
                    )
                } else {
                    mNavigationAccessibilityControllerOptional = Optional.empty()
                }
                mAccessibilityManagerControllerImplInstance = AccessibilityManagerControllerImpl(
                    dispatcher,
                    mNavigationAccessibilityControllerOptional,
                )
            }
            return mAccessibilityManagerControllerImplInstance!!
        }
        if (mAccessibilityManagerControllerStubInstance == null) {
            mAccessibilityManagerControllerStubInstance = AccessibilityManagerControllerStub()
        }
        return mAccessibilityManagerControllerStubInstance!!
    }

    /**
     * Builds the adapter once from about a dozen collaborators. The two lifecycle observers added
     * to the activity here are registered only on that first call, because every later call
     * returns the cached adapter before reaching them.
     */
    fun cacheDownloadsAdapter(): DownloadsAdapter {
        val existing = mDownloadsAdapterInstance
        if (existing == null) {
            val imageManagerProvider = mYazekaAppMainApplicationComponent.accessImageManagerProvider()
            val zoomViewController = ZoomViewController(mActivity.getResources(), imageManagerProvider, mActivity)
            val keyboardTeaser = KeyboardTeaser(mActivity)
            val categoriesAdapter = DownloadCategoriesAdapter(mActivity, mViewModel)
            // Horizontal list of download categories
            val view = RecyclerView(mActivity)
            view.setClipToPadding(false)
            view.setAdapter(categoriesAdapter)
            view.setLayoutManager(LinearLayoutManager(0, false))
            // Change animations are turned off only when the list's animator is a
            // DefaultItemAnimator. Any other animator, or none, is left as it is.
            val itemAnimator: ItemAnimator? = view.getItemAnimator()
            val animator: DefaultItemAnimator?
            if (itemAnimator is DefaultItemAnimator) {
                animator = itemAnimator
            } else {
                animator = null
            }
            if (animator != null) {
                animator.mSupportsChangeAnimations = false
            }
            mActivity.getLifecycle().addObserver(DownloadViewControllerLifecycleObserver(view, 1))
            // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, and the margins are then
            // set to zero on all four sides.
            val params: ViewGroup.MarginLayoutParams = LayoutParams(-1, -2)
            params.setMargins(0, 0, 0, 0)
            view.setLayoutParams(params)
            // Left and right padding come from dimension resources, while the view's existing top
            // and bottom padding are kept.
            val paddingLeft = _Collections.px(R.dimen.download_category_list_padding_left, view)
            val paddingRight = _Collections.px(R.dimen.download_category_list_padding_right, view)
            view.setPadding(paddingLeft, view.getPaddingTop(), paddingRight, view.getPaddingBottom())
            val categoryListViewHolder = `EmptyItemAdapter$createViewHolder$1`(view)
            // One window wrapper, built from the activity's intent tracker, is shared by the
            // profile-info lifecycle observer and the external-apps helper.
            val intentRequestTracker = IntentRequestTrackerImpl.createFromActivity(mActivity)
            val windowAndroid = ActivityWindowAndroid(mActivity, false, intentRequestTracker)
            mActivity.getLifecycle().addObserver(ProfileInfoLifecycleObserver(windowAndroid, 2))
            val externalAppsHelper = ExternalAppsHelper(mActivity, mExtraDownloadsBridge, windowAndroid)
            // This provider gets this component and index 0. The other provider sites in this
            // class use indices 1 to 6, one site per index, always with 13 as the last argument.
            val requestsQueue = CacheRequestsQueue(
                DownloadsProviderImpl(this, 0, 13),
                mActivity.getResources(),
                this.accessAccessibilityManagerController(),
            )
            val memoryStatsViewHolder = DownloadMemoryStatsViewHolder(mActivity, mViewModel)
            // Before it reaches the adapter, its content type is set to the activity and its
            // content to an LruCache capped at 100 entries.
            val formData = HttpFormData()
            formData.mContentType = mActivity
            formData.mContent = LruCache<Any, Any>(100)
            val adapter = DownloadsAdapter(
                mActivity,
                mViewModel,
                zoomViewController,
                keyboardTeaser,
                categoryListViewHolder,
                externalAppsHelper,
                requestsQueue,
                memoryStatsViewHolder,
                formData,
            )
            // Stored before returning, so the two calls in cacheDownloadsViewProvider give the
            // builder and the decoration the same adapter.
            mDownloadsAdapterInstance = adapter
            return adapter
        }
        return existing
    }

    /**
     * Assembles the cached MtUiFontHelper by assigning its fields one by one. The search listener
     * is built last because it takes the helper itself as its argument.
     */
    fun getMenuController(): MtUiFontHelper {
        val existing = mDownloadsMenuControllerInstance
        if (existing == null) {
            val chain = NodeChain(mActivity, mViewModel, mAppActions)
            Config.isBrowser()
            val helper = MtUiFontHelper()
            helper.appContext = mViewModel
            helper.`yandexSansCondMediumTypeface$delegate` = mAppActions
            helper.`boldTypeface$delegate` = mSearchController
            helper.`regularTypeface$delegate` = chain
            helper.`tengwarTypeface$delegate` = LazyProvider.lazy(FlexNtpPreloaderSupplier(mActivity, 4))
            helper.`transcriptionTypeface$delegate` = `N21DownloadsMenuController$searchListener$1`(helper)
            if (!mSearchController.optional.isPresent()) {
                assertsAreIgnored()
            }
            mDownloadsMenuControllerInstance = helper
            return helper
        }
        return existing
    }

    /**
     * cacheDownloadsAdapter is called twice here, but the second call returns the instance cached
     * by the first. The accessibility controller comes from the same cached choice used for the
     * request queue.
     */
    fun cacheDownloadsViewProvider(): DownloadsViewProvider {
        if (mDownloadsViewProviderInstance == null) {
            mDownloadsViewProviderInstance = DownloadsViewProvider(
                mActivity,
                Builder(
                    mActivity,
                    this.cacheDownloadsAdapter(),
                    DownloadsDecoration(
                        mActivity.getResources(),
                        mActivity,
                        this.cacheDownloadsAdapter(),
                    ),
                    mViewModel,
                    this.accessAccessibilityManagerController(),
                    29,
                ),
            )
        }
        return mDownloadsViewProviderInstance!!
    }

    override
    /**
     * Returns a new one-element list on each call, holding a FragmentFactorySetter built with
     * provider index 1. Nothing here is cached, so each call also creates a new setter and
     * provider.
     */
    fun getBeforeFragmentsRestoredDelegates(): List<*> {
        val list = ArrayList<Any?>(1)
        list.add(
            FragmentFactorySetter(
                mActivity,
                DownloadsProviderImpl(this, 1, 13),
            ),
        )
        return list
    }

    override
    /**
     * Built once around the parent's browser loading controller. The inner strict dispatcher
     * shares this component's ActivityCallbackDispatcher and receives five providers, indices 2 to
     * 6, in that order.
     */
    fun lifecycle(): LifecycleDispatcher {
        if (mLifecycleDispatcherProxyWithLoaderInstance == null) {
            mLifecycleDispatcherProxyWithLoaderInstance = LifecycleDispatcherProxyWithLoader(
                mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                StrictLifecycleDispatcherWithNative(
                    mActivity,
                    this.cacheActivityCallbackDispatcher(),
                    DownloadsProviderImpl(this, 2, 13),
                    DownloadsProviderImpl(this, 3, 13),
                    DownloadsProviderImpl(this, 4, 13),
                    DownloadsProviderImpl(this, 5, 13),
                    DownloadsProviderImpl(this, 6, 13),
                ),
            )
        }
        return mLifecycleDispatcherProxyWithLoaderInstance!!
    }
}
