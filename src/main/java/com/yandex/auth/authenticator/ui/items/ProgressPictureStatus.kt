/*
 * Three states for a picture: still in progress, succeeded or failed.
 */
package com.yandex.auth.authenticator.ui.items

enum class ProgressPictureStatus {
    PROGRESS, SUCCESS, FAILURE
}
