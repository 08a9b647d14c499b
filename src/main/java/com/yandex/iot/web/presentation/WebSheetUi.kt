package com.yandex.iot.web.presentation

import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder

/**
 * The web sheet's root: a frame that NewWindowListener adds each new tab's view to.
 */
internal class WebSheetUi(activity: FragmentActivity) : LayoutUi(activity) {

    override fun layout(ui: ViewBuilder): View = FrameLayout(ui.ctx)
}
