/*
 * Holds the four corner points of a quadrilateral and carries them across a Parcel. The corners
 * are always written and read in the fixed order top-left, top-right, bottom-right, bottom-left. A
 * set whose corners all sit at the origin counts as empty.
 */
package com.yandex.smartcamera.docscanner.dewarper.base

import android.graphics.Point
import android.os.Parcel
import android.os.Parcelable

data class ImageDewarperPoints(
    @JvmField val topLeft: Point,
    @JvmField val topRight: Point,
    @JvmField val bottomRight: Point,
    @JvmField val bottomLeft: Point
): Parcelable {

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel, or corners would be swapped
     * on the other side.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(topLeft, flags)
        parcel.writeParcelable(topRight, flags)
        parcel.writeParcelable(bottomRight, flags)
        parcel.writeParcelable(bottomLeft, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageDewarperPoints> = object :
            Parcelable.Creator<ImageDewarperPoints> {
            override fun createFromParcel(parcel: Parcel): ImageDewarperPoints {
                // A corner that reads back as null falls back to Point(), which is (0,0), so such
                // a corner counts as empty in isEmpty.
                return ImageDewarperPoints(
                    parcel.readParcelable<Point>(Point::class.java.classLoader) ?: Point(),
                    parcel.readParcelable<Point>(Point::class.java.classLoader) ?: Point(),
                    parcel.readParcelable<Point>(Point::class.java.classLoader) ?: Point(),
                    parcel.readParcelable<Point>(Point::class.java.classLoader) ?: Point(),
                )
            }

            override fun newArray(size: Int): Array<ImageDewarperPoints?> {
                return arrayOfNulls(size)
            }
        }
    }

    /** True if all four corners are empty. */
    val isEmpty: Boolean
        get() {
            // For example, three corners at (0,0) and one at (5,0) give false, because that
            // corner's x is nonzero.
            return topLeft.isEmpty && topRight.isEmpty && bottomRight.isEmpty && bottomLeft.isEmpty
        }
}

/** A corner read back from an empty parcel is the origin. */
private val Point.isEmpty: Boolean
    get() = x == 0 && y == 0
