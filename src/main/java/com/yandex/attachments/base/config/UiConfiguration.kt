/*
 * Carries the resource ids and optional overrides that style the attachments UI, and lets them
 * travel through a Parcel. writeToParcel writes every property in constructor order, and the
 * private Parcel constructor reads them back in that same order. The file-private extensions at
 * the bottom let nullable Int and Boolean values fit that sequential stream. The public
 * no-argument constructor supplies the module's default resources and leaves the optional
 * overrides null. Any new property must be added at the same position in the primary constructor,
 * writeToParcel and the Parcel constructor, or every later value is read into the wrong field.
 */
package com.yandex.attachments.base.config

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.ColorRes
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.StyleRes

import com.yandex.yazeka.R

/**
 * Open properties can be overridden by subclasses, and writeToParcel reads them through their
 * getters, so the overridden values are written. CREATOR, however, always rebuilds a plain
 * UiConfiguration.
 */
open class UiConfiguration(
        @DrawableRes open val checkboxSingleBg: Int,
        @DrawableRes open val checkboxMultiBg: Int,
        @DrawableRes open val checkboxViewerSingleBg: Int,
        @DrawableRes open val checkboxViewerMultiBg: Int,
        val chooserMenuPictureItem: Int?,
        val chooserMenuFileItem: Int?,
        val buttonEditSelected: Int?,
        val menuItemHorizontalPadding: Int?,
        val iconPhoto: Int?,
        val iconVideo: Int?,
        @ColorRes open val baseTextColor: Int,
        @ColorRes open val baseColor: Int,
        @DimenRes open val cornersSize: Int,
        @ColorRes val selectedTextColor: Int,
        @ColorRes open val editTextColor: Int,
        @ColorRes val headerTextColor: Int,
        @ColorRes val backgroundColor: Int,
        @ColorRes val surfaceColor: Int,
        @ColorRes val actionsTextColor: Int,
        open val navigationBarColor: Int?,
        open val isLightNavigationBar: Boolean?,
        open val galleryNavigationBarColor: Int?,
        open val isGalleryLightNavigationBar: Boolean?,
        @StyleRes val themeOverlayRes: Int?,
        val themeOverlayStyles: IntArray?,
        val sendButtonText: Int?
) : Parcelable {

    /**
     * Returning 0 says the parcel holds no file descriptors; final keeps subclasses from changing
     * that.
     */
    final override fun describeContents(): Int = 0

    /**
     * Being final, this method cannot be extended by subclasses, so only the properties declared
     * here are ever written. Each write's position must match the read at the same position in the
     * Parcel constructor.
     */
    final override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(checkboxSingleBg)
        dest.writeInt(checkboxMultiBg)
        dest.writeInt(checkboxViewerSingleBg)
        dest.writeInt(checkboxViewerMultiBg)
        dest.writeNullableInt(chooserMenuPictureItem)
        dest.writeNullableInt(chooserMenuFileItem)
        dest.writeNullableInt(buttonEditSelected)
        dest.writeNullableInt(menuItemHorizontalPadding)
        dest.writeNullableInt(iconPhoto)
        dest.writeNullableInt(iconVideo)
        dest.writeInt(baseTextColor)
        dest.writeInt(baseColor)
        dest.writeInt(cornersSize)
        dest.writeInt(selectedTextColor)
        dest.writeInt(editTextColor)
        dest.writeInt(headerTextColor)
        dest.writeInt(backgroundColor)
        dest.writeInt(surfaceColor)
        dest.writeInt(actionsTextColor)
        dest.writeNullableInt(navigationBarColor)
        dest.writeNullableBoolean(isLightNavigationBar)
        dest.writeNullableInt(galleryNavigationBarColor)
        dest.writeNullableBoolean(isGalleryLightNavigationBar)
        dest.writeNullableInt(themeOverlayRes)
        // The array is written directly because writeIntArray already encodes null, and
        // createIntArray on the read side returns null for it.
        dest.writeIntArray(themeOverlayStyles)
        dest.writeNullableInt(sendButtonText)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UiConfiguration> = object : Parcelable.Creator<UiConfiguration> {
            override fun createFromParcel(source: Parcel): UiConfiguration {
                return UiConfiguration(source)
            }

            override fun newArray(size: Int): Array<UiConfiguration?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Arguments are evaluated left to right, so each read consumes the next value in exactly the
     * order writeToParcel produced it.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readNullableInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readNullableInt(),
        parcel.readNullableBoolean(),
        parcel.readNullableInt(),
        parcel.createIntArray(),
        parcel.readNullableInt()
    )

    /**
     * backgroundColor and surfaceColor both default to the same color resource. Only
     * themeOverlayRes is given a value among the nullable overrides.
     */
    constructor() : this(
            R.drawable.attach_checkbox_single_bg,
            R.drawable.attach_checkbox_multi_bg,
            R.drawable.attach_viewer_checkbox_single_bg,
            R.drawable.attach_viewer_checkbox_multi_bg,
            null,
            null,
            null,
            null,
            null,
            null,
            R.color.attach_white_text_color,
            R.color.attach_blue_bg,
            R.dimen.attach_base_corner_radius,
            R.color.attach_selected_files_color,
            R.color.attach_edit_selected_files_color,
            R.color.attach_header_text_color,
            R.color.attach_background_color,
            R.color.attach_background_color,
            R.color.attach_actions_text_color,
            null,
            null,
            null,
            null,
            R.style.Attachments_ThemeOverlay,
            null,
            null
    )
}

// A nullable value is written as a presence flag (0 or 1) followed by the value itself.
private fun Parcel.writeNullableInt(value: Int?) {
    // For example, null writes just [0], while 5 writes [1, 5].
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(value)
    }
}

/**
 * The Boolean is stored as an int, so true writes [1, 1], false writes [1, 0] and null writes [0].
 */
private fun Parcel.writeNullableBoolean(value: Boolean?) {
    if (value == null) {
        writeInt(0)
    } else {
        writeInt(1)
        writeInt(if (value) 1 else 0)
    }
}

/**
 * The flag is read in the condition before the value, so a stream of [0] yields null and consumes
 * one int, while [1, 5] yields 5 and consumes two.
 */
private fun Parcel.readNullableInt(): Int? = if (readInt() == 0) null else readInt()

/**
 * Any nonzero stored value reads back as true; [1, 0] gives false and [0] gives null.
 */
private fun Parcel.readNullableBoolean(): Boolean? = if (readInt() == 0) null else readInt() != 0
