/*
 * Composes the outlined password text field shown inside the overlay. It builds a full-width
 * padded modifier with a minimum height taken from LocalDimensions, attaches focusRequester, and
 * then adds merged semantics from a remembered block built from the incorrect-password string,
 * semanticsState and passwordIncorrect. Text, fill and stroke colors come from LocalPaletteColors
 * and switch on enabled, and masking switches on passwordVisible. The semantics block, the done
 * action and the value-change handler are each cached in composer slots and rebuilt only when one
 * of their captured keys changes. The three rememberedValue reads therefore happen in a fixed
 * order on every pass.
 */
package com.yandex.browser.pdf.ui.compose

import com.yandex.browser.pdf.ui.compose.theme.PdfViewerCompositionsKt.LocalPaletteColors
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.OffsetKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.DefaultTextFieldColors
import androidx.compose.material.OutlinedTextFieldKt
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Typography
import androidx.compose.material.TypographyKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.Thread_jvmAppKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusTraversalKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.SemanticsModifierKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.`Transformations$$ExternalSyntheticLambda2`

import com.galraro.cookies.CommonKt
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerCompositionsKt
import com.yandex.browser.pdf.ui.compose.theme.PdfViewerDimensions
import com.yandex.smartcamera.compose.e2e.dialog.`DialogEdgeToEdgeKt$$ExternalSyntheticLambda2`
import com.yandex.smartcamera.multimodal.view.`FuturisTextInputKt$$ExternalSyntheticLambda15`

class PdfViewerPasswordOverlayLambda8 : Function2<Composer, Int, Unit> {

    /**
     * Attached to the field modifier so that other code holding the same requester can move focus
     * into the field.
     */
    val focusRequester: FocusRequester
    val semanticsState: State<*>
    val passwordIncorrect: MutableState<*>
    val enabled: Boolean
    val onEvent: Function1<*, *>
    val password: MutableState<*>
    val text: String
    val interactionSource: MutableInteractionSource
    val passwordVisible: MutableState<*>

    constructor(
        focusRequester: FocusRequester,
        semanticsState: State<*>,
        passwordIncorrect: MutableState<*>,
        enabled: Boolean,
        onEvent: Function1<*, *>,
        password: MutableState<*>,
        text: String,
        interactionSource: MutableInteractionSource,
        passwordVisible: MutableState<*>
    ) {
        this.focusRequester = focusRequester
        this.semanticsState = semanticsState
        this.passwordIncorrect = passwordIncorrect
        this.enabled = enabled
        this.onEvent = onEvent
        this.password = password
        this.text = text
        this.interactionSource = interactionSource
        this.passwordVisible = passwordVisible
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        val shouldRun = (changed and 3) != 2
        val impl = composer as ComposerImpl
        if (impl.shouldExecute(shouldRun, changed and 1)) {
            // The resolved string is captured by the semantics block and is also one of that
            // block's keys, so a locale change rebuilds the block.
            val incorrectPasswordText = CommonKt.stringResource(
                impl,
                com.yandex.yazeka.R.string.bro_pdf_viewer_incorrect_password_text
            )
            // Used for both the start and end padding; the top padding is 12 and the bottom
            // padding is 0.
            val horizontalPadding = 20f
            // Because the minimum size is applied after the padding, the inputMinHeight minimum
            // covers the field inside the padding, and a NaN width leaves the minimum width
            // unspecified.
            val modifier = FocusTraversalKt.focusRequester(
                SizeKt.`defaultMinSize_VpY3zN4`(
                    OffsetKt.`padding_qDBjuR0$default`(
                        SizeKt.fillMaxWidth(Modifier.Companion, 1.0f),
                        horizontalPadding,
                        12f,
                        horizontalPadding,
                        0.0f,
                        8
                    ),
                    Float.NaN,
                    (impl.consume(PdfViewerCompositionsKt.LocalDimensions) as PdfViewerDimensions).inputMinHeight
                ),
                focusRequester
            )
            val semanticsState = this.semanticsState
            // Each changed call also records the argument in the slot table, so these comparisons
            // must run on every pass, even when an earlier one already reports a change.
            val semanticsChanged = impl.changed(semanticsState)
            val passwordIncorrect: State<*> = this.passwordIncorrect
            val semanticsKeysChanged =
                semanticsChanged or impl.changed(passwordIncorrect) or impl.changed(incorrectPasswordText)
            var semanticsBlock = impl.rememberedValue()
            val empty = Composer.Companion.Empty
            // Empty means no value is cached yet, as on first composition, so the block is created
            // then or whenever one of the three keys changes.
            if (semanticsKeysChanged || semanticsBlock === empty) {
                semanticsBlock = `Transformations$$ExternalSyntheticLambda2`(
                    incorrectPasswordText,
                    semanticsState,
                    passwordIncorrect,
                    15
                )
                impl.updateRememberedValue(semanticsBlock)
            }
            // Passing true merges the field's descendant semantics into this node, to which the
            // remembered block adds its own properties.
            val semanticsModifier =
                SemanticsModifierKt.semantics(modifier, true, semanticsBlock as Function1<Any?, Unit>)
            val password = this.password
            // The field is driven by a TextFieldValue stored in the password state, so the cast
            // fails if any other type is stored.
            val value = password.value as TextFieldValue
            // The field uses body2 from LocalTypography, copied with a few overrides.
            val style: TextStyle = TextStyle.`copy_p1EtxEg$default`(
                (impl.consume(TypographyKt.LocalTypography) as Typography).body2,
                0L, 0L, null, null, 0L, 5, 0L, null, null, 16744447
            )
            val isError = passwordIncorrect.value as Boolean
            val passwordVisible = this.passwordVisible
            // When passwordVisible is false, each character is drawn as '*', and when it is true,
            // the text is shown as typed.
            val transformation: VisualTransformation = if (passwordVisible.value as Boolean)
                VisualTransformation.None else PasswordVisualTransformation('*')
            val enabled = this.enabled
            val textAndIconsColor: Long
            // Each branch opens its own replace group with a distinct key, so toggling enabled
            // swaps groups cleanly instead of mismatching slot contents.
            if (enabled) {
                impl.startReplaceGroup(-2094075908)
                textAndIconsColor = impl.consume(LocalPaletteColors).textAndIconsQuaternary
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-2093970818)
                textAndIconsColor = impl.consume(LocalPaletteColors).textAndIconsDisabled
                impl.endReplaceGroup()
            }
            val backgroundColor: Long
            // When enabled is true the background is transparent; when false it uses
            // appliedControlSecondary, giving a disabled field a filled look.
            if (enabled) {
                impl.startReplaceGroup(-2093811633)
                // The group is opened and closed even though nothing is read inside it, which
                // keeps both branches structurally parallel.
                impl.endReplaceGroup()
                backgroundColor = Color.Transparent
            } else {
                impl.startReplaceGroup(-2093724709)
                backgroundColor = impl.consume(LocalPaletteColors).appliedControlSecondary
                impl.endReplaceGroup()
            }
            val onControlColor = impl.consume(LocalPaletteColors).onAppliedControlSecondary
            val textColor = impl.consume(LocalPaletteColors).onAppliedControlSecondary
            val firstStrokeColor: Long
            // When enabled is true both strokes use appliedStroke; when false both become
            // transparent, so a disabled field shows no outline.
            if (enabled) {
                impl.startReplaceGroup(-2093396667)
                firstStrokeColor = impl.consume(LocalPaletteColors).appliedStroke
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-2093300753)
                impl.endReplaceGroup()
                firstStrokeColor = Color.Transparent
            }
            val secondStrokeColor: Long
            if (enabled) {
                impl.startReplaceGroup(-2093151643)
                secondStrokeColor = impl.consume(LocalPaletteColors).appliedStroke
                impl.endReplaceGroup()
            } else {
                impl.startReplaceGroup(-2093055729)
                impl.endReplaceGroup()
                secondStrokeColor = Color.Transparent
            }
            // The palette colors computed above are passed positionally, together with the palette
            // error color and a transparent slot.
            val colors: DefaultTextFieldColors = TextFieldDefaults.outlinedTextFieldColors_dx8h9Zs(
                textColor,
                backgroundColor,
                onControlColor,
                0L,
                firstStrokeColor,
                secondStrokeColor,
                Color.Transparent,
                impl.consume(LocalPaletteColors).error,
                textAndIconsColor,
                0L,
                impl,
                1572370
            )
            val keyboardOptions = KeyboardOptions.`copy_INvB4aQ$default`(7)
            val onEvent = this.onEvent
            // The done action is cached and rebuilt only when onEvent or the password state object
            // changes identity.
            val doneKeysChanged = impl.changed(onEvent) or impl.changed(password)
            var onDone = impl.rememberedValue()
            if (doneKeysChanged || onDone === empty) {
                onDone = `FuturisTextInputKt$$ExternalSyntheticLambda15`(onEvent, password, 1)
                impl.updateRememberedValue(onDone)
            }
            // Only the done action is supplied; the other keyboard actions are left null.
            val keyboardActions = KeyboardActions(onDone as Function1<Any?, Unit>, null, null, 62)
            val passwordChanged = impl.changed(password)
            val text = this.text
            // The value-change handler depends on password, text and passwordIncorrect, so a
            // change to any one of them replaces the cached handler.
            val valueKeysChanged = passwordChanged or impl.changed(text) or impl.changed(passwordIncorrect)
            var onValueChange = impl.rememberedValue()
            if (valueKeysChanged || onValueChange === empty) {
                onValueChange = `Transformations$$ExternalSyntheticLambda2`(text, password, passwordIncorrect, 16)
                impl.updateRememberedValue(onValueChange)
            }
            // The interactionSource is shared with the parent overlay, so interaction events from
            // this field can be observed there.
            OutlinedTextFieldKt.OutlinedTextField(
                value,
                onValueChange as Function1<Any?, Unit>,
                semanticsModifier,
                false,
                style,
                PdfViewerMainScreenKt.`_lambda$_1460819685`,
                Thread_jvmAppKt.rememberComposableLambda(
                    -2139239463,
                    impl,
                    `DialogEdgeToEdgeKt$$ExternalSyntheticLambda2`(passwordVisible, 1)
                ),
                isError,
                transformation,
                keyboardOptions,
                keyboardActions,
                true,
                0,
                0,
                this.interactionSource,
                null,
                colors,
                impl,
                817889280
            )
        } else {
            // With no relevant changes, the previously composed text field is kept without
            // recomputing colors or handlers.
            impl.skipToGroupEnd()
        }
    }

}
