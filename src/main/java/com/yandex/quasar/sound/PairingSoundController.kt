/*
 * Plays a sound that carries Wi-Fi network details to a speaker. play sets the music stream to a
 * fraction of its maximum after saving the old level, maps the security type to a code, and
 * launches CouponService on the caller's scope with a callback that wraps play's continuation.
 * play suspends until that callback or cancellation resumes it, or returns PREVIOUS_NOT_FINISHED
 * at once when currentSoundCallback is set. restoreVolume puts the saved level back and clears it.
 */
package com.yandex.quasar.sound

import android.content.Context
import android.media.AudioManager

import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.ConnectionPoolApp as ConnectionPool

class PairingSoundController(
    context: Context,
) {

    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    var currentSoundCallback: ConnectionPool? = null
    var playSoundJob: Job? = null
    var oldVolume: Int? = null

    /**
     * Отправляет звуковой сигнал, содержащий всю необходимую информацию для колонки
     *
     * @param ssid ssid сети, к которой необходимо подключить колонку
     * @param bssid BSSID сети, к которой необходимо подключить колонку
     * @param isHidden Флаг, скрыта ли Wi-Fi сеть
     * @param securityType Тип шифрования сети
     * @param password Пароль
     * @param volumeFraction Громкость воспроизведения звука. Вещественное число от 0 до 1. Сохраняется предыдущее значение.
     *
     */
    suspend fun play(
        scope: CoroutineScope,
        ssid: String,
        bssid: String,
        isHidden: Boolean,
        securityType: String?,
        password: String?,
        volumeFraction: Float,
    ): PairingSoundError? = suspendCancellableCoroutine { continuation ->
        val safeContinuation = SafeCancellableContinuationWrapper(continuation)
        // The 15 is passed through unchanged; apart from cancellation, this callback is the only
        // way the else branch resumes the continuation.
        val soundCallback = ConnectionPool(safeContinuation, 15)
        if (KLog.delegate.isEnabled()) KLog.print(2, null, "play()")
        if (currentSoundCallback != null) {
            if (KLog.delegate.isEnabled()) KLog.print(5, null, "Previous sound wasn't finished")
            safeContinuation.resumeWith(Result.success(PairingSoundError.PREVIOUS_NOT_FINISHED))
        } else {
            // Saved before the change so restoreVolume can return to it.
            oldVolume = audioManager.getStreamVolume(AudioManager.STREAM_MUSIC)
            // The level is the maximum times volumeFraction, truncated: a maximum of 15 and a
            // fraction of 0.5 give 7. Flags 0 means no volume UI is shown.
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                (audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC) * volumeFraction).toInt(),
                0,
            )
            // Matching is exact and case-sensitive, so null or any other string, such as "WPA",
            // gives 4.
            val securityCode =
                when (securityType) {
                    "wep" -> 2
                    "wpa" -> 3
                    "none" -> 5
                    "open" -> 1
                    else -> 4
                }

            playSoundJob = scope.launch {
                CouponService(
                    securityCode = securityCode,
                    password = password,
                    isHiddenSsid = isHidden,
                    ssid = ssid,
                    bssid = bssid,
                    soundCallback = soundCallback,
                )
            }
        }
    }

    fun restoreVolume() {
        if (KLog.delegate.isEnabled()) KLog.print(2, null, "restoreVolume")
        // With nothing saved, the volume is left alone; clearing afterwards makes a repeated call
        // a no-op.
        oldVolume?.let { volume ->
            audioManager.setStreamVolume(
                AudioManager.STREAM_MUSIC,
                volume,
                0,
            )
        }
        oldVolume = null
    }
}
