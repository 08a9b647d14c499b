/*
 * Renders an Alice suggestion row in the suggest list, choosing layout, subtitle, icon and padding
 * from feature flags read once when the holder is built. init must run before bindSuggest, since
 * it creates the root view, looks up the title, subtitle and logo views and subscribes to theme
 * changes; cleanup removes that subscription. Theme changes recolour the texts and reapply the
 * icon tint through onThemeUpdated. bindSuggest ends with the same tint step, so each bind matches
 * the current theme.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.alice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import coil.util._Collections
import com.yandex.browser.config.`AliceInSuggestFeature$AwytSubtitleType` as AwytSubtitleType
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.getParam
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.omnibar.bars.address.theme.`ThemeController$OnThemeUpdateListener`
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.adapter.Cleanable
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.alice.AliceSuggest
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.yazeka.R

class AliceAwytSuggestViewHolder(private val themeController: SwitchThemeController) : BaseSingleViewHolder<BaseSuggest>(), Cleanable {

    private val coloredAwyt = Features.ALICE_IN_SUGGEST.getParam("colored_icon", false)
    /**
     * Chooses the fallback subtitle for suggestions with no description; SECOND is the default
     * handed to the config lookup.
     */
    private val awytSubtitleType: AwytSubtitleType = ConfigCore.getEnumFromStringEnumParam(Features.ALICE_IN_SUGGEST, "subtitle_type", AwytSubtitleType.SECOND, AwytSubtitleType.values()) as AwytSubtitleType
    private val filledIcon = Features.ALICE_IN_SUGGEST.getParam("filled_icon", false)
    private val fulltextThemeFeatureEnabled = Features.SSDK_FULLTEXT_THEME.isFulltext2024style()
    private val redesign2025Enabled = Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isEnabled()
    /**
     * -1 means no length limit; init sets it whenever the Alice-in-suggest feature is off, so
     * max_length is read only while the feature is on.
     */
    private val maxAlisaSuggestLength: Int
    /**
     * Lazy because the root view exists only after init; NONE skips synchronization, so reads must
     * stay on one thread.
     */
    private val bigPadding: Int by lazy(LazyThreadSafetyMode.NONE) { return@lazy getRootView().getResources().getDimensionPixelSize(R.dimen.alice_suggest_vertical_padding_big) }

    private lateinit var titleView: TextView
    private lateinit var subtitleView: TextView
    private lateinit var aliceLogoView: ImageView

    /**
     * Kept in a field so cleanup removes the same listener instance that init registered.
     */
    private val themeUpdateListener = `ThemeController$OnThemeUpdateListener` { _, _ -> this.onThemeUpdated() }

    init {
        maxAlisaSuggestLength = if (Features.ALICE_IN_SUGGEST.isEnabled()) {
            Features.ALICE_IN_SUGGEST.getIntParamUnchecked("max_length")
        } else {
            -1
        }
    }

    override fun bindSuggest(query: String?, suggest: BaseSuggest, position: SuggestPosition) {
        // Any suggest that is not an AliceSuggest fails here with ClassCastException.
        suggest as AliceSuggest
        val description = suggest.mDescription
        super.bindSuggest(query, suggest, position)

        var text = suggest.mText
        if (maxAlisaSuggestLength != -1) {
            // Keeps the first maxAlisaSuggestLength characters: with a limit of 20, a 35-character
            // text shows only its first 20.
            text = text.take(maxAlisaSuggestLength)
        }
        titleView.text = text
        titleView.maxLines = 1

        // A non-blank description from the suggestion wins; only a blank one falls back to the
        // configured subtitle string.
        if (!description.isBlank()) {
            subtitleView.text = description
        } else {
            val subtitleTextId = when (awytSubtitleType) {
                AwytSubtitleType.FIRST -> R.string.alice_suggest_subtitle_1
                AwytSubtitleType.SECOND -> R.string.alice_suggest_subtitle_2
                AwytSubtitleType.THIRD -> R.string.alice_suggest_subtitle_3
                AwytSubtitleType.THIRD_LONG -> R.string.alice_suggest_subtitle_3_long
                AwytSubtitleType.FOURTH -> R.string.alice_suggest_subtitle_4
                AwytSubtitleType.FOURTH_LONG -> R.string.alice_suggest_subtitle_4_long
            }
            subtitleView.setText(subtitleTextId)
        }

        // Filled icons use a gray drawable picked by theme, or the outline drawable under the 2025
        // redesign; otherwise the coral drawable is used only when colored_icon is set.
        val imageId = if (filledIcon) {
            if (redesign2025Enabled) {
                R.drawable.alice_outline_suggest
            } else {
                if (isDarkTheme(themeController)) R.drawable.alice_suggest_icon_gray_dark else R.drawable.alice_suggest_icon_gray
            }
        } else {
            if (coloredAwyt) R.drawable.alice_coral_suggest else R.drawable.alice_outline_suggest
        }
        aliceLogoView.setImageResource(imageId)

        if (fulltextThemeFeatureEnabled) {
            aliceLogoView.setPadding(0, 0, 0, 0)
        }

        // Runs after setImageResource so the tint suits the chosen drawable; for filled icons it
        // picks the drawable again from the current theme.
        updateIconTint()

        // Only the legacy suggest_alice layout gets the big vertical padding; left and right
        // padding stay as they are.
        if (!redesign2025Enabled && !fulltextThemeFeatureEnabled) {
            val rootView = getRootView()
            rootView.setPadding(rootView.paddingLeft, bigPadding, rootView.paddingRight, bigPadding)
        }
    }

    override fun cleanup() {
        themeController.removeOnThemeUpdateListener(themeUpdateListener)
    }

    override fun init(inflater: LayoutInflater, provider: SuggestsAttrsProvider, parent: ViewGroup, listener: SuggestViewActionListener) {
        super.init(inflater, provider, parent, listener)
        // These lookups fill the lateinit views, so bindSuggest and onThemeUpdated must not run
        // before init.
        titleView = getRootView().findViewById<View>(R.id.alice_title) as TextView
        subtitleView = getRootView().findViewById<View>(R.id.alice_subtitle) as TextView
        aliceLogoView = getRootView().findViewById<View>(R.id.alice_logo) as ImageView

        themeController.addOnThemeUpdateListener(themeUpdateListener)

        // Applies the current theme right away instead of waiting for a theme update.
        onThemeUpdated()
    }

    private fun onThemeUpdated() {
        if (isDarkTheme(themeController)) {
            _Collections.setTextColorRes(titleView, R.color.color_text_and_icon_primary_dark)
            _Collections.setTextColorRes(subtitleView, R.color.color_text_and_icon_quaternary_dark)
        } else {
            _Collections.setTextColorRes(titleView, R.color.color_text_and_icon_primary_light)
            _Collections.setTextColorRes(subtitleView, R.color.color_text_and_icon_quaternary_light)
        }

        updateIconTint()
    }

    override fun provideRootLayoutId(): Int {
        // The 2025 redesign takes priority when both it and the fulltext style are enabled.
        return when {
            redesign2025Enabled -> R.layout.suggest_alice_redesign_2025
            fulltextThemeFeatureEnabled -> R.layout.suggest_alice_fulltext_design
            else -> R.layout.suggest_alice
        }
    }

    private fun updateIconTint() {
        if (filledIcon) {
            // Filled drawables carry their own colours, so any tint is cleared before the
            // theme-specific drawable is set.
            aliceLogoView.imageTintList = null
            aliceLogoView.setImageResource(
                when {
                    redesign2025Enabled -> R.drawable.alice_outline_suggest
                    isDarkTheme(themeController) -> R.drawable.alice_suggest_icon_gray_dark
                    else -> R.drawable.alice_suggest_icon_gray
                }
            )
        } else if (coloredAwyt) {
            // The coral drawable is shown with no tint.
            aliceLogoView.imageTintList = null
        } else {
            // Otherwise the tint comes from the richviewIconColor attribute of the logo's context
            // theme; the TypedArray is recycled once the colour list is read.
            val attributes = aliceLogoView.context.obtainStyledAttributes(null, intArrayOf(R.attr.richviewIconColor), 0, 0)
            aliceLogoView.imageTintList = attributes.getColorStateList(0)
            attributes.recycle()
        }
    }

    companion object {
        // Theme ordinals 1, 3 and 4 use the dark palette, 0 and 2 the light one.
        private fun isDarkTheme(themeController: SwitchThemeController): Boolean {
            return when (themeController.mCurrentTheme.ordinal) {
                0 -> false
                1 -> true
                2 -> false
                3, 4 -> true
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
