/*
 * Parcelable UnlockActivityAction that starts the stored intent as a service from the given
 * activity and then finishes that activity. The parcel holds only the intent.
 */
package com.yandex.browser.standalonecloud.permission

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable

internal data class UnlockAndStartServiceFromIntent(val intent: Intent) : UnlockActivityAction {
    override fun describeContents(): Int {
        return 0
    }

    override fun invoke(activity: Activity) {
        // startService is called on the activity passed in, which UnlockActivity supplies as
        // itself.
        activity.startService(intent)
        activity.finish()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intent, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockAndStartServiceFromIntent> =
            object : Parcelable.Creator<UnlockAndStartServiceFromIntent> {
                // A null intent read from the parcel fails on the !!, so every restored action
                // carries an intent.
                override fun createFromParcel(parcel: Parcel): UnlockAndStartServiceFromIntent {
                    return UnlockAndStartServiceFromIntent(
                        parcel.readParcelable<Intent>(Intent::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<UnlockAndStartServiceFromIntent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
