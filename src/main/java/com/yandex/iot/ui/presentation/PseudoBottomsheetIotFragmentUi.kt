package com.yandex.iot.ui.presentation

import android.app.Activity
import android.view.View
import com.galraro.visum.frameLayout
import com.galraro.visum.include
import com.galraro.visum.lparams
import com.galraro.visum.matchParent
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder

/**
 * The iot fragment's screen for every mode but full screen: the inner fragment container over the
 * whole window, with no sheet behaviour of its own.
 */
internal class PseudoBottomsheetIotFragmentUi(
    activity: Activity,
    val innerUi: InnerIotFragmentUi,
) : LayoutUi(activity), IotFragmentUi {

    override fun layout(builder: ViewBuilder): View {
        return with(builder) {
            frameLayout {
                include(innerUi)
            }.lparams(matchParent, matchParent)
        }
    }

    override fun setCloseCallback(callback: () -> Unit) {

    }
}
