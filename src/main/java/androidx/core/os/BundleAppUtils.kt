@file:JvmName("BundleAppKt")
@file:JvmMultifileClass

package androidx.core.os

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.ResourceManagerInternal

fun getDrawable(context: Context, @DrawableRes id: Int): Drawable? = ResourceManagerInternal.get().getDrawable(context, id)

inline fun <K, V> newHashMapWithExpectedSize(size: Int): HashMap<K, V> {
  val defaultLoadFactor = 0.75F
  // Sized so that size entries fit under the 0.75 load factor without a rehash; for example, 12
  // gives 12 / 0.75 + 1 = 17, which HashMap rounds up to 32, with a threshold of 24.
  return HashMap(((size / defaultLoadFactor) + 1.0F).toInt(), defaultLoadFactor)
}
