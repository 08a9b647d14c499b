/*
 * Groups the editor screen's views as late-initialised properties. Each must be assigned before
 * first use, or reading it throws UninitializedPropertyAccessException. CachedBitmapCallback reads
 * editor and playButton to centre new sprites, and PositionChangedHandler reads trim to clamp the
 * playback position.
 */
package com.yandex.attachments.common.ui

import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.yandex.attachments.imageviewer.TimelineView
import com.yandex.attachments.imageviewer.editor.EditorCanvas

class EditorBrickViewHolder {

    lateinit var editor: EditorCanvas

    lateinit var topLeftShade: ImageView

    lateinit var back: ImageView

    lateinit var selectedList: RecyclerView

    lateinit var instrumentPanel: ViewGroup

    lateinit var crop: AppCompatTextView

    lateinit var fingerPaint: AppCompatTextView

    lateinit var textSticker: AppCompatTextView

    /**
     * Its measured height lifts a centred sprite above the button when the file is a video.
     */
    lateinit var playButton: AppCompatImageView

    lateinit var sound: AppCompatTextView

    lateinit var textStickerPanelBg: View

    lateinit var stickers: AppCompatTextView

    lateinit var auxSend: Button

    lateinit var trim: TimelineView

    lateinit var auxButtonsPanel: View

    lateinit var bottomShade: View

    lateinit var send: Button

    lateinit var bottomShadeGradient: View
}
