/*
 * Keeps five shared instances, one for each id, and maps ids, enum values and other environments
 * onto them; an id outside 1 to 5 throws. This class's equals accepts any PassportEnvironment with
 * the same id, such as one from PassportEnvironment.from. A parcel holds just the id, and reading
 * one goes back through from, so the shared instance is returned.
 */
package com.yandex.passport.api.impl

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.KPassportEnvironment
import com.yandex.passport.api.PassportEnvironment

/** A passport installation: 1 production, 2 team production, 3 testing, 4 team testing, 5 rc. */
class PassportEnvironmentImpl private constructor(override val integer: Int) : PassportEnvironment, Parcelable {

    override fun equals(other: Any?): Boolean = other is PassportEnvironment && other.integer == integer

    /**
     * Returns the id, so environments that are equal by id also have equal hashes.
     */
    override fun hashCode(): Int = integer

    override fun toString(): String = "PassportEnvironmentImpl(integer=$integer)"

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(integer)
    }

    companion object {
        @JvmField val PRODUCTION = PassportEnvironmentImpl(1)
        @JvmField val TEAM_PRODUCTION = PassportEnvironmentImpl(2)
        @JvmField val TESTING = PassportEnvironmentImpl(3)
        @JvmField val TEAM_TESTING = PassportEnvironmentImpl(4)
        @JvmField val RC = PassportEnvironmentImpl(5)

        /**
         * The lookup list for from; an instance left out of it could not be found by id or read
         * back from a parcel.
         */
        private val all = listOf(PRODUCTION, TEAM_PRODUCTION, TESTING, TEAM_TESTING, RC)

        /** The environment of the given id; an unknown id is an error. */
        @JvmStatic
        fun from(integer: Int): PassportEnvironmentImpl =
            all.firstOrNull { it.integer == integer } ?: throw IllegalArgumentException("Unknown environment $integer")

        @JvmStatic
        fun from(environment: KPassportEnvironment): PassportEnvironmentImpl = from(environment.environment.integer)

        @JvmStatic
        fun from(environment: PassportEnvironment): PassportEnvironmentImpl = from(environment.integer)

        @JvmField
        val CREATOR: Parcelable.Creator<PassportEnvironmentImpl> = object : Parcelable.Creator<PassportEnvironmentImpl> {
            override fun createFromParcel(source: Parcel): PassportEnvironmentImpl = from(source.readInt())

            override fun newArray(size: Int): Array<PassportEnvironmentImpl?> = arrayOfNulls(size)
        }
    }
}
