/*
 * Holds the settings for a div-based stories tutorial: its pages, rotation flag, config id,
 * license text with its color and visibility, theme and layout resource. The class implements
 * CommonTutorialParameters and exposes the layout only through getLayoutRes. It defines value
 * semantics by hand: equals and hashCode cover the same eight fields, so two instances built from
 * equal inputs compare equal and hash alike.
 */
package com.yandex.browser.tutorial.video.div

import android.text.Spanned
import com.yandex.browser.tutorial.CommonTutorialParameters
import com.yandex.browser.tutorial.video.div.pages.DivStoryPage

class DivStoriesParameters(
    val pages: ArrayList<DivStoryPage>,
    val isRotationEnabled: Boolean,
    val storiesConfigId: String,
    val licenseText: Spanned,
    val isDarkTheme: Boolean,
    val licenceTextColor: Int,
    val shouldShowLicense: Boolean,
    private val layoutRes: Int
) : CommonTutorialParameters {
    /**
     * layoutRes is private, so this override is the only way callers can read it.
     */
    override fun getLayoutRes(): Int = layoutRes

    /**
     * Lists all eight fields, including the private layoutRes.
     */
    override fun toString(): String {
        return "DivStoriesParameters(pages=$pages, isRotationEnabled=$isRotationEnabled, " +
                "storiesConfigId=$storiesConfigId, licenseText=$licenseText, " +
                "isDarkTheme=$isDarkTheme, " +
                "licenceTextColor=$licenceTextColor, " +
                "shouldShowLicense=$shouldShowLicense, layoutRes=$layoutRes)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DivStoriesParameters) {
            return false
        }

        return (
            pages == other.pages &&
                isRotationEnabled == other.isRotationEnabled &&
                storiesConfigId == other.storiesConfigId &&
                licenseText == other.licenseText &&
                isDarkTheme == other.isDarkTheme &&
                licenceTextColor == other.licenceTextColor &&
                shouldShowLicense == other.shouldShowLicense &&
                layoutRes == other.layoutRes
            )
    }

    override fun hashCode(): Int {
        // Starts from the pages hash and folds in each later field with multiplier 31, in the same
        // order as equals. Any field added to equals must also be added here, or equal objects
        // could hash differently.
        var result = pages.hashCode()
        result = 31 * result + isRotationEnabled.hashCode()
        result = 31 * result + storiesConfigId.hashCode()
        result = 31 * result + licenseText.hashCode()
        result = 31 * result + isDarkTheme.hashCode()
        result = 31 * result + licenceTextColor.hashCode()
        result = 31 * result + shouldShowLicense.hashCode()
        result = 31 * result + layoutRes.hashCode()
        return result
    }

}
