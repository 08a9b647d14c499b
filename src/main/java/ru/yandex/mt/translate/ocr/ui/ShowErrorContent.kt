/*
 * Draws either an error view or a tinted icon, chosen by an integer fixed at construction. The
 * single ocrError field serves as the error argument in one case and as a drawable resource id in
 * the others.
 */
package ru.yandex.mt.translate.ocr.ui

import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import com.yandex.yazeka.R
import ru.yandex.mt.compose.components.LocalColorScheme
import ru.yandex.mt.compose.ui.kit.theme.*
import ru.yandex.mt.compose.components.`Space$Xl`
import androidx.compose.ui.unit.dp

/**
 * ocrError and stringResId are expected to be Android resource ids, and stringResId is read only
 * by the icon branches.
 */
internal class ShowErrorContent(
    private val ocrError: Int,
    private val stringResId: Int,
    private val classId: Int
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // classId selects whether this renders the error screen or one of the icon variants
        when (classId) {
            // ocrError goes to ShowError as its errorMessage, so here it is not read as a
            // drawable.
            0 -> ShowError(errorMessage = ocrError)
            // This variant alone fixes the icon size and takes its tint from an app color
            // resource, not from the theme.
            1 -> Icon(
                painter = painterResource(id = ocrError),
                contentDescription = stringResource(id = stringResId),
                modifier = Modifier.size(`Space$Xl`.dp24.dp),
                tint = colorResource(id = R.color.mt_ocr_language_bar_text_color)
            )
            // Values 2, 3 and beyond, and negatives, all give an unsized icon tinted with the
            // theme's primary control text color.
            2 -> Icon(
                painter = painterResource(id = ocrError),
                contentDescription = stringResource(id = stringResId),
                tint = LocalColorScheme.current.colorControlPrimaryText,
            )
            else -> Icon(
                painter = painterResource(id = ocrError),
                contentDescription = stringResource(id = stringResId),
                tint = LocalColorScheme.current.colorControlPrimaryText,
            )
        }
    }
}
