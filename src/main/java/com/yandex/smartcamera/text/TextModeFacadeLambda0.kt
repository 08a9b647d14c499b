/*
 * Produces text-mode values on demand from one captured camera view. The classId chosen at
 * construction makes invoke inflate a hidden scalable layout from the shared stub, look up the
 * preview container, or return the action-bar height as a Float.
 */
package com.yandex.smartcamera.text

import android.view.View
import android.view.ViewGroup
import android.view.ViewStub
import com.yandex.smartcam.SmartCameraView
import com.yandex.smartcam.util.getActionBarHeight
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.yazeka.R

class `TextModeFacade$$ExternalSyntheticLambda0`(
    private val view: SmartCameraView,
    private val classId: Int
) : Function0<Any?> {
    override fun invoke(): Any? {
        val view = this.view
        return when (this.classId) {
            0 -> {
        // A ViewStub inflates once and then leaves the hierarchy, so ids 0 and 1 exclude each
        // other per view. A second call finds no stub and fails on the non-null assertion.
        val viewStub: ViewStub = view.findViewById<ViewStub>(R.id.scalable_layout_stub)!!
        viewStub.setLayoutResource(R.layout.smartcamera_scalable_layout_text)
        val scalableLayout = viewStub.inflate() as ScalableLayout
        // The inflated layout is returned GONE, so it stays hidden until a caller changes its
        // visibility.
        scalableLayout.visibility = View.GONE
        scalableLayout
    }
            1 -> {
        val viewStub: ViewStub = view.findViewById<ViewStub>(R.id.scalable_layout_stub)!!
        viewStub.setLayoutResource(R.layout.smartcamera_scalable_layout_homework)
        val scalableLayout = viewStub.inflate() as ScalableLayout
        scalableLayout.visibility = View.GONE
        scalableLayout
    }
            5, 2 -> view.findViewById<ViewGroup>(R.id.preview_container)
            else -> getActionBarHeight(view.context).toFloat()
        }
    }
}

typealias TextModeFacadeLambda0 = `TextModeFacade$$ExternalSyntheticLambda0`
