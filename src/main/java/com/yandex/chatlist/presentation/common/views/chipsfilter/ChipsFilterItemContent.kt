/*
 * Provides one of two composable bodies for a filter chip, chosen by id when the object is built:
 * id 0 draws the chip's label and any other id draws its unread counter. The item is captured at
 * construction, so a changed item needs a new instance.
 */
package com.yandex.chatlist.presentation.common.views.chipsfilter

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem.LocalChipsFilterUiItem
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem.RemoteChipsFilterUiItem
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import io.ktor.http.QueryAppKt.Companion.UnreadCounter

// A composable lambda is compiled to a function that also takes the composer and the change flags.
@Suppress("UNCHECKED_CAST")
class ChipsFilterItemContent(private val item: ChipsFilterUiItem, private val id: Int) :
    Function2<Composer, Int, Unit> by (
        when (id) {
            0 -> (@Composable {
                // Remote items carry their text directly, while local items hold a string resource
                // id that is resolved here. The when is an expression, so it must stay exhaustive
                // over the item's subtypes.
                Text(
                    text = when (val t = item) {
                        is RemoteChipsFilterUiItem -> t.text
                        is LocalChipsFilterUiItem -> stringResource(t.textResourceId)
                    },
                    modifier = Modifier.padding(vertical = 10.dp),
                    style = LocalChatListThemeTypography.current.bodySRegular,
                )
            })

            else -> (@Composable {
                // A count of zero or less draws nothing, so the chip shows no counter.
                if (item.unreadCount > 0) {
                    UnreadCounter(item.unreadCount)
                }
            })
        } as Function2<Composer, Int, Unit>
    )
