/*
 * Holds the texts of the manual code entry screen and writes them to a Parcel as eight nullable
 * strings, which QrDataCreator(1) reads back.
 */
package com.yandex.iot.qr.core

import android.os.Parcel
import android.os.Parcelable

data class ManualInputScreen(
    val title: String?,
    val description: String?,
    val submitButtonText: String?,
    val codeInputPlaceholder: String?,
    val codeInputA11YLabel: String?,
    val errorEmptyDigitalCode: String?,
    val errorWrongDigitalCode: String?,
    val errorWrongCodeLength: String?,
) : Parcelable {

    override fun describeContents() = 0

    /**
     * Write order is the layout: reordering or adding a field needs the same change in the classId
     * 1 branch of QrDataCreator.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(submitButtonText)
        dest.writeString(codeInputPlaceholder)
        dest.writeString(codeInputA11YLabel)
        dest.writeString(errorEmptyDigitalCode)
        dest.writeString(errorWrongDigitalCode)
        dest.writeString(errorWrongCodeLength)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ManualInputScreen> = QrDataCreator(1)
    }
}
