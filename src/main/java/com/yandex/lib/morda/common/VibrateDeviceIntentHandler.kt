/*
 * Turns a deep link's authority into a vibration pattern and plays it, first unwrapping an
 * app-specific scheme when that succeeds.
 */
package com.yandex.lib.morda.common

import android.content.Intent
import androidx.core.net.toUri
import coil.util._FileSystems
import com.yandex.browser.base.compat.Vibe
import com.yandex.browser.base.utils.Vibrator
import com.yandex.browser.utils.unwrapSpecificAppScheme
import java.util.Locale

public class VibrateDeviceIntentHandler(public val vibrator: Vibrator) {
    public fun handle(intent: Intent?) {
        if (_FileSystems.canHandleIntent(intent) && intent != null) {
            val uri = intent.data ?: return

            val unwrappedUri = uri.unwrapSpecificAppScheme()?.toUri() ?: uri
            val vibeCompatType = unwrappedUri.authority?.lowercase()
            // Matches case-insensitively with Locale.ROOT against Vibe entry names; a missing or
            // unknown authority falls back to Vibe.DEFAULT.
            val vibe = Vibe.entries.firstOrNull { vibeCompatType == it.name.lowercase(
                Locale.ROOT
            ) } ?: Vibe.DEFAULT
            vibrator.vibrate(vibe)
        }
    }
}
