package com.yandex.attachments.imageviewer.editor

/** What holds entities and redraws them when one changes. */
interface EntitySurface {
    fun invalidate()
}
