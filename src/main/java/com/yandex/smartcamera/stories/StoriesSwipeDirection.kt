package com.yandex.smartcamera.stories

/**
 * The anchors of a story page's swipe-to-dismiss; IDLE is the resting one.
 */
internal enum class StoriesSwipeDirection {
    IDLE
}
