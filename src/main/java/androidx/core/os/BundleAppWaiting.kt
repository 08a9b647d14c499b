@file:JvmName("BundleAppKt")
@file:JvmMultifileClass

package androidx.core.os

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.chatlist.presentation.common.views.topbar.TopBarCircleIcon
import coil.util._Lifecycles.Companion.ExpandableDropDownMenu
import com.galraro.cookies.stringResource
import com.yandex.browser.lib.customtab.omnibar.compose.theme.fontFamily
import com.yandex.browser.lib.customtab.omnibar.compose.view.LocalThemeStrategyKt.LocalThemeStrategy
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel
import com.yandex.chatlist.presentation.common.models.menu.MenuState
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.yazeka.R

// Moved, bodies unchanged, out of the Bundle.kt part, so that part no longer waits on the chat
// list's and the custom tab's classes.

@Composable internal fun AllChatsTopBarBlock(state: MenuState, modifier: Modifier, onIntent: (AllChatsViewModel.Event) -> Unit) {
    Row(modifier = modifier, horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        TopBarCircleIcon(modifier = Modifier.size(48.dp).testTag("all_chats_top_bar_back_button"), painter = painterResource(R.drawable.ic_chatlist_back_20_dp), contentDescription = stringResource(R.string.yazeka_chatlist_back_description), onClick = { onIntent(AllChatsViewModel.Event.OnBackClicked) })
        Text(text = stringResource(R.string.yazeka_chatlist_chats_title), modifier = Modifier.testTag("all_chats_top_bar_title"), color = LocalChatListThemeColors.current.textAndIconPrimary, textAlign = TextAlign.Center, style = LocalChatListThemeTypography.current.bodyMMedium)
        Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
            TopBarCircleIcon(modifier = Modifier.size(48.dp).testTag("all_chats_top_bar_menu_button"), painter = painterResource(R.drawable.ic_chatlist_more_horizontal_20_dp), contentDescription = stringResource(R.string.yazeka_chatlist_more_description), onClick = { throw IllegalStateException("MoreButtonClick: its event is in no file") })
            ExpandableDropDownMenu(state = state, title = stringResource(R.string.yazeka_chatlist_delete_all_chats_popup_description), onDismissRequest = { throw IllegalStateException("CloseChatListDialog: its event is in no file") }, modifier = Modifier.wrapContentSize().align(Alignment.End).clip(RoundedCornerShape(16.dp)).testTag("delete_all_chats_popup"))
        }
    }
}

@Composable 
fun TitleView(text: String, modifier: Modifier = Modifier) {
    val themeStrategy = LocalThemeStrategy.current
    val context = LocalContext.current
    // One ellipsized line, without font padding, set at the bottom-start of a fixed 28dp box.
    Text(text = text, modifier = modifier.fillMaxWidth(1f).height(28.dp).wrapContentSize(Alignment.BottomStart), color = Color(themeStrategy.getCustomTabTitleColor(context)), overflow = TextOverflow.Ellipsis, maxLines = 1, style = TextStyle(fontSize = 20.sp, fontFamily = fontFamily, platformStyle = PlatformTextStyle(includeFontPadding = false)))
}
