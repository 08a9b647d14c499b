/*
 * Represents the outcome of onboarding as a Parcelable sealed class: cancelled, finished, or an
 * error with a message. The two singleton cases write a single marker int, and their creators read
 * it back and return the shared instance. Error writes its text and builds a new object from it.
 */
package com.yandex.iot.cherry.capabilities

import android.os.Parcel
import android.os.Parcelable

public sealed class OnboardingResult : Parcelable {
    public data object Cancel : OnboardingResult() {
        @JvmField
        public val CREATOR: Parcelable.Creator<Cancel> = Creator()

        private class Creator : Parcelable.Creator<Cancel> {
            override fun createFromParcel(parcel: Parcel): Cancel {
                // Consumes the marker int written by writeToParcel so the parcel position stays in
                // step; the value read is ignored.
                parcel.readInt()
                return Cancel
            }

            override fun newArray(size: Int): Array<Cancel?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String = "Cancel"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeInt(1)
        }
    }

    public data object Finished : OnboardingResult() {
        @JvmField
        public val CREATOR: Parcelable.Creator<Finished> = Creator()

        private class Creator : Parcelable.Creator<Finished> {
            override fun createFromParcel(parcel: Parcel): Finished {
                parcel.readInt()
                return Finished
            }

            override fun newArray(size: Int): Array<Finished?> {
                return arrayOfNulls(size)
            }
        }

        override fun toString(): String = "Finished"

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            // Must stay paired with the readInt in createFromParcel above; removing either side
            // shifts every later read from the same parcel.
            p0.writeInt(1)
        }
    }

    public class Error(public val text: String) : OnboardingResult() {
        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(p0: Parcel, p1: Int) {
            p0.writeString(text)
        }

        override fun equals(other: Any?): Boolean = when {
            this === other -> true
            other !is Error -> false
            text != other.text -> false
            else -> true
        }

        /**
         * Hashes only text, which is consistent with equals comparing only text.
         */
        override fun hashCode(): Int = text.hashCode()

        override fun toString(): String {
            return "Error(text=$text)"
        }

        public companion object {
            @JvmField
            public val CREATOR: Parcelable.Creator<Error> = Creator()
        }

        private class Creator : Parcelable.Creator<Error> {
            override fun createFromParcel(parcel: Parcel): Error {
                return Error(parcel.readString()!!) // legal assertion, see writeToParcel
            }

            override fun newArray(size: Int): Array<Error?> {
                return arrayOfNulls(size)
            }
        }
    }
}
