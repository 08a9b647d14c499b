/*
 * Implements one View.OnLayoutChangeListener whose four untyped slots mean different things
 * depending on classId, and every branch casts them to the types it expects. Kind 0 finishes the
 * deferred balloon positioning and show for BalloonPopup. Kind 1 refreshes a tab folder's peek
 * height and schedules one more refresh before the next draw. Kind 2 starts div visibility
 * tracking for each child of a view group. Any other id renders a ComposeView into a bitmap and
 * resumes a waiting coroutine with it. Kinds 0, 2 and the bitmap kind unregister themselves on
 * their first callback; kind 1 stays registered and fires on every layout change.
 */
package com.yandex.smartcam.view.balloon

import android.graphics.Bitmap
import android.graphics.Point
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.PopupWindow

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.children
import androidx.core.view.doOnNextLayout
import androidx.core.view.drawToBitmap

import com.yandex.browser.tablist.view.TabListRecyclerView
import com.yandex.browser.tablist.view.grid.folder.TabFolderController
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.DivVisibilityActionTracker
import com.yandex.div.internal.core.DivItemBuilderResult
import com.yandex.iot.js.JsSerializers

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuation

// Shared layout listener; classId selects which action runs
class BalloonPopupDoOnLayoutListener(
    private val owner: Any,
    private val popupView: Any,
    private val window: Any,
    private val tail: Any,
    private val classId: Int
) : View.OnLayoutChangeListener {

    override fun onLayoutChange(view: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
        when (classId) {
            0 -> {
                val tailView = tail as ImageView
                val popupWindow = window as PopupWindow
                // Removing the listener first makes this branch run only once, even if the anchor
                // lays out again later.
                view?.removeOnLayoutChangeListener(this)
                val popup = owner as BalloonPopup
                val anchor = popup.anchor

                val anchorLocation = IntArray(2).also {
                    anchor.getLocationOnScreen(it)
                }.let { array -> Point(array[0], array[1]) }
                val popupLayout = popupView as ConstraintLayout
                // The popup may still need its own layout; only then are its measured size and the
                // location maths valid, otherwise the work waits for doOnNextLayout.
                if (popupLayout.isLaidOut && !popupLayout.isLayoutRequested) {
                    val popupLocation = Point(anchorLocation)
                    popup.calcPopupLocation(popupLayout, anchor, popupLocation, anchorLocation)
                    popup.calcTailPosition(popupLayout, popup.anchor, tailView, popupLocation, anchorLocation)
                    popupWindow.update(
                        popupLocation.x,
                        popupLocation.y,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    )
                } else {
                    popupLayout.doOnNextLayout {
                        val popupLocation = Point(anchorLocation)
                        popup.calcPopupLocation(popupLayout, anchor, popupLocation, anchorLocation)
                        popup.calcTailPosition(popupLayout, popup.anchor, tailView, popupLocation, anchorLocation)
                        popupWindow.update(
                            popupLocation.x,
                            popupLocation.y,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                        )
                    }
                }
                // Follows the same order as BalloonPopup.show: set the dismiss callback, show,
                // record currentBalloon, then call onShow.
                popupWindow.setOnDismissListener {
                    popup.onDismiss()
                }
                popupWindow.showAtLocation(anchor, Gravity.NO_GRAVITY, 0, 0)
                popup.currentBalloon = popupWindow

                popup.onShow()
            }

            1 -> {
                @Suppress("UNCHECKED_CAST")
                val listenerRef = window as Ref.ObjectRef<OneShotPreDrawListener?>
                val controller = tail as TabFolderController
                // When this flag is set, the callback does nothing; the pre-draw callback checks
                // it again, because it may have changed by draw time.
                val skipUpdate = owner as Ref.BooleanRef
                if (!skipUpdate.element) {
                    controller.updatePeekHeight()
                    // Dropping the previous pending pre-draw listener keeps at most one queued per
                    // reference, however many layouts happen first.
                    listenerRef.element?.removeListener()
                    val recyclerView = popupView as TabListRecyclerView
                    // The height is updated twice: once now, after layout, and once more just
                    // before the next draw, with values read at that moment.
                    listenerRef.element = OneShotPreDrawListener.add(recyclerView) {
                        if (!skipUpdate.element) {
                            controller.updatePeekHeight()
                        }
                    }
                }
            }

            2 -> {
                view?.removeOnLayoutChangeListener(this)
                (owner as ViewGroup).let { viewGroup ->
                    viewGroup.children
                        .asIterable()
                        .zip((popupView as List<*>)) { child, div ->
                            child to div as DivItemBuilderResult
                        }
                        .forEach { (child, divItemBuilderResult) ->
                            (window as DivVisibilityActionTracker)
                                .trackVisibilityActionsOf(
                                    tail as Div2View,
                                    divItemBuilderResult.expressionResolver,
                                    child,
                                    divItemBuilderResult.div
                                )
                        }
                }
            }

            else -> {
                @Suppress("UNCHECKED_CAST")
                val continuation = popupView as CancellableContinuation<Bitmap>

                view?.removeOnLayoutChangeListener(this)

                // drawToBitmap fails with IllegalStateException on a view that is not laid out.
                // That error and OutOfMemoryError resume the coroutine with the error and leave
                // the bitmap null; any other Throwable is rethrown from the listener.
                val bitmap: Bitmap? = runCatching {
                    (owner as ComposeView).drawToBitmap()
                }.onFailure { error ->
                    when (error) {
                        is IllegalStateException,
                        is OutOfMemoryError -> {
                            continuation.resumeWithException(error)
                        }
                        else -> throw error
                    }
                }.getOrNull()

                // The removal is posted rather than done directly, so the container leaves the
                // group after the current layout pass instead of during it.
                fun cleanUpBitmapDrawing() {
                    val serializers = window as JsSerializers
                    val container = tail as FrameLayout
                    (serializers.empty as ViewGroup).post {
                        (serializers.empty as ViewGroup).removeView(container)
                    }
                }

                // Cleanup runs after a successful render and after a handled failure, but not when
                // the error is rethrown.
                cleanUpBitmapDrawing()
                // A null bitmap means the coroutine has already been resumed with the error, so it
                // must not be resumed a second time.
                if (bitmap != null) {
                    continuation.resume(bitmap)
                }
            }
        }
    }
}
