/*
 * Zoomable container that forwards pinch-scale and tap gestures to the camera screen. Scale
 * progress pushes the current transform matrix to the camera view; scale start and single taps
 * reach the presenter; scale finish goes to the listener. Each of these does nothing while no
 * listener is set. Three paths cast the listener to CameraBaseViewAbs, so a listener of any other
 * type throws ClassCastException there.
 */
package ru.yandex.mt.camera

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import androidx.core.view.GestureDetectorCompat
import ru.yandex.mt.core.Listenable
import ru.yandex.mt.views.ZoomableLayout

abstract class CameraContainerAbs @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ZoomableLayout(context, attrs, defStyleAttr),
    Listenable<CameraContainerListener> {

    final override fun handleScaleProgress() {
        listener?.let {
            (it as CameraBaseViewAbs).getCameraView()?.setZoomMatrix(transformMatrix)
        }
    }

    final override fun handleScaleFinish() {
        listener?.onZoomFinished(transformMatrix)
    }

    final override fun handleScaleStart() {
        listener?.let {
            (it as CameraBaseViewAbs).requirePresenter().also { presenter ->
                presenter.onZoomStarted()
            }
        }
    }

    @JvmField
    var listener: CameraContainerListener? = null
    override fun setListener(listener: CameraContainerListener?) {
        this.listener = listener
    }

    /**
     * Both handlers return true to mark the tap consumed. Because double taps are detected, a
     * single tap is confirmed only after the double-tap timeout passes.
     */
    protected val gestureDetector: GestureDetectorCompat = GestureDetectorCompat(
        context,
        object : GestureDetector.SimpleOnGestureListener() {
            override fun onDoubleTap(e: MotionEvent): Boolean {
                handleDoubleTap(e)
                return true
            }

            override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
                handleSingleTap(e)
                return true
            }
        }
    )

    /** A double tap brings the zoom back to where it started. */
    private fun handleDoubleTap(e: MotionEvent) = resetTransform()

    /** A single tap asks the presenter to focus the camera on the tapped point. */
    private fun handleSingleTap(e: MotionEvent) {
        listener?.let { (it as CameraBaseViewAbs).requirePresenter().onFocusRequested(e.x, e.y) }
    }

    /**
     * Touch events go only to the gesture detector, not to the superclass handler, and its result
     * is returned.
     */
    final override fun onTouchEvent(event: MotionEvent): Boolean = gestureDetector.onTouchEvent(event)
}
