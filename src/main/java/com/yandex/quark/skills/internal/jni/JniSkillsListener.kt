/*
 * Callbacks that NativeSkills registers with native code to close, open or retitle dialogs.
 */
package com.yandex.quark.skills.internal.jni

internal interface JniSkillsListener {
    fun handleCloseDialog(dialogId: String)
    fun handleOpenDialog(openDialogActionProto: ByteArray)
    fun handleUpdateDialogInfo(title: String, imageUrl: String)
}
