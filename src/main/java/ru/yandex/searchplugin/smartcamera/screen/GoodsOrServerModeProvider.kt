/*
 * Builds a smart camera screen controller on demand, either from a server-supplied mode config or
 * from a goods mode built locally. Both public constructors funnel into one private constructor,
 * which keeps the source as an untyped params value. get() checks the runtime type of params on
 * every call. A server config is used only through its id, with no extra config passed on. A
 * screen mode is first turned into a goods config, and the controller is then requested under the
 * "goods" id.
 */
package ru.yandex.searchplugin.smartcamera.screen

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.ToolbarController
import com.yandex.smartcam.screen.DefaultSmartCameraLogParamsProvider
import com.yandex.smartcamera.screen.common.mode.SmartCameraScreenMode
import com.yandex.yazeka.R
import javax.inject.Provider
import ru.yandex.searchplugin.smartcamera.UserInfoProviderImpl
import ru.yandex.searchplugin.smartcamera.serverconfig.ServerModeConfig

/**
 * Only the two constructors below can reach this private one, so params is always either a
 * ServerModeConfig or a SmartCameraScreenMode, and get() relies on that.
 */
class GoodsOrServerModeProvider private constructor(
    private val factory: SmartCameraScreenModeFactory,
    private val activity: FragmentActivity,
    private val lifecycle: Lifecycle?,
    private val params: Any,
    private val provider: DefaultSmartCameraLogParamsProvider,
    private val userInfoProvider: UserInfoProviderImpl,
    private val themeProvider: ThemeProvider,
    private val toolbarController: ToolbarController
) : Provider<Any?> {

    constructor(
        factory: SmartCameraScreenModeFactory, activity: FragmentActivity, lifecycle: Lifecycle?,
        config: ServerModeConfig, provider: DefaultSmartCameraLogParamsProvider,
        userInfoProvider: UserInfoProviderImpl, themeProvider: ThemeProvider, toolbarController: ToolbarController
    ) : this(factory, activity, lifecycle, config as Any, provider, userInfoProvider, themeProvider, toolbarController)

    constructor(
        factory: SmartCameraScreenModeFactory, activity: FragmentActivity, lifecycle: Lifecycle?,
        provider: DefaultSmartCameraLogParamsProvider, userInfoProvider: UserInfoProviderImpl,
        themeProvider: ThemeProvider, toolbarController: ToolbarController, mode: SmartCameraScreenMode
    ) : this(factory, activity, lifecycle, mode as Any, provider, userInfoProvider, themeProvider, toolbarController)

    /**
     * Every call goes to the factory again, because this class keeps no result of its own.
     */
    override fun get(): Any? {
        // The is-check smart-casts params, so params.id below reads the server config's id. The
        // trailing null means no config object is forwarded along with that id.
        if (this.params is ServerModeConfig) {
            return factory.smartCameraFactory.createSmartCameraScreenController(activity, lifecycle,
                    params.id, provider,
                    userInfoProvider, themeProvider, toolbarController, null)
        } else {
            // Any params that is not a ServerModeConfig is cast to SmartCameraScreenMode, so a
            // value of any other type would throw ClassCastException here.
            val mode = this.params as SmartCameraScreenMode
            // The mode's id, name, cover name, hint text, icon and cover default are copied into a
            // ServerModeConfig, along with a second hint from resources and fixed goods request
            // addresses. This lets the goods mode run through the same config path as server
            // modes, under the "goods" id.
            return factory.smartCameraFactory.createSmartCameraScreenController(activity, lifecycle,
                    "goods",
                    provider, userInfoProvider,
                    themeProvider, toolbarController, ServerModeConfig(
                    mode.id, mode.name,
                    mode.viewfinderConfig.modeCover.name, -1,
                    mode.viewfinderConfig.viewfinderHintText, activity.resources.getString(R.string.smartcamera_mode_hint_second), 5000,
                    "https://search.example/images/touch/search?rpt=imageview&cbird=78&appsearch_header=1&cbir_page=products&cbir_single_mode=smartcamera_only&onstock=1",
                    "https://search.example/images-apphost/cbir-camera-detection?cbird=78&cbir_page=products", // detection
                    "https://search.example/images-apphost/cbir-camera-search?cbird=78&cbir_page=products&onstock=1", // search
                    mode.icon, mode.viewfinderConfig.modeCover.defaultValue
            ))
        }
    }
}
