/*
 * Draws a chip for one omnibox attachment: a page being asked about, or a file. YazekaAttachment
 * lays out the card. AttachmentIconWithUploadState chooses a spinner, an error icon with retry, or
 * the final icon from the attachment's extraction and upload states. AttachmentInfo builds the
 * title and details lines. All colors come from LocalYazekaAttachmentsThemeColors and all text
 * styles from LocalYazekaAttachmentsThemeTypography, so these composables must run under providers
 * of those locals.
 */
package com.yandex.browser.yazeka.attachments.presentation.views

import androidx.compose.ui.graphics.Color
import android.graphics.Bitmap
import android.text.format.Formatter

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import com.yandex.browser.yazeka.attachments.domain.model.PageContentExtractState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxAttachmentUploadState
import com.yandex.browser.yazeka.attachments.domain.model.YazekaOmniboxUploadableAttachment
import com.yandex.browser.yazeka.attachments.domain.model.YazekaSsdkOmniboxAttachment
import com.yandex.browser.yazeka.attachments.presentation.theme.YazekaAttachmentsThemeColorsKt.LocalYazekaAttachmentsThemeColors
import com.yandex.browser.yazeka.attachments.presentation.theme.LocalYazekaAttachmentsThemeTypography
import com.yandex.yazeka.R
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Error`
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Extracting`
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Idle`
import com.yandex.browser.yazeka.attachments.domain.model.`PageContentExtractState$Success`


/**
 * The outer Box only wraps its content, so the close button aligned to TopEnd overlaps the card's
 * top-right corner. onRetry reaches the error icon's click handler through
 * AttachmentIconWithUploadState.
 */
@Composable
fun YazekaAttachment(
    attachment: YazekaSsdkOmniboxAttachment,
    compact: Boolean,
    onClose: () -> Unit,
    onRetry: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Box(
        modifier = modifier
            .wrapContentSize()
    ) {
        // Width range: compact gives 160..230 dp, non-compact gives 0..230 dp. The rounded clip
        // comes before the background, so the fill takes the 20 dp corner shape.
        Row(
            modifier = Modifier
                .widthIn(min = if (compact) 160.dp else 0.dp, max = 230.dp)
                .wrapContentHeight()
                .clip(RoundedCornerShape(20.dp))
                .background(Color(LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlSecondary.toULong()))
                .padding(
                    if (compact) {
                        PaddingValues(start = 6.dp, top = 6.dp, end = 20.dp, bottom = 6.dp)
                    } else {
                        PaddingValues(0.dp)
                    }
                ),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // In non-compact mode this icon is the whole card, with no title or size text.
            AttachmentIconWithUploadState(attachment, compact, onRetry)
            if (compact) {
                Spacer(modifier = Modifier.width(8.dp))
                AttachmentInfo(
                    attachment = attachment
                )
            }
        }
        // Drawn after the Row, so it sits on top of the card.
        CloseButton(
            modifier = Modifier.align(Alignment.TopEnd),
            onClick = onClose
        )
    }
}

/**
 * Attachments that are not YazekaOmniboxUploadableAttachment skip all state handling and show the
 * plain icon.
 */
@Composable
fun AttachmentIconWithUploadState(
    attachment: YazekaSsdkOmniboxAttachment,
    compact: Boolean,
    onClick: () -> Unit,
) {
    if (attachment is YazekaOmniboxUploadableAttachment) {
        // The attachment is already smart-cast to the uploadable type here, so this branch only
        // picks the subtype-specific state logic.
        when (attachment) {
            is YazekaSsdkOmniboxAttachment.AskPage -> {
                AskPageAttachmentIconWithUploadState(attachment, compact, onClick)
            }

            is YazekaSsdkOmniboxAttachment.File -> {
                FileAttachmentIconWithUploadState(attachment, compact, onClick)
            }
        }
    } else {
        AttachmentIcon(attachment, compact)
    }
}

/**
 * Works in two stages. While page extraction is Idle, nothing is drawn. Once extraction is
 * Extracting or Success, the upload state decides what is shown. An extraction Error shows the
 * retry icon whatever the upload state is.
 */
@Composable
fun AskPageAttachmentIconWithUploadState(
    attachment: YazekaSsdkOmniboxAttachment.AskPage,
    compact: Boolean,
    onClick: () -> Unit,
) {
    when (attachment.contentExtractState) {
        is `PageContentExtractState$Idle` -> {}
        is `PageContentExtractState$Extracting`,
        is `PageContentExtractState$Success` -> {
            // Upload Idle shows the spinner here, because extraction has already started. For
            // example, Extracting plus upload Idle gives a spinner, and Success plus upload
            // Success gives the favicon.
            when (attachment.uploadState) {
                is YazekaOmniboxAttachmentUploadState.Idle,
                is YazekaOmniboxAttachmentUploadState.Uploading -> {
                    LoadingIndicator(attachment, compact)
                }

                is YazekaOmniboxAttachmentUploadState.Success -> {
                    AttachmentIcon(attachment, compact)
                }

                is YazekaOmniboxAttachmentUploadState.Error -> {
                    ErrorIcon(attachment, compact, onClick)
                }
            }
        }

        is `PageContentExtractState$Error` -> {
            ErrorIcon(attachment, compact, onClick)
        }
    }
}

/**
 * Unlike AskPage, a file whose upload is Idle draws no icon at all.
 */
@Composable
fun FileAttachmentIconWithUploadState(
    attachment: YazekaSsdkOmniboxAttachment.File,
    compact: Boolean,
    onClick: () -> Unit,
) {
    when (attachment.uploadState) {
        is YazekaOmniboxAttachmentUploadState.Idle -> {}
        is YazekaOmniboxAttachmentUploadState.Uploading -> {
            LoadingIndicator(attachment, compact)
        }

        is YazekaOmniboxAttachmentUploadState.Success -> {
            AttachmentIcon(attachment, compact)
        }

        is YazekaOmniboxAttachmentUploadState.Error -> {
            ErrorIcon(attachment, compact, onClick)
        }
    }
}

/**
 * Draws the finished-state icon. Files use 48 dp when compact and 60 dp otherwise, matching
 * UploadStateIconBox, so the size does not jump when the state changes.
 */
@Composable
fun AttachmentIcon(
    attachment: YazekaSsdkOmniboxAttachment,
    compact: Boolean,
) {
    when (attachment) {
        is YazekaSsdkOmniboxAttachment.AskPage -> {
            YazekaAskPageAttachmentIcon(
                attachment = attachment,
                compact = compact,
            )
        }

        is YazekaSsdkOmniboxAttachment.File -> {
            // isExpanded is false here but true under a spinner or error overlay in
            // UploadStateIconBox.
            YazekaFileAttachmentIcon(
                file = attachment,
                isExpanded = false,
                modifier = Modifier
                    .size(if (compact) 48.dp else 60.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .let { modifier ->
                        if (compact) {
                            modifier.then(
                                Modifier.background(
                                    color = Color(LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlSecondary.toULong()),
                                    shape = RectangleShape
                                )
                            )
                        } else {
                            modifier
                        }
                    },
            )
        }
    }
}

/**
 * Shows the title line only when the title is non-null. The details line shows size or progress,
 * or an error subtitle on failure, and is skipped when it resolves to null.
 */
@Composable
fun AttachmentInfo(
    attachment: YazekaSsdkOmniboxAttachment,
) {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        attachment.title?.let { title ->
            Text(
                text = title,
                color = Color(LocalYazekaAttachmentsThemeColors.current.textAndIconPrimary.toULong()),
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalYazekaAttachmentsThemeTypography.current.bodyMRegular
            )
        }

        // For a page this is attachment.info as given. For a file it is the byte count run through
        // the short size formatter.
        val originalSize = when (attachment) {
            is YazekaSsdkOmniboxAttachment.AskPage -> {
                attachment.info
            }

            is YazekaSsdkOmniboxAttachment.File -> {
                formatShortFileSize(attachment.size)
            }
        }

        // Only uploadable attachments can replace the size with progress or error text.
        val detailsText = when (attachment) {
            is YazekaOmniboxUploadableAttachment -> {
                when (val uploadState = attachment.uploadState) {
                    is YazekaOmniboxAttachmentUploadState.Idle -> {
                        originalSize
                    }

                    is YazekaOmniboxAttachmentUploadState.Uploading -> {
                        when (attachment) {
                            is YazekaSsdkOmniboxAttachment.File -> {
                                // Shows the uploaded and total sizes joined by a slash. For
                                // example, 300000 bytes of a 1200000-byte file shows both
                                // short-formatted values, uploaded first. Pages show no progress
                                // here.
                                formatShortFileSize(uploadState.bytes.toLong()) + "/" + originalSize
                            }

                            is YazekaSsdkOmniboxAttachment.AskPage -> {
                                originalSize
                            }
                        }
                    }

                    is YazekaOmniboxAttachmentUploadState.Success -> {
                        originalSize
                    }

                    is YazekaOmniboxAttachmentUploadState.Error -> {
                        // On failure the localized error subtitle replaces the size entirely.
                        stringResource(R.string.yazeka_attachment_error_subtitle)
                    }
                }
            }

            else -> {
                originalSize
            }
        }

        // The error state reuses backgroundAppliedControlPrimary, the same tint as the error icon
        // and close glyph. Every other state uses textAndIconQuaternary.
        detailsText?.let { text ->
            Text(
                text = text,
                color = when (attachment) {
                    is YazekaOmniboxUploadableAttachment -> {
                        when (attachment.uploadState) {
                            is YazekaOmniboxAttachmentUploadState.Idle -> {
                                Color(LocalYazekaAttachmentsThemeColors.current.textAndIconQuaternary.toULong())
                            }

                            is YazekaOmniboxAttachmentUploadState.Uploading -> {
                                Color(LocalYazekaAttachmentsThemeColors.current.textAndIconQuaternary.toULong())
                            }

                            is YazekaOmniboxAttachmentUploadState.Success -> {
                                Color(LocalYazekaAttachmentsThemeColors.current.textAndIconQuaternary.toULong())
                            }

                            is YazekaOmniboxAttachmentUploadState.Error -> {
                                Color(LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlPrimary.toULong())
                            }
                        }
                    }

                    else -> {
                        Color(LocalYazekaAttachmentsThemeColors.current.textAndIconQuaternary.toULong())
                    }
                },
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
                style = LocalYazekaAttachmentsThemeTypography.current.bodySRegular
            )
        }
    }
}

/**
 * Shows a spinner until the page has a favicon bitmap, even when the upload itself has succeeded.
 */
@Composable
fun YazekaAskPageAttachmentIcon(
    attachment: YazekaSsdkOmniboxAttachment.AskPage,
    compact: Boolean,
    modifier: Modifier = Modifier,
) {
    val iconBitmap = attachment.icon
    if (iconBitmap != null) {
        AskPageFavicon(
            modifier = modifier,
            bitmap = iconBitmap,
        )
    } else {
        LoadingIndicator(attachment, compact, modifier)
    }
}

@Composable
fun AskPageFavicon(
    bitmap: Bitmap,
    modifier: Modifier = Modifier,
) {
    // The size is fixed at 48 dp in both modes. With 12 dp padding, the bitmap is drawn inside a
    // 24 dp area. The caller's modifier is applied before the size.
    Image(
        bitmap = bitmap.asImageBitmap(),
        contentDescription = null,
        modifier = modifier
            .size(48.dp)
            .background(
                color = Color(LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlSecondary.toULong()),
                shape = RoundedCornerShape(12.dp)
            )
            .padding(12.dp)
    )
}

/**
 * The error glyph sits over the file preview, if any, and tapping the box calls onClick, which is
 * the retry callback.
 */
@Composable
fun ErrorIcon(
    attachment: YazekaSsdkOmniboxAttachment,
    compact: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    UploadStateIconBox(
        attachment = attachment,
        compact = compact,
        modifier = modifier,
        onClick = onClick,
    ) {
        Icon(
            painter = painterResource(R.drawable.yazeka_attachment_error),
            contentDescription = null,
            tint = Color(LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlPrimary.toULong())
        )
    }
}

/**
 * Shared frame for spinner and error states: same size and clipping as AttachmentIcon, with an
 * expanded file preview underneath for files and nothing for pages.
 */
@Composable
fun UploadStateIconBox(
    attachment: YazekaSsdkOmniboxAttachment,
    compact: Boolean,
    modifier: Modifier,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // The clip comes before the background, so the RectangleShape fill still shows the 12 dp
    // rounded corners.
    Box(
        modifier = modifier
            .size(if (compact) 48.dp else 60.dp)
            .clip(RoundedCornerShape(12.dp))
            .let { modifier ->
                modifier.then(
                    if (compact) {
                        Modifier.background(
                            color = Color(LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlSecondary.toULong()),
                            shape = RectangleShape
                        )
                    } else {
                        Modifier
                    }
                )
            }
            .let { modifier ->
                if (onClick != null) {
                    // onClick для кнопки "повторить"
                    val onClickLambda: () -> Unit = remember(onClick) {
                        { onClick() }
                    }
                    // Only boxes given onClick become clickable. LoadingIndicator passes none, so
                    // the spinner ignores taps. The remembered wrapper is rebuilt only when
                    // onClick changes.
                    modifier.then(
                        Modifier.clickable(
                            onClick = onClickLambda
                        )
                    )
                } else {
                    modifier
                }
            },
    ) {
        when (attachment) {
            is YazekaSsdkOmniboxAttachment.AskPage -> {}

            is YazekaSsdkOmniboxAttachment.File -> {
                YazekaFileAttachmentIcon(
                    file = attachment,
                    isExpanded = true,
                )
            }
        }
        // Called last, so the overlay draws above the file preview.
        content()
    }
}

@Composable
fun LoadingIndicator(
    attachment: YazekaSsdkOmniboxAttachment,
    compact: Boolean,
    modifier: Modifier = Modifier,
) {
    UploadStateIconBox(
        attachment = attachment,
        compact = compact,
        modifier = modifier,
    ) {
        // Drawn with the indicator's default size and colors.
        CircularProgressIndicator()
    }
}

/**
 * The clip comes before the size, giving a 16 dp circle. The 2 dp padding leaves 12 dp for the
 * close glyph.
 */
@Composable
fun CloseButton(
    modifier: Modifier,
    onClick: () -> Unit
) {
    IconButton(
        onClick = onClick,
        modifier = modifier
            .clip(CircleShape)
            .size(16.dp)
            .background(
                color = Color(LocalYazekaAttachmentsThemeColors.current.backgroundPrimary.toULong()),
                shape = RectangleShape
            )
            .padding(2.dp)
    ) {
        Icon(
            painter = painterResource(R.drawable.yazeka_attachment_close),
            contentDescription = null,
            tint = Color(LocalYazekaAttachmentsThemeColors.current.backgroundAppliedControlPrimary.toULong())
        )
    }
}

/**
 * Composable because it reads LocalContext. It can only be called from composition, which is why
 * AttachmentInfo calls it inline.
 */
@Composable
fun formatShortFileSize(value: Long): String {
    // Read outside remember, because the remember block is not a composable scope and cannot read
    // composition locals.
    val context = LocalContext.current
    // Keyed only on value, so the formatted string is recomputed when the byte count changes but
    // not when the context alone changes.
    return remember(value) {
        Formatter.formatShortFileSize(context, value)
    }
}
