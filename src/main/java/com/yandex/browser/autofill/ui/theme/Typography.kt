/*
 * Material typography for Compose, built on one font family made from three resource fonts keyed
 * by weight, so each style's fontWeight selects regular, medium or bold. subtitle1 is
 * start-aligned and the other listed styles are centred; unlisted styles keep Material defaults
 * but use this family.
 */
package com.yandex.browser.autofill.ui.theme

import androidx.compose.material.Typography
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import com.yandex.yazeka.R

/**
 * h6 and body1 share 20sp text with a 24sp line height and differ only in weight, while body2 and
 * button are both 16sp on 20sp.
 */
val Typography = Typography(
	defaultFontFamily = FontFamily(
		Font(R.font.ys_text_regular, FontWeight.Normal),
		Font(R.font.ys_text_medium, FontWeight.Medium),
		Font(R.font.ys_text_bold, FontWeight.Bold),
	),
	h6 = TextStyle(
		fontSize = 20.sp,
		fontWeight = FontWeight.Bold,
		textAlign = TextAlign.Center,
		lineHeight = 24.sp
	),
	body1 = TextStyle(
		fontSize = 20.sp,
		fontWeight = FontWeight.Normal,
		textAlign = TextAlign.Center,
		lineHeight = 24.sp
	),
	body2 = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Normal,
		textAlign = TextAlign.Center,
		lineHeight = 20.sp
	),
	subtitle1 = TextStyle(
		fontSize = 14.sp,
		fontWeight = FontWeight.Medium,
		textAlign = TextAlign.Start,
		lineHeight = 18.sp
	),
	button = TextStyle(
		fontSize = 16.sp,
		fontWeight = FontWeight.Medium,
		textAlign = TextAlign.Center,
		lineHeight = 20.sp
	),
)
