/*
 * Bundles the dependencies that one intent-launched camera screen needs and exposes them through
 * the SmartCameraScreenDependencies overrides. Most values are stored as passed in. The modes
 * provider and the screen params provider are built lazily from the constructor arguments, on the
 * first read of their properties. Both lazies use LazyThreadSafetyMode.NONE, so those first reads
 * must not race across threads.
 */
package ru.yandex.searchplugin.smartcamera.screen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.yandex.browser.di.`DivSovetnikComponentProvider$$ExternalSyntheticLambda0` as ModesProviderInitializer
import com.yandex.smartcam.LoginController
import com.yandex.smartcam.ShortcutController
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.ToolbarController
import com.yandex.smartcam.camera.CameraFacing
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider
import com.yandex.smartcam.screen.DefaultSmartCameraScreenParamsProvider
import com.yandex.smartcamera.promo.impl.view.ScreenParamsInitializer
import ru.yandex.searchplugin.LoginControllerWrapper

class SmartCameraIntentScreen(
    override val logParamsProvider: DefaultSmartCameraLogParamsProvider,
    override val cameraDeactivator: CameraDeactivator?,
    override val factory: SmartCameraScreenModeFactory,
    override val activity: FragmentActivity,
    modeId: String?,
    override val lifecycle: Lifecycle,
    override val themeProvider: ThemeProvider,
    override val toolbarController: ToolbarController,
    loginController: LoginController?,    cameraFacing: CameraFacing?,
    skipOnboardings: Boolean,
    skipSplashScreen: Boolean,
    val loginControllerProvider: LoginControllerWrapper,
    override val shortcutController: ShortcutController
) : SmartCameraScreenDependencies {
    /**
     * The initializer is handed the screen itself along with the factory, activity, start mode id
     * and login controller. Its result is cached, so every later read of modesProvider returns the
     * same object.
     */
    private val modesLazy = lazy<Any?>(
        LazyThreadSafetyMode.NONE,
        ModesProviderInitializer(
            factory, activity, modeId, lifecycle,
            logParamsProvider, this, themeProvider, toolbarController,
            loginController
        )
    )
    /**
     * Each read casts the cached value, and the cast throws ClassCastException if the initializer
     * produced another type.
     */
    override val modesProvider: SmartCameraScreenModesProviderImpl
        get() = modesLazy.value as SmartCameraScreenModesProviderImpl
    /**
     * Camera facing and the two skip flags are not stored as properties and reach only this
     * initializer. A null facing is passed on unchanged.
     */
    private val screenParamsLazy = lazy(
        LazyThreadSafetyMode.NONE,
        ScreenParamsInitializer(
            cameraFacing, skipOnboardings, skipSplashScreen, 2)
    )
    override val screenParamsProvider : DefaultSmartCameraScreenParamsProvider get() {
        return screenParamsLazy.value as DefaultSmartCameraScreenParamsProvider
    }
}
