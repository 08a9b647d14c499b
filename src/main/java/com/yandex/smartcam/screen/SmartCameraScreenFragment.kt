/*
 * Hosts the smart camera screen and drives its setup across the fragment lifecycle. onCreate
 * registers three activity-result launchers, and onCreateView inflates a themed stub layout.
 * onActivityCreated builds the Dagger component from the injected dependencies and those
 * launchers, adds menu items and promo providers, sends Init to the controller's store and then
 * replays any postponed image or navigation. The controller and the dependencies live in nullable
 * fields that are read through checked getters, so using them before onActivityCreated or after
 * onDestroyView throws. Saved state carries the splash flag and the current mode id across
 * recreation.
 */
package com.yandex.smartcam.screen

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.PowerManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.registerForActivityResult
import androidx.appcompat.view.ContextThemeWrapper
import androidx.fragment.app.Fragment
import com.yandex.smartcam.screen.navigation.ExternalNavigation
import com.yandex.pulse.metrics.MetricsStateManager
import com.yandex.smartcam.PickImageResultContract
import com.yandex.smartcam.ShortcutControllerStub
import com.yandex.smartcam.core.SearchImage
import com.yandex.smartcam.menu.TextMenuItem
import com.yandex.smartcam.screen.controller.tca.Action
import com.yandex.smartcam.screen.controller.tca.TcaScreenController
import com.yandex.smartcam.screen.di.DaggerSmartCameraScreenV2Component
import com.yandex.smartcam.screen.di.SmartCameraScreenV2Component
import com.yandex.smartcam.screen.gallery.GalleryPermissionsHelper
import com.yandex.smartcamera.multiplatform.history.HistoryBottomSheet
import com.yandex.yazeka.R
import java.util.concurrent.Executors
import ru.yandex.searchplugin.smartcamera.screen.SmartCameraScreenDependencies
import ru.yandex.searchplugin.translate.TranslateKeyboardObserver

class SmartCameraScreenFragment : Fragment() {
    lateinit var galleryActivityResultLauncher: ActivityResultLauncher<Unit>

    lateinit var galleryPermissionRequestLauncher: ActivityResultLauncher<Unit>

    lateinit var cameraPermissionRequestLauncher: ActivityResultLauncher<Unit>

    /**
     * Set only after Init has been sent in onActivityCreated, and cleared in onDestroyView; code
     * that needs the controller to exist reads it through controller.
     */
    var controllerUnsafe: TcaScreenController? = null

    val controller: TcaScreenController
        get() = checkNotNull(controllerUnsafe) {
            "Trying to access SmartCameraScreenController before onActivityCreated() or after onDestroyView()"
        }

    /**
     * The host must assign this before onActivityCreated, because that method reads it through the
     * checked getter; onDestroyView sets it back to null.
     */
    var dependenciesUnsafe: SmartCameraScreenDependencies? = null

    val dependencies: SmartCameraScreenDependencies
        get() = checkNotNull(dependenciesUnsafe) {
            "Trying to access SmartCameraScreenDependencies before onActivityCreated() or after onDestroyView()"
        }

    /**
     * Assigned in onActivityCreated before the controller exists and not cleared in onDestroyView;
     * the permission callbacks look the component up here.
     */
    var screenComponentUnsafe: SmartCameraScreenV2Component? = null

    /**
     * Holds input that arrives before the controller exists; onActivityCreated sends it and then
     * clears it.
     */
    var postponedImage: SearchImage? = null
    var postponedNavigation: ExternalNavigation? = null

    /**
     * The launchers are registered here, before the fragment starts, so they already exist when
     * onActivityCreated passes them to the component builder.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Kind 0 of the shared contract picks an image and ignores its Unit input.
        @Suppress("UNCHECKED_CAST")
        galleryActivityResultLauncher = registerForActivityResult(
            PickImageResultContract(0) as ActivityResultContract<Unit, Uri?>,
            SmartCameraScreenResultCallback(this)
        )

        val galleryPermission = GalleryPermissionsHelper.galleryPermission
        // This overload binds the permission string as a fixed input, so callers launch with Unit.
        galleryPermissionRequestLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            galleryPermission,
            SmartCameraScreenGalleryPermissionCallback(this)
        )

        cameraPermissionRequestLauncher = registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            Manifest.permission.CAMERA,
            SmartCameraScreenCameraPermissionCallback(this)
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Cloning the inflater with the screen theme styles the stub whatever the host activity's
        // theme is.
        val themedInflater = inflater.cloneInContext(
            ContextThemeWrapper(inflater.context, R.style.Theme_SmartCamera_Screen)
        )
        return themedInflater.inflate(R.layout.smartcamera_screen_content_stub, container, false)

    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val context = requireContext().applicationContext
        val dependencies = this.dependencies
        // The component needs the dependencies, this fragment and all three launchers, so it can
        // only be built once onCreate has run and the host has set dependenciesUnsafe.
        val component = DaggerSmartCameraScreenV2Component.builder()
            .smartCameraScreenDependencies(dependencies)
            .fragment(this)
            .galleryActivityResultLauncher(galleryActivityResultLauncher)
            .galleryPermissionRequestLauncher(galleryPermissionRequestLauncher)
            .cameraPermissionRequestLauncher(cameraPermissionRequestLauncher)
            .build()

        val shortcutInitializer = component.shortcutFeatureInitializer()
        // Uses the stub when no shortcut controller is supplied; the menu item is added only while
        // the controller reports that it is enabled.
        val shortcutController = shortcutInitializer.dependencies.shortcutController ?: ShortcutControllerStub.INSTANCE
        if (shortcutController.isEnabled) {
            shortcutInitializer.menuController.addCommonItem(
                TextMenuItem(
                    shortcutInitializer.fragment.getString(R.string.smartcamera_shortcut_menu_text),
                    "shortcut"
                ) { shortcutController.addShortcut() }
            )
        }

        val favoritesInitializer = component.favoritesFeatureInitializer()
        if (favoritesInitializer.screenParamsProvider.isFavoritesMenuEnabled) {
            favoritesInitializer.menuController.addCommonItem(favoritesInitializer.menuItem.get())
        }

        val historyInitializer = component.historyFeatureInitializer()
        val historyPromoEngine = historyInitializer.promoEngine
        val historyPromo = historyInitializer.historyPromo.get()
        // Registers the history promo under its own id, the same way the gallery promo is
        // registered under a fixed key below.
        historyPromoEngine.externalPromoRegistry._externalPromoProviders[historyPromo.id] = historyPromo
        historyInitializer.menuController.addCommonItem(historyInitializer.menuItem.get())
        val historyActivator = historyInitializer.historyFeatureActivator.get()
        // Re-attaches a history sheet restored by the fragment manager
        (historyActivator.parentFragment.childFragmentManager
            .findFragmentByTag("SmartCameraHistory") as? HistoryBottomSheet)
            ?.let { historyActivator.initializeFragment(it) }

        val featuresFeedInitializer = component.featuresFeedFeatureInitializer()
        featuresFeedInitializer.menuController.addCommonItem(featuresFeedInitializer.menuItem.get())
        featuresFeedInitializer.featureActivator.get().tryReactivate()

        val feedbackInitializer = component.feedbackFeatureInitializer()
        feedbackInitializer.menuController.addCommonItem(feedbackInitializer.menuItem.get())

        val promoEngine = component.promoEngineComponent.promoEngineImpl
        val galleryPromoController = component.galleryPromoController()
        promoEngine.externalPromoRegistry._externalPromoProviders["gallery_bottom"] = galleryPromoController
        promoEngine.automaticPromoController.prefetch()

        // Stored before the controller is created, so permission results can reach the component
        // even though controllerUnsafe is still null at this point.
        screenComponentUnsafe = component

        // Computed before the postponed values are consumed below, so that Init can report that a
        // navigation will follow.
        val hasPostponedNavigation = (postponedImage != null) || (postponedNavigation != null)

        val controller = component.tcaScreenController()
        val activityCallbacksDispatcher = controller.activityCallbacksDispatcher
        activityCallbacksDispatcher
            .smartCameraSplashScreenController
            .apply {
                // With no saved state (a fresh start) the splash screen is wanted; a restored
                // instance keeps the flag written in onSaveInstanceState.
                needSplashScreen = savedInstanceState?.getBoolean(KEY_NEED_SPLASH_SCREEN) ?: true
            }

        activityCallbacksDispatcher.modeHandler
            .modesListViewModel.apply {
                // Restores the mode id saved in onSaveInstanceState; a missing id leaves the
                // default mode unchanged.
                savedInstanceState?.getString(CURRENT_MODE)?.let {
                    switchToMode(it, false)
                }
            }

        // Init goes to the store before any postponed action, so the screen is initialised before
        // it receives an image or a navigation.
        controller.store.send(Action.Init(
            openedFrom = dependencies.logParamsProvider.openedFrom,
            withNavigation = hasPostponedNavigation,
            skipOnboardings = dependencies.screenParamsProvider.skipOnboardings,
            skipSplashScreen = dependencies.screenParamsProvider.skipSplashScreen
        ))

        // Published only after Init, so the controller getter used just below resolves.
        controllerUnsafe = controller

        // The image takes priority: if both fields are set, only ImageReceived is sent and both
        // are cleared; if only a navigation is set, Navigate is sent instead.
        postponedImage?.let {
            this.controller.store.send(Action.ImageReceived(it))
            postponedImage = null
            postponedNavigation = null
        } ?: postponedNavigation?.let {
            this.controller.store.send(Action.Navigate(it))
            postponedNavigation = null
        }

        component.promoEngineComponent.promoViewControllerImpl.promoEngine.automaticPromoController.onUiInitialized()

        // Background initialization on a dedicated thread
        val backgroundContext = requireContext().applicationContext
        val componentProvider = { component }
        // Each call creates a new single-thread executor, which runs the background initializer
        // off the main thread; the lambda gives it the component built above.
        Executors.newSingleThreadExecutor { runnable -> Thread(runnable) }
            .execute { SmartCameraBackgroundInitializer.initialize(backgroundContext, componentProvider) }

        val thermalStatusLogger = component.thermalStatusLogger()
        val thermalStatusListener = MetricsStateManager(thermalStatusLogger)
        // Observes the host-supplied lifecycle when there is one, otherwise this fragment's own
        // lifecycle.
        val observedLifecycle = dependencies.lifecycle ?: this.lifecycle
        // When no PowerManager is available, the method returns here and no observer is added;
        // this is the last step, so nothing else is skipped.
        val powerManager = context.getSystemService(PowerManager::class.java) ?: return
        observedLifecycle.addObserver(TranslateKeyboardObserver(powerManager, thermalStatusListener))
    }

    override fun onResume() {
        super.onResume()
        controller.store.send(Action.Resume)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Uses the nullable field because this can run after onDestroyView; when the controller is
        // null nothing is written, so a restore falls back to showing the splash screen and to the
        // default mode.
        controllerUnsafe?.apply {
            outState.putBoolean(
                KEY_NEED_SPLASH_SCREEN,
                activityCallbacksDispatcher.smartCameraSplashScreenController.needSplashScreen
            )
            outState.putString(
                CURRENT_MODE,
                activityCallbacksDispatcher.modeHandler.modesListViewModel.getCurrentActiveMode()?.id
            )
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only resolves the current mode controller; the result itself is not forwarded
        controller.activityCallbacksDispatcher
            .modeHandler
            .currentModeControllerProvider
            ?.controller
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cancels the store before dropping the controller; screenComponentUnsafe stays set, so
        // the permission callbacks can still find the component.
        controllerUnsafe?.apply {
            store.cancel()
            controllerUnsafe = null
        }
        // The host has to assign the dependencies again before a recreated view reaches
        // onActivityCreated.
        dependenciesUnsafe = null
    }

    private companion object {
        const val KEY_NEED_SPLASH_SCREEN = "key_need_splash_screen"
        const val CURRENT_MODE = "current_mode"
    }
}
