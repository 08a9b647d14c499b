/*
 * Fills a button-style row with a 24 dp lock icon followed by a label set in the theme's button
 * text style.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.absolutePadding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * The icon has no content description, so screen readers skip it and rely on the text beside it;
 * the 8 dp absolute left padding spaces the label from the icon and stays on the left even in
 * right-to-left layouts.
 */
internal val LoginInformationSheetLambda1: @Composable RowScope.() -> Unit = {

    Icon(
        painter = painterResource(id = R.drawable.yandex_key_lock_icon),
        contentDescription = null,
        modifier = Modifier.size(24.dp)
    )
    Text(
        modifier = Modifier.absolutePadding(left = 8.dp),
        text = stringResource(id = R.string.yandex_key_prohibit_login_button_title),
        style = ExtendedTheme.textStyles.buttonLabel
    )
}
