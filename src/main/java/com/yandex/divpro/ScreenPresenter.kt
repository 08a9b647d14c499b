package com.yandex.divpro

import android.view.View
import com.yandex.divpro.core.ScreenSystemBackListener

/** Puts the views of screens on the screen and takes them off. */
interface ScreenPresenter {
    /** Runs [show] once a screen for [screenInfo] can be presented. */
    fun prepareAndPresent(screenInfo: ScreenInfo, show: () -> Unit)

    /** Presents [screenView]; false when it could not. */
    fun present(screenView: View, info: ScreenInfo): Boolean

    /** Takes [screenView] off; false when it was not shown. */
    fun dismiss(screenView: View): Boolean

    fun setSystemBackListener(listener: ScreenSystemBackListener?) {}
}
