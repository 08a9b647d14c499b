/*
 * Routes the gesture callbacks of one GestureDetector listener to many different views and
 * controllers, chosen by an integer kind passed in with an untyped target. Every callback switches
 * on classId, casts target to the type for that kind, and works directly on that object's fields,
 * such as crop rectangles, matrices, offsets, panel positions and tap flags. Kinds with no branch
 * in a callback fall back to SimpleOnGestureListener's defaults. onDown, onSingleTapUp and
 * onSingleTapConfirmed share the SearchTouchHelperLayout canHandleTap flag, which onDown sets and
 * onSingleTapUp clears. onSingleTapUp and onDoubleTapEvent hand some kinds to onTap, which splits
 * a pager into left and right tap zones. The companion canScroll hit-tests nested views for
 * horizontal scrollability.
 */
package com.yandex.browser.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.graphics.PointF
import android.util.Log
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.camera.camera2.internal.`ZoomStateImpl$$ExternalSyntheticOutline0`
import androidx.camera.view.impl.ZoomGestureDetector
import androidx.core.os.OutcomeReceiverKtApp

import coil.util.getViewIdName

import com.google.common.base.Splitter
import com.yandex.attachments.common.ui.UiEvents
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick
import com.yandex.attachments.common.ui.crop.CropAngleWheel
import com.yandex.attachments.common.ui.crop.CropAreaView
import com.yandex.attachments.imageviewer.editor.EditorCanvas
import com.yandex.attachments.view.ZoomableImageView
import com.yandex.attachments.view.ZoomableViewPort
import com.yandex.browser.base.ui.animators.ValueAnimator
import com.yandex.browser.firstscreen.BackgroundVisibilityController
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.inside.view.InsidePanelState
import com.yandex.browser.inside.view.InsideView
import com.yandex.browser.omnibar.bars.address.view.OmniboxScrollingLayout
import com.yandex.browser.popup.PopupWindow
import com.yandex.browser.runtime.tests.RageTouchesControllerImpl
import com.yandex.divpro.stories.pager.StoriesPagerView
import com.yandex.browser.tutorial.pages.TutorialPagerView
import com.yandex.browser.utils.Barrier
import com.yandex.div.core.view2.Div2View
import com.yandex.passport.common.logger.KLog
import com.yandex.report.ReportManager
import com.yandex.smartcam.tracking.view.TrackingResultsView
import com.yandex.smartcam.view.ScalableLayout
import com.yandex.smartcamera.search.view.SearchTouchHelperLayout
import com.yandex.smartcamera.textcore.tracking.TextSelectionRectHandler

import java.lang.ref.WeakReference
import java.util.Objects

import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

import org.slf4j.helpers.Util

import ru.yandex.mt.ui.dict.MtUiDictMovementMethod
import ru.yandex.mt.views.ScalableFrameLayout
import ru.yandex.searchplugin.dialog.`AliceActivity$AngleChangedListener`
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbar
import ru.yandex.searchplugin.lib.ntp.bottombar.BottomNavigationToolbarOffsetAccessorImpl
import ru.yandex.searchplugin.navigation.toolbar.touch.BottomNavigationToolbarOnTouchListener

import yads.DialogLaunchParams
import com.yandex.attachments.common.ui.crop.`AdvancedCropBrick$ViewHolder`


/**
 * target must have the type that classId selects. A mismatched pair throws ClassCastException in
 * any callback whose branch for that kind casts target. The listener keeps no gesture state of its
 * own, so all state lives in target.
 */
class TouchGestureListener(
    val target: Any,
    val classId: Int
) : GestureDetector.SimpleOnGestureListener() {

    companion object {
        /**
         * Visits a group's children from the last index down to the first, so children drawn later
         * are tried first. A child is tried only when the point falls inside its bounds in the
         * parent's coordinates, and the recursive call gets the point translated into the child's
         * space. For example, (120, 40) over a child with left 100 and top 0 becomes (20, 40). The
         * method returns true as soon as any descendant under the point can scroll, and otherwise
         * asks the view itself. Only horizontal scrolling is checked, using
         * View.canScrollHorizontally's sign convention for direction.
         */
        @JvmStatic
        fun canScroll(direction: Int, view: View, x: Float, y: Float): Boolean {
            var i: Int
            if (view is ViewGroup) {
                val group = view
                i = group.childCount - 1
                while (true) {
                    if (i < 0) {
                        break
                    }
                    val child = group.getChildAt(i)
                    // The bounds are half-open: a point exactly on child.right or child.bottom
                    // misses that child.
                    if (x >= child.left && x < child.right && y >= child.top && y < child.bottom && canScroll(direction, child, x - child.left, y - child.top)) {
                        return true
                    }
                    i--
                }
            }
            return view.canScrollHorizontally(direction)
        }
    }

    /**
     * Returning true consumes the scroll step. GestureDetector passes distanceX and distanceY as
     * the previous position minus the current one, so a finger moving right gives a negative
     * distanceX.
     */
    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
        when (classId) {
            0 -> {
                val view = target as StarRatingView
                // e1 is asserted non-null, so a scroll reported without its down event throws
                // here. The comparison is between the star under the gesture's first event and the
                // star under the current event, not the previous move event.
                val touchedStarRating = view.getTouchedStarRating(e1!!)
                val touchedStarRating2 = view.getTouchedStarRating(e2)
                if (touchedStarRating != touchedStarRating2) {
                    view.setRatingInternal(touchedStarRating2.toFloat())
                    return true
                }
                return false
            }

            2 -> {
                val advancedCropBrick = target as AdvancedCropBrick
                // While a pinch is in progress the drag is ignored, so scaling and dragging never
                // move the image in the same step. The branch still returns true.
                if (!advancedCropBrick.mScaleGestureDetector.isInProgress) {
                    val area = (Objects.requireNonNull(advancedCropBrick.mViewHolder) as `AdvancedCropBrick$ViewHolder`).area
                    val x = e2.x
                    val y = e2.y
                    val minFrameSize = CropAreaView.MIN_FRAME_SIZE.toFloat()
                    val maxCropRect = area.mMaxCropRect
                    val cropRect = area.mCropRect
                    // 0 moves the image, 1 moves the whole frame, 2..5 drag one of the frame corners
                    val moveTarget = `ZoomStateImpl$$ExternalSyntheticOutline0`.ordinal(area.mMoveTarget)
                    // The image offset is reduced by the distance, so the image follows the
                    // finger. For example, a finger moving 10 px right gives distanceX -10, which
                    // adds 10 to mOffsetX.
                    if (moveTarget == 0) {
                        advancedCropBrick.mOffsetX -= distanceX
                        advancedCropBrick.mOffsetY -= distanceY
                        advancedCropBrick.updateImageMatrix()
                    } else {
                        when (moveTarget) {
                            1 -> {
                                // The frame is shifted by the finger's delta and keeps its size.
                                cropRect.set(
                                    cropRect.left - distanceX,
                                    cropRect.top - distanceY,
                                    cropRect.right - distanceX,
                                    cropRect.bottom - distanceY
                                )
                                // A frame pushed past the allowed area is slid back by its
                                // overflow on each side, still keeping its size. For example,
                                // maxCropRect.left 0 and cropRect.left -15 give leftOverflow -15,
                                // which adds 15 to both left and right.
                                if (!maxCropRect.contains(cropRect)) {
                                    val leftOverflow = cropRect.left - maxCropRect.left
                                    if (leftOverflow < 0.0f) {
                                        cropRect.left -= leftOverflow
                                        cropRect.right -= leftOverflow
                                    }
                                    val rightOverflow = cropRect.right - maxCropRect.right
                                    if (rightOverflow > 0.0f) {
                                        cropRect.left -= rightOverflow
                                        cropRect.right -= rightOverflow
                                    }
                                    val topOverflow = cropRect.top - maxCropRect.top
                                    if (topOverflow < 0.0f) {
                                        cropRect.top -= topOverflow
                                        cropRect.bottom -= topOverflow
                                    }
                                    val bottomOverflow = cropRect.bottom - maxCropRect.bottom
                                    if (bottomOverflow > 0.0f) {
                                        cropRect.top -= bottomOverflow
                                        cropRect.bottom -= bottomOverflow
                                    }
                                }
                            }

                            2 -> {
                                // Here the right and bottom edges stay fixed and the top-left
                                // corner follows the finger. The width is never below
                                // MIN_FRAME_SIZE: right 500, x 480 and a minimum of 100 give 100.
                                // With an aspect ratio, the width becomes the larger of the
                                // dragged width and height times ratio, capped so the left edge
                                // stays inside maxCropRect. The height is then derived from that
                                // width. Ratio 2, width 150 and height 100 give max(150, 200) =
                                // 200 wide and 100 high.
                                var cropWidth = max(minFrameSize, cropRect.right - x)
                                var cropHeight = max(minFrameSize, cropRect.bottom - y)
                                if (area.mAspectRatio != null) {
                                    val aspectRatio = area.getCropAspectRatio(cropWidth, cropHeight)
                                    cropWidth = min(cropRect.right - maxCropRect.left, max(cropWidth, cropHeight * aspectRatio))
                                    cropHeight = cropWidth / aspectRatio
                                }
                                cropRect.set(cropRect.right - cropWidth, cropRect.bottom - cropHeight, cropRect.right, cropRect.bottom)
                            }

                            3 -> {
                                // Left and bottom stay fixed and the top-right corner follows the
                                // finger. The width cap is measured to maxCropRect.right.
                                var cropWidth = max(minFrameSize, x - cropRect.left)
                                var cropHeight = max(minFrameSize, cropRect.bottom - y)
                                if (area.mAspectRatio != null) {
                                    val aspectRatio = area.getCropAspectRatio(cropWidth, cropHeight)
                                    cropWidth = min(maxCropRect.right - cropRect.left, max(cropWidth, cropHeight * aspectRatio))
                                    cropHeight = cropWidth / aspectRatio
                                }
                                cropRect.set(cropRect.left, cropRect.bottom - cropHeight, cropWidth + cropRect.left, cropRect.bottom)
                            }

                            4 -> {
                                // Left and top stay fixed and the bottom-right corner follows the
                                // finger.
                                var cropWidth = max(minFrameSize, x - cropRect.left)
                                var cropHeight = max(minFrameSize, y - cropRect.top)
                                if (area.mAspectRatio != null) {
                                    val aspectRatio = area.getCropAspectRatio(cropWidth, cropHeight)
                                    cropWidth = min(maxCropRect.right - cropRect.left, max(cropWidth, cropHeight * aspectRatio))
                                    cropHeight = cropWidth / aspectRatio
                                }
                                cropRect.set(cropRect.left, cropRect.top, cropWidth + cropRect.left, cropHeight + cropRect.top)
                            }

                            5 -> {
                                // Right and top stay fixed and the bottom-left corner follows the
                                // finger. The width cap is measured from maxCropRect.left.
                                var cropWidth = max(minFrameSize, cropRect.right - x)
                                var cropHeight = max(minFrameSize, y - cropRect.top)
                                if (area.mAspectRatio != null) {
                                    val aspectRatio = area.getCropAspectRatio(cropWidth, cropHeight)
                                    cropWidth = min(cropRect.right - maxCropRect.left, max(cropWidth, cropHeight * aspectRatio))
                                    cropHeight = cropWidth / aspectRatio
                                }
                                cropRect.set(cropRect.right - cropWidth, cropRect.top, cropRect.right, cropHeight + cropRect.top)
                            }
                        }
                        // Only the width is capped above, so a height derived from the aspect
                        // ratio can still reach past the allowed area. Intersecting trims the
                        // frame back inside maxCropRect for every frame move.
                        cropRect.intersect(maxCropRect)
                        area.invalidate()
                    }
                }
                return true
            }

            3 -> {
                val cropAngleWheel = target as CropAngleWheel
                // The wheel shift moves with the finger and is then held between RIGHT_ANGLE_BOUND
                // and LEFT_ANGLE_BOUND.
                cropAngleWheel.mShift -= distanceX
                cropAngleWheel.mShift =
                    max(CropAngleWheel.RIGHT_ANGLE_BOUND, min(cropAngleWheel.mShift, CropAngleWheel.LEFT_ANGLE_BOUND))
                cropAngleWheel.updateLabel()
                cropAngleWheel.invalidate()
                val listener = cropAngleWheel.mListener
                if (listener != null) {
                    // The angle is the negated shift divided by 20. For example, a shift of -100
                    // gives an angle of 5.
                    val angle = -cropAngleWheel.mShift / 20.0f
                    // The listener must be this type, holding an AdvancedCropBrick in target.
                    // Any other listener makes the cast throw.
                    val brick = (listener as `AliceActivity$AngleChangedListener`).target
                    val points = brick.mPoints
                    // The shift for the old angle is read out of points before the same array is
                    // refilled for the new angle. The offsets then move by the difference between
                    // the two shifts. Setting mAngle before the first call, or reading points
                    // after the second, would lose the old shift.
                    brick.calcRotationShift(brick.mAngle, points)
                    val oldShiftX = points[0]
                    val oldShiftY = points[1]
                    brick.calcRotationShift(angle, points)
                    brick.mAngle = angle
                    brick.mOffsetX = points[0] - oldShiftX + brick.mOffsetX
                    brick.mOffsetY = points[1] - oldShiftY + brick.mOffsetY
                    brick.updateImageMatrix()
                    val area = (Objects.requireNonNull(brick.mViewHolder) as `AdvancedCropBrick$ViewHolder`).area
                    val cropRect = brick.mCropRect
                    // The brick's working rect takes a copy of the frame's values. It is then
                    // rotated by the negated angle around its own centre, and its axis-aligned
                    // bounds go into boundingCropRect.
                    cropRect.set(area.mCropRect)
                    val boundingCropRect = brick.mBoundingCropRect
                    val transform = brick.mTransform
                    transform.setRotate(-brick.mAngle, cropRect.centerX(), cropRect.centerY())
                    transform.mapRect(boundingCropRect, cropRect)
                    val rotatedContent = brick.mRotatedContent
                    // rotatedContent receives the screen-aligned bounding rect of the image as it
                    // is now transformed.
                    brick.getScreenOrthogonalTransformedBoundingRect(rotatedContent)
                    // scale the image up so that the rotated content still covers the crop frame
                    if (!rotatedContent.contains(boundingCropRect)) {
                        // After the union, boundingCropRect covers both the crop bounds and the
                        // content, so the widths and heights below are those of the combined rect.
                        boundingCropRect.union(rotatedContent)
                        // The side is chosen by comparing aspect ratios: a combined rect
                        // relatively wider than the content is scaled by width, otherwise by
                        // height. The factor is (2 × combined − content) / content. For example, a
                        // combined width of 600 over a content width of 500 gives 700 / 500 = 1.4.
                        val scaleFactor = if (boundingCropRect.width() / boundingCropRect.height()
                            / (rotatedContent.width() / rotatedContent.height()) >= 1.0f
                        ) {
                            (boundingCropRect.width() - rotatedContent.width() + boundingCropRect.width()) / rotatedContent.width()
                        } else {
                            (boundingCropRect.height() - rotatedContent.height() + boundingCropRect.height()) / rotatedContent.height()
                        }
                        brick.mScale *= scaleFactor
                        // The offset is rescaled around the crop centre, so the image point under
                        // the centre stays in place. A centre of 300, an offset of 100 and a
                        // factor of 1.4 give a shift of 280 and a new offset of 20.
                        val centerShiftX = (cropRect.centerX() - brick.mOffsetX) * scaleFactor
                        val centerShiftY = (cropRect.centerY() - brick.mOffsetY) * scaleFactor
                        brick.mOffsetX = cropRect.centerX() - centerShiftX
                        brick.mOffsetY = cropRect.centerY() - centerShiftY
                    }
                    // The matrix is applied again so that any scale change from the cover check
                    // takes effect.
                    brick.updateImageMatrix()
                }
                // The step is consumed whether or not an angle listener is set.
                return true
            }

            // kind 4: created by no file, a repeat of EditorCanvas's own first-commit TapListener (its EditorBrick is in no file): cut
            5 -> return super.onScroll(e1, e2, distanceX, distanceY)
            6 -> return super.onScroll(e1, e2, distanceX, distanceY)
            7 -> {
                val omniboxScrollingLayout = target as OmniboxScrollingLayout
                // Only horizontal distance is used. A layout with no neighbour on either side
                // returns false and does not consume the drag.
                if (omniboxScrollingLayout.hasPrevNeighbour || omniboxScrollingLayout.hasNextNeighbour) {
                    omniboxScrollingLayout.onScroll(distanceX)
                    return true
                } else {
                    return false
                }
            }

            8 -> return super.onScroll(e1, e2, distanceX, distanceY)
            9 -> return super.onScroll(e1, e2, distanceX, distanceY)
            // kind 10 (a pager with isNotifyAboutScrolls): created by no file and its class is in no file (a dead copy merged in by the original build): cut
            11 -> return super.onScroll(e1, e2, distanceX, distanceY)
            12 -> return super.onScroll(e1, e2, distanceX, distanceY)
            13 -> return super.onScroll(e1, e2, distanceX, distanceY)
            // kind 14: created by no file and its class is in no file (a dead copy merged in by the original build): cut
            // kind 15: created by no file, a repeat of StoriesPagerView's own first-commit ScrollGestureHandler: cut
            16 -> return super.onScroll(e1, e2, distanceX, distanceY)
            // kind 17: created by no file and its class is in no file (a dead copy merged in by the original build): cut
            18 -> return super.onScroll(e1, e2, distanceX, distanceY)
            19 -> return super.onScroll(e1, e2, distanceX, distanceY)
            20 -> {
                val layout = target as ScalableLayout
                // A step without a recorded down event is ignored. The drag listener is notified
                // before every handled step, not only the first.
                if (layout.canHandleTouchEvents && e1 != null) {
                    layout.dragListener?.onDrag()
                    layout.handleScroll(distanceX, distanceY)
                    return true
                }
                return false
            }

            21 -> return super.onScroll(e1, e2, distanceX, distanceY)
            22 -> {
                if (e1 == null) return false
                // Handlers are asked in list order, and the first that returns true ends the
                // chain, so later handlers never see that step.
                val touchLayerHandlers = (target as SearchTouchHelperLayout).orderedChildrenList.iterator()
                while (touchLayerHandlers.hasNext()) {
                    if (touchLayerHandlers.next().handleScroll(e2, distanceX, distanceY)) {
                        return true
                    }
                }
                return false
            }

            23 -> return super.onScroll(e1, e2, distanceX, distanceY)
            24 -> return super.onScroll(e1, e2, distanceX, distanceY)
            25 -> return super.onScroll(e1, e2, distanceX, distanceY)
            26 -> return super.onScroll(e1, e2, distanceX, distanceY)
            27 -> return super.onScroll(e1, e2, distanceX, distanceY)
            28 -> {
                val scrollableImageLayout = target as ScalableFrameLayout
                // The negated distances move the result matrix with the finger.
                // constrainAndInvalidate runs after every step.
                scrollableImageLayout.resultMatrix.postTranslate(-distanceX, -distanceY)
                scrollableImageLayout.constrainAndInvalidate()
                return true
            }

            29 -> {
                val bottomNavigationToolbarOnTouchListener = target as BottomNavigationToolbarOnTouchListener
                // Dragging down (negative distanceY) raises the offset, which is clamped to the
                // range from 0 to the toolbar's height. For example, with a height of 120 and an
                // offset of 100, a 30 px downward drag gives 130, clamped to 120.
                val toolbarOffsetDelta: Float = -distanceY
                val offsetAccessor = bottomNavigationToolbarOnTouchListener.mOffsetAccessor
                // No offset change happens while the menu is shown, or when the accessor's valid
                // flag is true.
                if (!bottomNavigationToolbarOnTouchListener.mShowMenuAccess.isMenuShown()) {
                    val accessor = offsetAccessor as BottomNavigationToolbarOffsetAccessorImpl
                    val toolbar = accessor.yandexUid as BottomNavigationToolbar
                    val offset = (toolbar.toolbarOffset + toolbarOffsetDelta)
                        .coerceIn(0.0f, bottomNavigationToolbarOnTouchListener.mBottomNavigationToolbar.height.toFloat())
                    if (!accessor.valid) {
                        toolbar.toolbarOffset = offset
                    }
                }
                // The scroll is consumed even when the offset did not change.
                return true
            }

            30 -> return super.onScroll(e1, e2, distanceX, distanceY)
            31 -> return super.onScroll(e1, e2, distanceX, distanceY)
            32 -> return super.onScroll(e1, e2, distanceX, distanceY)
            else -> return super.onScroll(e1, e2, distanceX, distanceY)
        }
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        // z and z2 stand for false and true in the returns below.
        val z = false
        val z2 = true
        when (classId) {
            0 -> {
                val view = target as StarRatingView
                // As in onScroll, e1 must be non-null, and a fling that ends on a different star
                // from where it began sets that star.
                val touchedStarRating = view.getTouchedStarRating(e1!!)
                val touchedStarRating2 = view.getTouchedStarRating(e2)
                if (touchedStarRating != touchedStarRating2) {
                    view.setRatingInternal(touchedStarRating2.toFloat())
                    return z2
                } else {
                    return z
                }
            }

            6 -> {
                val inside = target as InsideView
                // Only mostly vertical flings are handled. The panel's landing point is projected
                // as mPanelYPx plus velocityY / 4. For example, a panel at 800 flung upward at
                // -2000 projects to 300, and the nearest state to 300 is chosen. Mostly horizontal
                // flings return false.
                if (abs(velocityY) > abs(velocityX)) {
                    var positionForState = inside.findNearestState(
                        inside.mPanelYPx - -velocityY * 500.0f / 2000.0f
                    )
                    // An opened or maximized panel that would fall to LINE stops at TEASER
                    // instead.
                    if (inside.mState.isOpenedOrMaximized() && positionForState === InsidePanelState.LINE) {
                        positionForState = InsidePanelState.TEASER
                    }
                    val y = inside.mPositionsForStates[positionForState.ordinal]
                    val mPanelYPx = inside.mPanelYPx
                    val currentPanelShift = inside.height
                    // The animation duration grows with the square root of the travelled distance
                    // as a fraction of the view's height, times 500. It is never shorter than 100.
                    inside.animatePanelToState(positionForState, Math.max(
                        Math.round(
                            sqrt(
                                (abs(y - mPanelYPx) / currentPanelShift).toDouble()
                            ) * 500.0
                        ), 100L
                    ), 1)
                    return z2
                } else {
                    return z
                }
            }

            7 -> {
                val omniboxScrollingLayout = target as OmniboxScrollingLayout
                // Only the horizontal velocity is stored here, and no motion starts in this
                // callback.
                omniboxScrollingLayout.velocity = velocityX
                return z2
            }

            // kinds 12 and 18: created by no file and their classes are in no file (dead copies merged in by the original build): cut
            else -> return super.onFling(e1, e2, velocityX, velocityY)
        }
    }

    override fun onDoubleTap(e: MotionEvent): Boolean {
        val z = true
        when (classId) {
            // kind 1: created by no file, a dead copy of the camera library's own ZoomGestureDetector listener: cut
            19 -> return super.onDoubleTap(e)
            // Returns false only when there is no current viewport. Otherwise the double tap is
            // consumed, even when a missing base viewport means no animation starts.
            5 -> {
                val zoomableImageView = target as ZoomableImageView
                val imageViewport = zoomableImageView.mCurrentViewport
                if (imageViewport == null) {
                    return false
                }
                zoomableImageView.mState = 4
                // When the zoom is not about 1, the view animates back to the base viewport. At
                // zoom 1, a viewport built from the base is zoomed 2× around the tapped point and
                // animated to.
                if (!AdvancedCropBrick.fuzzyEquals(imageViewport.mZoom, 1.0f)) {
                    val baseViewport = zoomableImageView.mBaseViewport
                    if (baseViewport != null) {
                        val fromViewport = zoomableImageView.mCurrentViewport
                        if (fromViewport != null) {
                            zoomableImageView.animateTransform(fromViewport, baseViewport)
                            return z
                        }
                    }
                } else {
                    val x = e.x
                    val y = e.y
                    val baseViewport2 = zoomableImageView.mBaseViewport
                    val image = zoomableImageView.mCurrentViewport
                    if (baseViewport2 != null && image != null) {
                        val toViewport = ZoomableViewPort(baseViewport2)
                        val zoomFocus = toViewport.mZoomFocus
                        zoomFocus.x = x
                        zoomFocus.y = y
                        toViewport.zoomBy(2.0f)
                        zoomableImageView.animateTransform(image, toViewport)
                    }
                }
                return z
            }

            20 -> {
                val scalableLayout = target as ScalableLayout
                var dispatchedEvent = true

                // Returns false when touch handling or double-tap is off. The scale is compared
                // exactly, so only a scale of exactly 1.0 zooms in by doubleTapScale around the
                // tap. Any other scale, even 1.0001, resets.
                if (!scalableLayout.canHandleTouchEvents || !scalableLayout.doubleTapEnabled) {
                    dispatchedEvent = false
                } else if (scalableLayout.currentScale == 1.0f) {
                    scalableLayout.scaleBy(scalableLayout.doubleTapScale, e.x, e.y, true)
                } else {
                    scalableLayout.resetScale(true)
                }
                return dispatchedEvent
            }

            21 -> return super.onDoubleTap(e)
            22 -> return super.onDoubleTap(e)
            23 -> return super.onDoubleTap(e)
            24 -> return super.onDoubleTap(e)
            25 -> return super.onDoubleTap(e)
            26 -> return super.onDoubleTap(e)
            27 -> return super.onDoubleTap(e)
            28 -> {
                val scalableLayout = target as ScalableFrameLayout
                val currentScale = scalableLayout.currentScale
                // applyScaleTransform receives a relative factor: doubleTapScale when the scale is
                // 1, otherwise 1 / currentScale. For example, a scale of 2.5 gives 0.4, which
                // brings the product back to 1.
                var coefficient = if (currentScale == 1.0f) scalableLayout.doubleTapScale else 1.0f
                coefficient /= currentScale
                scalableLayout.applyScaleTransform(coefficient, e.x, e.y)
                return z
            }

            29 -> return super.onDoubleTap(e)
            30 -> return super.onDoubleTap(e)
            31 -> return super.onDoubleTap(e)
            32 -> return super.onDoubleTap(e)
            else -> return super.onDoubleTap(e)
        }
    }

    /**
     * Action 1 is MotionEvent.ACTION_UP. For these kinds, the second tap of a double tap counts as
     * another tap once its finger lifts, and only that up event returns true.
     */
    override fun onDoubleTapEvent(e: MotionEvent): Boolean {
        val z = true
        when (classId) {
            10 -> {
                if (e.action == 1) {
                    onTap(e)
                    return z
                } else {
                    return false
                }
            }

            11 -> {
                if (e.action == 1) {
                    onTap(e)
                    return z
                } else {
                    return false
                }
            }

            15 -> {
                // Kind 15 goes to onTap's fallback branch, which treats target as a
                // StoriesPagerView.
                if (e.action == 1) onTap(e)
                return e.action == 1
            }

            29 -> return super.onDoubleTapEvent(e)
            else -> return super.onDoubleTapEvent(e)
        }
    }

    override fun onSingleTapUp(e: MotionEvent): Boolean {
        when (classId) {
            0 -> {
                val view = target as StarRatingView
                // A plain tap sets the rating to the star under the finger, with no comparison to
                // the previous rating.
                view.setRatingInternal(view.getTouchedStarRating(e).toFloat())
                return true
            }

            1 -> return super.onSingleTapUp(e)
            6 -> return super.onSingleTapUp(e)
            7 -> return super.onSingleTapUp(e)
            // Kind 8 (the popup's outside-tap dismiss) moved to PopupWindowPopupViewContainer$OutsideTapListener;
            // no file creates it here.

            9 -> {
                val r2 = target as Barrier
                // Each element of mBarriers must be a NoActiveSessionListener, or the cast throws.
                // The tap is run through rage-touch detection once for each listener.
                for (j in r2.mBarriers as List<*>) {
                    val rageTouchesListener = j as RageTouchesControllerImpl.NoActiveSessionListener
                    val rageTouchesController = rageTouchesListener.controller
                    val interactions = rageTouchesController.interactions
                    val alreadyReportedViews = rageTouchesController.alreadyReportedViews
                    val decorView = rageTouchesController.activity.window.decorView
                    val findInteractiveQueue = rageTouchesController.findInteractiveQueue
                    // The search starts from the activity's decor view with the event's
                    // coordinates and considerChildren set.
                    findInteractiveQueue.addLast(
                        RageTouchesControllerImpl.InteractedViewCandidate(decorView, e.x, e.y, true)
                    )
                    // depth-first search for the innermost clickable view under the touch point
                    var view: View? = null
                    while (findInteractiveQueue.isNotEmpty()) {
                        val candidate = findInteractiveQueue.removeFirstOrNull() ?: continue
                        val candidateView = candidate.view
                        // An unvisited group is pushed back with considerChildren false, and then
                        // its hit children are pushed in front of it. Children are therefore
                        // popped before their parent, and higher child indices before lower ones.
                        // The point is moved into the group's space by subtracting its left and
                        // top, and is then tested against child bounds with edges included.
                        // Zero-sized and non-VISIBLE children are skipped.
                        if (candidateView is ViewGroup && candidate.considerChildren) {
                            findInteractiveQueue.addFirst(
                                RageTouchesControllerImpl.InteractedViewCandidate(candidateView, candidate.x, candidate.y, false)
                            )
                            for (i in 0 until candidateView.childCount) {
                                val child = candidateView.getChildAt(i)
                                if (child.height != 0 && child.width != 0 && child.visibility == View.VISIBLE) {
                                    val localX = candidate.x - candidateView.left
                                    val localY = candidate.y - candidateView.top
                                    if (child.top <= localY && localY <= child.bottom && child.left <= localX && localX <= child.right) {
                                        findInteractiveQueue.addFirst(
                                            RageTouchesControllerImpl.InteractedViewCandidate(child, localX, localY, true)
                                        )
                                    }
                                }
                            }
                            continue
                        }
                        // The first clickable candidate popped wins. A clickable parent is found
                        // only when no clickable descendant under the point came first, and
                        // non-clickable leaves are simply dropped.
                        if (candidateView.isClickable) {
                            view = candidateView
                            break
                        }
                    }
                    // The queue belongs to the controller and is reused across taps, so candidates
                    // left over from an early break are removed.
                    findInteractiveQueue.clear()

                    // A clickable view that has not been reported yet extends or starts a streak.
                    // A miss, or a view already reported, clears the streak below.
                    if (view != null && !alreadyReportedViews.containsKey(view)) {
                        if (com.yandex.android.common.logger.Log.isEnabled()) {
                            view.toString()
                        }
                        val lastInteractedView = rageTouchesController.lastInteractedView?.get()
                        // A tap on a different view restarts the streak. The view is held by a
                        // WeakReference, so the streak does not keep the view alive.
                        if (lastInteractedView == null || lastInteractedView !== view) {
                            interactions.clear()
                            rageTouchesController.lastInteractedView = null
                            rageTouchesController.lastInteractedView = WeakReference(view)
                        }
                        interactions.addLast(RageTouchesControllerImpl.Interaction(e.x, e.y, e.eventTime))
                        val minInteractionsCount = rageTouchesController.minInteractionsCount
                        // Once the streak reaches minInteractionsCount, the oldest taps are
                        // dropped so exactly that many remain. With a minimum of 3 and 5 taps
                        // stored, 2 are removed. A report needs the first and last of these to
                        // fall within timeLimit. Times of 100, 400 and 900 give a span of 800,
                        // which passes a limit of 1000.
                        if (interactions.size >= minInteractionsCount) {
                            if (interactions.size > minInteractionsCount) {
                                val excess = interactions.size - minInteractionsCount
                                for (i in 0 until excess) {
                                    interactions.removeFirstOrNull()
                                }
                            }
                            if (com.yandex.android.common.logger.Log.isEnabled()) {
                                interactions.size
                                Objects.toString(rageTouchesController.lastInteractedView?.get())
                            }
                            val firstInteraction = interactions.firstOrNull()
                            if (firstInteraction != null) {
                                val lastInteraction = interactions.lastOrNull()
                                if (lastInteraction != null && lastInteraction.time - firstInteraction.time <= rageTouchesController.timeLimit) {
                                    val reportedView = rageTouchesController.lastInteractedView?.get()
                                    if (reportedView != null) {
                                        val viewIdName = reportedView.getViewIdName()
                                        var description: String? = viewIdName
                                        if (viewIdName == null) {
                                            // fall back to the id name of the closest ancestor that has one
                                            var current: View? = reportedView
                                            // The walk starts at the reported view itself and
                                            // stops at the first non-null name, or at a parent
                                            // that is not a View, leaving description null.
                                            while (current != null) {
                                                description = current.getViewIdName()
                                                if (description != null) {
                                                    break
                                                }
                                                current = current.parent as? View
                                            }
                                        }
                                        if (com.yandex.android.common.logger.Log.isEnabled()) {
                                            reportedView.toString()
                                        }
                                        val points = interactions.map { PointF(it.x, it.y) }
                                        // is_direct_description is true only when the tapped view
                                        // itself had a name, not one of its ancestors.
                                        val isDirectDescription = viewIdName != null
                                        val reporter = ReportManager.getReporter("main")
                                        val coordinates = points.map { "x: " + it.x + ", y: " + it.y }
                                        reporter.logEvent(
                                            "rage touches detected",
                                            mapOf(
                                                "coordinates" to coordinates,
                                                "view_description" to description,
                                                "is_direct_description" to isDirectDescription
                                            )
                                        )
                                        // After a report the view is remembered, so later taps on
                                        // it clear the streak instead of reporting again.
                                        alreadyReportedViews[reportedView] = Any()
                                        interactions.clear()
                                        rageTouchesController.lastInteractedView = null
                                    }
                                }
                            }
                        }
                    } else {
                        interactions.clear()
                        rageTouchesController.lastInteractedView = null
                    }
                }
                // Kind 9 always consumes the tap-up, whatever the detection found.
                return true
            }

            10 -> {
                onTap(e)
                return true
            }

            11 -> {
                onTap(e)
                return true
            }

            12 -> return super.onSingleTapUp(e)
            13 -> {
                val view = target as Div2View
                // A tap clears input focus through the view's InputFocusTracker.
                com.yandex.div.core.view2.reuse.InputFocusTracker.clearFocusOnClick(view, view.inputFocusTracker)
                return true
            }

            14 -> return super.onSingleTapUp(e)
            15 -> {
                onTap(e)
                return true
            }

            16 -> return super.onSingleTapUp(e)
            // kind 17: created by no file and its class is in no file (a dead copy merged in by the original build): cut
            18 -> return super.onSingleTapUp(e)
            19 -> return super.onSingleTapUp(e)
            20 -> {
                val scalableLayout = target as ScalableLayout
                // The coordinates come from the pointer at actionIndex. They are mapped through
                // the matrix that OutcomeReceiverKtApp.inverted returns for resultMatrix before
                // they reach the single-tap listener. The tap is consumed even when no listener is
                // set.
                val pointerIndex = e.actionIndex
                val touchPoint = floatArrayOf(
                    e.getX(pointerIndex),
                    e.getY(pointerIndex)
                )
                OutcomeReceiverKtApp.inverted(scalableLayout.resultMatrix).mapPoints(touchPoint)
                val scaleTapListener = scalableLayout.singleTapListener
                scaleTapListener?.onScaleSingleTap(touchPoint[0], touchPoint[1])

                return true
            }

            22 -> {
                val searchTouchHelperLayout = target as SearchTouchHelperLayout
                var handled = false
                // canHandleTap is set in onDown. Clearing it once a handler takes the tap-up keeps
                // onSingleTapConfirmed from offering the same tap to the handlers again.
                if (searchTouchHelperLayout.canHandleTap) {
                    val touchLayerHandlers = searchTouchHelperLayout.orderedChildrenList.iterator()
                    while (true) {
                        if (!touchLayerHandlers.hasNext()) {
                            break
                        }
                        if (touchLayerHandlers.next().handleSingleTapUp(e)) {
                            searchTouchHelperLayout.canHandleTap = false
                            handled = true
                            break
                        }
                    }
                }
                return handled
            }

            // kinds 23 and 24: created by no file and their classes are in no file (dead copies merged in by the original build): cut
            26 -> {
                // The span under the touch, if any, gets onClick. The tap is consumed even when no
                // span is found.
                val touchedSpan = (target as MtUiDictMovementMethod).getTargetSpan(e)
                touchedSpan?.onClick()
                return true
            }

            28 -> return super.onSingleTapUp(e)
            29 -> {
                val bottomNavigationOnTouchListener = target as BottomNavigationToolbarOnTouchListener
                val mToolbarOffsetAccessor = bottomNavigationOnTouchListener.mOffsetAccessor as BottomNavigationToolbarOffsetAccessorImpl
                // The toolbar expands on a tap only while the accessor's valid flag is false, and
                // the tap is consumed either way.
                if (!mToolbarOffsetAccessor.valid) {
                    (mToolbarOffsetAccessor.yandexUid as BottomNavigationToolbar).expand()
                }
                return true
            }

            30 -> return super.onSingleTapUp(e)
            31 -> return super.onSingleTapUp(e)
            32 -> return super.onSingleTapUp(e)
            else -> return super.onSingleTapUp(e)
        }
    }

    /**
     * A tap in the left 40% of the view's width calls onClickLeft on every listener, and any other
     * tap calls onClickRight. With a width of 1000, x 399 goes left and x 400 goes right. Any kind
     * other than 10 and 11 casts target to StoriesPagerView.
     */
    fun onTap(e: MotionEvent) {
        when (classId) {
            10 -> {
                val xCoord: Float = e.x

                val view = target as StoriesPagerView
                val tapButtonsWidth: Float = view.width * 0.4f
                if (xCoord < tapButtonsWidth) {
                    for (gestureListener in view.gestureListeners) {
                        gestureListener.onClickLeft()
                    }
                } else {
                    for (gestureListener in view.gestureListeners) {
                        gestureListener.onClickRight()
                    }
                }
            }

            11 -> {
                val xCoord: Float = e.x

                val view = target as TutorialPagerView
                val tapButtonsWidth: Float = view.width * 0.4f
                if (xCoord < tapButtonsWidth) {
                    for (gestureListener in view.pageGestureListeners) {
                        gestureListener.onClickLeft()
                    }
                } else {
                    for (gestureListener in view.pageGestureListeners) {
                        gestureListener.onClickRight()
                    }
                }
            }

            else -> {
                val xCoord: Float = e.x

                val view = target as com.yandex.divpro.stories.pager.StoriesPagerView
                val tapButtonsWidth: Float = view.width * 0.4f
                if (xCoord < tapButtonsWidth) {
                    for (gestureListener in view.gestureListeners) {
                        gestureListener.onClickLeft()
                    }
                } else {
                    for (gestureListener in view.gestureListeners) {
                        gestureListener.onClickRight()
                    }
                }
            }
        }
    }

    override fun onSingleTapConfirmed(e: MotionEvent): Boolean {
        when (classId) {
            5 -> {
                val zoomableImageView = target as ZoomableImageView
                // This fires only when no second tap followed within the double-tap timeout, so
                // the click never fires for a tap that is part of a double tap.
                return zoomableImageView.performClick()
            }

            // kind 16: created by no file and its class is in no file (a dead copy merged in by the original build): cut
            19 -> {
                val camera = target as TrackingResultsView
                // Returns false when no focus request listener is set.
                return camera.focusRequestListener?.requestFocus(e) == true
            }

            20 -> return super.onSingleTapConfirmed(e)
            21 -> return super.onSingleTapConfirmed(e)
            22 -> {
                val searchTouchHelperLayout = target as SearchTouchHelperLayout
                // Handlers see the confirmed tap only if none of them took it in onSingleTapUp.
                if (searchTouchHelperLayout.canHandleTap) {
                    val touchLayerHandlers = searchTouchHelperLayout.orderedChildrenList.iterator()
                    while (touchLayerHandlers.hasNext()) {
                        if (touchLayerHandlers.next().handleSingleTapConfirmed(e)) {
                            return true
                        }
                    }
                }
                return false
            }

            25 -> {
                val textSelectionRectHandler = target as TextSelectionRectHandler
                // The raw view coordinates of the tap are passed on, and the tap is always
                // consumed.
                textSelectionRectHandler.handleSingleTap(e.x, e.y)
                return true
            }

            // Kind 27 (the translator's example row header tap) moves to the examples row's own
            // listener in ru.yandex.mt, beside the holder that alone creates it.

            28 -> return super.onSingleTapConfirmed(e)
            29 -> return super.onSingleTapConfirmed(e)
            30 -> return super.onSingleTapConfirmed(e)
            31 -> return super.onSingleTapConfirmed(e)
            32 -> return super.onSingleTapConfirmed(e)
            else -> return super.onSingleTapConfirmed(e)
        }
    }

    override fun onDown(e: MotionEvent): Boolean {
        // GestureDetector.onTouchEvent reports this value for the down event. Kinds that return
        // true claim the gesture from its start, and the default returns false.
        return when (classId) {
            0 -> {
                true
            }

            6 -> super.onDown(e)
            7 -> {
                // A new touch stops any scrolling in progress: the fling velocity is zeroed, the
                // scroller is aborted and a pending settle runnable is removed. If a teaser
                // animation is running, its snapshot is hidden and the scroll listener is told
                // scrolling ended. That listener must be a MapiClientImpl, or the cast throws.
                val scrollingLayout = target as OmniboxScrollingLayout
                scrollingLayout.inTouchScroll = false
                scrollingLayout.velocity = 0.0f
                scrollingLayout.scroller.abortAnimation()
                scrollingLayout.omniboxLayout.removeCallbacks(scrollingLayout.settleRunnable)
                if (scrollingLayout.inTeaserAnimation) {
                    scrollingLayout.hideSnapshot()
                    val scrollListener = scrollingLayout.scrollListener
                    if (scrollListener != null) {
                        (scrollListener as MapiClientImpl).onScrollEnded(false, true)
                    }
                }
                return true
            }

            8 -> super.onDown(e)
            9 -> super.onDown(e)
            10 -> true
            11 -> true
            12 -> super.onDown(e)
            13 -> super.onDown(e)
            14 -> true
            15 -> true
            16 -> true
            17 -> super.onDown(e)
            18 -> true
            19 -> true
            20 -> true
            // kind 21: created by no file and its class is in no file (a dead copy merged in by the original build): cut
            22 -> {
                val searchTouchHelperLayout = target as SearchTouchHelperLayout
                // canHandleTap is reset for every new gesture before the handlers are asked. The
                // down is claimed as soon as any handler takes it.
                searchTouchHelperLayout.canHandleTap = true
                val touchLayerHandlers = searchTouchHelperLayout.orderedChildrenList.iterator()
                while (touchLayerHandlers.hasNext()) {
                    if (touchLayerHandlers.next().handleDown(e)) {
                        return true
                    }
                }
                false
            }

            // kinds 23 and 24: created by no file and their classes are in no file (dead copies merged in by the original build): cut
            25 -> super.onDown(e)
            26 -> super.onDown(e)
            27 -> super.onDown(e)
            28 -> true
            29 -> super.onDown(e)
            30 -> super.onDown(e)
            31 -> super.onDown(e)
            32 -> super.onDown(e)
            else -> super.onDown(e)
        }
    }

    override fun onLongPress(e: MotionEvent) {
        when (classId) {
            26 -> {
                // A long press on a span only looks it up; the span has no long-press action.
                (target as MtUiDictMovementMethod).getTargetSpan(e)
            }

            28 -> super.onLongPress(e)
            else -> super.onLongPress(e)
        }
    }
}
