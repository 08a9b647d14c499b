package com.yandex.attachments.common.ui

/**
 * Pairs a target with the classId that picks its behaviour.
 */
class EditorBrickTouchListener(
    @JvmField val target: Any,
    // Selects which of the merged behaviours runs.
    @JvmField val classId: Int
)
