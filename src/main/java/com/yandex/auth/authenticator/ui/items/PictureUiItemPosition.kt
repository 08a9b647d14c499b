/*
 * Names the four corners of a two-by-two picture grid.
 */
package com.yandex.auth.authenticator.ui.items

enum class PictureUiItemPosition {
    TOP_LEFT, TOP_RIGHT, BOTTOM_LEFT, BOTTOM_RIGHT
}
