/*
 * Plays a short predefined click vibration on the device's default vibrator, which is looked up
 * once from the application context when the class is constructed.
 */
package com.yandex.auth.authenticator.library.ui.utils

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager

import com.yandex.auth.authenticator.library.di.ApplicationContext

import javax.inject.Inject

class HapticFeedback @Inject constructor(
    @ApplicationContext context: Context
) {
    /**
     * From API 31 the vibrator comes from VibratorManager. Earlier releases ask for the Vibrator
     * service directly, and the !! throws during construction if that service is null.
     */
    private val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
        val vibratorManager =
            context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
        vibratorManager.defaultVibrator
    } else {
        context.getSystemService(Vibrator::class.java)!!
    }

    private fun getEffect(): VibrationEffect {
        return VibrationEffect.createPredefined(VibrationEffect.EFFECT_CLICK)
    }

    fun notificationFeedback() {
        // On hardware without a vibrator the method returns early, so no effect is requested.
        if (!vibrator.hasVibrator()) {
            return
        }
        vibrator.vibrate(getEffect())
    }
}
