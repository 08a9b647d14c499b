package com.yandex.browser


import com.yandex.browser.passman.`DialogsController$Dependencies`
import com.yandex.browser.passman.`MasterPasswordFlowDelegate$Dependencies`
import com.yandex.browser.passman.`MasterPasswordStorageController$Dependencies`
import com.yandex.browser.accessibility.AccessibilityManagerController
import com.yandex.browser.activity.BaseBrowserActivityComponent
import com.yandex.browser.autofill.accessorysheet.AutofillAccessorySheetController
import com.yandex.browser.config.Features
import com.yandex.browser.customtab.CustomTabActivity
import com.yandex.browser.di.CustomTabSlowVideoDeterminerComponentProvider
import com.yandex.browser.lib.tab.TabSyncNewTabInfo
import com.yandex.browser.passman.DialogsController
import com.yandex.browser.passman.MasterPasswordFlowDelegate
import com.yandex.browser.passman.MasterPasswordStorageController
import com.yandex.browser.ui.ContrastEnforcerImpl
import com.yandex.yatagan.Optional

/**
 * Custom tab activity subcomponent. Its optOf accessors wrap optional
 * dependencies in Optional values, creating and caching them on first use.
 */
class CustomTabActivitySubcomponentImpl(
    val mYazekaAppMainApplicationComponent: `Yatagan$YazekaAppMainApplicationComponent`,
    val mActivity: CustomTabActivity,
    val mCompositeConditionsAtLeastQ: Boolean,
) : BaseBrowserActivityComponent, `DialogsController$Dependencies`, `MasterPasswordFlowDelegate$Dependencies`, `MasterPasswordStorageController$Dependencies` {
    /**
     * Null until its optOf accessor first builds it, and never reset after that.
     */
    var mAutofillAccessorySheetControllerInstance: AutofillAccessorySheetController? = null

    var mContrastEnforcerImplInstance: ContrastEnforcerImpl? = null

    var mCustomTabSlowVideoDeterminerComponentProviderInstance:
            CustomTabSlowVideoDeterminerComponentProvider? = null

    /**
     * Read once when the subcomponent is built, so later flag changes do not affect this instance.
     */
    val mFeaturesSLOW_VIDEO_DETERMINER_isEnabled: Boolean = Features.SLOW_VIDEO_DETERMINER.isEnabled()

    fun optOfAccessibilityManagerController(): Optional<AccessibilityManagerController> {
        return with(mYazekaAppMainApplicationComponent) {
            when {
                // Never true: the controller is always provided.
                !mCompositeConditionsIsAccessibilityEnabled && mCompositeConditionsIsAccessibilityEnabled -> {
                    Optional.empty<AccessibilityManagerController>()
                }
                else -> {
                    Optional.of(this@CustomTabActivitySubcomponentImpl.accessAccessibilityManagerController())
                }
            }
        }
    }

    fun optOfAutofillAccessorySheetController(): Optional<AutofillAccessorySheetController>
            {
        with(mYazekaAppMainApplicationComponent) {
            with(this@CustomTabActivitySubcomponentImpl) {
                // The constructor arguments, including the cache* calls, are evaluated only while
                // the field is still null.
                val instance1 =
                    mAutofillAccessorySheetControllerInstance
                        ?:
                        AutofillAccessorySheetController(mActivity,
                        cacheAccessorySheetViewProvider(),
                        cacheBrowserKeyboardController(),
                        cachePassmanReportManager(),
                        `Yatagan$YazekaAppMainApplicationComponent`.AutofillActivityComponentImpl.CachingProviderImpl(this, 48, 5),
                        `Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this, 33, 11),
                        `Yatagan$YazekaAppMainApplicationComponent`.AutofillActivityComponentImpl.CachingProviderImpl(this, 65, 5),
                        `Yatagan$YazekaAppMainApplicationComponent`.AutofillActivityComponentImpl.CachingProviderImpl(this, 66, 5),
                        `Yatagan$YazekaAppMainApplicationComponent`.AutofillActivityComponentImpl.CachingProviderImpl(this, 67, 5),
                        mYazekaAppMainApplicationComponent.cacheMasterPasswordStorageController(),
                        cacheActivityCallbackDispatcher()).also
                        {
                            // Cached so repeated calls share one controller.
                            mAutofillAccessorySheetControllerInstance = it
                        }
                // No condition guards this controller, so the result is never empty.
                return Optional.of(instance1)
            }
        }
    }

    fun optOfComYandexFeedbackDialogFeedbackAccountInfoProvider():
            Optional<*> {
        return with(mYazekaAppMainApplicationComponent) {
            when {
                // Never true: the provider is always given.
                !mCompositeConditionsIsProfileLoginEnabled && mCompositeConditionsIsProfileLoginEnabled -> {
                    Optional.empty<Any>()
                }
                else -> {
                    // The Optional holds a provider rather than an instance, and each call wraps a
                    // new ProviderImpl.
                    Optional.of(`Yatagan$YazekaAppMainApplicationComponent`.ProviderImpl(this@CustomTabActivitySubcomponentImpl, 7, 11))
                }
            }
        }
    }

    fun optOfContrastEnforcerImpl(): Optional<ContrastEnforcerImpl> {
        return with(this) {
            when {
                // Below Q the result is empty and no ContrastEnforcerImpl is built, so
                // mActivity.window is read only on the first call at Q or above.
                mCompositeConditionsAtLeastQ -> {
                    val instance1 =
                        mContrastEnforcerImplInstance
                            ?:
                            ContrastEnforcerImpl(mActivity.window).also {
                                // Stored so every later call returns the same enforcer.
                                mContrastEnforcerImplInstance = it
                            }
                    Optional.of(instance1)
                }
                else -> {
                    Optional.empty<ContrastEnforcerImpl>()
                }
            }
        }
    }

    fun optOfCustomTabSlowVideoDeterminerComponentProvider():
            Optional<CustomTabSlowVideoDeterminerComponentProvider> {
        with(this@CustomTabActivitySubcomponentImpl) {
            // When the flag is off, no provider is created and the cached field stays null.
            if (mFeaturesSLOW_VIDEO_DETERMINER_isEnabled) {
                // The right side of ?: runs only on a cache miss, so the
                // cacheSingleTabLayoutView() call and the TabSyncNewTabInfo whose syncId is this
                // subcomponent are made once.
                val instance1 =
                    mCustomTabSlowVideoDeterminerComponentProviderInstance
                        ?:
                        CustomTabSlowVideoDeterminerComponentProvider(TabSyncNewTabInfo().apply{syncId  =
                        this@CustomTabActivitySubcomponentImpl},
                        cacheSingleTabLayoutView()).also
                        {
                            mCustomTabSlowVideoDeterminerComponentProviderInstance = it
                        }
                return Optional.of(instance1)
            } else {
                return Optional.empty<CustomTabSlowVideoDeterminerComponentProvider>()
            }
        }
    }
}
