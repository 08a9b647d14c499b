/*
 * Wraps the base view state and appends the switcher's nullable ModeCacheState after it, so reads
 * must follow the same order. CREATOR is a ClassLoaderCreator so the loader reaches
 * readParcelable; the overload without a loader passes null.
 */
package com.yandex.smartcamera.docscanner.impl.image_result

import android.os.Parcel
import android.os.Parcelable
import android.view.View

class SavedState : View.BaseSavedState {
    var cacheState: ModeCacheState? = null

    /**
     * Suppresses the deprecation warning on readParcelable with only a ClassLoader.
     */
    @Suppress("DEPRECATION")
    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        cacheState = source.readParcelable(loader)
    }

    constructor(superState: Parcelable?) : super(superState)

    override fun writeToParcel(out: Parcel, flags: Int) {
        super.writeToParcel(out, flags)
        out.writeParcelable(cacheState, flags)
    }

    companion object CREATOR : Parcelable.ClassLoaderCreator<SavedState> {

        override fun createFromParcel(parcel: Parcel, loader: ClassLoader?): SavedState {
            return SavedState(parcel, loader)
        }

        override fun createFromParcel(parcel: Parcel): SavedState {
            return SavedState(parcel, null)
        }

        override fun newArray(size: Int): Array<SavedState?> = arrayOfNulls(size)
    }
}
