/*
 * Holds the video tutorial's settings for the common tutorial framework. Most values come straight
 * from the constructor, and three are derived from bits of flags. Some settings are fixed for
 * every instance and appear only in hashCode and toString. These are firstPageDuration,
 * useTitleSlideAnimation and firstPageFadesIn. equals, hashCode and toString are written out by
 * hand, so any new property must be added to all three.
 */
package com.yandex.browser.tutorial.video

import android.text.Spanned
import com.yandex.browser.tutorial.CommonTutorialParameters
import com.yandex.yazeka.R

class VideoTutorialParameters(
        val pages: List<PageInfo>,
        val startButtonText: String?,
        val licenseText: Spanned?,
        val licenceTextColor: Int,
        val shouldShowLicense: Boolean,
        val shouldShowProgressOnVideo: Boolean,
        val shouldShowCloseButton: Boolean,
        val multimediaResourceName: String,
        val firstPageTextSizeInPx: Int,
        val defaultPageTextSizeInPx: Int,
        val cropStyle: Int,
        val titleColor: Int,
        flags: Int
                        ) : CommonTutorialParameters {

    /**
     * Always 0, so it never makes two instances differ.
     */
    val pageIndexAfterLoop: Int = 0

    // Bits of flags select the values of the remaining settings
    val titleChangeAnimationDuration: Long = if ((flags and 0x8000) != 0) 0L else 250L
    val shouldShowTitle: Boolean = (flags and 0x40000) != 0
    val isInteractable: Boolean = (flags and 0x80000) != 0

    /**
     * Every instance uses the same layout resource.
     */
    override fun getLayoutRes(): Int = R.layout.searchapp_video_welcome_layout

    /**
     * flags itself is not stored. Two instances built from different flags are equal when the
     * derived duration, shouldShowTitle and isInteractable match, along with every constructor
     * value.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoTutorialParameters) return false
        return pages == other.pages &&
                startButtonText == other.startButtonText &&
                licenseText == other.licenseText &&
                licenceTextColor == other.licenceTextColor &&
                shouldShowLicense == other.shouldShowLicense &&
                shouldShowProgressOnVideo == other.shouldShowProgressOnVideo &&
                shouldShowCloseButton == other.shouldShowCloseButton &&
                multimediaResourceName == other.multimediaResourceName &&
                pageIndexAfterLoop == other.pageIndexAfterLoop &&
                firstPageTextSizeInPx == other.firstPageTextSizeInPx &&
                defaultPageTextSizeInPx == other.defaultPageTextSizeInPx &&
                cropStyle == other.cropStyle &&
                titleChangeAnimationDuration == other.titleChangeAnimationDuration &&
                titleColor == other.titleColor &&
                shouldShowTitle == other.shouldShowTitle &&
                isInteractable == other.isInteractable
    }

    /**
     * Folds each property into the result with the factor 31. The fixed values mix in as
     * constants; they are the same for every instance, so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        var result = pages.hashCode()
        result = result * 31 + (startButtonText?.hashCode() ?: 0)
        result = result * 31 + (licenseText?.hashCode() ?: 0)
        result = result * 31 + licenceTextColor
        // firstPageDuration is always 0
        result = result * 31 + 0L.hashCode()
        result = result * 31 + shouldShowLicense.hashCode()
        result = result * 31 + shouldShowProgressOnVideo.hashCode()
        result = result * 31 + shouldShowCloseButton.hashCode()
        result = result * 31 + multimediaResourceName.hashCode()
        result = result * 31 + pageIndexAfterLoop
        result = result * 31 + firstPageTextSizeInPx
        result = result * 31 + defaultPageTextSizeInPx
        // The layout resource is mixed in directly because it is the same for every instance.
        result = result * 31 + R.layout.searchapp_video_welcome_layout
        result = result * 31 + cropStyle
        // useTitleSlideAnimation is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + titleChangeAnimationDuration.hashCode()
        result = result * 31 + titleColor
        // firstPageFadesIn is always false
        result = result * 31 + false.hashCode()
        result = result * 31 + shouldShowTitle.hashCode()
        return result * 31 + isInteractable.hashCode()
    }

    override fun toString(): String {
        // Only crop styles 1, 2 and 3 have names; any other value prints as "null".
        val cropStyleName = when (cropStyle) {
            1 -> "CENTER_CROP"
            2 -> "CENTER_INSIDE"
            3 -> "CENTER_FILL"
            else -> "null"
        }
        return "VideoTutorialParameters(pages=" + pages +
                ", startButtonText=" + startButtonText +
                ", licenseText=" + licenseText +
                ", licenceTextColor=" + licenceTextColor +
                ", firstPageDuration=0, shouldShowLicense=" + shouldShowLicense +
                ", shouldShowProgressOnVideo=" + shouldShowProgressOnVideo +
                ", shouldShowCloseButton=" + shouldShowCloseButton +
                ", multimediaResourceName=" + multimediaResourceName +
                ", pageIndexAfterLoop=" + pageIndexAfterLoop +
                ", firstPageTextSizeInPx=" + firstPageTextSizeInPx +
                ", defaultPageTextSizeInPx=" + defaultPageTextSizeInPx +
                ", layoutRes=2131625461, cropStyle=" + cropStyleName +
                ", useTitleSlideAnimation=false, titleChangeAnimationDuration=" + titleChangeAnimationDuration +
                ", titleColor=" + titleColor +
                ", firstPageFadesIn=false, shouldShowTitle=" + shouldShowTitle +
                ", isInteractable=" + isInteractable + ")"
    }
}
