/*
 * Decides whether the omnibox clips to its outline and whether its separator shows. It uses two
 * feature params read once at construction and state the caller sets on the mutable fields.
 * Callers update omniboxView, suggestBackgroundColor and isSuggestsEmpty, then call
 * invalidateViewsState, which pushes both results to the omnibox reached through omniboxView. With
 * no view set, it computes the results but applies nothing.
 */
package ru.yandex.searchplugin.navigation.suggest

import com.yandex.browser.config.BroMapiFeature

import ru.yandex.weatherlib.graphql.model.location.Location

public class OmniboxFooterStateController(feature: BroMapiFeature) {
    @JvmField
    public val keepOmniboxSeparatorForSameColor: Boolean
    @JvmField
    public val roundCornersEnabled: Boolean
    @JvmField
    public var omniboxView: Location? = null
    @JvmField
    public var suggestBackgroundColor: Int? = null
    @JvmField
    public var isSuggestsEmpty: Boolean? = null

    init {
        // Each param is read only while the feature is enabled and is otherwise false, so a
        // disabled feature turns off both rounding and separator keeping.
        keepOmniboxSeparatorForSameColor =
            feature.isEnabled &&
                (if (feature.isEnabled) feature.getBooleanParamUnchecked("keep_separator_for_same_color") else false)
        roundCornersEnabled =
            feature.isEnabled &&
                (if (feature.isEnabled) feature.getBooleanParamUnchecked("has_round_corners") else false)
    }

    /**
     * With rounded corners, clipping is on when the suggest color is unset or suggests are known
     * empty. Otherwise it is on only when the suggest color differs from the omnibox main color.
     */
    public fun invalidateViewsState() {
        var needsSeparator = true
        var outlineProviderEnabled = false

        // Set `setClipToOutline`
        if (roundCornersEnabled) {
            val suggestBackgroundColor = suggestBackgroundColor
            if (suggestBackgroundColor != null) {
                val isSuggestsEmpty = isSuggestsEmpty
                if (isSuggestsEmpty == null || !isSuggestsEmpty) {
                    // Clip only if the omnibox color differs from the suggest background
                    val mainColor: Int? = omniboxView?.let { view ->
                        (view.geoHierarchy as SuggestViewSuggestSdkController).mSsdkOmnibox
                    }?.getMainBackgroundColor()
                    if (suggestBackgroundColor != mainColor) {
                        outlineProviderEnabled = true
                    }
                } else {
                    outlineProviderEnabled = true
                }
            } else {
                outlineProviderEnabled = true
            }
        }

        omniboxView?.let { omniboxView ->
            (omniboxView.geoHierarchy as SuggestViewSuggestSdkController).mSsdkOmnibox?.setClipToOutline(
                outlineProviderEnabled
            )
        }

        // While clipping is on, the separator stays visible. Otherwise differing colors show it,
        // and matching colors hide it unless keepOmniboxSeparatorForSameColor is set. For example,
        // equal colors with the flag off give false, and two null colors also count as matching.
        if (!outlineProviderEnabled) {
            val mainColor2: Int? = omniboxView?.run {
                (geoHierarchy as SuggestViewSuggestSdkController).mSsdkOmnibox
            }?.getMainBackgroundColor()

            // Hide the separator for matching colors unless it should be kept
            val omniboximplColorsMatch = suggestBackgroundColor == mainColor2
            if (!omniboximplColorsMatch || !keepOmniboxSeparatorForSameColor) {
                needsSeparator = !omniboximplColorsMatch
            }
        }

        omniboxView?.let { view ->
            (view.geoHierarchy as SuggestViewSuggestSdkController).mSsdkOmnibox?.updateSeparatorVisibilityIfHas(
                needsSeparator
            )
        }
    }
}
