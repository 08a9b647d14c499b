/*
 * Declares partitions as an iterable of PassportPartition and supplies two ready Partitions
 * values, DEFAULT and EMPTY, each wrapping a one-element list.
 */
package com.yandex.passport.api

import com.yandex.passport.internal.entities.Partitions

public interface PassportPartitions : Iterable<PassportPartition> {
    public companion object {
        @JvmField
        public val DEFAULT: Partitions = Partitions(
            listOf(
                PassportPartition.DEFAULT,
            )
        )
        @JvmField
        public val EMPTY: Partitions = Partitions(
            listOf(
                PassportPartition.EMPTY,
            )
        )
    }
}
