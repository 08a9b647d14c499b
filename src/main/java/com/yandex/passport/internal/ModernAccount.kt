/*
 * Holds one signed-in account and carries it across Parcel boundaries. The getters read through to
 * the system account and the user info. writeToParcel flattens the linkage into its parts, and
 * CREATOR reads every value back in the same order, rebuilding Linkage and the account type from
 * its name. Any change to a field must be made on both sides together.
 */
package com.yandex.passport.internal

import android.accounts.Account
import android.os.Parcel
import android.os.Parcelable
import com.yandex.passport.api.PassportAccountType
import com.yandex.passport.common.account.MasterToken
import com.yandex.passport.common.core.Uid
import com.yandex.passport.internal.entities.UserInfo

/** An account signed in on this device: its system account, uid, master token and user info. */
data class ModernAccount(
    @JvmField val account: Account,
    @JvmField val uid: Uid,
    @JvmField val masterToken: MasterToken,
    @JvmField val userInfo: UserInfo,
    @JvmField val linkage: Linkage,
    val accountType: PassportAccountType,
    val masterUid: Uid?,
    val lastSelectedTimestamp: Long,
) : Parcelable {

    val accountName: String get() = account.name

    val primaryDisplayName: String get() = userInfo.displayName

    val locationId: Long get() = userInfo.locationId

    /**
     * Decided by the account type alone, so at most one of isMailish and isPhonish is true.
     */
    fun isMailish(): Boolean = accountType == PassportAccountType.MAILISH

    fun isPhonish(): Boolean = accountType == PassportAccountType.PHONISH

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        account.writeToParcel(dest, flags)
        uid.writeToParcel(dest, flags)
        dest.writeString(masterToken.value)
        dest.writeParcelable(userInfo, flags)
        // Linkage is written part by part: state, delays, refusals, then the candidates as a typed
        // list of Uid. createFromParcel rebuilds it from these.
        dest.writeInt(linkage.state)
        dest.writeList(linkage.delays)
        dest.writeList(linkage.refusals)
        dest.writeTypedList(linkage.candidates.toList())
        // The type is written by its name, so reading a name that no PassportAccountType constant
        // has makes valueOf throw.
        dest.writeString(accountType.name)
        // writeTypedObject writes a presence marker first, so a null masterUid reads back as null.
        dest.writeTypedObject(masterUid, flags)
        dest.writeLong(lastSelectedTimestamp)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ModernAccount> = object : Parcelable.Creator<ModernAccount> {
            override fun createFromParcel(source: Parcel): ModernAccount {
                val account = Account.CREATOR.createFromParcel(source)
                val uid = Uid.CREATOR.createFromParcel(source)
                // readString may return null. The token is built straight from whatever it
                // returns.
                val masterToken = MasterToken(source.readString())
                val userInfo = source.readParcelable(UserInfo::class.java.classLoader, UserInfo::class.java)!!
                // Reads the four linkage parts in write order. The candidates come back as a
                // HashSet, so their iteration order after a round trip need not match the original
                // set's.
                val linkage = Linkage(
                    source.readInt(),
                    readInts(source),
                    readInts(source),
                    source.createTypedArrayList(Uid.CREATOR)!!.toHashSet(),
                )
                return ModernAccount(
                    account, uid, masterToken, userInfo, linkage,
                    PassportAccountType.valueOf(source.readString()!!),
                    source.readTypedObject(Uid.CREATOR),
                    source.readLong(),
                )
            }

            override fun newArray(size: Int): Array<ModernAccount?> = arrayOfNulls(size)
        }

        /**
         * readList fills the new empty list, with its items typed as Int.
         */
        private fun readInts(source: Parcel): List<Int> =
            ArrayList<Int>().also { source.readList(it, Int::class.java.classLoader, Int::class.javaObjectType) }
    }
}
