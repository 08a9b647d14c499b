package com.yandex.browser.profile.login.impl.internal.view

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.yandex.browser.profile.login.impl.internal.theme.ProfileLoginCompositionsKt.LocalCustomDimens

@Composable
@JvmName("ProfileButton_K2djEUw")
fun ProfileButton(
    text: String,
    backgroundColor: Color,
    contentColor: Color,
    modifier: Modifier = Modifier,
    enabled: Boolean,
    isLoading: Boolean = false,
    onClick: () -> Unit,
) {
    val shape = RoundedCornerShape(LocalCustomDimens.current.buttonShapeRadius)
    // Disabled colors keep 30% of the given alpha. Example: alpha 1.0 becomes 0.3.
    val colors = ButtonDefaults.buttonColors(
        backgroundColor = backgroundColor,
        contentColor = contentColor,
        disabledBackgroundColor = backgroundColor.copy(alpha = backgroundColor.alpha * 0.3f),
        disabledContentColor = contentColor.copy(alpha = contentColor.alpha * 0.3f),
    )
    Button(
        onClick = onClick,
        modifier = modifier.fillMaxWidth().height(48.dp),
        enabled = enabled,
        shape = shape,
        colors = colors,
        contentPadding = PaddingValues(horizontal = 16.dp),
    ) {
        if (isLoading) {
            CircularProgressIndicator(color = contentColor)
        } else {
            Text(text = text, color = contentColor)
        }
    }
}
