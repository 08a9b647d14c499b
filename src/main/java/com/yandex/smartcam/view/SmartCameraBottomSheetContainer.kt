/*
 * Builds a vertical bottom-sheet layout from an inflated drag handle and frame, and routes any
 * child added later, including children declared in XML, into the frame. Theme colors are applied
 * to both parts on request. Views passed to attachCentering are handed to a lazily created
 * centering controller while they are attached to the window, with listeners added on attach and
 * removed on detach.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.yandex.smartcam.ThemeProvider
import com.yandex.yazeka.R

class SmartCameraBottomSheetContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Created without synchronization on the first attachCentering call.
     */
    private val centeringController: SmartCameraBottomSheetCenteringController by lazy(LazyThreadSafetyMode.NONE) {
        SmartCameraBottomSheetCenteringController(this)
    }

    val dragHandleView: View
    val containerFrame: FrameLayout

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.smartcamera_bottom_sheet_container, this)
        dragHandleView = findViewById(R.id.drag_handle)
        containerFrame = findViewById(R.id.bottom_sheet_container)
    }

    // Only the drag handle and the container frame are direct children; everything else goes into the frame
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        // The handle and frame must pass through here, since containerFrame is still unassigned
        // while the init inflation adds them.
        if (child.id == R.id.drag_handle || child.id == R.id.bottom_sheet_container) {
            super.addView(child, index, params)
            return
        }
        containerFrame.addView(child, index, params)
    }

    fun applyTheme(themeProvider: ThemeProvider) {
        dragHandleView.background.setTint(themeProvider.backgroundPrimary)
        containerFrame.setBackgroundColor(themeProvider.backgroundPrimary)
    }

    fun attachCentering(vararg boundView: View) {
        boundView.forEach {
            val controller = centeringController
            // A view that is already attached gets no attach callback, so it is registered now.
            if (it.isAttachedToWindow) {
                controller.addViewListeners(it)
            }
            it.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    controller.addViewListeners(v)
                }

                override fun onViewDetachedFromWindow(v: View) {
                    controller.removeViewListeners(v)
                }
            })
        }
    }

}
