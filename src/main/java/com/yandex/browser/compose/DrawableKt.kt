package com.yandex.browser.compose

import android.graphics.drawable.Drawable
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.core.graphics.drawable.toBitmap

/** Draws this drawable into a bitmap of its intrinsic size, for Compose images. */
fun Drawable.toImageBitmap(): ImageBitmap = toBitmap().asImageBitmap()
