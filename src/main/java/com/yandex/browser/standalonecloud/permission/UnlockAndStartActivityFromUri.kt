/*
 * Parcelable UnlockActivityAction that turns a stored URI into an intent and starts it from the
 * given activity. When the URI has no authority, it prefers the launcher entry of the intent's
 * package. The activity is finished on every path.
 */
package com.yandex.browser.standalonecloud.permission

import android.app.Activity
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.utils.getLauncherIntent
import com.yandex.browser.utils.parseIntent
import com.yandex.browser.utils.tryStartActivityNewTask
import java.net.URISyntaxException

internal data class UnlockAndStartActivityFromUri(val uri: Uri) : UnlockActivityAction {
    override fun describeContents(): Int {
        return 0
    }

    override fun invoke(activity: Activity) {
        val intent = try {
            parseIntent(uri)
        } catch (e: URISyntaxException) {
            activity.finish()
            return
        }

        val intentPackage = intent.getPackage()
        // A launcher intent is looked up only for a URI without an authority whose intent names a
        // package, and getLauncherIntent can still return null.
        val launcherIntent = when {
            uri.authority.isNullOrEmpty().not() -> null
            intentPackage.isNullOrEmpty() -> null
            else -> getLauncherIntent(activity, intentPackage)
        }
        if (
            uri.authority.isNullOrEmpty() && intentPackage.isNullOrEmpty().not() &&
            launcherIntent != null && activity.tryStartActivityNewTask(launcherIntent)
        ) {
            activity.finish()
            return
        }

        // Reached when no launcher intent applies or starting it failed, so the parsed intent
        // itself is started.
        activity.tryStartActivityNewTask(intent)
        activity.finish()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(uri, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UnlockAndStartActivityFromUri> =
            object : Parcelable.Creator<UnlockAndStartActivityFromUri> {
                override fun createFromParcel(parcel: Parcel): UnlockAndStartActivityFromUri {
                    return UnlockAndStartActivityFromUri(
                        parcel.readParcelable<Uri>(Uri::class.java.classLoader)!!
                    )
                }

                override fun newArray(size: Int): Array<UnlockAndStartActivityFromUri?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
