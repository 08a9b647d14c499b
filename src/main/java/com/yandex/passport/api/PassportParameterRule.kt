/*
 * Pairs an include-or-exclude sign with a set of parameter names and sends it through Android
 * parcels. Equality and hashing use both fields. Writing and the Creator share one layout: the
 * sign's enum name, then the count, then each name in the set's iteration order.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable

public class PassportParameterRule(
    public val sign: Sign,
    public val parameters: Set<String>,
) : Parcelable {
    public override fun equals(other: Any?): Boolean =
        this === other || other is PassportParameterRule && sign == other.sign && parameters == other.parameters

    /**
     * Uses the enum's ordinal, so equal rules hash alike; for INCLUDE with an empty set this gives
     * 31*0 + 0 = 0.
     */
    public override fun hashCode(): Int = 31 * sign.ordinal + parameters.hashCode()

    public override fun toString(): String = "PassportParameterRule(sign=$sign, parameters=$parameters)"

    public override fun describeContents(): Int = 0

    public override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sign.name)
        dest.writeInt(parameters.size)
        parameters.forEach {
            dest.writeString(it)
        }
    }

    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<PassportParameterRule> = Creator()

        private class Creator : Parcelable.Creator<PassportParameterRule> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(source: Parcel): PassportParameterRule {
                // A null name throws NullPointerException here, and a name that matches no Sign
                // makes valueOf throw IllegalArgumentException.
                val sign = Sign.valueOf(source.readString() ?: throw NullPointerException("Name is null"))
                val size = source.readInt()
                // LinkedHashSet keeps the names in the order they were written.
                val parameters = LinkedHashSet<String?>(size)
                repeat(size) {
                    parameters.add(source.readString())
                }
                return PassportParameterRule(sign, parameters as Set<String>)
            }

            override fun newArray(size: Int): Array<out PassportParameterRule?> =
                arrayOfNulls(size)
        }
    }

    public enum class Sign {
        INCLUDE,
        EXCLUDE,
    }
}
