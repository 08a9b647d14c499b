/*
 * Supplies the text inside a button row as a composable that takes a RowScope. Id 0 shows the
 * item's dismiss button text and any other id shows its confirm text. Both use the theme's
 * bodyMRegular style, centred and wrapped to their content size. Only the string resource and the
 * colour differ: primary for dismiss and primary-dark for confirm. The delegated function is
 * picked once, at construction, so the id cannot change afterwards.
 */
package com.yandex.chatlist.presentation.common.views.bottomsheet

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.galraro.cookies.stringResource
import com.yandex.chatlist.presentation.common.models.bottomsheet.ConfirmDeleteBottomSheetItem
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography

// A composable lambda is compiled to a function that also takes the composer and the change flags.
@Suppress("UNCHECKED_CAST")
class DeleteButtonsRowLabel(
    private val item: ConfirmDeleteBottomSheetItem,
    private val id: Int,
) : Function3<RowScope, Composer, Int, Unit> by (
    when (id) {
        /**
         * The RowScope argument is not used, and the text is read from the string resource on each
         * composition.
         */
        0 -> (@Composable { _: RowScope ->
            Text(
                text = stringResource(item.dismissButtonText),
                modifier = Modifier.wrapContentSize(),
                style = LocalChatListThemeTypography.current.bodyMRegular,
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                textAlign = TextAlign.Center,
            )
        })

        else -> (@Composable { _: RowScope ->
            Text(
                text = stringResource(item.confirmButtonText),
                modifier = Modifier.wrapContentSize(),
                style = LocalChatListThemeTypography.current.bodyMRegular,
                color = LocalChatListThemeColors.current.textAndIconPrimaryDark,
                textAlign = TextAlign.Center,
            )
        })
    } as Function3<RowScope, Composer, Int, Unit>
)
