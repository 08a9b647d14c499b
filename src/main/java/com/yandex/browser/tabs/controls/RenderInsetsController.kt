package com.yandex.browser.tabs.controls

import android.graphics.Rect
import androidx.core.view.DisplayCutoutCompat

/**
 * The render view's last applied insets: UniRenderView's insets listener stores the display cutout
 * and the system-bar insets here, and RenderDimensionsDelegateImpl reads them when it lays out.
 */
class RenderInsetsController {
    @JvmField var mParamOverrideMap: DisplayCutoutCompat? = null
    @JvmField val mManager = Rect()
}
