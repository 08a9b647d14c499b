/*
 * Chooses the content of a menu popup from a list of menu items and a content type: ALL hands the
 * list to MenuList, while CARDS and PERSONAL_DATA show only an empty-state text when the list is
 * empty, or a 16 dp spacer otherwise.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.view.menu

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetPlainText
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList

/**
 * Which content the lambda renders.
 */
private enum class PopupType { ALL, CARDS, PERSONAL_DATA }

/**
 * The type defaults to ALL, so passing only the list yields the full menu.
 */
private class MenuPopupLambda(
    private val list: ImmutableList<MenuItemData>,
    private val type: PopupType = PopupType.ALL
) {

    @Composable
    operator fun invoke(
        p1: Any,
    ) = when (type) {
        PopupType.ALL -> MenuList(list)

        PopupType.CARDS -> {
            // The empty text gets 16 dp of horizontal padding; a non-empty list yields just
            // vertical spacing, not its items.
            if (list.isEmpty()) {
                AccessorySheetPlainText(
                    text = stringResource(R.string.bro_autofill_empty_cards_text),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }

        // Works the same as CARDS but with the personal-data empty text.
        PopupType.PERSONAL_DATA -> {
            if (list.isEmpty()) {
                AccessorySheetPlainText(
                    text = stringResource(R.string.bro_autofill_empty_personal_data_text),
                    modifier = Modifier.padding(horizontal = 16.dp),
                )
            } else {
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
