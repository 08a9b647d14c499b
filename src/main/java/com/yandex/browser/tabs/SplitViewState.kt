/*
 * SplitViewState is a parcelable snapshot of a split-view page: its URL, Chromium state bundle,
 * visibility and user-agent override parameters. It is built from a NativeState or read from a
 * parcel. Writing always uses version 2. Reading accepts version 2 and later, a legacy version 1
 * layout that is migrated, and older parcels, which get no override.
 */
package com.yandex.browser.tabs

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.room._strategy
import com.yandex.browser.session.tabstates.api.params.NativeState
import com.yandex.browser.session.tabstates.impl.bundleparams.ParcelNativeState
import com.yandex.browser.useragent.UserAgentOverrideInfoObsolete
import com.yandex.div.svg.SvgDecoder
import org.chromium.content_public.browser.UserAgentOverrideParams
import com.yandex.browser.tabs.content.ChromiumStateBundles as Util

open class SplitViewState : com.yandex.browser.session.tabstates.api.SplitViewState, Parcelable {
    @JvmField
    val mUrl: String?

    @JvmField
    val mChromiumState: Bundle?

    @JvmField
    val mVisibility: Boolean

    @JvmField
    val mUserAgentOverrideParams: UserAgentOverrideParams?

    constructor(
        state: NativeState,
        url: String?,
        userAgentOverrideParams: UserAgentOverrideParams?,
        visibility: Boolean
    ) {
        mUrl = url
        mVisibility = visibility
        // The NativeState is stored as a Bundle through the ChromiumStateBundles helper, and
        // getNativeState turns it back with ParcelNativeState.fromBundle.
        mChromiumState = Util.getFromNativeState(state)
        mUserAgentOverrideParams = userAgentOverrideParams
    }

    constructor(parcel: Parcel) {
        // The version comes first. The order that follows (string, bundle, int) must match
        // writeToParcel, and only the tail depends on the version.
        val version = parcel.readInt()
        mUrl = parcel.readString()
        mChromiumState = parcel.readBundle()
        mVisibility = parcel.readInt() != 0
        mUserAgentOverrideParams = if (version >= 2) {
            parcel.readParcelable(
                UserAgentOverrideParams::class.java.getClassLoader()
            )
        } else if (version == 1) {
            // The version 1 tail is a user-agent string followed by an overridden flag, converted
            // to parameters by SvgDecoder.migrateUserAgentOverride.
            val userAgent = parcel.readString()
            val isOverridden = parcel.readInt() != 0
            // Fails when the strategy is not initialized yet.
            _strategy
            SvgDecoder.migrateUserAgentOverride(
                UserAgentOverrideInfoObsolete(userAgent, isOverridden)
            )
        } else {
            // Versions below 1 carry no override.
            null
        }
    }

    final override fun describeContents(): Int {
        return 0
    }

    final override fun getNativeState(): NativeState {
        return ParcelNativeState.fromBundle(mChromiumState)
    }

    final override fun getTabId(): Int {
        return -1
    }

    final override fun getTitle(): String? {
        return mUrl
    }

    final override fun getUrl(): String? {
        return mUrl
    }

    final override fun getUserAgentOverride(): UserAgentOverrideParams? {
        return mUserAgentOverrideParams
    }

    final override fun getVisibility(): Boolean {
        return mVisibility
    }

    final override fun writeToParcel(
        parcel: Parcel,
        flags: Int
    ) {
        // Every parcel written here is version 2, so it is read back through the readParcelable
        // branch.
        parcel.writeInt(2)
        parcel.writeString(mUrl)
        parcel.writeBundle(mChromiumState)
        parcel.writeInt(if (mVisibility) 1 else 0)
        parcel.writeParcelable(mUserAgentOverrideParams, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SplitViewState> = object : Parcelable.Creator<SplitViewState> {
            override fun createFromParcel(parcel: Parcel): SplitViewState = SplitViewState(parcel)

            override fun newArray(size: Int): Array<SplitViewState?> = arrayOfNulls(size)
        }
    }
}
