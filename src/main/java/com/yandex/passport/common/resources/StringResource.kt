/*
 * Wraps an Android string resource id so it can travel through a Parcel and be turned into text
 * when needed. Only the id is written and read back, and equality and hashing use the id alone, so
 * two instances with the same id are interchangeable.
 */
package com.yandex.passport.common.resources

import android.os.Parcel
import android.os.Parcelable

import com.yandex.passport.common.AppCtxHolder

class StringResource(
    val resId: Int,
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is the only field written, and createFromParcel reads it back with a single
        // readInt, so the two must stay in step.
        dest.writeInt(resId)
    }

    /**
     * An id of -1 yields an empty string with no resource lookup; any other id is looked up
     * through AppCtxHolder.getAppCtx().
     */
    override fun toString(): String {
        return if (resId != -1) AppCtxHolder.getAppCtx().resources.getString(resId) else ""
    }

    override fun hashCode(): Int {
        return resId.hashCode()
    }

    override fun equals(other: Any?): Boolean {
        return other is StringResource
                && resId == other.resId
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StringResource> =
            object : Parcelable.Creator<StringResource> {
                override fun createFromParcel(source: Parcel): StringResource =
                    StringResource(source.readInt())

                override fun newArray(size: Int): Array<StringResource?> = arrayOfNulls(size)
            }
    }
}
