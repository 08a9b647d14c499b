/*
 * Wraps another factory so each hint type builds one view holder, reused on every later request
 * whatever parent is passed.
 */
package com.yandex.smartcam.screen.mode.viewfinder.hint

import android.view.ViewGroup

import com.yandex.smartcam.screen.mode.SmartCameraHintViewFactory

import kotlin.reflect.KClass

internal class CachingHintViewFactory(
    private val base: SmartCameraHintViewFactory
) : HintViewFactory {

    private val cache = linkedMapOf<KClass<*>, HintViewHolder>()

    override fun createView(parent: ViewGroup, type: KClass<out Hint>): HintViewHolder {
        return cache.getOrPut(type) {
            // A null from base throws here, leaving nothing cached.
            base.createView(parent, type)!!
        }
    }

}
