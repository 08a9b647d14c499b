package com.yandex.quasar.share

import com.google.mlkit.common.internal.MergedHelpers
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.YazekaAppMainApplicationComponent
import com.yandex.music.view.`MusicBarSwitch$AliceUriHandler`

/**
 * The quasar share dependencies built from the application component: [controllers] the OAuth
 * token provider, [supportedControllers] the experiment config, [currentController] the menu
 * actions helper and [listener] the URI handler. Moved out of com.yandex.music.view.MusicBarSwitch
 * (kind 16, the QuasarShareDependencies constructor) beside its creator, body unchanged.
 */
class `QuasarShareDependencies$Holder`(e: QuasarShareDependencies) {
    @JvmField
    var controllers: Any? = null

    @JvmField
    var supportedControllers: Any? = null

    @JvmField
    var currentController: Any? = null

    @JvmField
    var listener: Any? = null

    init {
        val component = e.message as YazekaAppMainApplicationComponent
        controllers = (component as `Yatagan$YazekaAppMainApplicationComponent`).accessAliceOAuthTokenProvider()
        supportedControllers = component.cacheExperimentConfigImpl()
        currentController = MergedHelpers(25)
        listener = `MusicBarSwitch$AliceUriHandler`(e)
    }
}
