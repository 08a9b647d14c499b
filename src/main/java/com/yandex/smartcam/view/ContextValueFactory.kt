/*
 * Maps an integer id to one value built from the given Context: a dimension, a color, a drawable,
 * a theme flag, a configured Paint, a new layout or a package feature check. The object is itself
 * a no-argument function, so nothing is read at construction. Each invoke call re-reads resources
 * or creates a new object. Ids 0 to 28 have their own branches, and any other id falls through to
 * the microphone feature check.
 */
package com.yandex.smartcam.view

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.graphics.CornerPathEffect
import android.graphics.Paint
import android.widget.FrameLayout

import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat

import com.yandex.smartcamera.docscanner.impl.image_result.DocScannerImageResultFrame
import com.yandex.smartcamera.docscanner.impl.image_scan.DocScannerImageScanView
import com.yandex.smartcamera.search.view.points.ViewTrackingDetectedCentersLayer
import com.yandex.yazeka.R

import core.flex.ui.contentaware.ContentAwareFrameLayout


/**
 * classId is fixed for the lifetime of the instance, so repeated calls on one instance always
 * produce the same kind of value.
 */
class ContextValueFactory(
    private val classId: Int,
    private val context: Context,
) : () -> Any? {
    /**
     * The result is Any?, so callers must cast to what their id yields: Float for getDimension
     * branches, Int for colors and pixel sizes, Drawable? for 18, Boolean for 19 and the fallback,
     * Paint for 21 and 22, and a view for 24, 27 and 28.
     */
    override fun invoke(): Any? = when (classId) {
        0 -> {
            // getDimension returns the scaled value as a float without rounding it to whole
            // pixels.
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_line_width)
        }

        1 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_medium_line_height)
        }

        2 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_high_line_height)
        }

        3 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_min_max_text_size)
        }

        4 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_min_max_text_margin)
        }

        5 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_min_space)
        }

        6 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_ratio_text_delta)
        }

        7 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_indicator_width)
        }

        8 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_indicator_height)
        }

        9 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_margin_bottom)
        }

        10 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_triangle_margin_bottom)
        }

        11 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_triangle_width)
        }

        12 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_triangle_height)
        }

        13 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_corner_radius)
        }

        14 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_indicator_text_margin)
        }

        15 -> {
            context.resources.getDimension(R.dimen.smartcamera_zoom_slider_indicator_text_size)
        }

        16 -> {
            ContextCompat.getColor(context, R.color.smartcamera_zoom_slider_frame_gradient_color)
        }

        17 -> {
            // getDimensionPixelSize rounds to whole pixels before the integer division, so an odd
            // size such as 25 px yields 12.
            context.resources.getDimensionPixelSize(
                R.dimen.smartcamera_doc_scanner_image_result_delete_icon_size,
            ) / 2
        }

        18 -> {
            ContextCompat.getDrawable(context, R.drawable.smartcamera_doc_scanner_image_scan_line_white)
        }

        19 -> {
            // Reads from the context's current theme; if the theme does not define the attribute,
            // getBoolean falls back to false.
            val a = context.obtainStyledAttributes(
                intArrayOf(
                    R.attr.mt_doc_scanner_multipage_flag,
                ),
            )
            val flag = a.getBoolean(0, false)
            // recycle must come after the value is read, because the TypedArray cannot be used
            // once recycled.
            a.recycle()
            flag
        }

        20 -> {
            context.resources.getDimension(R.dimen.smartcamera_code_box_min_size)
        }

        21 -> {
            // Outline paint: the CornerPathEffect rounds the corners of any path drawn with it by
            // the border radius.
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = context.getColor(R.color.smartcamera_code_border_color)
                strokeWidth = context.resources.getDimension(R.dimen.smartcamera_code_object_border_stroke_width)
                style = Paint.Style.STROKE
                pathEffect = CornerPathEffect(
                    context.resources.getDimension(R.dimen.smartcamera_code_object_border_radius),
                )
            }
        }

        22 -> {
            // Uses the same stroke width and corner effect as id 21 but the fill color and FILL
            // style, so the two paints can draw a matching interior and outline.
            Paint(Paint.ANTI_ALIAS_FLAG).apply {
                color = context.getColor(R.color.smartcamera_code_fill_color)
                strokeWidth = context.resources.getDimension(R.dimen.smartcamera_code_object_border_stroke_width)
                style = Paint.Style.FILL
                pathEffect = CornerPathEffect(
                    context.resources.getDimension(R.dimen.smartcamera_code_object_border_radius),
                )
            }
        }

        23 -> {
            // Two-step lookup: nodePointViewStyle in the theme names a style resource, and that
            // style is applied through a ContextThemeWrapper to read a color.
            val typedArray = context.obtainStyledAttributes(
                null, intArrayOf(R.attr.nodePointViewStyle)
            )
            // An absent attribute and a resource id of 0 both end in white.
            val id = if (typedArray.hasValue(0)) {
                typedArray.getResourceId(0, 0)
            } else 0
            typedArray.recycle()
            if (id != 0) {
                val theme = ContextThemeWrapper(context, id)
                val a = theme.obtainStyledAttributes(R.styleable.NodePointView)
                // A missing value yields 0, which is a fully transparent color, not white.
                val color = a.getColor(0, 0)
                a.recycle()
                color
            } else Color.WHITE
        }

        24 -> {
            // Each call returns a new FrameLayout with no parent.
            FrameLayout(context)
        }

        25 -> {
            context.resources.getDimensionPixelSize(
                R.dimen.smartcamera_crop_rect_min_size
            )
        }

        26 -> {
            // Same dimension as id 25.
            context.resources.getDimensionPixelSize(
                R.dimen.smartcamera_crop_rect_min_size
            )
        }

        27 -> {
            FrameLayout(context)
        }

        28 -> {
            ContentAwareFrameLayout(context)
        }

        else -> {
            // Fallback for every id not listed above, including negative ones.
            context.packageManager.hasSystemFeature(PackageManager.FEATURE_MICROPHONE)
        }
    }
}
