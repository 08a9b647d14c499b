package ru.yandex.mt.views

import android.view.ScaleGestureDetector

import com.yandex.smartcam.view.ZoomingFrameLayout

/**
 * Pinch listener of a [ZoomingFrameLayout]. The layout's scale listener declares no callbacks in
 * any file of the tree, so nothing is forwarded yet.
 */
class ScaleGestureListener(
    val layout: ZoomingFrameLayout,
) : ScaleGestureDetector.SimpleOnScaleGestureListener()
