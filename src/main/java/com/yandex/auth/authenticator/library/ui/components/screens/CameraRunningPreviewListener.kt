/*
 * A preview callback that accepts the camera PreviewView and does nothing with it.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.camera.view.PreviewView

internal object CameraRunningPreviewListener : (PreviewView) -> Unit {
    override fun invoke(view: PreviewView) = Unit
}
