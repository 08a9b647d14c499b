/*
 * Supplies custom suggest view holders by suggest type, using feature flags and theme parameters
 * read once in the init block. The init block stores those flags and derives two pixel sizes.
 * provideHolder then reads only these fields to choose a holder variant, and returns null when no
 * custom holder matches the type and flags. getHolderType groups types 1, 26, 1007 and 1013 under
 * holder type 1 and all other types under 0. cleanUpCaches empties the cache of the single
 * VectorWarningProvider, which is the same instance handed to every navigation holder this
 * provider creates.
 */
package com.yandex.suggest.viewholder

import coil.util._Lifecycles

import com.yandex.browser.config.Config
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.suggest.adapter.BaseSuggestViewHolder
import com.yandex.suggest.adapter.SuggestViewHolderProvider
import com.yandex.suggest.model.FullSuggest
import com.yandex.suggest.richview.adapters.holders.SsdkInfoSuggestViewHolder
import com.yandex.suggest.richview.adapters.holders.navigation.VectorWarningProvider
import com.yandex.suggest.searches.HistoryOfSearchesSuggestViewHolder

class CustomSuperAppViewHolderProvider : SuggestViewHolderProvider {

    val vectorWarningProvider: VectorWarningProvider
    val navTitleRows: Int
    val isInsertFullTextEnabled: Boolean
    val isFacelift2025: Boolean
    val isFacelift2025Step4: Boolean
    val isRedesign2025: Boolean
    val hasSearchHints: Boolean
    val instantNavigateFromAliceSuggest: Boolean
    val forcedImageSize: Int
    val forcedNavigationIconSize: Int

    init {
        vectorWarningProvider = VectorWarningProvider()
        // The 0 passed here is the fallback for a missing title_rows parameter, and it reaches
        // navigation holders unchanged.
        navTitleRows = ConfigCore.getParam_kN8jCws(Features.SSDK_NAV_THEME, "title_rows", 0)
        isInsertFullTextEnabled = Features.SSDK_FULLTEXT_THEME.isFulltext2024style
        isFacelift2025 = ConfigCore.getParam_gJ3kvFI(Features.SSDK_THEME, "facelift_2025", false)
        // Step 4 can only be true when facelift_2025 is also on, so branches that test the step 4
        // flag first still imply the facelift style.
        isFacelift2025Step4 = isFacelift2025 && ConfigCore.getParam_gJ3kvFI(Features.SSDK_THEME, "facelift_2025_step_4", false)
        isRedesign2025 = Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isEnabled()
        hasSearchHints  = ConfigCore.getParam_gJ3kvFI(Features.ALICE_IN_BRO_SUGGEST, "show_search_hints", false)
        val yazekaApp = Config.isYazekaApp()
        // The flag ends up equal to whether the attachments panel feature is enabled.
        instantNavigateFromAliceSuggest =
            if (Features.OMNIBOX_ATTACHMENTS_PANEL.isEnabled()) {
                // The result does not affect the flag.
                Config.isSearchApp()
                true
            } else {
                false
            }

        // Size priority: the Yazeka app gets 48dp, then the 2025 redesign gets 32dp, and otherwise
        // the image_size_dp parameter is used, defaulting to 0.
        val imageSizeByFacelift: Int
        if (yazekaApp) {
            imageSizeByFacelift = _Lifecycles.dpToPx(48)
        } else if (isRedesign2025) {
            imageSizeByFacelift = _Lifecycles.dpToPx(32)
        } else {
            imageSizeByFacelift = _Lifecycles.dpToPx(ConfigCore.getParam_kN8jCws(Features.SSDK_NAV_THEME, "image_size_dp", 0))
        }
        forcedImageSize = imageSizeByFacelift
        // Only the Yazeka app separates the two sizes, with a 48dp image and a 24dp navigation
        // icon. For example, in a redesign build both fields hold the converted 32dp.
        forcedNavigationIconSize = if(yazekaApp) _Lifecycles.dpToPx(24) else imageSizeByFacelift
    }

    override fun getHolderType(suggestType: Int): Int {
        return when (suggestType) {
            1,
            26,
            1007,
            1013 ->
                1
            else -> 0
        }
    }

    /**
     * Each branch without an else leaves the when, so an unmatched flag combination reaches the
     * final return null.
     */
    override fun provideHolder(suggestType: Int): BaseSuggestViewHolder<*>? {
        val imageSize = forcedImageSize
        when (suggestType) {
            // The step 4 check comes first. Because step 4 implies facelift, reversing the order
            // would make the step 4 holder unreachable.
            12 -> if (isFacelift2025Step4) {
                return CustomBroFacelift2025Step4SsdkOmniUrlViewHolder(imageSize)
            } else if (isFacelift2025) {
                return CustomBroFacelift2025SsdkOmniUrlViewHolder()
            }

            1 -> {
                val titleRows = navTitleRows
                val navigationImageSize = forcedNavigationIconSize
                return CustomSsdkNavigationViewHolder(vectorWarningProvider, titleRows, navigationImageSize)
            }

            // Search hints take precedence over the 2024 full-text style when both are on.
            3 ->
                if (hasSearchHints) {
                    return TextWithSubtitleViewHolder<FullSuggest>()
                } else if (isInsertFullTextEnabled) {
                    return SearchAppTextViewHolder()
                }

            // This type always gets a holder. The layout is chosen with redesign over facelift
            // over default.
            1007 ->
                if (isRedesign2025) {
                    return HistoryOfSearchesSuggestViewHolder(
                        HistoryOfSearchesSuggestViewHolder.Layout.SEARCHAPP_REDESIGN2025
                    )
                } else if (isFacelift2025) {
                    return HistoryOfSearchesSuggestViewHolder(HistoryOfSearchesSuggestViewHolder.Layout.FACELIFT2025)
                } else {
                    return HistoryOfSearchesSuggestViewHolder(HistoryOfSearchesSuggestViewHolder.Layout.DEFAULT)
                }

            26 ->
                return SsdkInfoSuggestViewHolder()

            1013 -> {
                val displayType =
                    if (instantNavigateFromAliceSuggest) 3 else 4
                return AliceModeSampleSuggestViewHolder(displayType)
            }

            8 ->
                if (isFacelift2025Step4) {
                    val provider = CustomBroFacelift2025SsdkCipboardTextViewHolder()
                    return provider
                }

            9 ->
                if (isFacelift2025Step4) {
                    val provider = CustomBroFacelift2025SsdkClipboardUrlViewHolder(imageSize)
                    return provider
                }

            4 ->
                if (isFacelift2025) {
                    return CustomBroFacelift2025SsdkUrlViewHolder(imageSize)
                }

        }
        // This is reached for unlisted types and for listed types whose flags are all off, for
        // example type 4 without facelift or type 8 without step 4.
        return null
    }

    override fun cleanUpCaches() {
        // The provider shares one cache across all navigation holders, so clearing it here affects
        // every holder it has created.
        vectorWarningProvider.cache.clear()
    }
}
