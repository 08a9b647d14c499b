package com.yandex.pay.base.api

import android.os.Parcel
import android.os.Parcelable

/** A Parcelable.Creator that reads one [T] with [create] and makes arrays of [T]. */
inline fun <reified T> createParcel(crossinline create: (Parcel) -> T): Parcelable.Creator<T> =
    object : Parcelable.Creator<T> {
        override fun createFromParcel(source: Parcel): T = create(source)

        override fun newArray(size: Int): Array<T?> = arrayOfNulls(size)
    }
