/*
 * Holds the shared layout sizes for the UI components as constants, grouped by the screen or
 * widget they belong to.
 */
package com.yandex.auth.authenticator.library.ui.components

object Constants {
    /**
     * Values are plain numbers with no unit attached, so callers must convert them to dp or sp
     * themselves.
     */
    object Common {
        const val PADDING = 24
        const val SMALL_PADDING = 12
        const val SPACER = 16
        const val SMALL_SPACER = 8
        const val TEXT_PADDING = 16
        const val TOOLBAR_BUTTON_SIZE = 24
        const val SNACKBAR_HEIGHT = 44
        const val LOGO_HEIGHT = 44
        const val LOGO_WIDTH = 106
        const val TIMEBAR_HEIGHT = 8
        const val TIMEBAR_WIDTH = 156
        const val SHEET_SECTION_CORNER_RADIUS = 24
        const val TEXT_FIELD_HEIGHT = 64
        const val COMMON_BUTTON_HEIGHT = 44
        const val ICON_BACKGROUND_HEIGHT = 44
        const val ACTION_BUTTON_HEIGHT = 56
        const val ICON_SIZE = 24
        const val LARGE_AVATAR = 64
        const val PROGRESS_INDICATOR_SIZE = 44
        /**
         * Equals PADDING (24), but the two are separate constants, so changing one leaves the
         * other alone.
         */
        const val LARGE_PADDING = 24
        const val LARGE_SPACER = 32
        const val TITLE_SUBTITLE_PADDING = 8
        const val CELL_HEIGHT = 48
        const val CELL_GAP = 6
        /**
         * This is the only Long here, so it can go straight to a Long duration parameter without
         * conversion.
         */
        const val SHEET_ANIMATION_DELAY = 150L
    }

    object LargeAvatar {
        const val OVERLAY_SIZE = 20
        const val ICON_SIZE = 44
    }

    object OtpScreen {
        const val TAB_BAR_HEIGHT = 56
        const val AVATAR_HEADER_HEIGHT = 36
    }

    object Numpad {
        const val WIDTH = 280
        const val HEIGHT = 288
    }

    object LandingScreen {
        const val SEARCH_PANEL_HEIGHT = 44
        const val MIN_IMAGE_HEIGHT = 130
        /**
         * Same name as Common.CELL_HEIGHT (48) but a different value, so references must name the
         * enclosing object.
         */
        const val CELL_HEIGHT = 68
        const val SEARCH_PANEL_GAP = 12
        const val CONTROLS_PANEL_HEIGHT = 48
    }
}
