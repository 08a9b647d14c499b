/*
 * Defines the text font family for the custom tab theme from three bundled font resources.
 */
package com.yandex.browser.lib.customtab.omnibar.compose.theme

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight

import com.yandex.yazeka.R

/**
 * Each entry maps one weight (Normal, Medium or Bold) to its resource, all in normal style.
 */
val fontFamily: FontFamily = FontFamily(
  Font(resId = R.font.ys_text_regular, weight = FontWeight.Normal, style = FontStyle.Normal),
  Font(resId = R.font.ys_text_medium, weight = FontWeight.Medium, style = FontStyle.Normal),
  Font(resId = R.font.ys_text_bold, weight = FontWeight.Bold, style = FontStyle.Normal),
)
