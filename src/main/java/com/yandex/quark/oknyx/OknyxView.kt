/*
 * Declares the contract for a view group that is also a lifecycle owner: subclasses supply the
 * click listener, size ratio, style, logo, read-only state, lifecycle and voice power handling.
 */
package com.yandex.quark.oknyx

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

abstract class OknyxView
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ViewGroup(context, attrs, defStyle), LifecycleOwner {

    @Deprecated("OknyxView tap listener is deprecated")
    abstract fun setClickListener(listener: OknyxClickListener?)

    abstract var baseSizeToViewSizeRatio: Float
    abstract var style: OknyxStyle
    abstract val state: OknyxState
    abstract var logo: OknyxLogo

    abstract override val lifecycle: Lifecycle

    abstract fun setVoicePower(power: Float)
}
