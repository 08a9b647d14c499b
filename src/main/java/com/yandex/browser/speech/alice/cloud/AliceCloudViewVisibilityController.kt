/*
 * Keeps the assistant cloud's second view in step with the host activity. Activity callbacks
 * arrive through the dispatcher and are forwarded to whatever controller the shared delegate
 * currently holds, which may be null. The delegate's visibility observers drive popup suppression
 * and opened/dismissed notifications. On an orientation change the controller is rebuilt from
 * saved state. Across stop and start it is destroyed if the cloud became disabled in between.
 */
package com.yandex.browser.speech.alice.cloud

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import androidx.core.os.BundleCompatApp
import com.yandex.alice.ui.cloud2.AliceCloud2BehaviorController
import com.yandex.browser.activator.Activator
import com.yandex.browser.base.lifecycle.ActivityCreate
import com.yandex.browser.base.lifecycle.ActivityRequestPermissionResult
import com.yandex.browser.base.lifecycle.ActivityResult
import com.yandex.browser.base.speech.AliceActivityOrVoiceStateDispatcher
import com.yandex.browser.config.Features
import com.yandex.browser.lib.alice.AliceViewVisibilityListener
import com.yandex.browser.lib.tabui.group.TabGroupBottomSheetController
import com.yandex.browser.payment.PaymentKitFactory
import com.yandex.browser.popup.div.DivPopupDisablePopupsChangeListener
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.standalonecloud.StandaloneCloudBridge
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl
import com.yandex.div.core.Div2Context
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.ioc.ActivityPauseResume
import com.yandex.ioc.ActivityStartStop
import com.yandex.ioc.ConfigurationChange
import com.yandex.yatagan.Optional
import javax.inject.Inject
import javax.inject.Provider
import ru.yandex.searchplugin.menu.ShowMenuAccess
import ru.yandex.searchplugin.onboarding.DisablePopupsHelper

class AliceCloudViewVisibilityController @Inject constructor(
    disablePopupsHelper: Provider<DisablePopupsHelper>,
    activator: Activator,
    aliceCloudLogger: Provider<SearchAppAliceCloudLogger>,
    dispatcher: ActivityCallbackDispatcher,
    aliceActivityOrVoiceStateDispatcher: Provider<AliceActivityOrVoiceStateDispatcher>,
    showMenuAccess: Optional<ShowMenuAccess>,
    tabGroupBottomSheetController: Optional<TabGroupBottomSheetController>,
    standaloneCloudBridge: Optional<StandaloneCloudBridge>,
    delegate: AliceCloudVisibilityControllerCommonDelegate,
    div2Context: Optional<Div2Context>,
) : ActivityRequestPermissionResult,
    ActivityResult,
    ActivityCreate,
    ConfigurationChange,
    ActivityStartStop,
    ActivityPauseResume,
    ActivityDestroy {
    private val disablePopupsHelper: Provider<DisablePopupsHelper> = disablePopupsHelper
    @JvmField val aliceCloudLogger: Provider<SearchAppAliceCloudLogger> = aliceCloudLogger
    private val aliceActivityOrVoiceStateDispatcher: Provider<AliceActivityOrVoiceStateDispatcher> =
        aliceActivityOrVoiceStateDispatcher
    internal val showMenuAccess: Optional<ShowMenuAccess>
    internal val tabGroupBottomSheetController: Optional<TabGroupBottomSheetController>
    private val standaloneCloudBridge: Optional<StandaloneCloudBridge>
    @JvmField internal val delegate: AliceCloudVisibilityControllerCommonDelegate
    internal val div2Context: Optional<Div2Context>
    /**
     * hide removes this instance from the bottom sheet controller's open observers.
     */
    internal val tabGroupBottomSheetOpenObserver = PaymentKitFactory(this)
    /**
     * Snapshot written in onActivityStop and read in onActivityStart to detect the cloud being
     * disabled while the activity was stopped.
     */
    private var activityCloudWasEnabledOnStop = false

    init {
        this.showMenuAccess = showMenuAccess
        this.tabGroupBottomSheetController = tabGroupBottomSheetController
        this.standaloneCloudBridge = standaloneCloudBridge
        this.delegate = delegate
        this.div2Context = div2Context
        // Every visibility change reported through the delegate goes to onVisibilityChanged.
        delegate.observers.addObserver(AliceViewVisibilityListener(::onVisibilityChanged))
        // Activation makes sure a controller exists. Deactivation leaves it in place.
        activator.addActivationListener(object : AliceCloudActivationListener() {
            override fun activateBooks() {
                delegate.ensureController()
            }

            override fun deactivateBooks() {
                // Ignore
            }
        })
        // After this, the lifecycle overrides below are called by the dispatcher.
        dispatcher.addListener(this)
    }

    fun addVisibilityListener(listener: AliceViewVisibilityListener) {
        delegate.observers.addObserver(listener)
    }

    /**
     * Returns false only when STANDALONE_CLOUD is on, a bridge is present and its context is the
     * active assistant. Every other case returns true. The bridge is expected to be a
     * StandaloneCloudBridgeImpl, because the cast throws for any other type.
     */
    fun getActivityCloudIsEnabled(): Boolean {
        if (Features.STANDALONE_CLOUD.isEnabled) {
            if (standaloneCloudBridge.isPresent()) {
                val bridge: StandaloneCloudBridge? = standaloneCloudBridge.get()
                val context: Context = (bridge as StandaloneCloudBridgeImpl).context
                return !BundleCompatApp.isActiveAssistant(context)
            }
        }
        return true
    }

    /**
     * Stops reacting to bottom sheet openings, then hides the controller if one exists. With no
     * controller, only the observer removal happens.
     */
    fun hide(animate: Boolean) {
        if (tabGroupBottomSheetController.isPresent()) {
            tabGroupBottomSheetController.get().openObservers.removeObserver(
                tabGroupBottomSheetOpenObserver
            )
        }
        val controller: AliceCloudSecondViewController? = delegate.controller
        controller?.hide(animate)
    }

    override fun onActivityConfigurationChanged(newConfig: Configuration) {
        val controller: AliceCloudSecondViewController? = delegate.controller
        // Rebuilds only when the controller was created for another orientation, e.g. a controller
        // made in portrait after a switch to landscape. A matching orientation or a null
        // controller does nothing.
        if (controller != null && controller.orientation != newConfig.orientation) {
            val isShown = controller.shown
            // The view is hidden without animation before its state is saved and the controller is
            // torn down.
            if (isShown) {
                controller.hide(false)
            }
            // Dialog id and saved state are captured before destroyController, so the replacement
            // controller can restore them.
            val handler = AliceCloudIntentHandler(
                controller.dialogIdProvider,
                controller.saveState()
            )
            // Pausing before destruction keeps the old controller's pause/resume calls balanced.
            controller.onPause()
            delegate.destroyController(true)
            // If the cloud was hidden, no replacement is built here. A later ensureController
            // call, e.g. from activateBooks, creates one.
            if (isShown) {
                // create a new controller
                val newController = delegate.ensureController(handler)
                newController.commonDelegate.onBeforeShow(null)
                val controller2 = newController.controller
                val behaviorController: AliceCloud2BehaviorController =
                    controller2.behaviorController
                // Show the root view and collapse the bottom sheet.
                behaviorController.showRoot()
                behaviorController.bottomSheetBehavior.setStateInternal(4)
                // The new controller is resumed only when the activity is already resumed.
                // Otherwise the next onActivityResume does it.
                if (delegate.lifecycleCallbackDispatcher.isResumed) {
                    newController.onResume()
                }
            }
        }
    }

    override fun onActivityCreate(intent: Intent?, savedInstanceState: Bundle?) {
        // empty
    }

    /**
     * Destroys the controller together with the activity so it does not outlive it.
     */
    override fun onActivityDestroy() {
        delegate.destroyController(true)
    }

    override fun onActivityPause() {
        val controller: AliceCloudSecondViewController? = delegate.controller
        controller?.onPause()
        // Tells the dispatcher the assistant was dismissed if the cloud is visible while the
        // activity pauses.
        if (delegate.isShown) aliceActivityOrVoiceStateDispatcher.get()
            .notifyDismissedAfterCancel()
    }

    override fun onActivityRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray,
    ) {
        val controller: AliceCloudSecondViewController? = delegate.controller
        // With no controller or no listener, the result is silently dropped.
        controller?.permissionResultListener?.onPermissionsResult(
            requestCode,
            permissions,
            grantResults
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        val controller: AliceCloudSecondViewController? = delegate.controller
        // Results reach the controller's launcher only while a controller exists.
        controller?.activityResultLauncher?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onActivityResume() {
        val controller: AliceCloudSecondViewController? = delegate.controller
        controller?.onResume()
        // Mirrors onActivityPause: a visible cloud is reported as opened again on resume.
        if (delegate.isShown) aliceActivityOrVoiceStateDispatcher.get().notifyOpened(false)
    }

    override fun onActivityStart() {
        // Destroys only on the enabled-to-disabled transition, e.g. the app became the active
        // assistant while stopped. It never recreates a controller here.
        if (activityCloudWasEnabledOnStop && !getActivityCloudIsEnabled()) {
            delegate.destroyController(true)
        }
    }

    override fun onActivityStop() {
        // Must run on every stop so the next onActivityStart compares against a fresh value.
        activityCloudWasEnabledOnStop = getActivityCloudIsEnabled()
    }

    /**
     * Sets the popup-disabled flag to match visibility and passes a reason string to each
     * observer. Each observer is cast, so every registered one must be a
     * DivPopupDisablePopupsChangeListener.
     */
    private fun onVisibilityChanged(visible: Boolean) {
        if (visible) {
            val helper = disablePopupsHelper.get()
            helper._isDisabled = true
            for (observer in helper.observers) {
                (observer as DivPopupDisablePopupsChangeListener).onChange("alice cloud shown")
            }
        } else {
            val helper = disablePopupsHelper.get()
            helper._isDisabled = false
            for (observer in helper.observers) {
                (observer as DivPopupDisablePopupsChangeListener).onChange("alice cloud hide")
            }
        }
        // Showing reports opened. Hiding reports a dismissal followed by a processed result, in
        // that order.
        if (visible) {
            aliceActivityOrVoiceStateDispatcher.get().notifyOpened(false)
        } else {
            aliceActivityOrVoiceStateDispatcher.get().notifyDismissedAfterCancel()
            aliceActivityOrVoiceStateDispatcher.get().notifyResultProcessed(true)
        }
    }
}
