package com.yandex.chatlist.presentation.common.views.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import coil.util._Lifecycles
import com.yandex.chatlist.presentation.chatlist.viewmodel.OnChangeDeleteTabsMenuVisibility
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.chatlist.presentation.common.models.menu.MenuUiItem
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.chatlist.presentation.common.views.topbar.TopBarCircleIcon
import com.yandex.yazeka.R

@Composable
fun TabsTitle(
    menuState: MenuState,
    modifier: Modifier,
    onCommand: (Any?) -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = stringResource(R.string.yazeka_chatlist_tabs_title),
                modifier = Modifier.wrapContentSize(),
                color = LocalChatListThemeColors.current.textAndIconPrimary,
                style = LocalChatListThemeTypography.current.titleM,
            )
            TabsGridMenuButton(menuState, onCommand)
        }
    }
}

/**
 * The tabs title's "more" button with its drop-down menu: the button and a dismiss both toggle the
 * menu through [OnChangeDeleteTabsMenuVisibility].
 */
@Composable
fun TabsGridMenuButton(menuState: MenuState, onCommand: (Any?) -> Unit) {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        TopBarCircleIcon(
            modifier = Modifier.size(48.dp).testTag("tabs_grid_menu_button"),
            painter = painterResource(R.drawable.ic_chatlist_more_horizontal_20_dp),
            contentDescription = stringResource(R.string.yazeka_chatlist_more_description),
            onClick = { onCommand(OnChangeDeleteTabsMenuVisibility) },
        )
        _Lifecycles.ExpandableDropDownMenu(
            state = menuState,
            title = stringResource(R.string.yazeka_chatlist_close_all_tabs_popup_text),
            onDismissRequest = { onCommand(OnChangeDeleteTabsMenuVisibility) },
            modifier = Modifier.wrapContentSize().align(Alignment.End).clip(RoundedCornerShape(16.dp)).testTag("close_all_tabs_popup"),
        )
    }
}

/**
 * The menu's items, described to accessibility by [title]; a click runs the item's action, then
 * dismisses the menu.
 */
@Composable
fun ExpandableDropDownMenuItems(state: MenuState, onDismissRequest: () -> Unit, contentPadding: PaddingValues, title: String) {
    Column(modifier = Modifier.padding(contentPadding).semantics { contentDescription = title }) {
        for (item in state.data) {
            val menuItem = item as MenuUiItem
            DropdownMenuItem(
                text = {
                    Text(
                        text = stringResource(menuItem.title),
                        color = LocalChatListThemeColors.current.textAndIconPrimary,
                        style = LocalChatListThemeTypography.current.bodyMMedium,
                    )
                },
                onClick = {
                    menuItem.onClick.invoke()
                    onDismissRequest()
                },
            )
        }
    }
}
