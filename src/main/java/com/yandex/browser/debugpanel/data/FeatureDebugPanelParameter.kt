/*
 * A debug panel parameter that names a feature and one of its parameters, carried between
 * components as a Parcelable. The parcel constructor reads title, featureId and paramName in the
 * same order that writeToParcel writes them after the base class output. A null string reads back
 * as empty.
 */
package com.yandex.browser.debugpanel.data

import android.os.Parcel
import android.os.Parcelable

open class FeatureDebugPanelParameter(parcel: Parcel) :
    DebugPanelParameter(parcel.readString().orEmpty()), Parcelable {
    val featureId: String = parcel.readString().orEmpty()
    val paramName: String = parcel.readString().orEmpty()

    override val type = Type.Feature

    /**
     * Compares featureId, paramName and title but not type. Because the check is `is`, a subclass
     * instance can equal a base instance that holds the same three values.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        if (other !is FeatureDebugPanelParameter) {
            return false
        }

        if (featureId != other.featureId) {
            return false
        }

        if (paramName != other.paramName) {
            return false
        }

        if (title != other.title) {
            return false
        }

        return true
    }

    /**
     * Folds the same three fields that equals uses with the factor 31, so equal parameters hash
     * alike.
     */
    override fun hashCode(): Int {
        var result = featureId.hashCode()
        result = result * 31 + paramName.hashCode()
        result = result * 31 + title.hashCode()
        return result
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        super.writeToParcel(parcel, flags)
        parcel.writeString(title)
        parcel.writeString(featureId)
        parcel.writeString(paramName)
    }

    /**
     * Naming the companion CREATOR exposes the static CREATOR field that Android looks up to
     * rebuild instances from a parcel.
     */
    companion object CREATOR : Parcelable.Creator<FeatureDebugPanelParameter> {
        override fun createFromParcel(parcel: Parcel): FeatureDebugPanelParameter {
            return FeatureDebugPanelParameter(parcel)
        }

        override fun newArray(size: Int): Array<FeatureDebugPanelParameter?> {
            return arrayOfNulls(size)
        }
    }
}
