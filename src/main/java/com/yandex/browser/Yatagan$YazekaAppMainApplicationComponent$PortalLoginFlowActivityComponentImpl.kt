/*
 * Builds and caches the object graph for the portal login flow activity, on top of the application
 * component passed in. Single instances are created lazily: the cache methods and some
 * switch$$access branches check a nullable field, build the object on first use and return the
 * stored one afterwards. List-valued results are rebuilt on every call. Index-tagged providers
 * created with this component resolve through switch$$access, so the lifecycle dispatcher,
 * fragment restore and passport registries get lists built by those branches. One activity
 * callback dispatcher is shared by the login controller, the logout controller, the lifecycle
 * dispatcher and the deferred start dispatcher.
 */
package com.yandex.browser

import com.yandex.auth.browser.api.result.LazyPassportResultLauncherDelegate
import com.yandex.yatagan.Lazy
import com.yandex.browser.activity.LifecycleDispatcherProxyWithLoader
import com.yandex.browser.activity.StrictLifecycleDispatcherWithNative
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryFactoryImpl
import com.yandex.auth.browser.impl.result.LazyPassportResultLauncherRegistryRestoreDelegateImpl
import com.yandex.auth.browser.launcher.activity.PortalLoginFlowActivityDeferredInitializer
import com.yandex.auth.browser.launcher.activity.di.PortalLoginFlowActivityComponent
import com.yandex.auth.browser.utils.result.SimplePassportOpenUrlHandler
import com.yandex.browser.activity.LifecycleDispatcher
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.deferredstart.DaggerDeferredActivityStartDispatcher
import com.yandex.browser.di.`PassportResultModule$Companion$$ExternalSyntheticLambda0`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.fragments.FragmentFactorySetter
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController
import com.yandex.browser.portal.auth.api.login.activity.PortalLoginFlowActivityResultHandler
import com.yandex.browser.portal.auth.impl.login.PortalAuthLauncher
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import com.yandex.browser.portal.auth.impl.login.PortalLogoutFlowControllerImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional

class `Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl`(
    @JvmField val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    @JvmField val mActivity: BaseBrowserActivity
) : PortalLoginFlowActivityComponent {
    /**
     * Each of these fields stays null until its cache method or switch$$access branch first builds
     * it. After that the stored object is returned on every later request, so each is a single
     * instance per component.
     */
    @JvmField
    var mActivityCallbackDispatcherInstance: ActivityCallbackDispatcher? = null
    @JvmField
    var mLifecycleDispatcherProxyWithLoaderInstance: LifecycleDispatcherProxyWithLoader? = null
    @JvmField
    var mPortalAuthLauncherInstance: PortalAuthLauncher? = null
    @JvmField
    var mPortalLoginFlowActivityDeferredInitializerInstance: PortalLoginFlowActivityDeferredInitializer? = null
    @JvmField
    var mPortalLoginFlowControllerImplInstance: PortalLoginFlowControllerImpl? = null
    @JvmField
    var mPortalLogoutFlowControllerImplInstance: PortalLogoutFlowControllerImpl? = null

    fun cacheActivityCallbackDispatcher(): ActivityCallbackDispatcher {
        // Only one dispatcher exists per component, and every consumer built here receives this
        // same object, so callbacks registered by one are delivered through the same dispatcher as
        // the others.
        if (mActivityCallbackDispatcherInstance == null) {
            mActivityCallbackDispatcherInstance = ActivityCallbackDispatcher()
        }
        return mActivityCallbackDispatcherInstance!!
    }

    fun cachePortalAuthLauncher(): PortalAuthLauncher {
        if (this.mPortalAuthLauncherInstance == null) {
            // Branch 7 of switch$$access returns this launcher together with the logout
            // controller, so the registry built here gets a set that includes the launcher itself.
            val localPortalAuthLauncher = PortalAuthLauncher(
                mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                    mYazekaAppMainApplicationComponent,
                    9,
                    0
                ),
                LazyPassportResultLauncherRegistryFactoryImpl().createForActivity(
                    mActivity,
                    PortalLoginFlowProviderImpl(this, 7, 21) as Lazy<Set<LazyPassportResultLauncherDelegate>>
                ),
                `Yatagan$YazekaAppMainApplicationComponent$PortalLoginFlowActivityComponentImpl$OpenUrlHandlerLazy`(this)
            )
            // The field is assigned only after the constructor returns, so the index-7 provider
            // passed in yields this same launcher only when it is read after that point.
            this.mPortalAuthLauncherInstance = localPortalAuthLauncher
            return localPortalAuthLauncher
        }
        return this.mPortalAuthLauncherInstance!!
    }

    fun cachePortalLoginFlowControllerImpl(): PortalLoginFlowControllerImpl {
        if (mPortalLoginFlowControllerImplInstance == null) {
            val yazekaAppMainApplicationComponent = mYazekaAppMainApplicationComponent
            // The first call also builds, or reuses, the auth launcher and the callback
            // dispatcher, so those caches are filled as a side effect. The DivErrorsReporterImpl
            // is created once, together with the controller.
            mPortalLoginFlowControllerImplInstance = PortalLoginFlowControllerImpl(
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                    yazekaAppMainApplicationComponent,
                    30,
                    0
                ),
                `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                    yazekaAppMainApplicationComponent,
                    29,
                    0
                ),
                yazekaAppMainApplicationComponent.cachePortalUrlsProviderImpl(),
                cachePortalAuthLauncher(),
                DivErrorsReporterImpl(
                    `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                        yazekaAppMainApplicationComponent,
                        33,
                        0
                    ),
                    Optional.Empty
                ),
                yazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                cacheActivityCallbackDispatcher()
            )
        }
        return mPortalLoginFlowControllerImplInstance!!
    }

    /**
     * Nothing is cached here: every call returns a new one-element list holding a new
     * FragmentFactorySetter.
     */
    override fun getBeforeFragmentsRestoredDelegates(): List<Any?> {
            val result = ArrayList<Any?>(1)
            result.add(
                FragmentFactorySetter(
                    mActivity,
                    PortalLoginFlowProviderImpl(this, 1, 21)
                )
            )
            return result
        }

    /**
     * The dispatcher receives providers for indices 2 to 6. Indices 2, 4 and 5 yield empty lists.
     * Index 3 yields the callback dispatcher and the login controller. Index 6 yields the callback
     * dispatcher and the deferred initializer.
     */
    override fun lifecycle(): LifecycleDispatcher {
        if (mLifecycleDispatcherProxyWithLoaderInstance == null) {
            mLifecycleDispatcherProxyWithLoaderInstance =
                LifecycleDispatcherProxyWithLoader(mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(), StrictLifecycleDispatcherWithNative(mActivity, cacheActivityCallbackDispatcher(), PortalLoginFlowProviderImpl(this, 2, 21), PortalLoginFlowProviderImpl(this, 3, 21), PortalLoginFlowProviderImpl(this, 4, 21), PortalLoginFlowProviderImpl(this, 5, 21), PortalLoginFlowProviderImpl(this, 6, 21)))
        }
        return mLifecycleDispatcherProxyWithLoaderInstance!!
    }

    /**
     * This does not read a field of this component. It delegates each call to the application
     * component's cache.
     */
    override fun portalLoginFlowActivityResultHandler(): PortalLoginFlowActivityResultHandler =
        mYazekaAppMainApplicationComponent.cachePortalLoginFlowSingletonControllerImpl()

    override fun portalLoginFlowController(): PortalLoginFlowController = cachePortalLoginFlowControllerImpl()

    // Resolves the dependency behind the provider with the given index.
    fun `switch$$access`(i: Int): Any? {
        return when (i) {
            // This branch is not cached: every resolution builds a new open-url handler bound to
            // this activity.
            0 -> SimplePassportOpenUrlHandler(
                mYazekaAppMainApplicationComponent.cachePassportOpenUrlAppHandlerSearchAppImpl(),
                mActivity
            )
            1 -> {
                // This wraps a new restore delegate and the index-7 provider in one lambda. The
                // FragmentFactorySetter is given the index-1 provider that leads to this list.
                val result = ArrayList<Any?>(1)
                val restoreDelegate = LazyPassportResultLauncherRegistryRestoreDelegateImpl()
                val provider = PortalLoginFlowProviderImpl(this, 7, 21)
                result.add(`PassportResultModule$Companion$$ExternalSyntheticLambda0`(restoreDelegate, provider))
                result
            }
            2 -> ArrayList<Any?>(0)
            3 -> {
                // Both entries are cached, so repeated resolutions return new lists holding the
                // same two instances. Building the controller here also fills the launcher cache.
                val result = ArrayList<Any?>(2)
                result.add(cacheActivityCallbackDispatcher())
                result.add(cachePortalLoginFlowControllerImpl())
                result
            }
            4 -> ArrayList<Any?>(0)
            5 -> ArrayList<Any?>(0)
            6 -> {
                val result = ArrayList<Any?>(2)
                result.add(cacheActivityCallbackDispatcher())
                // The deferred initializer is cached inline, in the same way as the cache methods:
                // the field is read, the object is built once if it is null, and then it is
                // stored.
                var deferredInitializer: PortalLoginFlowActivityDeferredInitializer? =
                    mPortalLoginFlowActivityDeferredInitializerInstance
                if (deferredInitializer == null) {
                    deferredInitializer = PortalLoginFlowActivityDeferredInitializer(
                        DaggerDeferredActivityStartDispatcher(
                            PortalLoginFlowProviderImpl(this, 8, 21),
                            ActivityIdleTaskScheduler(
                                mActivity,
                                mYazekaAppMainApplicationComponent.cacheIdleTaskScheduler()
                            ),
                            mYazekaAppMainApplicationComponent.cacheBrowserLoadingController(),
                            cacheActivityCallbackDispatcher()
                        ),
                        mYazekaAppMainApplicationComponent.cacheDaggerDeferredActivityStartWithoutDestroyDispatcher()
                    )
                    mPortalLoginFlowActivityDeferredInitializerInstance = deferredInitializer
                }
                result.add(deferredInitializer)
                result
            }
            7 -> {
                val result = ArrayList<Any?>(2)
                result.add(cachePortalAuthLauncher())
                // The logout controller is cached in the same way. It gets its own registry from a
                // separate createForActivity call with the index-7 provider, so the set behind
                // that registry also contains this controller.
                var portalLogoutFlowController: PortalLogoutFlowControllerImpl? =
                    mPortalLogoutFlowControllerImplInstance
                if (portalLogoutFlowController == null) {
                    portalLogoutFlowController = PortalLogoutFlowControllerImpl(
                        mYazekaAppMainApplicationComponent.cacheLazyPassportResultRegistrarFactoryImpl(),
                        `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(
                            mYazekaAppMainApplicationComponent,
                            9,
                            0
                        ),
                        LazyPassportResultLauncherRegistryFactoryImpl().createForActivity(
                            mActivity,
                            PortalLoginFlowProviderImpl(this, 7, 21) as Lazy<Set<LazyPassportResultLauncherDelegate>>
                        ),
                        cacheActivityCallbackDispatcher(),
                        mYazekaAppMainApplicationComponent.cachePortalAuthenticationControllerInternal()
                    )
                    mPortalLogoutFlowControllerImplInstance = portalLogoutFlowController
                }
                result.add(portalLogoutFlowController)
                result
            }
            8 -> {
                // A new copy is made on each call. The capacity of 0 is only the starting size: if
                // the application list has three entries, addAll grows the result to three
                // elements.
                val result = ArrayList<Any?>(0)
                result.addAll(mYazekaAppMainApplicationComponent.accessListDeferredDeferredActivityStart())
                result
            }
            else -> throw AssertionError()
        }
    }
}
