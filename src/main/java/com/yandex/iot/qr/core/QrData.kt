package com.yandex.iot.qr.core

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import flex.core.query.DocumentQuery
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

data class QrData(
    val title: String? = null,
    val titleHint: String? = null,
    val description: String? = null,
    val submitButton: String? = null,
    val popUpFailText: String? = null,
    val regularExpressions: String? = null,
    val redirectButtonText: String? = null,
    val descriptionWithMarkdown: String? = null,
    val enterCodeManuallyButtonTitle: String? = null,
    val selectPhotosButton: String? = null,
    val switchLightButton: String? = null,
    val camera1xButton: String? = null,
    val camera2xButton: String? = null,
    val backButton: String? = null,
    val errorWrongQrCode: String? = null,
    val errorQrCodeAlreadyAdded: String? = null,
    val errorQrCodeNotFound: String? = null,
    val errorSomeImagesNotRecognized: String? = null,
    val multiply: Boolean = false,
    val qrType: QrType? = null,
    val inputScreen: ManualInputScreen? = null,
) : Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Write order must match branch 0 of QrDataCreator exactly, since Parcel values carry no field
     * names.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        dest.writeString(titleHint)
        dest.writeString(description)
        dest.writeString(submitButton)
        dest.writeString(popUpFailText)
        dest.writeString(regularExpressions)
        dest.writeString(redirectButtonText)
        dest.writeString(descriptionWithMarkdown)
        dest.writeString(enterCodeManuallyButtonTitle)
        dest.writeString(selectPhotosButton)
        dest.writeString(switchLightButton)
        dest.writeString(camera1xButton)
        dest.writeString(camera2xButton)
        dest.writeString(backButton)
        dest.writeString(errorWrongQrCode)
        dest.writeString(errorQrCodeAlreadyAdded)
        dest.writeString(errorQrCodeNotFound)
        dest.writeString(errorSomeImagesNotRecognized)
        // Boolean is stored as 1 or 0. The reader treats any non-zero int as true.
        dest.writeInt(if (multiply) 1 else 0)
        // A 0/1 presence flag precedes the optional value. The enum goes by name, so renaming a
        // QrType constant makes older parcels fail in valueOf.
        if (qrType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(qrType.name)
        }
        // The nested screen is written inline after its flag, with no class header. The reader
        // calls ManualInputScreen.CREATOR directly, so it must stay at the end of this layout.
        if (inputScreen == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            inputScreen.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QrData> = QrDataCreator(0)
    }
}

/**
 * The QR screen's data as ScanQrContract puts it into the launch intent's extras, under
 * "IOT_QR_DATA"; no extras or no entry give the screen's defaults.
 */
@Suppress("DEPRECATION")
fun QrData(extras: Bundle?): QrData = extras?.getParcelable<QrData>("IOT_QR_DATA") ?: QrData()

/** Each key with its value in string form, in the object's key order. */
fun JSONObject.toStringMap(): LinkedHashMap<String, String> {
    val map = LinkedHashMap<String, String>()
    keys().forEach { map[it] = getString(it) }
    return map
}

/**
 * The query as a document fragment's "query" argument, the form DocumentFragment.documentQuery
 * reads back: "path", "params" (a bundle of string arrays, always present) and "body" (a JSON
 * object string, left out when the query has none).
 */
fun pack(query: DocumentQuery): Bundle = Bundle().apply {
    putString("path", query.path)
    putBundle("params", Bundle().apply {
        query.params?.forEach { (name, values) -> putStringArray(name, values.toTypedArray()) }
    })
    query.body?.let { putString("body", JsonObject(it).toString()) }
}
