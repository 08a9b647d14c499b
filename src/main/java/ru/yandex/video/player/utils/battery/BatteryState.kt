/*
 * Immutable snapshot of battery charge percentage, charging status and power-save mode.
 */
package ru.yandex.video.player.utils.battery

import androidx.annotation.Keep

@Keep
data class BatteryState(val batteryPercentage: Int,
                        val isCharging: Boolean,
                        val isPowerSaveMode: Boolean)
