/*
 * Holds a code with its source and type, written to a Parcel as three strings, the type as its
 * fixed name, for QrDataCreator(2) to read.
 */
package com.yandex.iot.qr.core

import android.os.Parcel
import android.os.Parcelable

data class QrValue(
    val value: String,
    val source: String,
    val type: QrValueType
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(source)
        dest.writeString(when (type) {
            QrValueType.QR -> "QR"
            QrValueType.MANUAL -> "MANUAL"
        })
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrValue> = QrDataCreator(2)
    }
}
