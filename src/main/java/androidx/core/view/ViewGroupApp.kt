@file:JvmName("ViewGroupAppKt")

package androidx.core.view

import android.content.Context

/** Kotlin callers' forms of [ViewGroupKt.convertDpToPixels]. */
fun convertDpToPixels(context: Context, dp: Int): Float = ViewGroupKt.convertDpToPixels(context, dp)

@JvmName("convertDpToPixelsIn")
fun Context.convertDpToPixels(dp: Int): Float = ViewGroupKt.convertDpToPixels(this, dp)
