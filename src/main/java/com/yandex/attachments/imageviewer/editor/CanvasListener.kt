package com.yandex.attachments.imageviewer.editor

/**
 * Told by EditorCanvas when the user starts and ends dragging an entity.
 */
interface CanvasListener {
    fun startDrag()

    fun endDrag()
}
