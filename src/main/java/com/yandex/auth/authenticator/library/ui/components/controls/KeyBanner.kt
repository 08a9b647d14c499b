/*
 * Draws a full-width banner row with two separate tap targets: wrapping text that ends in an
 * inline info icon, a short vertical divider, then a single-line label. Each side sends its tap to
 * its own callback and shows no ripple. A preview renders the banner inside the app theme with
 * resource strings. A helper builds a SummarizeShape from Dp values, and VerticalDivider draws the
 * fixed-height bar used between the two sides.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.AppTheme
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme

/**
 * The caller's modifier is applied first and then extended with full width and the themed
 * background. Inside the Row, children without a weight are measured first: the divider gets 2dp
 * and the right label gets its whole one-line width. The weighted left text then fills whatever
 * width remains.
 */
@Composable
fun KeyBanner(
    modifier: Modifier = Modifier,
    leftText: String,
    rightText: String,
    onLeftSideClick: () -> Unit = {},
    onRightSideClick: () -> Unit = {},
) = Row(
    modifier = modifier
        .fillMaxWidth()
        .wrapContentHeight()
        .background(
            color = ExtendedTheme.colors.picturesImageBackground,
            shape = ExtendedTheme.shapes.summarize
        ),
    horizontalArrangement = Arrangement.Start,
    verticalAlignment = Alignment.CenterVertically
) {
    // Each side remembers its own interaction source so the two clickables keep separate state
    // across recompositions. Because indication is null, a tap gives no visual feedback.
    val interactionSourceLeft = remember { MutableInteractionSource() }
    // The left text can use up to two lines. Its 28dp top and 16dp bottom padding match the
    // divider and the right label, so all three sit at the same vertical offset.
    Text(
        text = buildAnnotatedString {
            append(leftText)
            // The space keeps the icon from touching the last word of the text.
            append(" ")
            // This id must match the key of the inlineContent map below, which fills the
            // placeholder with a 14sp icon. Because the size is in sp, the icon scales with the
            // font size.
            appendInlineContent(id = "inlineContent", alternateText = "icon")
        },
        modifier = Modifier
            .weight(1f)
            .padding(
                start = 20.dp,
                end = 16.dp,
                top = 28.dp,
                bottom = 16.dp
            )
            .clickable(
                indication = null,
                interactionSource = interactionSourceLeft,
                onClick = onLeftSideClick
            ),
        maxLines = 2,
        inlineContent = mapOf(
            "inlineContent" to InlineTextContent(
                placeholder = Placeholder(
                    width = 14.sp,
                    height = 14.sp,
                    placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                ),
                children = {
                    Icon(
                        painter = painterResource(R.drawable.icon_info),
                        contentDescription = "description",
                        tint = ExtendedTheme.colors.secondaryText
                    )
                }
            )
        ),
        style = ExtendedTheme.textStyles.cellSubtitle.copy(
            color = ExtendedTheme.colors.primaryText
        )
    )

    // Uses the same top and bottom padding as both texts so the 24dp bar lines up with them.
    VerticalDivider(
        modifier = Modifier.padding(top = 28.dp, bottom = 16.dp)
    )

    val interactionSourceRight = remember { MutableInteractionSource() }
    // IntrinsicSize.Max together with a single line gives the label its full unwrapped width, so
    // it is never squeezed by the weighted left side.
    Text(
        text = rightText,
        modifier = Modifier
            .width(IntrinsicSize.Max)
            .padding(
                start = 16.dp,
                end = 20.dp,
                top = 28.dp,
                bottom = 16.dp
            )
            .clickable(
                indication = null,
                interactionSource = interactionSourceRight,
                onClick = onRightSideClick
            ),
        maxLines = 1,
        style = ExtendedTheme.textStyles.avatarBrickTitle.copy(
            color = ExtendedTheme.colors.secondaryText
        )
    )
}

@Preview(
    showBackground = true,
    backgroundColor = 0xFFF8F8F8,
    name = "Summarize Shape Light"
)
@Composable
fun KeyBannerPreview() {
    AppTheme(
        false,
        false
    ) {
        Box(
            modifier = Modifier.padding(16.dp)
        ) {
            KeyBanner(
                leftText = stringResource(R.string.main_list_tooltip),
                rightText = stringResource(R.string.main_tooltip_ok)
            )
        }
    }
}

/**
 * Wraps each Dp in a CornerSize and passes both to the SummarizeShape constructor.
 */
fun SummarizeShape(cornerRadius: Dp, arrowOffsetX: Dp): SummarizeShape =
    SummarizeShape(CornerSize(cornerRadius), CornerSize(arrowOffsetX))

/**
 * The height is fixed at 24dp whatever the row height is, and thickness sets the width. With the
 * default 2dp width, the 1dp corner radius is half the width, so both ends come out as
 * semicircles.
 */
@Composable
fun VerticalDivider(
    modifier: Modifier = Modifier,
    color: Color = ExtendedTheme.colors.keyDividerColor,
    thickness: Dp = 2.dp,
    shape: Shape = RoundedCornerShape(1.dp),
) = Box(
    modifier = modifier
        .height(24.dp)
        .width(thickness)
        .background(color, shape)
)
