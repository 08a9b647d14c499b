/*
 * Fits the editor brick's layout to window insets and applies crop results to the edited file. The
 * id picks one of three inset handlers: the send button and crop screens, the height of the view
 * it is attached to, or the editor canvas. Each handler returns the insets it received unchanged.
 * Both onCrop overloads store the crop in the file's EditInfo in UserDataHost first, then apply it
 * to the photo controller and the editor frame size. When the crop is null, both fall back to the
 * file's full width and height.
 */
package com.yandex.attachments.common.ui

import com.yandex.attachments.common.ui.crop.`AdvancedCropBrick$ViewHolder`
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import android.view.ViewGroup

import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat

import com.caverock.androidsvg.SVG
import com.yandex.attachments.base.FileInfo
import com.yandex.attachments.common.EditInfo
import com.yandex.attachments.common.ui.crop.AdvancedCropBrick
import com.yandex.attachments.common.ui.crop.CropAreaView
import com.yandex.attachments.imageviewer.PhotoControllerImpl
import com.yandex.attachments.imageviewer.editor.EditorCanvas
import com.yandex.yazeka.R

import org.chromium.base.UserDataHost

// One class serves several insets listeners of the editor brick; the id picks which one.
class EditorBrickInsetsListener(val owner: EditorBrick, val id: Int) : OnApplyWindowInsetsListener {

    /**
     * Integer overload: it stores the rect as a RectF with SVG.Box(2), and applies it with fixed
     * values 0, 0, 0, 1 and false where the float overload forwards its own.
     */
    fun onCrop(rect: Rect?) {
        val info = UserDataHost.getInstance().getInfo(owner.mFileInfo)
        val cropFileInfo = owner.mFileInfo
        // withCrop receives the file and its current info, which may be null.
        UserDataHost.getInstance().putInfo(cropFileInfo, EditInfo.withCrop(cropFileInfo, info, if (rect != null) RectF(rect) else null, SVG.Box(2)))
        val photoControllerImpl: PhotoControllerImpl = owner.mPhotoController
        if (rect != null) {
            photoControllerImpl.setCrop(RectF(rect), 0.0f, 0.0f, 0.0f, 1.0f, false)
            val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
            // The editor frame takes the crop's size; for example, a rect from (10,20) to (110,70)
            // gives a 100 by 50 frame.
            viewHolder.editor.setFrameSize(rect.width(), rect.height())
            return
        }
        // A null rect clears the crop and resizes the frame to the file's full dimensions, which
        // needs mFileInfo to be set.
        photoControllerImpl.resetCrop()
        val viewHolder2 = owner.mViewHolder!! as EditorBrickViewHolder
        val editor: EditorCanvas = viewHolder2.editor
        val fileInfo: FileInfo = owner.mFileInfo!!
        editor.setFrameSize(fileInfo.width, fileInfo.height)
    }

    override fun onApplyWindowInsets(view: View, windowInsetsCompat: WindowInsetsCompat): WindowInsetsCompat {
        when (id) {
            1 -> {
                // The inset is stored on the brick and reused for the send margin and for
                // whichever crop brick is active.
                owner.mBottomInset = windowInsetsCompat.systemWindowInsetBottom
                val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
                val send = viewHolder.send
                val layoutParams = send.layoutParams as ViewGroup.MarginLayoutParams
                val bottomMargin = send.context.resources.getDimensionPixelSize(R.dimen.attach_editor_bottom_plane_bottom_margin)
                val bottomInset = owner.mBottomInset
                // Example: a 24 px margin dimension and a 48 px bottom inset give a 72 px bottom
                // margin.
                layoutParams.bottomMargin = bottomMargin + bottomInset
                // Only one crop implementation receives the inset, chosen by
                // mIsAdvancedCropEnabled.
                if (owner.mIsAdvancedCropEnabled) {
                    val advancedCropBrick: AdvancedCropBrick = owner.mAdvancedCropBrick
                    advancedCropBrick.mBottomInset = bottomInset
                    val cropViewHolder = advancedCropBrick.mViewHolder!! as `AdvancedCropBrick$ViewHolder`
                    val containerLayoutParams = cropViewHolder.bottomContainer.layoutParams as ViewGroup.MarginLayoutParams
                    val container = advancedCropBrick.mContainer!!
                    // The bottom container's height is its dimension plus the inset.
                    containerLayoutParams.height = container.resources
                        .getDimensionPixelSize(R.dimen.attach_advanced_crop_bottom_container_height) + advancedCropBrick.mBottomInset
                    // The maximum crop area is based on the image view's size, so it is recomputed
                    // only after the crop brick is initialized.
                    if (advancedCropBrick.mInitalized) {
                        val sidePadding = container.resources.getDimensionPixelSize(R.dimen.attach_advanced_crop_side_padding).toFloat()
                        val topPadding = container.resources.getDimensionPixelSize(R.dimen.attach_advanced_crop_top_padding).toFloat()
                        val bottomPadding = container.resources.getDimensionPixelSize(R.dimen.attach_advanced_crop_bottom_padding).toFloat()
                        val area: CropAreaView = cropViewHolder.area
                        val right = cropViewHolder.image.width - sidePadding
                        // Bounds are side padding in from both edges, top padding from the top,
                        // and bottom padding plus inset from the bottom. For example, a 1080 by
                        // 1920 image with paddings 32, 64 and 96 and a 48 inset gives (32, 64,
                        // 1048, 1776). checkAreaInside then runs against these new bounds.
                        area.setMaxCrop(sidePadding, topPadding, right,
                            cropViewHolder.image.height - bottomPadding - advancedCropBrick.mBottomInset)
                        advancedCropBrick.checkAreaInside()
                    }
                } else {
                    val cropScreenBrick = owner.mCropScreenBrick
                    cropScreenBrick.mBottomInset = bottomInset
                    cropScreenBrick.updateImagePadding()
                }
                return windowInsetsCompat
            }
            2 -> {
                // The height is set on the view this listener is attached to; bottomShade is used
                // only to reach resources.
                val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
                val bottomShade = viewHolder.bottomShade
                val layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                val shadowHeight = bottomShade.context.resources.getDimensionPixelSize(R.dimen.attach_editor_bottom_shadows_height)
                layoutParams.height = windowInsetsCompat.systemWindowInsetBottom + shadowHeight
                return windowInsetsCompat
            }
            else -> {
                val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
                // Any other id passes the bottom inset to the editor canvas.
                viewHolder.editor.setBottomInset(windowInsetsCompat.systemWindowInsetBottom)
                return windowInsetsCompat
            }
        }
    }

    /**
     * Float overload: it also stores the four floats in an SVG.Box, marks the brick as cropped
     * once and refreshes the send button label.
     */
    fun onCrop(rectF: RectF?, f: Float, f2: Float, f3: Float, f4: Float) {
        val info = UserDataHost.getInstance().getInfo(owner.mFileInfo)
        val cropFileInfo = owner.mFileInfo
        UserDataHost.getInstance().putInfo(cropFileInfo, EditInfo.withCrop(cropFileInfo, info, rectF, SVG.Box(f, f2, f3, f4, 2)))
        // Set before getSendText is called for the send button label.
        owner.mHasCroppedOnce = true
        val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
        viewHolder.send.setText(owner.getSendText())
        val photoControllerImpl: PhotoControllerImpl = owner.mPhotoController
        if (rectF != null) {
            // Unlike the integer overload, this one forwards the float values and passes true as
            // the last argument.
            photoControllerImpl.setCrop(rectF, f, f2, f3, f4, true)
            val viewHolder2 = owner.mViewHolder!! as EditorBrickViewHolder
            // Sizes are rounded to whole pixels; for example, 99.5 by 50.4 becomes 100 by 50.
            viewHolder2.editor.setFrameSize(Math.round(rectF.width()), Math.round(rectF.height()))
            return
        }
        // A null crop takes the same reset path as the integer overload.
        photoControllerImpl.resetCrop()
        val viewHolder3 = owner.mViewHolder!! as EditorBrickViewHolder
        val editor: EditorCanvas = viewHolder3.editor
        val fileInfo: FileInfo = owner.mFileInfo!!
        editor.setFrameSize(fileInfo.width, fileInfo.height)
    }
}
