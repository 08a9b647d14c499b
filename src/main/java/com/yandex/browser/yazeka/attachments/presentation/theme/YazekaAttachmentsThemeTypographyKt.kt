package com.yandex.browser.yazeka.attachments.presentation.theme

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.text.font.FontListFontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.media3.ui.HtmlUtils
import com.yandex.util.Icons
import com.yandex.yazeka.R

/**
 * The three faces cover Normal, Medium and Bold, the only weights the typography styles request.
 */
val fontFamily: FontListFontFamily = Icons.FontFamily(HtmlUtils.`Font_YpTlLL0$default`(R.font.ys_text_regular, FontWeight.Normal, 12), HtmlUtils.`Font_YpTlLL0$default`(R.font.ys_text_medium, FontWeight.Medium, 12), HtmlUtils.`Font_YpTlLL0$default`(R.font.ys_text_bold, FontWeight.Bold, 12))

/**
 * Without a provider, readers get a fresh default instance. Providing a different value recomposes
 * the whole subtree below it, not only the readers.
 */
val LocalYazekaAttachmentsThemeTypography: ProvidableCompositionLocal<YazekaAttachmentsThemeTypography> = staticCompositionLocalOf { YazekaAttachmentsThemeTypography() }
