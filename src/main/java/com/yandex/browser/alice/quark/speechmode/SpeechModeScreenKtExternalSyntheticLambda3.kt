/*
 * Callable that renders one composable, chosen by classId, using the stored text: the speech-mode
 * stub, a centered icon, highlighted warning text, or Text in one of several styles. invoke takes
 * the Composer and change flags as untyped arguments, settles the flags, and runs Body with them.
 */
package com.yandex.browser.alice.quark.speechmode

import androidx.compose.foundation.layout.Box
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.AnchoredGroupPathApp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import com.yandex.browser.profile.login.impl.internal.deleteprofile.view.DeleteProfileHighlightedText
import com.yandex.browser.profile.login.impl.internal.utils.getPaletteColors
import com.yandex.smartcamera.compose.kit.LocalTypography as LocalSmartCameraTypography

internal class SpeechModeScreenKtExternalSyntheticLambda3 : Function2<Any?, Any?, Unit> {

    val text: String
    val classId: Int

    /**
     * Stores the given classId, which selects the Body branch.
     */
    constructor(text: String, classId: Int, unused: Byte) {
        this.classId = classId
        this.text = text
    }

    // Always selects the first variant, whatever id is given
    constructor(text: String, unused: Int) {
        this.classId = 0
        this.text = text
    }

    override fun invoke(p1: Any?, p2: Any?) {
        // Variant 0 ignores p2 and computes fixed flags, while every other variant requires p2 to
        // be an Int or the cast throws.
        val changed = if (classId == 0) AnchoredGroupPathApp.updateChangedFlags(7) else p2 as Int
        // The composable lambda is called through the Function2<Composer, Int, Unit> type, so p1
        // must be a Composer or a ClassCastException follows.
        val body: @Composable () -> Unit = { Body() }
        @Suppress("UNCHECKED_CAST")
        (body as Function2<Composer, Int, Unit>)(p1 as Composer, changed)
    }

    @Composable
    private fun Body() {
        when (classId) {
            0 -> SpeechModeStub(text)
            1 -> Box(contentAlignment = Alignment.Center) {
                // Here text serves as the icon's content description.
                Icon(
                    painterResource(com.yandex.yazeka.R.drawable.bro_autofill_copy_icon_light),
                    text,
                    tint = MaterialTheme.colors.onBackground,
                )
            }
            // The text is passed together with a fixed string resource id.
            2 -> DeleteProfileHighlightedText(
                com.yandex.yazeka.R.string.profile_login_partial_sync_warning_description_2,
                text,
                textColor = getPaletteColors().textIconsPrimary,
            )
            3 -> Text(text, textAlign = TextAlign.Start, style = MaterialTheme.typography.h5)
            // Uses subtitle1 with its weight forced to Normal. Any classId above 4 or below 0
            // falls to body1 from the smart camera typography.
            4 -> Text(
                text,
                textAlign = TextAlign.Start,
                style = MaterialTheme.typography.subtitle1.copy(fontWeight = FontWeight.Normal),
            )
            else -> Text(text, style = LocalSmartCameraTypography.current.body1)
        }
    }
}
