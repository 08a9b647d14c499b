/*
 * Two implementations of SlowVideoDeterminerComponent, one for a custom tab activity and one for
 * the main browser activity. Both build the slow-video bootstrapper, the notification controller,
 * and the DictViewHolder controller beneath them, along with the notification views that feed that
 * controller. Each public getter checks the parent's SLOW_VIDEO_DETERMINER flag first and returns
 * an empty Optional without building anything when it is off. Both boot and
 * getSlowVideoDeterminerController go through cacheSlowVideoDeterminerController, so the
 * bootstrapper and notification controller sit on one cached controller. Caching uses plain
 * nullable fields with no synchronization.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser

import com.yandex.browser.crashreports.Storage
import com.yandex.browser.lib.slowvideo.SlowVideoNotificationController
import com.yandex.browser.lib.slowvideo.di.SlowVideoDeterminerComponent
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.CollapsedNotificationViewProvider
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.CollapsedOmniNotificationView
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.CustomTabOmniNotificationView
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.ExpandedNotificationViewProvider
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.ExpandedOmniNotificationView
import com.yandex.browser.lib.tab.sync.TabSyncerReporter
import com.yandex.browser.omnibar.bars.address.animation.SearchAppBottomBarAnimator
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.SlowVideoDeterminerBootstrapper
import com.yandex.browser.tabs.nativeui.SwipeTabMap
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.utils.ExternalOptional
import com.yandex.morda.div2.Div2CardSpec
import com.yandex.yatagan.Optional
import kotlinx.coroutines.internal.ContextScope
import yads.DictViewHolder

/**
 * Custom-tab variant: most controller slots are left empty, and only a collapsed notification view
 * is supplied, positioned with the viewport offset controller passed in.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlowVideoDeterminerComponentImpl`(
    @JvmField val mCustomTabActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`,
    @JvmField val mCustomTabViewportOffsetController: ExternalOptional
) : SlowVideoDeterminerComponent {

    /**
     * Null until first built; stays null for the component's lifetime whenever the feature flag is
     * off, because boot then returns before touching it.
     */
    @JvmField
    var mSlowVideoDeterminerBootstrapperInstance: SlowVideoDeterminerBootstrapper? = null

    @JvmField
    var mSlowVideoNotificationControllerInstance: SlowVideoNotificationController? = null

    @JvmField
    var mSlowVideoDeterminerControllerInstance: DictViewHolder? = null

    @JvmField
    var mCustomTabOmniNotificationViewInstance: CustomTabOmniNotificationView? = null

    /**
     * Returns the cached bootstrapper when the flag is on, building the controller first on the
     * very first call.
     */
    override fun boot(): Optional<SlowVideoDeterminerBootstrapper> {
        if (mCustomTabActivitySubcomponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
            var bootstrapper = mSlowVideoDeterminerBootstrapperInstance
            if (bootstrapper == null) {
                // The result is discarded; the call only makes sure the controller exists before
                // the bootstrapper does.
                cacheSlowVideoDeterminerController()
                bootstrapper = SlowVideoDeterminerBootstrapper()

                mSlowVideoDeterminerBootstrapperInstance = bootstrapper
            }
            return Optional(bootstrapper)
        }
        return Optional.empty()
    }

    /**
     * Builds the notification controller once on top of the cached DictViewHolder and this
     * activity's display and accessibility objects.
     */
    override fun getSlowVideoDeterminerController(): Optional<SlowVideoNotificationController> {
        val subcomponent = mCustomTabActivitySubcomponent
        if (subcomponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
            var controller = mSlowVideoNotificationControllerInstance
            if (controller == null) {
                controller = SlowVideoNotificationController(
                        cacheSlowVideoDeterminerController(),
                        subcomponent.mActivity,
                        DarkThemeStub(),
                        subcomponent.cacheDisplayInfo(),
                        ExternalOptional(subcomponent.optOfAccessibilityManagerController())
                )

                mSlowVideoNotificationControllerInstance = controller
            }
            return Optional(controller)
        }
        return Optional.empty()
    }

    /**
     * Unlike the public getters, this builds the controller even when the flag is off. In that
     * case only the notification-view slot changes to empty, and every other argument is still
     * constructed.
     */
    fun cacheSlowVideoDeterminerController(): DictViewHolder {
        val cached = mSlowVideoDeterminerControllerInstance
        if (cached == null) {
            val subcomponent = mCustomTabActivitySubcomponent
            // A single shared empty Optional fills every slot this variant has no dependency for.
            val empty = Optional.Empty

            // The notification view is only provided when the slow video determiner feature is on.
            val notificationView = if (subcomponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                // The view is cached separately, so a later rebuild of the controller would reuse
                // the same view instead of making a new one.
                var view = mCustomTabOmniNotificationViewInstance
                if (view == null) {
                    view = CustomTabOmniNotificationView(
                            CollapsedNotificationViewProvider(
                                    subcomponent.cachePhoneRootLayout(),
                                    CommonInitPreferences(),
                                    subcomponent.mActivity,
                                    DarkThemeStub(),
                                    1
                            ),
                            mCustomTabViewportOffsetController
                    )
                    mCustomTabOmniNotificationViewInstance = view
                }
                Optional(view)
            } else {
                empty
            }

            // Argument order matters: the notification view goes in the fifth position, and the
            // coroutine scope wraps the activity's scope, so work started through it is tied to
            // the activity.
            val slowVideoDeterminerControllerImpl = DictViewHolder(
                    empty,
                    empty,
                    empty,
                    empty,
                    notificationView,
                    FabPopupLayout(),
                    empty,
                    ContextScope(subcomponent.cacheActivityCoroutineScope()),
                    SwipeTabMap(1),
                    empty
            )
            mSlowVideoDeterminerControllerInstance = slowVideoDeterminerControllerImpl
            return slowVideoDeterminerControllerImpl
        }
        return cached
    }

}

/**
 * Main-activity variant: fills every controller slot the custom-tab variant leaves empty, and adds
 * expanded and collapsed notification views plus tab and swipe observables.
 */
class SlowVideoDeterminerComponentImpl(
    @JvmField val mYazekaBrowserMainActivityComponent: `Yatagan$YazekaAppMainApplicationComponent$YazekaBrowserMainActivityComponentImpl`,
) : SlowVideoDeterminerComponent {
    @JvmField var mSlowVideoDeterminerBootstrapperInstance: SlowVideoDeterminerBootstrapper? = null

    @JvmField var mSlowVideoNotificationControllerInstance: SlowVideoNotificationController? = null

    /**
     * One CommonInitPreferences is shared by the collapsed and expanded view providers; whichever
     * provider is built first creates it.
     */
    @JvmField var mBaseNotificationViewProviderImplInstance: CommonInitPreferences? = null

    @JvmField var mSlowVideoDeterminerControllerInstance: DictViewHolder? = null

    @JvmField var mCollapsedOmniNotificationViewInstance: CollapsedOmniNotificationView? = null

    @JvmField var mExpandedOmniNotificationViewInstance: ExpandedOmniNotificationView? = null

    @JvmField var mExpandedNotificationViewProviderInstance: ExpandedNotificationViewProvider? =
        null

    /**
     * Not cached: each call with OMNIBOX_ANIMATIONS enabled builds a new
     * SearchAppBottomBarAnimator. The expanded provider and the expanded view therefore each get
     * their own animator. With the flag off, each call wraps an empty Optional.
     */
    fun accessBottomBarAnimatorWrapper(): com.yandex.div.core.dagger.ExternalOptional<SearchAppBottomBarAnimator?>
            {
        if (this.mYazekaBrowserMainActivityComponent.`mFeaturesOMNIBOX_ANIMATIONS_isEnabled`) {
            val value: Optional<SearchAppBottomBarAnimator?> = Optional(SearchAppBottomBarAnimator(TabSyncerReporter(Div2CardSpec(this.mYazekaBrowserMainActivityComponent.cacheBrowserControlsAndroidAnimationController(),
                3)), this.mYazekaBrowserMainActivityComponent.accessBottomNavigationToolbarViewProvider()))
            return com.yandex.div.core.dagger.ExternalOptional<SearchAppBottomBarAnimator?>(value)
        } else {
            val value: Optional<SearchAppBottomBarAnimator?> = Optional.empty()
            return com.yandex.div.core.dagger.ExternalOptional<SearchAppBottomBarAnimator?>(value)
        }

    }

    /**
     * Same flow as the custom-tab boot: the flag gates it, the controller is built first, and then
     * one bootstrapper is created and cached.
     */
    override fun boot(): Optional<SlowVideoDeterminerBootstrapper?> {
        if (this.mYazekaBrowserMainActivityComponent.`mFeaturesSLOW_VIDEO_DETERMINER_isEnabled`) {
            val value: SlowVideoDeterminerBootstrapper =
                this.mSlowVideoDeterminerBootstrapperInstance ?: run {
                // Called only for its side effect of caching the controller; the returned value is
                // dropped.
                this.cacheSlowVideoDeterminerController()
                SlowVideoDeterminerBootstrapper().also {
                    this.mSlowVideoDeterminerBootstrapperInstance = it
                }
            }
            return Optional(value)
        } else {
            val value: Optional<SlowVideoDeterminerBootstrapper?> = Optional.empty()
            return value
        }

    }

    /**
     * Returns the cached provider, or builds one from the bottom toolbar provider, the shared
     * CommonInitPreferences, the bars controller, a fresh animator wrapper, the activity and the
     * dark theme. It creates the shared CommonInitPreferences here if the collapsed view has not
     * done so already.
     */
    fun cacheExpandedNotificationViewProvider(): ExpandedNotificationViewProvider {
        return this.mExpandedNotificationViewProviderInstance ?: ExpandedNotificationViewProvider(com.yandex.browser.utils.ExternalOptional(Optional(this.mYazekaBrowserMainActivityComponent.accessBottomNavigationToolbarViewProvider())),
            this.mBaseNotificationViewProviderImplInstance
            ?: run {
            CommonInitPreferences().also {
                this.mBaseNotificationViewProviderImplInstance = it
            }
        }, this.mYazekaBrowserMainActivityComponent.cacheTabUiBarsController(),
            this.accessBottomBarAnimatorWrapper(),
            this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
            this.mYazekaBrowserMainActivityComponent.accessDarkTheme()).also {
            this.mExpandedNotificationViewProviderInstance = it
        }
    }

    /**
     * Arguments are evaluated left to right, so with the flag on the expanded provider is built
     * first, and it creates the shared CommonInitPreferences that the collapsed provider then
     * reuses. The expanded view asks for the provider again and gets the instance cached by the
     * first slot. With the flag off, the three view slots are empty but the registry, tab and
     * scope slots are still filled.
     */
    fun cacheSlowVideoDeterminerController(): DictViewHolder {
        return this.mSlowVideoDeterminerControllerInstance ?:
            DictViewHolder(if (this.mYazekaBrowserMainActivityComponent.`mFeaturesSLOW_VIDEO_DETERMINER_isEnabled`) Optional(this.cacheExpandedNotificationViewProvider()) else Optional.Empty, Optional(this.mYazekaBrowserMainActivityComponent.cacheBrowserBottomControlExtraPartRegistryImpl()), if (this.mYazekaBrowserMainActivityComponent.`mFeaturesSLOW_VIDEO_DETERMINER_isEnabled`) {
                Optional(this.mCollapsedOmniNotificationViewInstance ?: run {
                CollapsedOmniNotificationView(CollapsedNotificationViewProvider(com.yandex.browser.utils.ExternalOptional(Optional(this.mYazekaBrowserMainActivityComponent.cacheSearch2BroCollapsedBottomBarViewProvider())),
                    this.mBaseNotificationViewProviderImplInstance
                    ?: run {
                    CommonInitPreferences().also {
                        this.mBaseNotificationViewProviderImplInstance = it
                    }
                }, this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                    this.mYazekaBrowserMainActivityComponent.accessDarkTheme(), 0)).also {
                    // Caching the collapsed view keeps it as the single instance even if the
                    // controller field is later rebuilt.
                    this.mCollapsedOmniNotificationViewInstance = it
                }
            })
            } else {
                Optional.Empty
            }, if (this.mYazekaBrowserMainActivityComponent.`mFeaturesSLOW_VIDEO_DETERMINER_isEnabled`) {
                Optional(this.mExpandedOmniNotificationViewInstance ?: run {
                ExpandedOmniNotificationView(this.cacheExpandedNotificationViewProvider(),
                    this.accessBottomBarAnimatorWrapper(),
                    this.mYazekaBrowserMainActivityComponent.cacheTabUiBarsController()).also {
                    // Stored after construction, so the ExpandedOmniNotificationView receives the
                    // provider already cached by the first argument rather than a new one.
                    this.mExpandedOmniNotificationViewInstance = it
                }
            }) } else Optional.Empty,
                Optional.Empty,
                if (this.mYazekaBrowserMainActivityComponent.`mFeaturesSLOW_VIDEO_DETERMINER_isEnabled`) Storage(this.mYazekaBrowserMainActivityComponent.cacheActiveTabHolder(), 18) else Storage(this.mYazekaBrowserMainActivityComponent.cacheActiveTabHolder(), 18),
                Optional(this.mYazekaBrowserMainActivityComponent.cacheTabSwipeGestureObservable()),
                ContextScope(this.mYazekaBrowserMainActivityComponent.cacheActivityCoroutineScope()),
                SwipeTabMap(1),
                Optional(this.mYazekaBrowserMainActivityComponent.cacheActiveTabObservable())).also {
            this.mSlowVideoDeterminerControllerInstance = it
        }
    }

    /**
     * Flag on: wraps the cached notification controller, building it once over the shared
     * DictViewHolder with the main activity, dark theme, display info and optional accessibility
     * controller. Flag off: empty Optional.
     */
    override fun getSlowVideoDeterminerController(): Optional<SlowVideoNotificationController?> {
        if (this.mYazekaBrowserMainActivityComponent.`mFeaturesSLOW_VIDEO_DETERMINER_isEnabled`) {
            return Optional(this.mSlowVideoNotificationControllerInstance
                ?: run {
                SlowVideoNotificationController(this.cacheSlowVideoDeterminerController(),
                    this.mYazekaBrowserMainActivityComponent.cacheYandexBrowserMainActivity(),
                    this.mYazekaBrowserMainActivityComponent.accessDarkTheme(),
                    this.mYazekaBrowserMainActivityComponent.cacheDisplayInfo(),
                    com.yandex.browser.utils.ExternalOptional(this.mYazekaBrowserMainActivityComponent.optOfAccessibilityManagerController())).also {
                    this.mSlowVideoNotificationControllerInstance = it
                }
            })
        } else {
            return Optional.empty()
        }
    }
}
