/*
 * Single-method factory mapping a hint class to a view holder, or null.
 */
package com.yandex.smartcam.screen.mode.viewfinder.hint

import android.view.ViewGroup

import kotlin.reflect.KClass

fun interface HintViewFactory {

    fun createView(parent: ViewGroup, type: KClass<out Hint>): HintViewHolder?

}
