/*
 * Builds a full-screen layout: an outer frame fills its parent and holds a full-size inner frame
 * that takes the shared container id, with the inner UI included after it. The close callback has
 * no effect in this layout.
 */
package com.yandex.iot.ui.presentation

import android.app.Activity
import android.view.View
import com.galraro.visum.frameLayout
import com.galraro.visum.include
import com.galraro.visum.lparams
import com.galraro.visum.matchParent
import com.galraro.visum.ui.LayoutUi
import com.galraro.visum.ui.ViewBuilder

internal class FullScreenIotFragmentUi(
    activity: Activity,
    val innerUi: InnerIotFragmentUi,
) : LayoutUi(activity), IotFragmentUi {

    override fun layout(builder: ViewBuilder): View {
        return with(builder) {
            frameLayout {
                frameLayout {
                    val containerId = `IotFragmentUi$Companion`.iotContainer
                    // A value of -1 means no container id is set, so the frame keeps its default
                    // id.
                    if (containerId != -1) {
                        id = containerId
                    }
                }.lparams(matchParent, matchParent)
                // Added after the container frame, so the frame layout draws the inner UI above
                // it.
                include(innerUi)
            }.lparams(matchParent, matchParent)
        }
    }

    override fun setCloseCallback(callback: () -> Unit) {

    }
}
