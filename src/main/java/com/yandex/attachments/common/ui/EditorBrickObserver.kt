/*
 * Reacts to observed values for the editor brick, either a picked sticker item or a finger paint
 * state. Id 0 adds the item to the editor and collapses the sticker sheet. Any other id turns a
 * finished drawing into a FingerPaint item, then closes the finger paint mode opened by
 * EditorBrickClickListener and undoes its alpha changes.
 */
package com.yandex.attachments.common.ui

import android.graphics.Paint

import androidx.lifecycle.Observer

import com.yandex.attachments.common.model.FingerPaint
import com.yandex.attachments.common.model.Item
import com.yandex.attachments.common.model.PaintingModel
import com.yandex.attachments.common.ui.fingerpaint.FingerPaintBrick
import com.yandex.attachments.imageviewer.editor.Entity
import com.yandex.attachments.imageviewer.editor.ExportablePath
import com.yandex.attachments.imageviewer.editor.RemoveEntity

// One class serves several observers of the editor brick; the id picks which one.
class EditorBrickObserver(val owner: EditorBrick, val id: Int) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        when (id) {
            0 -> {
                val item = value as Item
                owner.addToEditor(item, null)
                // 4 is BottomSheetBehavior's collapsed state.
                owner.mStickersPanelBrick.behaviour.setState(4)
            }
            else -> {
                // States other than Result still reach the cleanup below, so any state value
                // closes the drawing layer.
                val state = value as FingerPaintBrick.State
                if (state is FingerPaintBrick.State.Result) {
                    val paintings = state.paintings
                    val arrayList = ArrayList<PaintingModel>(paintings.size)
                    for (element in paintings) {
                        val pair = element as Pair<*, *>
                        val exportablePath = pair.first as ExportablePath
                        val paint = pair.second as Paint
                        // Each path is kept in its string form, together with the paint's color,
                        // stroke width and whether an xfermode is set.
                        arrayList.add(PaintingModel(paint.color, paint.strokeWidth, paint.xfermode != null, exportablePath.toString()))
                    }
                    // The nano time suffix gives each drawing item its own id.
                    owner.addToEditor(Item("fingerpaint_" + System.nanoTime(), emptyMap(), FingerPaint(arrayList)), null)
                }
                val container = owner.mFingerPaintBrick.mContainer!!
                // 8 is View.GONE; the brick alpha of 1.0 and entity alpha of 255 undo what the
                // finger draw click set.
                container.visibility = 8
                owner.setAlpha(1.0f)
                val viewHolder = owner.mViewHolder!! as EditorBrickViewHolder
                val entities = viewHolder.editor.entities
                for (entity: Entity in entities) {
                    if (entity !is RemoveEntity) {
                        entity.alpha = 255
                    }
                }
            }
        }
    }
}
