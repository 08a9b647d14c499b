package com.yandex.smartcamera.docscanner.impl

import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

import com.google.android.material.bottomsheet.BottomSheetBehavior

/** Sets the height of [view] to [baseHeight] plus the bottom system bars inset. */
fun UtilsMultipageInsetsListener(
    view: View,
    baseHeight: Int
): (View, WindowInsetsCompat, Insets, Insets) -> Unit {
    return { _, i, _, _ ->
        val insets = i.getInsets(WindowInsetsCompat.Type.systemBars())
        // Reassigning the params requests a new layout. Example: baseHeight 200 with a 48 px
        // bottom bar gives 248.
        view.layoutParams = (view.layoutParams as ViewGroup.LayoutParams).also {
            it.height = baseHeight + insets.bottom
        }
    }
}

/** Moves the sheet below the top system bars inset and adds the bottom inset to its peek height. */
fun UtilsMultipageBottomSheetInsetsListener(
    behavior: BottomSheetBehavior<*>,
    basePeekHeight: Int
): (View, WindowInsetsCompat, Insets, Insets) -> Unit {
    return { v, i, _, _ ->
        val insets = i.getInsets(WindowInsetsCompat.Type.systemBars())
        // The parent must supply MarginLayoutParams, otherwise the cast throws.
        v.layoutParams = (v.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.topMargin = insets.top
        }
        // false applies the new peek height without animation.
        behavior.setPeekHeight(basePeekHeight + insets.bottom, false)
    }
}
