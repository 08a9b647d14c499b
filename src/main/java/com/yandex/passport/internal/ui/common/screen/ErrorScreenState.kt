/*
 * Data an error screen shows: the throwable, identifying strings and two display flags.
 */
package com.yandex.passport.internal.ui.common.screen

data class ErrorScreenState(
    val throwable: Throwable,
    val applicationPackageName: String,
    val deviceId: String,
    val time: String,
    val isShowCancelButton: Boolean,
    val isShowPackageName: Boolean
)
