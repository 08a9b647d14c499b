@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.browser

import com.yandex.browser.lib.slowvideo.SlowVideoNotificationController
import com.yandex.browser.lib.slowvideo.di.SlowVideoDeterminerComponent
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.CollapsedNotificationViewProvider
import com.yandex.browser.lib.slowvideo.omnibarpanel.view.CustomTabOmniNotificationView
import com.yandex.browser.overlaywindow.FabPopupLayout
import com.yandex.browser.root.CommonInitPreferences
import com.yandex.browser.root.SlowVideoDeterminerBootstrapper
import com.yandex.browser.tabs.nativeui.SwipeTabMap
import com.yandex.browser.theme.dark.DarkThemeStub
import com.yandex.browser.utils.ExternalOptional
import com.yandex.yatagan.Optional
import kotlinx.coroutines.internal.ContextScope
import yads.DictViewHolder

/**
 * Each binding is cached in a nullable field, where null means not built yet. The fields are read
 * and written without locking.
 */
class `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl$SlowVideoDeterminerComponentImpl`(
    @JvmField val mCustomTabActivitySubcomponent: `Yatagan$YazekaAppMainApplicationComponent$CustomTabActivitySubcomponentImpl`,
    @JvmField val mCustomTabViewportOffsetController: ExternalOptional<*>
) : SlowVideoDeterminerComponent {

    @JvmField
    var mSlowVideoDeterminerBootstrapperInstance: SlowVideoDeterminerBootstrapper? = null

    @JvmField
    var mSlowVideoNotificationControllerInstance: SlowVideoNotificationController? = null

    @JvmField
    var mSlowVideoDeterminerControllerInstance: DictViewHolder? = null

    @JvmField
    var mCustomTabOmniNotificationViewInstance: CustomTabOmniNotificationView? = null

    /**
     * When the feature is off, this returns Empty and builds nothing. When it is on, the same
     * bootstrapper is returned on every call.
     */
    override fun boot(): Optional<SlowVideoDeterminerBootstrapper> {
        if (mCustomTabActivitySubcomponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
            var bootstrapper = mSlowVideoDeterminerBootstrapperInstance
            if (bootstrapper == null) {
                // Called only to make sure the shared controller exists before the bootstrapper.
                // The return value is not needed here.
                cacheSlowVideoDeterminerController()
                bootstrapper = SlowVideoDeterminerBootstrapper()

                mSlowVideoDeterminerBootstrapperInstance = bootstrapper
            }
            return Optional(bootstrapper)
        }
        return Optional.Empty
    }

    /**
     * The feature flag is checked on every call. The controller wraps the same cached
     * DictViewHolder that boot() prepares.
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
        return Optional.Empty
    }

    /**
     * Built once, whatever the flag. Only the notification view slot depends on the feature.
     */
    fun cacheSlowVideoDeterminerController(): DictViewHolder {
        val cached = mSlowVideoDeterminerControllerInstance
        if (cached == null) {
            val subcomponent = mCustomTabActivitySubcomponent
            // A single Empty fills every slot that has no binding here.
            val empty = Optional.Empty

            // The notification view is only provided when the slow video determiner feature is on.
            val notificationView = if (subcomponent.mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                // The view is cached separately, so a later build reuses the same view instead of
                // making a new one.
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

            // The arguments are positional. Only the fifth slot carries a value that depends on
            // the feature.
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
            // Storing it before returning makes boot() and getSlowVideoDeterminerController()
            // share this one instance.
            mSlowVideoDeterminerControllerInstance = slowVideoDeterminerControllerImpl
            return slowVideoDeterminerControllerImpl
        }
        return cached
    }

}
