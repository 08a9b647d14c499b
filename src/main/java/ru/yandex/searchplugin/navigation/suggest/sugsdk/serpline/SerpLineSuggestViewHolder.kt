/*
 * Binds the SERP line suggest row: it shows the active tab's title and URL, wires three buttons to
 * SerpLineSuggestClickListener and recolors the row for the current theme. init must run first to
 * look up the views, then bindSuggest registers this holder with the theme and buttons
 * controllers, and cleanup unregisters it from both. The favorites tint is set apart from the
 * other colors so it can turn red.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.serpline

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import coil.util._Collections

import com.yandex.browser.config.Features
import com.yandex.browser.lib.tab.activetab.ActiveTabProvider
import com.yandex.browser.omnibar.bars.address.theme.SwitchThemeController
import com.yandex.browser.tabs.fab.translator.`SuccessModeController$1` as ThemeUpdateListener
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.adapter.Cleanable
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.yazeka.R

import unicorn.core.`Store$$ExternalSyntheticLambda1` as FavoritesStateListener

class SerpLineSuggestViewHolder(
    activeTabProvider: ActiveTabHolder,
    @JvmField val serpLineSuggestButtonsController: SerpLineSuggestButtonsControllerImpl,
    @JvmField val themeController: SwitchThemeController
) : BaseSingleViewHolder<BaseSuggest>(), Cleanable {
    @JvmField val activeTabProvider: ActiveTabProvider = activeTabProvider
    /**
     * Both listeners wrap this holder; bindSuggest hands them to the theme and buttons controllers
     * and cleanup takes them back.
     */
    @JvmField val themeUpdateListener = ThemeUpdateListener(this, 10)
    @JvmField val favoritesStateChangedListener = FavoritesStateListener(this, 15)
    /**
     * Only read by updateFavoritesTint; the red tint needs it true together with the redesign
     * feature flag.
     */
    @JvmField var isFavorite = false
    lateinit var titleView: TextView
    lateinit var subtitleView: TextView
    lateinit var reloadButton: ImageView
    lateinit var shareButton: ImageView
    lateinit var favoritesButton: ImageView

    public override fun bindSuggest(
        query: String,
        suggest: BaseSuggest,
        position: SuggestPosition
    ) {
        // The cast throws ClassCastException for any suggest that is not a SerpLineSuggest.
        super.bindSuggest(query, suggest as SerpLineSuggest, position)

        val title = activeTabProvider.getValue()?.getTitle()?.getText().orEmpty()

        titleView.setText(
            if (title.isEmpty()) rootView.context.getString(R.string.bro_cold_start_search_on_yandex)
            else title
        )

        subtitleView.setText(activeTabProvider.getValue()?.getTitle()?.getUrl())

        // The listener is set before notifyFavoritesStateChanged so the current favorites state
        // reaches this holder right away, not only on the next change.
        themeController.addOnThemeUpdateListener(themeUpdateListener)
        serpLineSuggestButtonsController.listener = favoritesStateChangedListener
        serpLineSuggestButtonsController.notifyFavoritesStateChanged()

        // New click listeners are made on every bind so each captures the suggest bound now, not a
        // stale one from an earlier bind of this holder.
        reloadButton.setOnClickListener(
            SerpLineSuggestClickListener(
                this,
                suggest,
                0
            )
        )
        shareButton.setOnClickListener(SerpLineSuggestClickListener(this, suggest, 1))
        favoritesButton.setOnClickListener(
            SerpLineSuggestClickListener(
                this,
                suggest,
                2
            )
        )
    }

    /**
     * Undoes the registrations made in bindSuggest, in the same order, so the controllers no
     * longer hold this holder's listeners.
     */
    public override fun cleanup() {
        themeController.removeOnThemeUpdateListener(themeUpdateListener)
        serpLineSuggestButtonsController.listener = null
        serpLineSuggestButtonsController.notifyFavoritesStateChanged()
    }

    public override fun init(
        layoutInflater: LayoutInflater,
        suggestsAttrsProvider: SuggestsAttrsProvider,
        viewGroup: ViewGroup,
        suggestViewActionListener: SuggestViewActionListener
    ) {
        super.init(layoutInflater, suggestsAttrsProvider, viewGroup, suggestViewActionListener)

        titleView = rootView.findViewById(R.id.serp_line_title)
        subtitleView = rootView.findViewById(R.id.serp_line_subtitle)
        reloadButton = rootView.findViewById(R.id.serp_line_reload_button)
        shareButton = rootView.findViewById(R.id.serp_line_share_button)
        favoritesButton = rootView.findViewById(R.id.serp_line_favorites_button)

        // onThemeUpdated reads every lateinit view, so it must come after the lookups; called
        // earlier it would throw UninitializedPropertyAccessException.
        onThemeUpdated()
    }

    @JvmName("onThemeUpdated\$2")
    fun onThemeUpdated() {
        val currentTheme = themeController.mCurrentTheme
        // Theme ordinal 1 uses the dark text palette over the incognito background.
        when (currentTheme.ordinal) {
            // Ordinals 1, 3 and 4 get dark-palette colors, 0 and 2 light ones; any other ordinal
            // throws NoWhenBranchMatchedException. For example, ordinal 3 gives dark text here and
            // the secondary dark background below.
            1, 3, 4 -> {
                _Collections.setTextColorRes(titleView, R.color.color_text_and_icon_primary_dark)
                _Collections.setTextColorRes(subtitleView, R.color.color_text_and_icon_quaternary_dark)
                _Collections.setImageTintColorRes(reloadButton, R.color.color_text_and_icon_quaternary_dark)
                _Collections.setImageTintColorRes(shareButton, R.color.color_text_and_icon_quaternary_dark)
            }

            0, 2 -> {
                _Collections.setTextColorRes(titleView, R.color.color_text_and_icon_primary_light)
                _Collections.setTextColorRes(subtitleView, R.color.color_text_and_icon_quaternary_light)
                _Collections.setImageTintColorRes(reloadButton, R.color.color_text_and_icon_quaternary_light)
                _Collections.setImageTintColorRes(shareButton, R.color.color_text_and_icon_quaternary_light)
            }

            else -> throw NoWhenBranchMatchedException()
        }

        // The favorites button is tinted apart from the others so a favorite can keep its red tint
        // across theme changes.
        updateFavoritesTint()

        // The background groups ordinals differently from the text: 1 is split from 3 and 4, so
        // each of the three groups has its own color.
        _Collections.setBackgroundColorRes(
            when (currentTheme.ordinal) {
                3, 4 -> R.color.color_background_secondary_dark
                0, 2 -> R.color.color_background_secondary_light
                1 -> R.color.color_applied_other_incognito_suggest_light
                else -> throw NoWhenBranchMatchedException()
            },
            rootView
        )
    }

    override fun provideRootLayoutId(): Int {
        return R.layout.suggest_serp_line
    }

    /**
     * Red applies only when the button is a favorite and the redesign feature is enabled;
     * otherwise it follows the other buttons' theme grouping, so a favorite with the flag off on
     * ordinal 0 gets the light quaternary tint.
     */
    fun updateFavoritesTint() {
        when {
            isFavorite && Features.SUGGEST_SEARCHAPP_REDESIGN_2025.isEnabled() -> {
                _Collections.setImageTintColorRes(favoritesButton, R.color.color_accent_specific_light_red)
            }

            else -> when (themeController.mCurrentTheme.ordinal) {
                1, 3, 4 -> {
                    _Collections.setImageTintColorRes(favoritesButton, R.color.color_text_and_icon_quaternary_dark)
                }

                0, 2 -> {
                    _Collections.setImageTintColorRes(favoritesButton, R.color.color_text_and_icon_quaternary_light)
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
