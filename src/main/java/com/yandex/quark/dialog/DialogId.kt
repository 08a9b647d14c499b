package com.yandex.quark.dialog

/**
 * Names a dialog. A null [id] stands for the main dialog.
 */
data class DialogId @JvmOverloads constructor(
    val id: String? = null,
    val type: DialogType = DialogType.ALICE,
)
