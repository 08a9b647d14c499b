/*
 * Wraps an IBinder for the profile login migration bridge so that it can travel in a Parcel.
 * writeToParcel writes only the binder, and CREATOR reads it back to build a new client.
 */
package com.yandex.browser.lib.firstscreen.onboarding.profileloginmigration

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable

import com.yandex.browser.lib.firstscreen.onboarding.IProfileLoginMigrationBridge

class ProfileLoginMigrationBridgeClient(binder: IBinder) : Parcelable, IProfileLoginMigrationBridge {

    override fun asBinder(): IBinder? = null

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The only value written; createFromParcel reads it back with readStrongBinder in the same
        // order.
        out.writeStrongBinder(binder)
    }

    /**
     * Initialized from the constructor argument before the init block runs, because property
     * initializers and init blocks run in declaration order.
     */
    val binder: IBinder = binder

    init {
        // Looks for a bridge implemented in this process; the result is not kept.
        binder.queryLocalInterface("com.yandex.browser.lib.firstscreen.onboarding.IProfileLoginMigrationBridge")
    }

    /**
     * Naming the companion CREATOR exposes it as the static CREATOR field that Parcelable
     * requires.
     */
    companion object CREATOR : Parcelable.Creator<ProfileLoginMigrationBridgeClient> {
        override fun createFromParcel(parcel: Parcel): ProfileLoginMigrationBridgeClient =
                ProfileLoginMigrationBridgeClient(parcel.readStrongBinder())

        override fun newArray(size: Int): Array<ProfileLoginMigrationBridgeClient?> {
            return arrayOfNulls(size)
        }
    }
}
