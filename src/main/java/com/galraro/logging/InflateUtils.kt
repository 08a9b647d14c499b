package com.galraro.logging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

object InflateUtils {

    /**
     * Inflates [layoutRes] with the inflater of [view]'s context; [parent] and [attachToRoot] are
     * passed on as LayoutInflater takes them.
     */
    @JvmStatic
    fun inflate(view: View, layoutRes: Int, parent: ViewGroup?, attachToRoot: Boolean): View =
        LayoutInflater.from(view.context).inflate(layoutRes, parent, attachToRoot)
}
