/*
 * Accessory variants an account row can show; AccountsList picks one per item.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

enum class AccessoryType {
    NONE, REGULAR, MOVABLE, ID
}
