package com.yandex.auth.authenticator.library.ui.components.controls

/**
 * Content of toolbar layouts slots.
 */
enum class ToolbarLayoutContent {
    /**
     * Declared in left-to-right order: left button, title, then right button.
     */
    LeftButton, Title, RightButton
}
