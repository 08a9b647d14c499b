/*
 * Carries a set of test ids, each a value with a bucket number, and a set of string flags through
 * an Android Parcel and rebuilds them. Each set is written as an Int count followed by its
 * elements, and createFromParcel reads back exactly that layout, so writer and reader must change
 * together.
 */
package com.yandex.iot.interfaces.div.paywall

import android.os.Parcel
import android.os.Parcelable

data class DivPaywallExperiments(val testIds: Set<TestId>, val flags: Set<String>) : Parcelable {
    data class TestId(val value: Long, val bucketNumber: Long) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeLong(value)
            dest.writeLong(bucketNumber)
        }

        companion object CREATOR : Parcelable.Creator<TestId> {
            /**
             * Arguments evaluate left to right, so value is read before bucketNumber, matching the
             * write order.
             */
            override fun createFromParcel(source: Parcel): TestId =
                TestId(source.readLong(), source.readLong())

            override fun newArray(size: Int): Array<TestId?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(testIds.size)
        testIds.forEach { it.writeToParcel(dest, flags) }

        dest.writeInt(this.flags.size)
        this.flags.forEach { dest.writeString(it) }
    }

    companion object CREATOR : Parcelable.Creator<DivPaywallExperiments> {
        override fun createFromParcel(source: Parcel): DivPaywallExperiments {
            val testIdCount = source.readInt()
            // LinkedHashSet keeps the elements in the order they were read from the parcel.
            val testIds = LinkedHashSet<TestId>(testIdCount)
            repeat(testIdCount) {
                testIds.add(TestId.CREATOR.createFromParcel(source))
            }

            val flagCount = source.readInt()
            val flags = LinkedHashSet<String>(flagCount)
            repeat(flagCount) {
                // The writer only writes non-null flags, so a null here throws
                // NullPointerException.
                flags.add(source.readString()!!)
            }

            return DivPaywallExperiments(testIds, flags)
        }

        override fun newArray(size: Int): Array<DivPaywallExperiments?> = arrayOfNulls(size)
    }
}
