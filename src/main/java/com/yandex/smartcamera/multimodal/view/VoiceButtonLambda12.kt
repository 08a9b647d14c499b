/*
 * Reruns one of two composables that share three captured callbacks, chosen by which constructor
 * built the object. Id 0 is the voice permission rationale; id 1 is the compliments promo view,
 * which also takes a number.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composer
import com.yandex.smartcamera.compliments.view.ComplimentsBalloonKt

class VoiceButtonLambda12 : Function2<Composer, Int, Unit> {
    val id: Int

    // changed flags for id 0, the first promo argument for id 1
    val number: Int
    val onSnackbarClick: () -> Unit
    val onShowLongerSnackbar: () -> Unit
    val onShowImageSnackbar: () -> Unit

    /**
     * The callbacks are stored in the same order for both ids, so invoke passes them unchanged to
     * either target.
     */
    constructor(onSnackbarClick: () -> Unit, onShowLongerSnackbar: () -> Unit, onShowImageSnackbar: () -> Unit, changed: Int) {
        this.id = 0
        this.onSnackbarClick = onSnackbarClick
        this.onShowLongerSnackbar = onShowLongerSnackbar
        this.onShowImageSnackbar = onShowImageSnackbar
        this.number = changed
    }

    constructor(number: Int, onSnackbarClick: () -> Unit, onShowLongerSnackbar: () -> Unit, onShowImageSnackbar: () -> Unit, flags: Int) {
        this.id = 1
        this.number = number
        this.onSnackbarClick = onSnackbarClick
        this.onShowLongerSnackbar = onShowLongerSnackbar
        this.onShowImageSnackbar = onShowImageSnackbar
    }

    override fun invoke(composer: Composer, flags: Int) {
        when (id) {
            0 -> {
                // Bit 0 is or-ed into the stored flags before the update, so 0 becomes 1 and the
                // rationale reruns as a forced call.
                TextFieldKt.VoicePermissionRationale(onSnackbarClick, onShowLongerSnackbar, onShowImageSnackbar, composer, AnchoredGroupPathApp.updateChangedFlags(number or 1))
            }

            else -> {
                // The promo view gets number as its first argument and a fixed
                // updateChangedFlags(1), whichever flags the caller had.
                ComplimentsBalloonKt.ComplimentsPromoView(number, onSnackbarClick, onShowLongerSnackbar, onShowImageSnackbar, composer, AnchoredGroupPathApp.updateChangedFlags(1))
            }
        }
    }
}
