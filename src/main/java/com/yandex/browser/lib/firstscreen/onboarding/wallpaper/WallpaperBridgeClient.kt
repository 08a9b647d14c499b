/*
 * Wraps an IBinder so it can be passed inside a Parcel as an IWallpaperBridge. writeToParcel
 * stores only the binder, and CREATOR.createFromParcel reads that binder back into a new instance,
 * so both sides must keep the same single-field layout.
 */
package com.yandex.browser.lib.firstscreen.onboarding.wallpaper

import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import com.yandex.browser.lib.firstscreen.onboarding.IWallpaperBridge

internal class WallpaperBridgeClient(val binder: IBinder) :
    IWallpaperBridge,
    Parcelable {

    init {
        val serviceInterface = binder
            .queryLocalInterface("com.yandex.browser.lib.firstscreen.onboarding.IWallpaperBridge")
        if (serviceInterface != null && serviceInterface is IWallpaperBridge) {
            // The local interface, if present, is not used
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The binder is the only value written, so createFromParcel must read exactly one strong
        // binder and nothing else.
        parcel.writeStrongBinder(binder)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun asBinder(): IBinder? {
        return null
    }

    companion object CREATOR : Parcelable.Creator<WallpaperBridgeClient> {
        override fun createFromParcel(parcel: Parcel): WallpaperBridgeClient {
            return WallpaperBridgeClient(parcel.readStrongBinder())
        }

        override fun newArray(size: Int): Array<WallpaperBridgeClient?> {
            return arrayOfNulls(size)
        }
    }
}
