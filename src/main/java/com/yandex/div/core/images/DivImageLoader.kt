package com.yandex.div.core.images

import flex.engine.event.tracker.Event

/** Loads the images of div cards; [Event] hears how each load ends. */
interface DivImageLoader {
    fun loadImage(imageUrl: String, callback: Event): LoadReference

    fun loadImageBytes(imageUrl: String, callback: Event): LoadReference

    fun loadImage(imageUrl: String, callback: Event, priority: Int): LoadReference = loadImage(imageUrl, callback)

    fun loadImageBytes(imageUrl: String, callback: Event, priority: Int): LoadReference =
        loadImageBytes(imageUrl, callback)

    fun hasSvgSupport(): Boolean = false
}
