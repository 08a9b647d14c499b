// CancellableContinuationImpl is internal to kotlinx.coroutines.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.yandex.attachments.common.ui

import android.content.Context

import androidx.interpolator.view.animation.FastOutSlowInInterpolator

import com.yandex.alice.model.DialogItem
import com.yandex.alicekit.core.utils.AnimationUtils
import com.yandex.alicekit.core.utils.animation.AlphaAnimatorDelegate
import com.yandex.alicekit.core.utils.animation.PressTouchAnimator
import com.yandex.android.log.SessionLoggerImplRunnable
import com.yandex.asm.userclick.AsmOnClick
import com.yandex.attachments.common.model.Item
import com.yandex.attachments.imageviewer.editor.Entity
import com.yandex.attachments.imageviewer.editor.SpriteEntity
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.popup.div.ImagesLoadResult
import com.yandex.images.ImageDownloadCallback
import com.yandex.div.legacy.view.DivViewClickListener
import com.yandex.images.CachedBitmap

import java.util.concurrent.atomic.AtomicInteger

import kotlin.getApplicationComponent
import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CancellableContinuationImpl

import ru.yandex.searchplugin.assistant.SearchLibDataCollector
import ru.yandex.searchplugin.dialog.ui.DialogItemHumanImageViewHolder
import ru.yandex.searchplugin.dialog.view.SelectableRoundedCornerDrawable

/**
 * Handles the outcome of an image download in one of several modes chosen by classId, and the
 * three untyped fields are cast differently in each mode. Mode 0 places the bitmap as a sprite in
 * an editor. Mode 1 counts finished downloads and resumes a suspended coroutine once the countdown
 * reaches zero. Mode 2 counts down a shared atomic counter and refreshes bar data at zero, or
 * hands a cached image to the app executor. Any other classId binds the bitmap into a dialog view
 * holder.
 */
class CachedBitmapCallback(
    @JvmField val outer: Any?,
    @JvmField val item: Any?,
    @JvmField val pos: Any?,
    // Selects which of the merged behaviours runs.
    @JvmField val classId: Int
) : ImageDownloadCallback() {

    /**
     * Mode 1 layout: outer holds the continuation, item holds the counter that onError increments,
     * and pos holds the countdown.
     */
    constructor(
        successCount: Ref.IntRef,
        countdown: Ref.IntRef,
        parent: CancellableContinuationImpl<ImagesLoadResult>
    ) : this(parent, successCount, countdown, 1)

    /**
     * Mode 2 layout: outer is the shared AtomicInteger, item is the Context and pos is the string.
     */
    constructor(context: Context, counter: AtomicInteger, value: String) : this(counter, context, value, 2)

    /**
     * Only the call that brings the countdown to exactly zero resumes the continuation, with the
     * current time and the item counter. For example, a countdown of 3 goes 2, 1, 0 and resumes on
     * the third call; any later call goes negative and resumes nothing.
     */
    fun decreaseCountAndNotify() {
        val countdown = pos as Ref.IntRef
        if (--countdown.element == 0) {
            @Suppress("UNCHECKED_CAST")
            (outer as CancellableContinuationImpl<ImagesLoadResult>)
                .resumeWith(Result.success(ImagesLoadResult(System.currentTimeMillis(), (item as Ref.IntRef).element)))
        }
    }

    /**
     * Mode 1 bumps the item counter before counting down. Mode 2 counts down the shared counter.
     * Other modes ignore errors.
     */
    override fun onError() {
        when (classId) {
            1 -> {
                (item as Ref.IntRef).element++
                decreaseCountAndNotify()
            }
            2 -> {
                // decrementAndGet is atomic, so when several callbacks share one counter, only one
                // of them sees it reach zero.
                if ((outer as AtomicInteger).decrementAndGet() == 0) {
                    SearchLibDataCollector.notifyBarDataChanged(item as Context)
                }
            }
            else -> return
        }
    }

    override fun onSuccess(bitmap: CachedBitmap) {
        when (classId) {
            0 -> {
                // Mode 0 layout: outer is the EditorBrick, item is the Item attached to the
                // sprite, and pos is an optional saved position.
                val brick = outer as EditorBrick
                val entity = SpriteEntity(bitmap.mBitmap)
                entity.setLuggage(item as Item)
                var position = pos as Entity.Position?
                if (position == null) {
                    // Centre the sprite on the canvas, above the play button for videos.
                    val x = (brick.mViewHolder as EditorBrickViewHolder).editor.width / 2.0f -
                        entity.width / 2.0f
                    // For example, an 800×600 editor and a 200×100 sprite give x = 300 and y =
                    // 250. For a video with a 96-pixel play button, y becomes 154.
                    var y = (brick.mViewHolder as EditorBrickViewHolder).editor.height / 2.0f -
                        entity.height / 2.0f
                    if (brick.mFileInfo.isVideo()) {
                        y -= (brick.mViewHolder as EditorBrickViewHolder).playButton.measuredHeight.toFloat()
                    }
                    position = Entity.Position(x, y, 1.0f, 0.0f)
                }
                // The transforms are applied before addEntity, so the sprite appears already
                // placed.
                entity.translate(position.x, position.y)
                entity.rotate(position.rotate)
                entity.scale(position.scale)
                (brick.mViewHolder as EditorBrickViewHolder).editor.addEntity(entity)
            }
            1 -> decreaseCountAndNotify()
            2 -> {
                // With a cache URI, the work is handed to the app executor and the counter is not
                // decremented here. Without one, the counter falls through to the same countdown
                // that onError uses.
                val cacheUri = bitmap.mCacheUri
                if (cacheUri != null) {
                    (getApplicationComponent() as `Yatagan$YazekaAppMainApplicationComponent`)
                        .getExecutorService().execute(SessionLoggerImplRunnable(this, cacheUri))
                } else if ((outer as AtomicInteger).decrementAndGet() == 0) {
                    SearchLibDataCollector.notifyBarDataChanged(item as Context)
                }
            }
            else -> {
                // In the remaining mode, outer is the view holder, item is the text and pos is the
                // DialogItem.
                val image = bitmap.mBitmap
                val holder = outer as DialogItemHumanImageViewHolder
                val itemView = holder.itemView
                val interpolator: FastOutSlowInInterpolator = AnimationUtils.FAST_OUT_SLOW_IN_INTERPOLATOR
                val delegate = AlphaAnimatorDelegate.INSTANCE
                // Pressing the item animates its alpha through the shared delegate.
                itemView.setOnTouchListener(PressTouchAnimator(itemView, 1.0f, delegate))
                val text = item as String
                val dialogItem = pos as DialogItem
                // The click listener carries this callback, the text and the dialog item.
                itemView.setOnClickListener(
                    AsmOnClick.wrapClickListener(DivViewClickListener(this, text, dialogItem, 15))
                )
                val drawable = SelectableRoundedCornerDrawable(image)
                val radii = holder.mRadii
                if (radii != null) {
                    // As the exception message states, exactly eight values are required; any
                    // other non-null length throws before the drawable is touched.
                    if (radii.size != 8) {
                        throw ArrayIndexOutOfBoundsException("radii[] needs 8 values")
                    }
                    for (i in radii.indices) {
                        drawable.mRadii[i] = radii[i]
                    }
                    // Redraws the drawable with the copied radii. When mRadii is null, the
                    // drawable keeps its own radii.
                    drawable.invalidateSelf()
                }
                holder.mImage.setImageDrawable(drawable)
            }
        }
    }
}
