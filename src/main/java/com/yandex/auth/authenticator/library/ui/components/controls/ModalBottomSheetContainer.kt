/*
 * Lets the caller open and close a Material modal bottom sheet through an isExpanded flag. An
 * effect keyed on the flag calls show or hide on remembered sheet state, after a short delay when
 * system transition animations are off. Sheet shape and background come from ExtendedTheme.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import android.provider.Settings
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.platform.LocalContext
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import kotlinx.coroutines.delay

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalBottomSheetContainer(
    isExpanded: Boolean,
    onConfirmValueChange: (ModalBottomSheetValue) -> Boolean,
    sheetContent: @Composable ColumnScope.() -> Unit,
    content: @Composable () -> Unit
) {
    /*
     Workaround: when system animations are disabled, show or hide
     the bottom sheet after a short delay
     */
    val workAroundMillis: Long = 50
    val context = LocalContext.current
    // A missing setting defaults to 1f, which counts as animations on.
    val animatorScale = Settings.Global.getFloat(
        context.contentResolver,
        Settings.Global.TRANSITION_ANIMATION_SCALE,
        1f,
    )
    // Only a scale of exactly zero counts, so a scale of 0.5 skips the delay.
    val animationsDisabled = animatorScale == 0f
    val bottomSheetState: ModalBottomSheetState = rememberModalBottomSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        confirmValueChange = onConfirmValueChange,
    )

    // Reruns whenever isExpanded changes, cancelling any pending show or hide, and also runs once
    // on first composition.
    LaunchedEffect(isExpanded) {
        if (animationsDisabled) {
            delay(workAroundMillis)
        }
        if (isExpanded) {
            bottomSheetState.show()
        } else {
            bottomSheetState.hide()
        }
    }

    ModalBottomSheetLayout(
        sheetContent = sheetContent,
        sheetState = bottomSheetState,
        sheetShape = ExtendedTheme.shapes.sheet,
        sheetBackgroundColor = ExtendedTheme.colors.sheetBackground,
        content = content,
    )
}
