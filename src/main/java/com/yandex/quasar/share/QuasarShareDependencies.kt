package com.yandex.quasar.share

import splitties.init.AppCtxKt

/** The quasar share dependencies: [message] holds the application component, [cause] the dependencies built from it. */
class QuasarShareDependencies {
    @JvmField
    var message: Any? = null

    @JvmField
    var cause: Any? = null

    init {
        message = AppCtxKt.getModuleComponentProvider().applicationComponent
        cause = `QuasarShareDependencies$Holder`(this)
    }
}
