package com.yandex.iot.wakelock.state

import org.zaldaren.compound.State

/**
 * Both fields default to false, and Reset returns exactly this default.
 */
data class WakelockState(
    /**
     * Флаг KeepScreenOn для JS приложений
     */
    val keepScreenOnJsFlag: Boolean = false,

    /**
     * Активна (в foreground) ли сейчас хоть одна активити.
     */
    val activityResumed: Boolean = false,
) : State
