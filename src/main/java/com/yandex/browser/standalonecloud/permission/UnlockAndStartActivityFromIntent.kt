/*
 * Parcelable UnlockActivityAction that, when invoked, starts the stored intent through
 * tryStartActivityNewTask and then finishes the given activity. Only the intent is written to the
 * parcel.
 */
package com.yandex.browser.standalonecloud.permission

import android.app.Activity
import android.content.Intent
import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.utils.tryStartActivityNewTask

internal data class UnlockAndStartActivityFromIntent(val intent: Intent) : UnlockActivityAction {
    override fun describeContents(): Int {
        return 0
    }

    override fun invoke(activity: Activity) {
        tryStartActivityNewTask(activity, intent)
        activity.finish()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(intent, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockAndStartActivityFromIntent> =
            object : Parcelable.Creator<UnlockAndStartActivityFromIntent> {
                // Because of the !!, a parcel whose intent reads back as null throws here instead
                // of building an action without an intent.
                override fun createFromParcel(parcel: Parcel): UnlockAndStartActivityFromIntent {
                    return UnlockAndStartActivityFromIntent(
                        parcel.readParcelable<Intent>(Intent::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<UnlockAndStartActivityFromIntent?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
