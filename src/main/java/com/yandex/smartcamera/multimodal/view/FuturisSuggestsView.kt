/*
 * Renders a scrollable column of suggestion cards in Compose. FuturisSuggestsView creates one lazy
 * item per SuggestItem and wraps it in FuturisSuggestItem, a clickable card built from
 * SuggestTopRow (title and arrow) and SuggestImage (thumbnail or blank space). A click reports the
 * item's position in the list, not the item itself. The text styles, shapes and image sizes at the
 * top are shared by these card parts.
 */
package com.yandex.smartcamera.multimodal.view

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.yandex.smartcamera.compose.imagemanager.rememberImageManagerPainter
import com.yandex.smartcamera.compose.kit.LocalColors
import com.yandex.smartcamera.compose.kit.SmartCameraFontFamily
import com.yandex.smartcamera.multimodal.data.SuggestItem
import com.yandex.yazeka.R

private val futurisSuggestsHeaderStyle = TextStyle(
    fontSize = 20.sp,
    fontWeight = FontWeight.Bold,
    fontFamily = SmartCameraFontFamily.boldFont,
    lineHeight = 24.sp,
)

private val futurisSuggestTitleStyle = TextStyle(
    fontSize = 14.sp,
    fontWeight = FontWeight.Normal,
    fontFamily = SmartCameraFontFamily.regularFont,
    lineHeight = 20.sp,
)

/**
 * The top-start corner stays square, while the other three corners are rounded by 20dp.
 */
private val suggestShape = RoundedCornerShape(
    topStart = 0.dp,
    topEnd = 20.dp,
    bottomStart = 20.dp,
    bottomEnd = 20.dp,
)

private val suggestImageShape = RoundedCornerShape(16.dp)
/**
 * The same 180x120dp size is also used for the blank space shown when there is no thumbnail.
 */
private val suggestImageWidth = 180.dp
private val suggestImageHeight = 120.dp

@Composable
internal fun FuturisSuggestsView(
    list: List<SuggestItem>,
    modifier: Modifier = Modifier,
    onSuggestItemClick: (Int) -> Unit = {},
) {
    LazyColumn(
        modifier = modifier.fillMaxHeight(),
    ) {
        // Each entry becomes its own lazy item with its index captured, so the click callback and
        // the spacer check can use it. An empty list produces an empty column.
        list.forEachIndexed { index, suggestItem ->
            item {
                // The click callback reports the position of the suggest in the list.
                val onSuggestItemClickCallback = remember(onSuggestItemClick, index) {
                    {
                        onSuggestItemClick(index)
                    }
                }
                FuturisSuggestItem(
                    item = suggestItem,
                    onClick = onSuggestItemClickCallback,
                )
                // The gap appears only between cards. For three items, indices 0 and 1 get 12dp
                // below them, and index 2 (the last index) gets none.
                if (index < list.lastIndex) {
                    Spacer(modifier = Modifier.height(12.dp))
                }
            }
        }
    }
}

@Composable
private fun FuturisSuggestItem(
    item: SuggestItem,
    onClick: () -> Unit,
) {
    // The bounded ripple stays inside the card's bounds. The remembered interaction source keeps
    // the press state across recompositions.
    val rippleIndicator = ripple(bounded = true)
    val interactionSource = remember { MutableInteractionSource() }
    // The 196dp width equals the 180dp image plus 8dp of padding on each side. The card is clipped
    // before the background and the click modifiers, so both the rectangular fill and the ripple
    // are cut to suggestShape. Merging descendants lets accessibility services read the card as a
    // single button that carries the title text.
    Column(
        modifier = Modifier
            .width(196.dp)
            .clip(suggestShape)
            .background(
                color = LocalColors.current.fill6,
                shape = RectangleShape,
            )
            .clickable(
                interactionSource = interactionSource,
                indication = rippleIndicator,
                role = Role.Button,
                onClick = onClick,
            )
            .semantics(mergeDescendants = true) {},
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        SuggestTopRow(item)
        SuggestImage(item)
    }
}

@Composable
private fun SuggestTopRow(item: SuggestItem) {
    Row(
        modifier = Modifier.padding(
            start = 16.dp,
            top = 12.dp,
            end = 10.dp,
            bottom = 12.dp,
        ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The weight gives the title all the row width left after the 8dp spacer and the icon.
        // Text longer than three lines ends with an ellipsis.
        Text(
            text = item.title,
            modifier = Modifier.weight(1f),
            color = LocalColors.current.textAndIconsPrimary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 3,
            style = futurisSuggestTitleStyle,
        )
        Spacer(modifier = Modifier.width(8.dp))
        // The arrow is decorative, so it has no content description. It is centred vertically even
        // though the row aligns its children to the top.
        Icon(
            painter = painterResource(R.drawable.smartcamera_multimodal_search_futuris_arrow_right),
            contentDescription = null,
            modifier = Modifier.align(alignment = Alignment.CenterVertically),
            tint = LocalColors.current.textAndIconsTertiary,
        )
    }
}

@Composable
private fun SuggestImage(item: SuggestItem) {
    val thumbImage = item.thumbImage
    // Without a thumbnail, an empty spacer of the image size takes its place below the title row.
    if (thumbImage != null) {
        // While the image loads, the placeholder uses the card's fill6 colour. Crop fills the
        // whole 180x120dp box, and the final clip rounds its corners by 16dp inside the 8dp side
        // and bottom padding.
        Image(
            painter = rememberImageManagerPainter(
                src = thumbImage,
                placeholder = LocalColors.current.fill6,
            ),
            contentDescription = null,
            modifier = Modifier
                .padding(
                    start = 8.dp,
                    top = 0.dp,
                    end = 8.dp,
                    bottom = 8.dp,
                )
                .size(
                    width = suggestImageWidth,
                    height = suggestImageHeight,
                )
                .clip(suggestImageShape),
            contentScale = ContentScale.Crop,
        )
    } else {
        Spacer(
            modifier = Modifier.size(
                width = suggestImageWidth,
                height = suggestImageHeight,
            ),
        )
    }
}
