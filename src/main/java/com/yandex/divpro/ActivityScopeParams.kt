package com.yandex.divpro

import com.yandex.divpro.core.DivKitTheme
import com.yandex.smartcam.screen.fullscreens.SmartCameraDivProActionHandler

/** What screens shown in one activity use: their theme, the app's action handler and presenter. */
class ActivityScopeParams @JvmOverloads constructor(
    @JvmField val theme: DivKitTheme = DivKitTheme.SYSTEM,
    @JvmField val actionHandler: SmartCameraDivProActionHandler? = null,
    screenPresentingDelegate: ScreenPresenter? = null,
) {
    /** Presents the screens; without one, screens go into the activity's own container. */
    @JvmField
    val screenPresenter: ScreenPresenter? = screenPresentingDelegate
}
