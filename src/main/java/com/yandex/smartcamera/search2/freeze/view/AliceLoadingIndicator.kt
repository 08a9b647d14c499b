package com.yandex.smartcamera.search2.freeze.view

import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.smartcamera.compose.kit.LocalColors

/** The loading indicator over the frozen preview: a plain spinner in the assistant's brand colour. */
@Composable
fun AliceLoadingIndicator(modifier: Modifier = Modifier) {
    CircularProgressIndicator(modifier = modifier, color = LocalColors.current.brandAlice)
}
