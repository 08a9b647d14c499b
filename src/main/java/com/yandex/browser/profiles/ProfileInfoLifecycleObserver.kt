/*
 * Runs owner-specific teardown when a lifecycle is destroyed, with one class covering many owners.
 * The integer kind picks the branch, and that branch casts target to the owner's type. Branches
 * unregister observers and listeners, dismiss dialogs and snackbars, cancel animators or drop
 * pending handler work. The secondary constructor builds a self-registering observer around a
 * fresh Handler, which getHandler then exposes.
 */
package com.yandex.browser.profiles

import android.animation.Animator
import android.os.Handler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.assertionui.ViewModelFunction
import com.yandex.browser.base.idlehandler.ActivityIdleTaskScheduler
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.utils.ActivityHandler
import com.yandex.browser.flexntp.BaseFlexThemeController
import com.yandex.browser.iot.view.`IotFragmentUi$$ExternalSyntheticLambda0`
import com.yandex.browser.lib.dataimport.`ImportGoogleDataUiDelegate$StateHolder` as StateHolder
import com.yandex.browser.lib.morda_div_theme.DivPaletteDataProvider
import com.yandex.browser.lib.morda_div_theme.`DivPaletteUpdater$$ExternalSyntheticLambda0`
import com.yandex.browser.menu.theme.ThemeChangeListener
import com.yandex.browser.popup.div.ActivityStateListenerDispatcher
import com.yandex.browser.preferences.behavior.passman.CreateMasterPasswordPreferenceAppearance
import com.yandex.browser.theme.dark.DarkThemeStateControllerImpl
import com.yandex.browser.ui.NavigationBarSystemState
import com.yandex.browser.videotranslate.DismissDialogOnWebContentsHideObserver
import com.yandex.div.core.expression.variables.DivVariableController
import com.yandex.div.core.player.DivPlayerFactory
import com.yandex.divpro.divkit.DivPlayerFactoryBridge
import com.yandex.divpro.stories.StoriesAnimatorFactory
import com.yandex.searchapp.flexntp.FlexMordaShownDetector
import com.yandex.searchapp.flexntp.FlexNtpApplicationUpdateController
import com.yandex.searchapp.flexntp.FlexNtpHapticSwipeRefreshLayoutController
import com.yandex.searchapp.flexntp.FlexNtpSwipeRefreshLayoutController
import com.yandex.searchapp.flexntp.snackbar.CardCloseLoginSnackbarController
import com.yandex.searchapp.flexntp.snackbar.MordaLoadingFailedSnackbarConditionObserver
import com.yandex.searchapp.flexntp.snackbar.MordaLoadingFailedSnackbarListener
import com.yandex.smartcamera.divpro.wrapper.DivProFullscreenPresenter
import java.lang.ref.WeakReference
import org.chromium.base.ApplicationStatus
import org.chromium.ui.base.ActivityWindowAndroid
import ru.yandex.mt.ui.dict.DefaultHorizontalTabsTouchEvents
import ru.yandex.searchplugin.snackbar.YandexSnackbar
import yads.AliceTabComponent
import yads.ExamplesAdapterDelegate
import yads.ImageSearchRepository

/**
 * Lifecycle observer shared by several owners; [kind] selects which cleanup is run for [target] on destroy.
 */
public class ProfileInfoLifecycleObserver(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : DefaultLifecycleObserver, ActivityHandler {

    /**
     * Kind 17 pairs a new Handler with this lifecycle, so every callback and message posted to it
     * is removed when the lifecycle is destroyed.
     */
    constructor(lifecycle: Lifecycle) : this(Handler(), 17) {
        lifecycle.addObserver(this)
    }

    /**
     * The cast holds only when target is a Handler, as it is for instances built by the secondary
     * constructor.
     */
    public override fun getHandler(): Handler = target as Handler

    /**
     * A target whose type does not match its kind fails with ClassCastException here. Any kind
     * without its own branch falls through to the else branch.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        when (kind) {
            // Kinds 0, 8, 9, 10, 12/13, 14 and 15 moved, bodies unchanged, to lifecycle observer
            // classes beside their owners (e.g. ProfileInfo$LifecycleObserver).
            1 -> {
                val scheduler = target as ActivityIdleTaskScheduler
                val allTasks = scheduler.allTasks
                // Each task is mapped through ViewModelFunction(23), and null results are skipped.
                // The sequence is lazy and is consumed by the loop below.
                val tasks = allTasks.asSequence()
                    .map(ViewModelFunction(23))
                    .filterNotNull()
                val idleTaskScheduler = scheduler.idleTaskScheduler
                for (task in tasks) {
                    idleTaskScheduler.removeTask(task as IdleTask)
                }
                // Clearing happens only after the loop, so the lazy sequence never iterates a list
                // that is being emptied.
                allTasks.clear()
            }
            2 -> (target as ActivityWindowAndroid).destroy()
            3 -> {
                val controller = target as BaseFlexThemeController
                // Both the dark-theme observer and the incognito observer are detached from their
                // sources.
                controller.darkThemeStateController.removeObserver(controller.darkThemeObserver)
                controller.incognitoStateHelper.removeObserver(controller.incognitoObserver)
            }
            4 -> (target as StateHolder).destroy(true)
            5 -> {
                val component = target as AliceTabComponent
                val paletteDataProvider = component.paletteDataProvider as DivPaletteDataProvider
                val paletteChangeObserver = component.paletteChangeObserver as `DivPaletteUpdater$$ExternalSyntheticLambda0`
                paletteDataProvider.observers.removeObserver(paletteChangeObserver)
                ((component.variableController as Lazy<*>).value as DivVariableController)
                    .removeVariableRequestObserver(component.variableRequestObserver as `IotFragmentUi$$ExternalSyntheticLambda0`)
            }
            6 -> {
                val dialog = target as AssertionDialog
                (dialog.dialog as DarkThemeStateControllerImpl)
                    .removeObserver(dialog.viewHolder as ThemeChangeListener)
            }
            7 -> (target as YandexSnackbar).dismiss()
            11 -> {
                val appearance = target as CreateMasterPasswordPreferenceAppearance
                appearance.mMasterPasswordAvailability.mObservers.removeObserver(appearance.mMasterPasswordObserver)
            }
            16 -> (target as ImageSearchRepository).remove()
            // A null token makes removeCallbacksAndMessages drop every pending callback and
            // message on this handler.
            17 -> (target as Handler).removeCallbacksAndMessages(null)
            18 -> {
                val observer = target as DismissDialogOnWebContentsHideObserver
                // The weak dialog reference is cleared before observe(null), so no dialog stays
                // reachable through this observer.
                observer.dialogReference.clear()
                observer.observe(null)
            }
            19 -> {
                val wrapper = (target as DivPlayerFactoryBridge).wrapper
                // The stub is installed only when no delegate is set, so an existing delegate is
                // kept.
                if (wrapper.delegate == null) {
                    wrapper.delegate = DivPlayerFactory.STUB
                }
            }
            20 -> {
                val animators = (target as StoriesAnimatorFactory).weakAnimators
                    .mapNotNull { (it as WeakReference<*>).get() as Animator? }
                animators.filter { it.isRunning }.forEach { it.cancel() }
            }
            21 -> ApplicationStatus.unregisterActivityStateListener(
                (target as NavigationBarSystemState).windowInsetsController as ActivityStateListenerDispatcher
            )
            22 -> {
                val detector = target as FlexMordaShownDetector
                detector.feedSdkComponent.cacheDocumentEngine().removeDocumentTracker(detector.documentTracker)
            }
            23 -> {
                val controller = target as FlexNtpApplicationUpdateController
                controller.mordaDataController.removeListener(controller.mordaUpdateListener)
                controller.mordaOnTopChangedObservable.removeObserver(controller.mordaOnTopChangedObserver)
                controller.ntpBackPressDispatcher.mObservers.removeObserver(controller.ntpBackKeyPressedObserver)
            }
            24 -> {
                val controller = target as FlexNtpHapticSwipeRefreshLayoutController
                val flexNtpContainerProvider = controller.flexNtpContainerProvider
                // Every use of swipeRefreshLayout goes through a safe call, so a missing layout
                // turns these steps into no-ops.
                flexNtpContainerProvider.swipeRefreshLayout?.viewTreeObserver
                    ?.removeOnGlobalLayoutListener(controller.layoutRefreshDispatcher)
                flexNtpContainerProvider.swipeRefreshLayout?.setOnChildScrollUpCallback(null)
                flexNtpContainerProvider.swipeRefreshLayout?.setOnRefreshListener(null)
                val layoutRefreshDispatcher = controller.layoutRefreshDispatcher
                // With no dispatcher there is no refresh-start observer to remove.
                if (layoutRefreshDispatcher != null) {
                    layoutRefreshDispatcher.observers.removeObserver(controller.refreshStartObserver)
                }
                controller.layoutRefreshDispatcher = null
            }
            25 -> {
                val controller = target as FlexNtpSwipeRefreshLayoutController
                controller.onPullToRefreshObservable.observableDelegate.removeObserver(controller.onPullToRefreshObserver)
                controller.mordaDataController.removeListener(controller.mordaUpdateListener)
            }
            26 -> {
                val controller = target as CardCloseLoginSnackbarController
                (controller.attemptHideCardWithoutLoginTracker as MordaLoadingFailedSnackbarConditionObserver)
                    .removeListener(controller.lifecycleObserver as MordaLoadingFailedSnackbarListener)
            }
            // A null dialog means nothing to dismiss.
            27 -> (target as DivProFullscreenPresenter).dialog?.dismiss()
            28 -> (target as ExamplesAdapterDelegate).listener = null
            else -> {
                // Any kind not matched above lands here, and the listener is cleared before
                // destroy() is called.
                val events = target as DefaultHorizontalTabsTouchEvents
                events.listener = null
                events.destroy()
            }
        }
    }
}
