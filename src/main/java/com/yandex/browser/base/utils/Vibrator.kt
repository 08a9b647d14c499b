/*
 * Plays a short predefined platform haptic effect chosen by a Vibe value, and does nothing on
 * devices without a vibrator.
 */
package com.yandex.browser.base.utils

import android.app.Application
import android.os.VibrationEffect
import com.yandex.browser.base.compat.Vibe

class Vibrator(private val context: Application) {

    private val vibratorService: android.os.Vibrator? by lazy {
        context.getSystemService(android.os.Vibrator::class.java)
    }

    fun vibrate(vibe: Vibe) {
        // Returns quietly when the lazily fetched service is null or reports no vibrator hardware.
        val vibrator = vibratorService?.takeIf { it.hasVibrator() } ?: return
        // Maps the vibe to a predefined platform effect.
        val effect = when (vibe.ordinal) {
            // Ordinal 1, and any ordinal above 3, fall through to EFFECT_CLICK.
            0 -> VibrationEffect.EFFECT_TICK
            2 -> VibrationEffect.EFFECT_HEAVY_CLICK
            3 -> VibrationEffect.EFFECT_DOUBLE_CLICK
            else -> VibrationEffect.EFFECT_CLICK
        }
        vibrator.vibrate(VibrationEffect.createPredefined(effect))
    }

}
