/*
 * Rebuilds QrData, ManualInputScreen and QrValue from Parcels and allocates their arrays, with one
 * generic creator class serving all three through classId. Each branch reads fields in the order
 * the matching writeToParcel writes them, so both sides must change together. Results are built as
 * the concrete type and cast to T unchecked, so classId and T must agree.
 */
package com.yandex.iot.qr.core

import android.os.Parcel
import android.os.Parcelable

// classId selects the created type: 0 = QrData, 1 = ManualInputScreen, anything else = QrValue.
class QrDataCreator<T>(private val classId: Int) : Parcelable.Creator<T> {

    @Suppress("UNCHECKED_CAST")
    override fun createFromParcel(parcel: Parcel): T = when (classId) {
        0 -> {
            QrData(
                title = parcel.readString(),
                titleHint = parcel.readString(),
                description = parcel.readString(),
                submitButton = parcel.readString(),
                popUpFailText = parcel.readString(),
                regularExpressions = parcel.readString(),
                redirectButtonText = parcel.readString(),
                descriptionWithMarkdown = parcel.readString(),
                enterCodeManuallyButtonTitle = parcel.readString(),
                selectPhotosButton = parcel.readString(),
                switchLightButton = parcel.readString(),
                camera1xButton = parcel.readString(),
                camera2xButton = parcel.readString(),
                backButton = parcel.readString(),
                errorWrongQrCode = parcel.readString(),
                errorQrCodeAlreadyAdded = parcel.readString(),
                errorQrCodeNotFound = parcel.readString(),
                errorSomeImagesNotRecognized = parcel.readString(),
                multiply = parcel.readInt() != 0,
                qrType = if (parcel.readInt() == 0) {
                    null
                } else {
                    // Only read when the marker was nonzero; QrType.valueOf throws
                    // IllegalArgumentException for a name with no matching constant.
                    QrType.valueOf(parcel.readString()!!)
                },
                inputScreen = if (parcel.readInt() == 0) null else ManualInputScreen.CREATOR.createFromParcel(parcel),
            )
        }
        1 -> {
            ManualInputScreen(
                title = parcel.readString(),
                description = parcel.readString(),
                submitButtonText = parcel.readString(),
                codeInputPlaceholder = parcel.readString(),
                codeInputA11YLabel = parcel.readString(),
                errorEmptyDigitalCode = parcel.readString(),
                errorWrongDigitalCode = parcel.readString(),
                errorWrongCodeLength = parcel.readString(),
            )
        }
        else -> {
            // value and source are non-null fields, so a null read from the parcel throws at the
            // !! instead of constructing a QrValue.
            QrValue(
                value = parcel.readString()!!,
                source = parcel.readString()!!,
                type = when (val name = parcel.readString()) {
                    "QR" -> QrValueType.QR
                    "MANUAL" -> QrValueType.MANUAL
                    // A missing name surfaces as NullPointerException and an unknown one as
                    // IllegalArgumentException, mirroring the errors of Java's Enum.valueOf.
                    null -> throw NullPointerException("Name is null")
                    else -> throw IllegalArgumentException("No enum constant com.yandex.iot.qr.core.QrValueType.$name")
                },
            )
        }
    } as T

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<T?> = when (classId) {
        0 -> {
            arrayOfNulls<QrData>(size)
        }
        1 -> {
            arrayOfNulls<ManualInputScreen>(size)
        }
        else -> {
            arrayOfNulls<QrValue>(size)
        }
    } as Array<T?>
}
