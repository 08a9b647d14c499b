package com.yandex.quasar.share

import com.yandex.music.view.MusicBarSwitch
import splitties.init.AppCtxKt

/** The quasar share dependencies: [message] holds the application component, [cause] the dependencies built from it. */
class QuasarShareDependencies {
    @JvmField
    var message: Any? = null

    @JvmField
    var cause: Any? = null

    init {
        message = AppCtxKt.getModuleComponentProvider().applicationComponent
        cause = MusicBarSwitch(e = this)
    }
}
