/*
 * Defines the two shared font families, each mapping font resources to weights so Compose picks
 * the file that matches a requested weight. The regular family covers Normal, Light, Medium and
 * Bold. The display family adds Thin and maps its heavy file to ExtraBold. The JvmName annotation
 * fixes the Java-facing class name that holds these top-level values.
 */
@file:JvmName("FontsKt")

package ru.yandex.mt.compose.components.typography

import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontWeight

import androidx.compose.ui.text.font.FontFamily
import com.yandex.yazeka.R

val yaFont = FontFamily(
    Font(
       resId = R.font.ya_regular,
       weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.ya_light,
        weight = FontWeight.Light
    ),
    Font(
        resId = R.font.ya_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.ya_bold,
        weight = FontWeight.Bold
    )
)

val yaDisplayFont = FontFamily(
    Font(
        resId = R.font.ya_display_regular,
        weight = FontWeight.Normal
    ),
    Font(
        resId = R.font.ya_display_thin,
        weight = FontWeight.Thin
    ),
    Font(
        resId = R.font.ya_display_light,
        weight = FontWeight.Light
    ),
    Font(
        resId = R.font.ya_display_medium,
        weight = FontWeight.Medium
    ),
    Font(
        resId = R.font.ya_display_bold,
        weight = FontWeight.Bold
    ),
    Font(
        resId = R.font.ya_display_heavy,
        weight = FontWeight.ExtraBold
    )
)
