package com.yandex.smartcamera.multiplatform.feedback.arch

import androidx.pdf.util.ZoomUtilsApp

/** The form's view state; the mapping itself is ZoomUtilsApp's. */
internal fun FormFeature.State.toViewState(): FormViewState = ZoomUtilsApp.run { this@toViewState.toViewState() }
