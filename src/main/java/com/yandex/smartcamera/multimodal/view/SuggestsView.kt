/*
 * Renders a vertical list of suggestion cards under a localized header and reports taps by list
 * position. SuggestsView draws the header and then one SuggestItem per entry, turning each index
 * into its own click lambda. SuggestItem draws one bordered, rounded, clickable card: a title, an
 * optional description, and a fixed 52 dp slot on the right. Colors come from LocalColors, and
 * text styles come from the three top-level TextStyle values.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.galraro.cookies.stringResource
import com.yandex.smartcamera.compose.imagemanager.rememberImageManagerPainter
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.SmartCameraFontFamily
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.yazeka.R

val suggestsHeaderStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight(500),
    fontFamily = SmartCameraFontFamily.mediumFont,
    lineHeight = 18.sp,
)

val suggestTitleStyle = TextStyle(
    fontSize = 16.sp,
    fontWeight = FontWeight(400),
    fontFamily = SmartCameraFontFamily.regularFont,
    lineHeight = 20.sp,
)

/**
 * Uses the same 20 sp line height as the title style, even though its font is only 12 sp.
 */
val suggestDescriptionStyle = TextStyle(
    fontSize = 12.sp,
    fontWeight = FontWeight(400),
    fontFamily = SmartCameraFontFamily.regularFont,
    lineHeight = 20.sp,
)

@Composable
fun SuggestsView(
    list: List<SuggestItem>,
    modifier: Modifier,
    onItemClick: (index: Int) -> Unit
) {
    val colors = LocalColors.current

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(R.string.smartcamera_multimodal_search_suggests_header),
            modifier = Modifier.padding(start = 16.dp, bottom = 12.dp),
            color = colors.textAndIconsTertiary,
            style = suggestsHeaderStyle,
        )
        // The header is drawn even when the list is empty; in that case the loop adds nothing
        // below it.
        list.forEachIndexed { index, item ->
            SuggestItem(item, onClick = remember(onItemClick, index) { { onItemClick(index) } })
            // Spacers go only between cards. For three items, lastIndex is 2, so gaps follow
            // indices 0 and 1: two spacers and no trailing gap.
            if (index < list.lastIndex) {
                Spacer(Modifier.height(4.dp))
            }
        }
    }
}

@Composable
fun SuggestItem(
    item: SuggestItem,
    onClick: () -> Unit
) {
    val colors = LocalColors.current
    // The same shape is used for both border and clip, so the stroke and the clipped content share
    // the 20 dp corners.
    val borderShape = RoundedCornerShape(20.dp)

    // Modifier order matters here. Clip comes before clickable so the ripple stays inside the
    // rounded corners. Padding comes after clickable so the padded area is also tappable.
    // mergeDescendants lets accessibility treat the card's texts as one button.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(1.dp, colors.appliedStroke, borderShape)
            .clip(borderShape)
            .clickable(
                role = Role.Button,
                indication = ripple(),
                interactionSource = remember { MutableInteractionSource() },
                onClick = onClick
            )
            .padding(
                start = 16.dp,
                top = 12.dp,
                end = 12.dp,
                bottom = 12.dp
            )
            .semantics(mergeDescendants = true) {},
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.Top,
    ) {
        // Заголовок
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The title wraps to at most three lines, and any further text ends in an ellipsis.
            Text(
                text = item.title,
                color = colors.textAndIconsPrimary,
                overflow = TextOverflow.Ellipsis,
                maxLines = 3,
                style = suggestTitleStyle,
            )

            // The description is shown only when it is non-null and not blank. Its 4 dp spacer
            // sits inside this branch, so a card without a description leaves no extra gap.
            if (!item.description.isNullOrBlank()) {
                Spacer(Modifier.height(4.dp))
                Text(
                    text = item.description,
                    color = colors.textAndIconsTertiary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = suggestDescriptionStyle
                )
            }
        }

        // Keeps a fixed 20 dp gap between the weighted text column and the right-hand slot.
        Spacer(Modifier.width(20.dp))

        // Thumb image
        if (item.thumbImage != null) {
            // Crop fills the 52 dp square with the image. The fill6 color is passed as the
            // painter's placeholder.
            Image(
                painter = rememberImageManagerPainter(
                    src = item.thumbImage,
                    placeholder = colors.fill6
                ),
                contentDescription = null,
                modifier = Modifier
                    .size(52.dp)
                    .clip(RoundedCornerShape(12.dp)),
                alignment = Alignment.Center,
                contentScale = ContentScale.Crop
            )
        } else {
            // This empty 52 dp box reserves the same width as a thumbnail, so the text column
            // wraps the same way whether or not an image exists.
            Spacer(modifier = Modifier.size(52.dp))
        }
    }
}
