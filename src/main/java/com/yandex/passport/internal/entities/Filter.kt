/*
 * Describes which accounts to take and carries that description between processes as a Parcelable.
 * Builder collects the settings, starting with PORTAL as the only account type and the DEFAULT
 * partition, and build turns them into a Filter. from reuses a Filter as it is, or copies any
 * other PassportFilter through replaceWith. Account types live as bits in one int, indexed by each
 * type's value.
 */
package com.yandex.passport.internal.entities

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.api.PassportEnvironment
import com.yandex.passport.api.PassportFilter
import com.yandex.passport.api.PassportPartition
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.common.bitflag.BitFlag
import com.yandex.passport.common.bitflag.BitFlagHolder
import com.yandex.passport.common.bitflag.EnumFlagHolder
import java.util.EnumSet

/**
 * Which accounts a passport screen or query takes: the environments they belong to, their types
 * (one bit per PassportAccountType, at its value), their partitions and the filter rules.
 */
data class Filter(
    private val primary: PassportEnvironment,
    private val secondaryTeam: PassportEnvironment?,
    val flagHolder: EnumFlagHolder<PassportAccountType>,
    private val partitionList: Partitions,
    private val rules: Map<*, *>,
) : PassportFilter, Parcelable {

    override fun getPrimaryEnvironment(): PassportEnvironment = primary

    override fun getSecondaryTeamEnvironment(): PassportEnvironment? = secondaryTeam

    override fun getPartitions(): Partitions = partitionList

    override fun getFilterRules(): Map<*, *> = rules

    /**
     * Walks every PassportAccountType and keeps those whose bit, at the type's value, is set. With
     * the builder's starting flags of 1 shl PORTAL.value, the set holds PORTAL alone.
     */
    override fun getSupportedAccountTypes(): EnumSet<PassportAccountType> =
        PassportAccountType.values().filterTo(EnumSet.noneOf(PassportAccountType::class.java)) {
            flagHolder.wrapped[BitFlag(it.value)]
        }

    override fun describeContents(): Int = 0

    /**
     * CREATOR reads in the same order as this writes: primary, then secondary or NO_ENVIRONMENT,
     * then the flag bits, the partition names and the rules.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(primary.integer)
        dest.writeInt(secondaryTeam?.integer ?: NO_ENVIRONMENT)
        dest.writeInt(flagHolder.wrapped.flags)
        dest.writeStringList(partitionList.partitions.map { it.value })
        // writeMap throws at runtime if a key or value is of a type a Parcel cannot write.
        dest.writeMap(rules)
    }

    class Builder {
        /**
         * Renames the property's JVM setter so it does not clash with the fluent
         * setPrimaryEnvironment below, which takes the same argument.
         */
        @set:JvmName("assignPrimaryEnvironment")
        var primaryEnvironment: PassportEnvironment? = null
        var secondaryTeamEnvironment: PassportEnvironment? = null
        val flagHolder = EnumFlagHolder<PassportAccountType>(BitFlagHolder(1 shl PassportAccountType.PORTAL.value))
        var partitions: Partitions = Partitions(listOf(PassportPartition.DEFAULT))
        var filterRules: Map<*, *> = emptyMap<Any, Any>()

        fun setPrimaryEnvironment(environment: PassportEnvironment): Builder = apply {
            primaryEnvironment = environment
        }

        /**
         * Sets each type's bit. Calls apply in order, so include(A) followed by exclude(A) leaves
         * A out.
         */
        fun include(vararg types: PassportAccountType): Builder = apply {
            types.forEach { flagHolder.wrapped[BitFlag(it.value)] = true }
        }

        fun exclude(vararg types: PassportAccountType): Builder = apply {
            types.forEach { flagHolder.wrapped[BitFlag(it.value)] = false }
        }

        /** Takes every setting of [filter], dropping what this builder held. */
        fun replaceWith(filter: PassportFilter): Builder = apply {
            primaryEnvironment = filter.primaryEnvironment
            secondaryTeamEnvironment = filter.secondaryTeamEnvironment
            // Clears all bits first, so the starting PORTAL bit and earlier includes survive only
            // if filter lists them.
            flagHolder.wrapped.flags = 0
            filter.supportedAccountTypes.forEach { include(it as PassportAccountType) }
            partitions = Partitions(filter.partitions.toList())
            filterRules = filter.filterRules ?: emptyMap<Any, Any>()
        }

        /**
         * Throws IllegalStateException when no primary environment was set. The flag bits are
         * copied into a new holder, so a later include or exclude on this builder does not change
         * a built Filter.
         */
        fun build(): Filter = Filter(
            PassportEnvironmentImpl.from(primaryEnvironment ?: error("You must set primaryEnvironment")),
            secondaryTeamEnvironment?.let { PassportEnvironmentImpl.from(it) },
            EnumFlagHolder(BitFlagHolder(flagHolder.wrapped.flags)),
            partitions,
            filterRules,
        )
    }

    companion object {
        private const val NO_ENVIRONMENT = -1

        /** The filter itself when it is one already, else a copy of its settings. */
        @JvmStatic
        fun from(filter: PassportFilter): Filter = filter as? Filter ?: Builder().replaceWith(filter).build()

        @JvmField
        val CREATOR: Parcelable.Creator<Filter> = object : Parcelable.Creator<Filter> {
            override fun createFromParcel(source: Parcel): Filter {
                val primary = PassportEnvironmentImpl.from(source.readInt())
                // NO_ENVIRONMENT, which is written for a null secondary environment, reads back as
                // null.
                val secondary = source.readInt().takeIf { it != NO_ENVIRONMENT }?.let { PassportEnvironmentImpl.from(it) }
                val flags = source.readInt()
                // A null list read from the parcel gives empty partitions.
                val partitions = Partitions(source.createStringArrayList().orEmpty().map { PassportPartition(it) })
                val rules = HashMap<Any?, Any?>().also { source.readMap(it, Filter::class.java.classLoader) }
                return Filter(primary, secondary, EnumFlagHolder(BitFlagHolder(flags)), partitions, rules)
            }

            override fun newArray(size: Int): Array<Filter?> = arrayOfNulls(size)
        }
    }
}
