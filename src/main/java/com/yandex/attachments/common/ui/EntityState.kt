/*
 * Parcelable pair of an item string and an Entity.Position. writeToParcel writes the string, then
 * x, y, scale and rotate as floats, and the shared CREATOR has to read them back in that same
 * order.
 */
package com.yandex.attachments.common.ui

import android.os.Parcel
import android.os.Parcelable

import com.yandex.alice.model.VinsDirectiveCreator
import com.yandex.attachments.imageviewer.editor.Entity

data class EntityState(
    @JvmField val item: String,
    @JvmField val position: Entity.Position
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(item)
        writeFloat(position.x)
        writeFloat(position.y)
        writeFloat(position.scale)
        writeFloat(position.rotate)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<EntityState> =
            VinsDirectiveCreator(25) as Parcelable.Creator<EntityState>
    }
}
