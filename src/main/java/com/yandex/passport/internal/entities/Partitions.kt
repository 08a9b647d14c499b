/*
 * Wraps a list of partitions and iterates over it by delegation.
 */
package com.yandex.passport.internal.entities

import com.yandex.passport.api.PassportPartition
import com.yandex.passport.api.PassportPartitions

/** The partitions that a filter or a request covers. */
class Partitions(
    @JvmField val partitions: List<PassportPartition>,
) : PassportPartitions, Iterable<PassportPartition> by partitions {
    /**
     * Two Partitions are equal when their lists match element by element in order; Filter's
     * generated equals relies on this.
     */
    override fun equals(other: Any?): Boolean = other is Partitions && other.partitions == partitions

    override fun hashCode(): Int = partitions.hashCode()

    override fun toString(): String = "Partitions($partitions)"
}
