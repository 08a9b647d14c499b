package com.yandex.smartcam

/**
 * Asks the mode to open its multimodal input dialog.
 */
data object ShowMultimodalDialogAction : ModeAction
