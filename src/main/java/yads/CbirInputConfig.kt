package yads

import com.yandex.smartcamera.multimodal.arch.InputDialogFeature

/** How the multimodal input dialog opens: its style, what the input targets, and the starting text. */
data class CbirInputConfig(
    val dialogStyle: InputDialogFeature.DialogStyle,
    val inputTarget: InputDialogFeature.InputTarget,
    val text: String,
)
