/*
 * Identifies an account by environment and numeric value as the Parcelable form of PassportUid.
 * The parcel holds the environment as a nested Parcelable and then the long value, and the Creator
 * reads them back in that same order.
 */
package com.yandex.passport.api

import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.impl.PassportEnvironmentImpl
import com.yandex.passport.common.core.Uid

class PassportUidImpl(
    override val environment: PassportEnvironmentImpl,
    override val value: Long,
) : PassportUid, Parcelable {
    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PassportUidImpl) return false

        if (environment != other.environment) return false

        return value == other.value
    }

    /**
     * Combines the environment's integer with the value's hash; for integer 1 and value 5 this
     * gives 31*1 + 5 = 36.
     */
    override fun hashCode(): Int = 31 * environment.integer + value.hashCode()

    override fun toString(): String = "PassportUidImpl(environment=$environment, value=$value)"

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written before the value because createFromParcel reads the environment first.
        dest.writeParcelable(environment, flags)
        dest.writeLong(value)
    }

    companion object {
        /** The implementation form of any public uid: the same environment (by its integer) and value. */
        @JvmStatic
        fun from(passportUid: PassportUid): PassportUidImpl =
            PassportUidImpl(PassportEnvironmentImpl.from(passportUid.environment), passportUid.value)

        /** The public form of an internal uid. */
        @JvmStatic
        fun from(uid: Uid): PassportUidImpl = PassportUidImpl(PassportEnvironmentImpl.from(uid.environment.integer), uid.value)

        @JvmField
        val CREATOR: Parcelable.Creator<PassportUidImpl> = Creator()
        private class Creator : Parcelable.Creator<PassportUidImpl> {
            override fun createFromParcel(source: Parcel): PassportUidImpl =
                PassportUidImpl(
                    source.readParcelable<PassportEnvironmentImpl>(PassportUidImpl::class.java.classLoader)!!,
                    source.readLong(),
                )

            override fun newArray(size: Int): Array<out PassportUidImpl?> =
                arrayOfNulls(size)
        }
    }
}
