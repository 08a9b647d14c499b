@file:JvmName("ViewGroupAppKt")

package androidx.core.view

import android.content.Context
import android.content.res.Configuration
import android.view.View

/** Kotlin callers' forms of [ViewGroupKtApp.convertDpToPixels]. */
fun convertDpToPixels(context: Context, dp: Int): Float = ViewGroupKtApp.convertDpToPixels(context, dp)

@JvmName("convertDpToPixelsIn")
fun Context.convertDpToPixels(dp: Int): Float = ViewGroupKtApp.convertDpToPixels(this, dp)

/** Whether the view is shown in the night theme. */
val View.isNightMode: Boolean
    get() = (resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES

/** [color] as it is, or with its red, green and blue inverted where [view] is shown in the night theme. */
fun invertAtNight(view: View, color: Int): Int = if (view.isNightMode) color xor 0x00FFFFFF else color

@JvmName("invertAtNightIn")
fun View.invertAtNight(color: Int): Int = invertAtNight(this, color)

/** Kotlin callers' form of [ViewGroupKtApp.getToolbarColor]. */
fun Context.getToolbarColor(): Int? = ViewGroupKtApp.getToolbarColor(this)
