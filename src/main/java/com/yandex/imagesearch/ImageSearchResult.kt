/*
 * A Parcelable result of an image search that carries the image URL, the camera mode, an optional
 * source image URL, an optional crop rectangle and optional scan-area points. writeToParcel and
 * createFromParcel must keep the same order: three strings, then the RectF, then the typed PointF
 * list.
 */
package com.yandex.imagesearch

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.os.Parcel
import android.os.Parcelable
import com.yandex.android.common.logger.Assert

class ImageSearchResult : Parcelable {
    @JvmField
    var imageUrl: String = ""

    @JvmField
    var cameraMode: String = ""

    @JvmField
    var sourceImgUrl: String? = null

    @JvmField
    var cropCoordinates: RectF? = null

    @JvmField
    var scanArea: ArrayList<PointF>? = null

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.imageUrl)
        dest.writeString(this.cameraMode)
        dest.writeString(this.sourceImgUrl)
        dest.writeParcelable(this.cropCoordinates, flags)
        // A null list is written as an absent list and read back as empty, which createFromParcel
        // then turns into null.
        dest.writeTypedList(this.scanArea)
    }

    companion object CREATOR : Parcelable.Creator<ImageSearchResult> {
        /**
         * Returns null if imageUrl or cameraMode is missing and Assert.fail returns.
         */
        override fun createFromParcel(parcel: Parcel): ImageSearchResult? {
            val result = ImageSearchResult()
            val imageUrl = parcel.readString()
            if (imageUrl != null) {
                result.imageUrl = imageUrl
                val cameraMode = parcel.readString()
                if (cameraMode != null) {
                    result.cameraMode = cameraMode
                    result.sourceImgUrl = parcel.readString()
                    result.cropCoordinates = parcel.readParcelable<RectF>(Rect::class.java.classLoader)
                    val list = ArrayList<PointF>()
                    parcel.readTypedList(list, PointF.CREATOR)
                    // Both a null and an empty scanArea come back as null, so readers cannot tell
                    // the two apart.
                    result.scanArea = if (list.isEmpty()) null else list
                    return result
                }
                Assert.fail { "cameraMode must be present" }
            } else {
                Assert.fail { "imageUrl must be present" }
            }
            return null
        }

        override fun newArray(size: Int): Array<ImageSearchResult?> {
            return arrayOfNulls(size)
        }
    }
}
