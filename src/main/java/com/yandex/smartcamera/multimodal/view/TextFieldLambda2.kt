/*
 * Supplies two composable lambda objects. One draws the outlined text-field decoration around a
 * given inner field, with no padding and no border. The other stacks a continue button over a
 * change-account button in a column. hasCta picks fixed or shared heights for the buttons, and
 * both buttons are disabled while hasDoctype is false.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp

import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.ChangeAccountButton
import com.yandex.browser.profile.login.impl.internal.oldusermigration.view.buttons.ContinueButton

private class TextFieldDecorationLambda(
    private val value: String,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val label: @Composable () -> Unit,
) : @Composable (@Composable () -> Unit) -> Unit {

    @OptIn(ExperimentalMaterialApi::class)
    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        // Arguments are passed by position in the decoration box's order, so isError is the
        // literal false and no visual transformation is applied. Reordering them would bind values
        // to the wrong parameters. Zero padding and an empty border slot leave spacing and outline
        // to the caller.
        TextFieldDefaults.OutlinedTextFieldDecorationBox(
            value,
            innerTextField,
            enabled,
            singleLine,
            VisualTransformation.None,
            interactionSource,
            false,
            label,
            contentPadding = PaddingValues(0.dp),
            border = {},
        )
    }
}

/**
 * Usable as AnimatedVisibility content: the passed scope is accepted, and the layout depends only
 * on the captured flags and callbacks.
 */
private class TextFieldLambda2(
    private val modifier: Modifier,
    private val hasDoctype: Boolean,
    private val onOpenFinalModal: () -> Unit,
    private val hasCta: Boolean,
    private val onOpenAddAccount: () -> Unit,
) : @Composable (AnimatedVisibilityScope) -> Unit {

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            val ctaHasSpecificHeight = hasCta
            // With hasCta each button is 48dp tall. Otherwise each takes weight 1 with fill, so
            // two buttons in a 200dp column get 100dp each.
            val ctaButtonsAdditionalModifiers = if (ctaHasSpecificHeight) {
                Modifier.height(48.dp)
            } else {
                Modifier.weight(1f, true)
            }
            // The same modifier object sizes both buttons, so they always share one sizing rule.
            ContinueButton(disabled = !hasDoctype, onClick = onOpenFinalModal, modifier = ctaButtonsAdditionalModifiers)
            // Spacers are added only in fixed-height mode, where weighted buttons are not already
            // filling the column.
            if (ctaHasSpecificHeight) {
                Spacer(Modifier.height(16.dp))
            }
            ChangeAccountButton(disabled = !hasDoctype, modifier = ctaButtonsAdditionalModifiers, onClick = onOpenAddAccount)
            if (ctaHasSpecificHeight) {
                Spacer(Modifier.height(16.dp))
            }
        }
    }
}
