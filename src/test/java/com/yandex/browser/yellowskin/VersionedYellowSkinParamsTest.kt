/*
 * Round-trips VersionedYellowSkinParams and its style through an Android Parcel and checks that
 * the result equals the original. It also feeds the style reader hand-built parcels to test an
 * older layout and an unknown version. readBack owns the parcel: the writer fills it, the position
 * is rewound, the reader builds the object, and finally the parcel is recycled even if reading
 * throws.
 */
package com.yandex.browser.yellowskin

import android.os.Parcel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

// A plain Application until the app's own one is in the build list.
@Config(application = android.app.Application::class)
@RunWith(RobolectricTestRunner::class)
class VersionedYellowSkinParamsTest {

    private fun readBack(write: (Parcel) -> Unit, read: (Parcel) -> Any?): Any? {
        val parcel = Parcel.obtain()
        try {
            write(parcel)
            // Writing leaves the position at the end, so without this rewind the reader would find
            // no data.
            parcel.setDataPosition(0)
            return read(parcel)
        } finally {
            parcel.recycle()
        }
    }

    /**
     * Writes with flags 0 and reads back through the static createFromParcel.
     */
    private fun pass(params: VersionedYellowSkinParams) =
        readBack({ params.writeToParcel(it, 0) }, { VersionedYellowSkinParams.createFromParcel(it) })

    @Test
    fun aPagesToolbarColoursSurviveTheTabsSavedState() {
        val skin = VersionedYellowSkinParams(
            VersionedYellowSkinStyle(0xFFFFCC00.toInt(), 0xFF000000.toInt(), 0xFF333333.toInt(), 0xFFFFFFFF.toInt(), true, 0xFFFAFAFA.toInt()),
            ptrDisabled = true, fullscreen = false, collapseBntOnFullscreen = true, hideBntOnFullscreen = false,
            targetTab = "images",
        )
        // Data class equality compares every colour, the boolean flags and targetTab.
        assertEquals(skin, pass(skin))

        val plain = VersionedYellowSkinParams(
            VersionedYellowSkinStyle(1, 2, 3, 4, false, null), false, true, false, true, null)
        assertEquals(plain, pass(plain))
        // A null style must also survive the trip, so the parcel has to record that it is absent.
        assertEquals(plain.copy(yellowSkinStyle = null), pass(plain.copy(yellowSkinStyle = null)))
    }

    @Test
    fun aStyleSavedByTheOldLayoutIsStillReadAndAnUnknownOneIsRefused() {
        val old = readBack({
            // A leading int 1 selects the older layout: four colour ints, two bytes and two
            // writeValue entries. The expected style holds the first byte as false and the last
            // value 50; neither the second byte nor 99 appears in it.
            it.writeInt(1)
            for (colour in intArrayOf(10, 20, 30, 40)) it.writeInt(colour)
            it.writeByte(0)
            it.writeByte(1)
            it.writeValue(99)
            it.writeValue(50)
        }, { VersionedYellowSkinStyle.createFromParcel(it) })
        assertEquals(VersionedYellowSkinStyle(10, 20, 30, 40, false, 50), old)

        assertThrows(IllegalStateException::class.java) {
            // A version int of 3 is not a known layout, and the reader throws
            // IllegalStateException.
            readBack({ it.writeInt(3); it.writeInt(0) }, { VersionedYellowSkinStyle.createFromParcel(it) })
        }
    }
}
