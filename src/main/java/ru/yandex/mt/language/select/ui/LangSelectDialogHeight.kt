/*
 * Parcelable choice of either Expanded or a RatioHeight holding a Float ratio, storable in a
 * Bundle through @Parcelize.
 */
package ru.yandex.mt.language.select.ui

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

sealed class LangSelectDialogHeight : Parcelable {
    @Parcelize
    data object Expanded : LangSelectDialogHeight()

    @Parcelize
    class RatioHeight(val ratio: Float) : LangSelectDialogHeight()
}
