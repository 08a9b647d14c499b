/*
 * Hosts the smart camera screen fragment inside a container and feeds it data from intents.
 * `initialize` finds the fragment, gives it a lifecycle that copies the container's lifecycle and
 * can also be paused or resumed by `show` and `hide`, builds its dependencies, and passes on any
 * image and navigation target from the intent. If the fragment's controller does not exist yet,
 * the image or navigation is stored on the fragment instead of being sent. Later intents go
 * through `reactivate`, and key and close events go to the current mode controller while the
 * fragment is active.
 */
package ru.yandex.searchplugin.smartcamera.fragment

import android.content.Intent
import android.net.Uri
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleRegistry
import androidx.room.util.DBUtilApp
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.core.SearchImageFrom
import com.yandex.smartcam.screen.SmartCameraScreenFragment
import com.yandex.smartcam.screen.controller.tca.Action
import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.yazeka.R
import java.lang.ref.WeakReference
import ru.yandex.mt.translate.ocr.ui.OcrActionReference
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraIntentParam
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenModeFactory
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$Source`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ModeId`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$MMSearchText`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ImageUri`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$ImageSource`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$DivProScreenId`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$CbirId`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$Camera`
import ru.yandex.searchplugin.smartcamera.screen.`SmartCameraIntentParam$Action`
import ru.yandex.searchplugin.smartcamera.shortcut.SmartCameraShortcutController

/**
 * `initialize` must run before `activeFragment`, `dispatchKeyEvent` or `onClose` are used, because
 * they read `weakFragment`, which only `initialize` assigns.
 */
public class SmartCameraScreenDelegate(
    private val screenDependenciesFactory: SmartCameraScreenModeFactory,
    val smartCameraScreenOpenRule: SmartCameraScreenOpenRule,
    private val shortcutController: SmartCameraShortcutController
) : ImageSearchContainerFragmentDelegate {

    /**
     * Held weakly so this delegate does not keep the fragment alive after the fragment manager has
     * released it.
     */
    private lateinit var weakFragment: WeakReference<SmartCameraScreenFragment>

    /** The fragment, if it and its view are at least created. */
    public val activeFragment: SmartCameraScreenFragment?
        get() {
            val fragment = weakFragment.get() ?: return null
            // All three checks must pass: the fragment's own state, a non-null view, and the view
            // lifecycle state, since reading `viewLifecycleOwner` without a view would fail.
            if (fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED) &&
                fragment.view != null &&
                fragment.viewLifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
            ) {
                return fragment
            }
            return null
        }

    /**
     * Stays null until `initialize`, so `show` and `hide` do nothing before then.
     */
    private var overriddenLifecycle: LifecycleRegistry? = null

    public override fun initialize(
        fragmentManager: FragmentManager,
        intent: Intent,
        originalLifecycle: Lifecycle,
        view: View,
        ocrViewDelegate: OcrActionReference
    ) {
        // The cast throws if the layout has no fragment with this id or if it holds a different
        // fragment type.
        val smartCameraScreenFragment =
            fragmentManager.findFragmentById(R.id.smart_camera_screen_fragment) as SmartCameraScreenFragment
        weakFragment = WeakReference(smartCameraScreenFragment)
        val overriddenLifecycle = LifecycleRegistry(smartCameraScreenFragment)
        // Every event of the container lifecycle is forwarded, so the registry follows the
        // container and `show` or `hide` can still move it to resumed or paused on their own.
        originalLifecycle.addObserver(LifecycleEventObserver { _, event -> overriddenLifecycle.handleLifecycleEvent(event) })
        this.overriddenLifecycle = overriddenLifecycle
        // The dependencies get the overridden lifecycle rather than the original, so they react to
        // `show` and `hide`.
        smartCameraScreenFragment.dependenciesUnsafe = screenDependenciesFactory.buildFromIntent(
            smartCameraScreenFragment.requireActivity(),
            intent,
            overriddenLifecycle,
            view,
            this.shortcutController,
            ocrViewDelegate
        )
        // An image is only sent when the intent carries a URI; without a source, the image is
        // treated as coming from `SHARE`.
        val uri = `SmartCameraIntentParam$ImageUri`.INSTANCE.fromIntent(intent) as Uri?
        val imageFrom: SearchImageFrom =
            `SmartCameraIntentParam$ImageSource`.INSTANCE.fromIntent(intent) as SearchImageFrom? ?: SearchImageFrom.SHARE
        val modeId = `SmartCameraIntentParam$ModeId`.INSTANCE.fromIntent(intent) as String?
        val cbirId = `SmartCameraIntentParam$CbirId`.INSTANCE.fromIntent(intent) as String?
        val mmSearchText = `SmartCameraIntentParam$MMSearchText`.INSTANCE.fromIntent(intent) as String?
        if (uri != null) {
            val searchImage = SearchImage(uri, imageFrom, modeId, cbirId, mmSearchText)
            // Before the controller exists, the image is left on the fragment for it to pick up
            // later.
            if (smartCameraScreenFragment.controllerUnsafe == null) {
                smartCameraScreenFragment.postponedImage = searchImage
            } else {
                smartCameraScreenFragment.controller.store.send(Action.ImageReceived(searchImage))
            }
        }
        // If the controller is not ready, the navigation is stored in the same way as the image,
        // and the early return only skips the send.
        val fromAction = getNavigationFromAction(
            `SmartCameraIntentParam$Action`.INSTANCE.fromIntent(intent) as String?,
            `SmartCameraIntentParam$Source`.INSTANCE.fromIntent(intent) as String?,
            `SmartCameraIntentParam$DivProScreenId`.INSTANCE.fromIntent(intent) as String?
        )
        if (fromAction != null) {
            val controllerUnsafe = smartCameraScreenFragment.controllerUnsafe
            if (controllerUnsafe == null) {
                smartCameraScreenFragment.postponedNavigation = fromAction
                return
            }
            controllerUnsafe.store.send(Action.Navigate(fromAction))
        }
    }

    public companion object {
        /**
         * Maps an intent action to a navigation target, for example "open-features-feed" with a
         * null source gives `FeaturesFeed("deeplink")`; unknown or null actions give null.
         */
        @JvmStatic
        public fun getNavigationFromAction(
            action: String?,
            source: String?,
            divProScreenId: String?
        ): ExternalNavigation? = when (action) {
            "open-multimodal-search" -> ExternalNavigation.Multimodal
            "open-features-feed" -> ExternalNavigation.FeaturesFeed(source ?: "deeplink")
            "open-divpro-fullscreen" -> if (divProScreenId != null) {
                // "open-divpro-fullscreen" needs a screen id, and without one the result is null.
                ExternalNavigation.DivProFullscreen(divProScreenId)
            } else {
                DBUtilApp.assertsAreIgnored()
                null
            }
            else -> null
        }
    }

    override fun createView(layoutInflater: LayoutInflater, viewGroup: ViewGroup): View {
        // Not attached here; the caller adds the returned view to its parent.
        val view = layoutInflater.inflate(R.layout.smart_camera_container_fragment, viewGroup, false)
        return view
    }

    /**
     * Only a back key release is handled, and it returns true only when something consumed it; in
     * every other case it returns false.
     */
    override fun dispatchKeyEvent(keyEvent: KeyEvent): Boolean {
        val fragment = activeFragment ?: return false
        if (keyEvent.keyCode == KeyEvent.KEYCODE_BACK && keyEvent.action == KeyEvent.ACTION_UP) {
            val callbacksDispatcher = fragment.controller.activityCallbacksDispatcher
            val promoViewController = callbacksDispatcher.promoViewController
            // Hiding a visible promo does not consume the event
            if (promoViewController.previewView != null &&
                promoViewController.promoViewOverlayContainer.visibility == View.VISIBLE
            ) {
                // A visible promo is hidden and handling continues, so the same back press can
                // also cancel loading or reach the mode controller.
                promoViewController.hidePromoInternal(true)
            }
            val imageReceiveController = callbacksDispatcher.imageReceiveController
            val loadingJob = imageReceiveController.loadingJob
            // An active image load is cancelled and consumes the press; otherwise the current mode
            // controller decides, and having no mode controller counts as not handled.
            val handled: Boolean = if (loadingJob != null && loadingJob.isActive) {
                imageReceiveController.loadingJob?.cancel(null)
                true
            } else {
                val currentModeControllerProvider = callbacksDispatcher.modeHandler.currentModeControllerProvider
                currentModeControllerProvider != null && currentModeControllerProvider.controller.onBackPressed()
            }
            if (handled) {
                return true
            }
        }
        return false
    }

    /**
     * Always false; back presses are handled in `dispatchKeyEvent` on key release instead.
     */
    override fun onBackPressed(): Boolean {
        return false
    }

    override fun onClose(): Boolean {
        // Returns false when the fragment is inactive or no mode is current; otherwise the mode
        // controller's result.
        val fragment = activeFragment ?: return false
        val controller = fragment.controller
        val currentModeControllerProvider =
            controller.activityCallbacksDispatcher.modeHandler.currentModeControllerProvider
        return currentModeControllerProvider != null && currentModeControllerProvider.controller.onClose()
    }

    override fun show() {
        // Moves the overridden lifecycle to resumed; the next event forwarded from the container
        // can change it again.
        overriddenLifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_RESUME)
    }

    override fun hide() {
        overriddenLifecycle?.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    }

    override fun reactivate(intent: Intent): Boolean {
        DBUtilApp.assertsAreIgnored()
        if (!this::weakFragment.isInitialized) {
            return false
        }
        // False means the intent was not taken here: not initialized, fragment inactive, or a
        // camera parameter is present.
        val smartCameraScreenFragment = activeFragment ?: return false

        val modeIdIntentParam: String? = `SmartCameraIntentParam$ModeId`.INSTANCE.fromIntent(intent) as String?
        if (`SmartCameraIntentParam$Camera`.INSTANCE.fromIntent(intent) as String? != null) {
            return false
        }
        val source: String? = `SmartCameraIntentParam$Source`.INSTANCE.fromIntent(intent) as String?
        val action: String? = `SmartCameraIntentParam$Action`.INSTANCE.fromIntent(intent) as String?
        val divProScreenId: String? = `SmartCameraIntentParam$DivProScreenId`.INSTANCE.fromIntent(intent) as String?
        val navigation: ExternalNavigation? = if (action != null) {
            getNavigationFromAction(action, source, divProScreenId)
        } else if (modeIdIntentParam != null) {
            ExternalNavigation.Mode(modeIdIntentParam)
        } else {
            null
        }
        if (navigation != null) {
            val controllerUnsafe = smartCameraScreenFragment.controllerUnsafe
            if (controllerUnsafe == null) {
                smartCameraScreenFragment.postponedNavigation = navigation
            } else {
                controllerUnsafe.store.send(Action.Navigate(navigation))
            }
        }
        // Returns true even when no navigation was found, so the intent counts as handled.
        return true
    }
}
