/*
 * Holds a left and a right float offset as an immutable parcelable value, compared and hashed by
 * both fields and printed as "left, right".
 */
package com.yandex.mobile.ads.nativeads.template

import android.os.Parcel
import android.os.Parcelable
import yads.AdsParcelableCreator

class HorizontalOffset(
    val left: Float,
    val right: Float
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (HorizontalOffset::class.java != other?.javaClass) {
            return false
        }

        other as HorizontalOffset
        return left == other.left && right == other.right
    }

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + right.hashCode()
        return result
    }

    override fun toString(): String {
        return "$left, $right"
    }

    /**
     * Left is written before right, and Parcel reads are positional, so whatever reads this back
     * must take the two floats in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeFloat(left)
        dest.writeFloat(right)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HorizontalOffset> = AdsParcelableCreator<HorizontalOffset>(12)
    }
}
