/*
 * Draws the square thumbnail for a file attachment, with an optional duration badge. Images and
 * videos go to FileAttachmentPreview, which shows the attachment's bitmap or a placeholder icon.
 * Other file types show a generic placeholder, but only while not expanded. Videos with a known
 * duration get a mm:ss badge stacked in the bottom-start corner. Expanding dims the preview, and
 * every colour is read from the theme colours composition local as a raw value wrapped in Color.
 */
package com.yandex.browser.yazeka.attachments.presentation.views

import androidx.compose.ui.graphics.Color
import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.browser.yazeka.attachments.presentation.theme.YazekaAttachmentsThemeColorsKt.LocalYazekaAttachmentsThemeColors
import com.yandex.browser.yazeka.attachments.presentation.theme.LocalYazekaAttachmentsThemeTypography
import com.yandex.suggest.attachments.SsdkOmniboxFileData
import com.yandex.yazeka.R
import kotlin.time.Duration
import kotlin.time.DurationUnit

@Composable
internal fun YazekaFileAttachmentIcon(
    file: YazekaSsdkOmniboxAttachment.File,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
) {
    val duration = file.duration
    val type = file.fileType

    // The duration badge is emitted after the content, so the Box draws it on top of the preview.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (type) {
            // The caller's modifier already sizes the Box, so the preview gets a bare Modifier
            // rather than the same one applied a second time.
            SsdkOmniboxFileData.FileType.IMAGE,
            SsdkOmniboxFileData.FileType.VIDEO,
            -> FileAttachmentPreview(file, isExpanded, modifier = Modifier)

            else -> if (!isExpanded) {
                // For non-visual types nothing is drawn when expanded, leaving the Box empty.
                Icon(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(8.dp),
                    painter = painterResource(R.drawable.ic_attachment_placeholder),
                    tint = Color(LocalYazekaAttachmentsThemeColors.current.textAndIconPrimary.toULong()),
                    contentDescription = null,
                )
            }
        }

        // Both conditions are needed: an image with a duration, or a video with a null duration,
        // gets no badge.
        if (type == SsdkOmniboxFileData.FileType.VIDEO && duration != null) {
            DurationOverlay(duration, Modifier.align(Alignment.BottomStart))
        }
    }
}

@Composable
internal fun FileAttachmentPreview(
    file: YazekaSsdkOmniboxAttachment.File,
    isExpanded: Boolean,
    modifier: Modifier = Modifier,
) {
    val icon = file.icon
    // A null icon falls back to a placeholder that has no bitmap to dim, so expansion adds a
    // separate layer instead.
    if (icon == null) {
        Box(contentAlignment = Alignment.TopStart) {
            Icon(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(16.dp)
                    .align(Alignment.Center),
                painter = painterResource(R.drawable.ic_visual_attachment_placeholder),
                tint = Color(LocalYazekaAttachmentsThemeColors.current.textAndIconQuinary.toULong()),
                contentDescription = null,
            )

            // When expanded, an 80%-opaque layer in the inverted primary colour is drawn over the
            // placeholder to mute it.
            if (isExpanded) {
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .alpha(0.8f)
                        .background(
                            color = Color(LocalYazekaAttachmentsThemeColors.current.textAndIconPrimaryInverted.toULong()),
                            shape = RectangleShape,
                        )
                )
            }
        }
    } else {
        // No keys are passed, so the conversion runs only on this call's first composition and the
        // result is reused on every recomposition.
        val bitmap = remember {
            // Hardware bitmaps are copied into a software config first
            if (icon.config == Bitmap.Config.HARDWARE) {
                icon.copy(Bitmap.Config.ARGB_8888, false).asImageBitmap()
            } else {
                icon.asImageBitmap()
            }
        }

        // Crop fills the square and cuts off the overflow. The background shows through
        // transparent pixels and, when expanded, through the 0.2 image alpha.
        Image(
            bitmap = bitmap,
            contentDescription = null,
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = Color(LocalYazekaAttachmentsThemeColors.current.textAndIconPrimaryInverted.toULong()),
                    shape = RectangleShape,
                ),
            contentScale = ContentScale.Crop,
            alpha = if (isExpanded) 0.2f else 1f,
        )
    }
}

@Composable
internal fun DurationOverlay(duration: Duration, modifier: Modifier) {
    // Whole seconds are truncated and minutes are not capped at 59. For example, 125.9 s becomes
    // 125, giving "02:05", and 3725 s gives "62:05".
    val totalSeconds = duration.toLong(DurationUnit.SECONDS)
    val minutes = totalSeconds / 60
    val seconds = totalSeconds % 60
    val formattedDuration = String.format("%02d:%02d", minutes, seconds)

    // Modifier order matters: the first paddings (4dp, plus 6dp extra at the start) act as an
    // outer margin. The clip then rounds the background into a pill, and the last 2dp padding sits
    // inside the pill around the text.
    val overlayModifier = modifier
        .padding(4.dp)
        .padding(start = 6.dp)
        .clip(RoundedCornerShape(16.dp))
        .background(
            color = Color(LocalYazekaAttachmentsThemeColors.current.textAndIconQuaternary.toULong()),
            shape = RectangleShape,
        )
        .padding(2.dp)

    // The explicit fontSize and lineHeight take precedence over those from the bodySRegular style.
    Text(
        modifier = overlayModifier,
        text = formattedDuration,
        color = Color(LocalYazekaAttachmentsThemeColors.current.textAndIconPrimaryInverted.toULong()),
        fontSize = 8.sp,
        lineHeight = 12.sp,
        maxLines = 1,
        style = LocalYazekaAttachmentsThemeTypography.current.bodySRegular,
    )
}
