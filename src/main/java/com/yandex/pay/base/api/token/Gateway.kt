/*
 * Wraps a gateway string in an inline value class that serializes under the "value" key and is
 * written to a Parcel as a single string.
 */
package com.yandex.pay.base.api.token

import android.os.Parcel
import android.os.Parcelable
import com.yandex.pay.base.api.createParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JvmInline
@Serializable
public value class Gateway(
    @SerialName("value")
    public val value: String,
) : Parcelable {

    @Suppress("EmptyFunctionBlock")
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int): Unit = dest.run { writeString(value) }

    public companion object {

        @JvmField
        public val CREATOR: Parcelable.Creator<Gateway> = createParcel {
            // A null string in the parcel throws IllegalArgumentException from requireNotNull.
            Gateway(value = requireNotNull(it.readString()))
        }
    }
}
