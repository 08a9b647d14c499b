package com.yandex.smartcamera.search2.freeze.arch

import android.graphics.RectF

/**
 * RectF is mutable, so changing it after dispatch changes this action's equals and hashCode.
 */
data class FreezeFeatureActionViewBoundRectReady(val rect: RectF) : FreezeFeatureAction {
    override fun toString(): String = "ViewBoundRectReady(rect=$rect)"
}
