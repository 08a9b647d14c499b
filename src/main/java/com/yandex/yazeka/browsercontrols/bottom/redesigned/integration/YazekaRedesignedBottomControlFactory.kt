package com.yandex.yazeka.browsercontrols.bottom.redesigned.integration

import android.app.Activity
import androidx.compose.runtime.Composable

/** What the redesigned bottom control is built from: its activity and its composable content. */
internal class YazekaRedesignedBottomControlFactory(
    val activity: Activity,
    val content: @Composable () -> Unit,
)
