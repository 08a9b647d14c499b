/*
 * A FrameLayout that, when removed from its window, follows a chain of casts from its attach
 * listener to hide an overlay container. Attaching adds nothing to the base behavior.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.yandex.iot.sdk.IotSdkDependencies
import com.yandex.smartcam.screen.CameraUiFacadeImplV2
import ru.yandex.searchplugin.portal.api2.DivBenderHeader

open class AttachAwareView @JvmOverloads constructor(context: Context, set: AttributeSet? = null, i: Int = 0) : FrameLayout(context, set, i) {
    @JvmField
    var attachListener: AttachedToWindowListener? = null

    interface AttachedToWindowListener

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // This runs only when a listener is set. A listener of any other runtime type throws a
        // ClassCastException here.
        attachListener?.let {
            (((it as DivBenderHeader).data as IotSdkDependencies).authorizationApi as CameraUiFacadeImplV2)
                .overlayContainer.visibility = View.GONE
        }
    }

    fun setAttachedToWindowListener(attachListener: AttachedToWindowListener?) {
        this.attachListener = attachListener
    }
}
