/*
 * Composables for the error and loading states of the tabs grid, plus a helper that passes loaded
 * preview values to a callback. The error state shows the tabs title, an error message and a retry
 * button. The loading state draws a fixed grid of shimmer cells, three rows of `columnsCount`
 * cells each. `LaunchPreviewPrefetch` keeps only successful results and hands each value to
 * `onSuccess` from a launched effect.
 */
package com.yandex.chatlist.presentation.chatlist.views.tablist.state

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.galraro.cookies.stringResource
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.yazeka.R

import kotlin.sequences.Sequence
import kotlin.sequences.mapNotNull

@Composable
fun ErroredTabGrid(
    modifier: Modifier,
    onRetry: (Unit) -> Unit,
) {
    Column(
        Modifier.wrapContentSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.yazeka_chatlist_tabs_title),
            modifier = Modifier.wrapContentSize(),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.titleS,
        )

        Spacer(modifier = Modifier.height(8.dp))

        Text(
            text = stringResource(R.string.yazeka_chatlist_errored_tabs_grid_title),
            modifier = Modifier.wrapContentSize(),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.bodyMParagraph,
        )

        Spacer(modifier = Modifier.height(12.dp))

        Button(
            onClick = remember(onRetry) { { onRetry(Unit) } },
            modifier = Modifier.wrapContentSize(),
            shape = CircleShape,
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalChatListThemeColors.current.backgroundAppliedControlSecondary,
                contentColor = LocalChatListThemeColors.current.textAndIconPrimary,
            ),
            contentPadding = ButtonDefaults.ContentPadding,
            content = { LightSmallText(stringResource(R.string.yazeka_chatlist_tabs_error_retry_button)) },
        )
    }
}

@Composable
fun <T> LaunchPreviewPrefetch(results: Sequence<Result<T>?>, onSuccess: (T) -> Unit) {
    // Both null entries and failures become null through `getOrNull` and are dropped. For example,
    // [success(a), null, failure(e), success(b)] yields a and b. A success whose value is null is
    // dropped too. The filtered sequence is rebuilt only when a different `results` instance
    // arrives.
    val previews = remember(results) { results.mapNotNull { it?.getOrNull() } }

    // The effect restarts only when `previews` changes, that is, when a new `results` instance
    // arrives; the previous run is then cancelled.
    LaunchedEffect(previews) {
        // The lazy sequence is actually evaluated here, so `onSuccess` runs once per successful
        // value, in order.
        previews.forEach(onSuccess)
    }
}

@Composable
fun LoadingTabGrid(
    columnsCount: Int,
    animating: Boolean,
    modifier: Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = stringResource(R.string.yazeka_chatlist_tabs_title),
            modifier = Modifier.wrapContentSize(),
            color = LocalChatListThemeColors.current.textAndIconPrimary,
            style = LocalChatListThemeTypography.current.titleS,
        )

        Spacer(modifier = Modifier.height(12.dp))

        // The placeholder always has three rows, whatever the real tab count is.
        val rowsCount = 3
        repeat(rowsCount) { i ->
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Each cell has weight 1f, so the cells share the row width equally after the
                // fixed gaps. With `columnsCount` 3 that means three cells and two 9dp gaps; with
                // 0 the row is empty.
                repeat(columnsCount) { j ->
                    TabShimmer(animating, Modifier.wrapContentSize().weight(weight = 1f))

                    // The gap goes only between cells, never after the last one.
                    if (j < columnsCount - 1) {
                        Spacer(modifier = Modifier.width(9.dp))
                    }
                }
            }

            // Rows are separated by 12dp, with nothing after the last row, so three rows get two
            // gaps.
            if (i != rowsCount - 1) {
                Spacer(modifier = Modifier.height(12.dp))
            }
        }
    }
}
