/*
 * Wraps a drawable resource id so it can be parcelled as a single int and later turned into a
 * Drawable for a given Context.
 */
package com.yandex.passport.common.resources

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable

import androidx.core.content.res.ResourcesCompat

@JvmInline
value class DrawableResource(
    val resId: Int,
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(resId)
    }

    override fun toString(): String = "DrawableResource(resId=$resId)"

    /**
     * Resolves the drawable with the context's own resources and theme, so theme attributes in the
     * drawable resolve against that context.
     */
    fun drawableForContext(context: Context): Drawable {
        val resources = context.resources
        val theme = context.theme
        // checkNotNull throws IllegalStateException with the resource id in its message when
        // ResourcesCompat returns null, so callers get a non-null Drawable or an exception.
        return checkNotNull(ResourcesCompat.getDrawable(resources, resId, theme)) {
            "can't get drawable for resource $resId"
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<DrawableResource> =
            object : Parcelable.Creator<DrawableResource> {
                override fun createFromParcel(source: Parcel): DrawableResource =
                    DrawableResource(source.readInt())

                override fun newArray(size: Int): Array<DrawableResource?> = arrayOfNulls(size)
            }
    }
}
