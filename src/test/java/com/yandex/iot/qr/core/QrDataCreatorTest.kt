/*
 * Round-trips QrData, with its ManualInputScreen, and QrValue through a Parcel using each class's
 * CREATOR, and compares the results by equality. pass writes with flags 0, rewinds to the start
 * and reads back, and its finally block recycles the parcel even if the read fails. The tests
 * cover a fully set QrData, two with a single named argument and defaults elsewhere, and a
 * hand-written parcel whose type string is refused.
 */
package com.yandex.iot.qr.core

import android.os.Parcel
import android.os.Parcelable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class QrDataCreatorTest {

    /** Writes and reads back as a parcel, as the scan screen's intent extra travels. */
    private fun <T : Parcelable> pass(value: T, creator: Parcelable.Creator<T>): T {
        val parcel = Parcel.obtain()
        try {
            value.writeToParcel(parcel, 0)
            parcel.setDataPosition(0)
            return creator.createFromParcel(parcel)
        } finally {
            parcel.recycle()
        }
    }

    @Test
    fun theScanScreenGetsItsTextsTypeAndManualInputScreen() {
        val screen = ManualInputScreen("Enter code", "On the box", "Add", "000-000", "Code", "Empty", "Wrong", "Too short")
        val data = QrData(
            title = "Scan the code", description = "Point the camera", regularExpressions = "^MT:.+$",
            errorWrongQrCode = "Not a device code", backButton = "Back", multiply = true,
            qrType = QrType.MATTER, inputScreen = screen,
        )

        assertEquals(data, pass(data, QrData.CREATOR))
    }

    @Test
    fun absentPartsAndScannedValues() {
        // Whatever defaults the unset properties take must survive writing and reading, both with
        // only a title and with only a type.
        assertEquals(QrData(title = "Only a title"), pass(QrData(title = "Only a title"), QrData.CREATOR))
        assertEquals(QrData(qrType = QrType.ALL), pass(QrData(qrType = QrType.ALL), QrData.CREATOR))

        val value = QrValue("MT:Y.K9042C00KA0648G00", "camera", QrValueType.MANUAL)
        // The scanned text and source string travel as given, along with the MANUAL type.
        assertEquals(value, pass(value, QrValue.CREATOR))

        val parcel = Parcel.obtain()
        // Three strings are written in the order the reader takes them; the third, BARCODE, is not
        // accepted as a type, and reading fails with IllegalArgumentException.
        parcel.writeString("v")
        parcel.writeString("s")
        parcel.writeString("BARCODE")
        parcel.setDataPosition(0)
        assertThrows(IllegalArgumentException::class.java) { QrValue.CREATOR.createFromParcel(parcel) }
        parcel.recycle()
    }
}
