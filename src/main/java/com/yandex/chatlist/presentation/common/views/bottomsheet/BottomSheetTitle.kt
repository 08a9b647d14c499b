/*
 * Builds a confirmation bottom sheet for a delete action from a ConfirmDeleteBottomSheetItem. The
 * item supplies the visibility flag, string resource ids for the title, message and both buttons,
 * and the click callbacks. ConfirmDeleteBottomSheet owns the sheet state and a dismiss lambda that
 * animates the sheet closed before reporting closure. It hands that lambda to BottomSheetTitle's
 * close button and to DeleteButtonsRow, whose buttons run the item's callback first and then that
 * lambda. Colors and typography come from the chat list theme composition locals.
 */
package com.yandex.chatlist.presentation.common.views.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.ModalBottomSheetProperties
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.yandex.chatlist.presentation.common.models.bottomsheet.ConfirmDeleteBottomSheetItem
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeColors
import com.yandex.chatlist.presentation.common.theme.LocalChatListThemeTypography
import com.yandex.yazeka.R

import kotlinx.coroutines.launch

/**
 * Lays out a title and a round close button in one row; SpaceBetween pushes the title to the start
 * and the button to the end. The title aligns to the row's bottom while the button sits at its
 * top, so when the 32 dp button is taller the text sits low beside it. Pressing the button calls
 * doOnCloseClick.
 */
@Composable
fun BottomSheetTitle(
    title: String,
    modifier: Modifier,
    doOnCloseClick: () -> Unit
) {
    // Remembered so the ripple's press state survives recomposition instead of starting over with
    // a new source each time.
    val interactionSource = remember { MutableInteractionSource() }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .wrapContentSize()
                .align(Alignment.Bottom),
            text = title,
            style = LocalChatListThemeTypography.current.titleLBold,
            color = LocalChatListThemeColors.current.textAndIconPrimary
        )
        // A 32 dp circular hit target holding a centered 16 dp icon; the bounded ripple is drawn
        // within the box's bounds.
        Box(
            modifier = Modifier
                .size(32.dp)
                .background(
                    color = LocalChatListThemeColors.current.backgroundAppliedControlSecondary,
                    shape = CircleShape
                )
                .align(Alignment.Top)
                .clickable(
                    interactionSource = interactionSource,
                    indication = ripple(
                        bounded = true
                    ),
                    onClick = { doOnCloseClick() }
                ),
            contentAlignment = Alignment.Center
        ) {
            Icon(
                painter = painterResource(
                    R.drawable.ic_chatlist_close_bold_16_dp
                ),
                modifier = Modifier
                    .size(16.dp),
                tint = LocalChatListThemeColors.current.textAndIconTertiary,
                contentDescription = stringResource(R.string.yazeka_chatlist_close_bottomsheet_description),
            )
        }
    }
}

/**
 * Renders nothing while item.isVisible is false; when it turns true, the sheet state, scope and
 * dismiss lambda are created fresh, and leaving the branch discards them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ConfirmDeleteBottomSheet(
    modifier: Modifier,
    item: ConfirmDeleteBottomSheetItem,
    doOnCloseClick: () -> Unit
) {
    if (item.isVisible) {

        // Lets click handlers, which are not coroutines, run the suspending hide animation.
        val scope = rememberCoroutineScope()
        val bottomSheetState = rememberModalBottomSheetState()
        // Built once per entry into the visible branch, so it keeps the scope, sheet state and
        // doOnCloseClick from that first composition. It launches hide() and, when the job ends,
        // calls doOnCloseClick only if the sheet really ended up hidden. If the animation is
        // cancelled and the sheet is still visible, the callback is skipped.
        val onDismissRequest by remember {
            mutableStateOf<() -> Unit>({
                scope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                    if (!bottomSheetState.isVisible) {
                        doOnCloseClick.invoke()
                    }
                }
            })
        }
        // Swipe-down and outside taps call doOnCloseClick directly, because the sheet hides itself
        // in those cases; the close icon and buttons go through the animated onDismissRequest
        // instead. The test tag lets UI tests find the sheet.
        ModalBottomSheet(
            modifier = modifier.testTag("close_all_tabs_bottom_sheet"),
            onDismissRequest = doOnCloseClick,
            sheetState = bottomSheetState,
            containerColor = LocalChatListThemeColors.current.backgroundPrimary,
            dragHandle = {
                BottomSheetDefaults.DragHandle(
                    modifier = Modifier.padding(vertical = 9.dp),
                    color = LocalChatListThemeColors.current.backgroundControlSecondaryChecked
                )
            },
            properties = ModalBottomSheetProperties()
        ) {
            // A 172 dp minimum height plus 40 dp bottom padding keeps the content area from
            // collapsing for short messages; children are spaced 16 dp apart.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                        start = 16.dp,
                        end = 16.dp,
                        bottom = 40.dp
                    )
                    .defaultMinSize(minHeight = 172.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalArrangement = Arrangement.spacedBy(16.dp)
            ) {
                // The title gets 24 dp per side on top of the column's 16 dp, so its text lines up
                // with the message below.
                BottomSheetTitle(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = 24.dp,
                            end = 24.dp
                        ),
                    title = stringResource(item.title),
                    doOnCloseClick = onDismissRequest
                )

                Text(
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(
                            start = 24.dp,
                            end = 24.dp
                        ),
                    text = stringResource(item.message),
                    style = LocalChatListThemeTypography.current.bodyMRegular,
                    color = LocalChatListThemeColors.current.textAndIconSecondary
                )

                // Navigation bar insets are applied first and then 8 dp per side. This keeps the
                // buttons clear of the system bar, 24 dp from the sheet's sides (16 from the
                // column plus 8) plus any side insets.
                DeleteButtonsRow(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(WindowInsets.navigationBars.asPaddingValues())
                        .padding(
                            start = 8.dp,
                            end = 8.dp
                        ),
                    item = item,
                    doOnCloseClick = onDismissRequest
                )
            }
        }
    }
}

/**
 * Lays out two equal-width buttons, dismiss on the left and confirm on the right. Each runs its
 * item callback and then doOnCloseClick, so the item's action happens before the sheet starts
 * closing.
 */
@Composable
fun DeleteButtonsRow(
    modifier: Modifier,
    item: ConfirmDeleteBottomSheetItem,
    doOnCloseClick: () -> Unit
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // doOnDismissClick is optional; when it is null, this button only closes the sheet.
        Button(
            onClick = {
                item.doOnDismissClick?.invoke()
                doOnCloseClick.invoke()
            },
            modifier = Modifier
                .weight(1f),
            shape = RoundedCornerShape(
                size = 16.dp
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalChatListThemeColors.current.backgroundAppliedControlSecondary,
                contentColor = LocalChatListThemeColors.current.textAndIconPrimary
            ),
            contentPadding = ButtonDefaults.ContentPadding
        ) {
            // The dismiss label uses bodyMRegular raised to weight 500, while the confirm label
            // uses bodyMMedium.
            Text(
                style = LocalChatListThemeTypography.current.bodyMRegular.copy(
                    fontWeight = FontWeight.W500
                ),
                text = stringResource(item.dismissButtonText),
                color = LocalChatListThemeColors.current.textAndIconPrimary
            )
        }
        // With both buttons weighted 1f, the fixed 8 dp gap is taken out first and the rest is
        // split evenly; for example, a 344 dp row gives each button 168 dp.
        Spacer(modifier = Modifier.width(8.dp))
        // doOnConfirmClick is required here, and the test tag lets UI tests find this button.
        Button(
            onClick = {
                item.doOnConfirmClick.invoke()
                doOnCloseClick.invoke()
            },
            modifier = Modifier
                .weight(1f)
                .testTag("confirm_close_button"),
            shape = RoundedCornerShape(
                size = 16.dp
            ),
            colors = ButtonDefaults.buttonColors(
                containerColor = LocalChatListThemeColors.current.backgroundAppliedControlPrimary,
                contentColor = LocalChatListThemeColors.current.textAndIconPrimaryDark
            ),
            contentPadding = ButtonDefaults.ContentPadding
        ) {
            Text(
                style = LocalChatListThemeTypography.current.bodyMMedium,
                text = stringResource(item.confirmButtonText),
                color = LocalChatListThemeColors.current.textAndIconPrimaryDark
            )
        }
    }
}
