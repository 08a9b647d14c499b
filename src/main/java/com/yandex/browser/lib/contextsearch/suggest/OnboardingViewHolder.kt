/*
 * Binds an onboarding or placeholder suggest to a title and a description text. The views are
 * found in init, so init must run before bindSuggest. The title shows only for the Default and
 * PlaceholderIncognito variants and is hidden for every other variant. The description always gets
 * a string; for other variants a config flag picks between two placeholder texts.
 */
package com.yandex.browser.lib.contextsearch.suggest

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.yandex.browser.accessibility.utils.setAccessibilityDelegateButtonClassName
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.suggest.adapter.BaseSingleViewHolder
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.yazeka.R

class OnboardingViewHolder : BaseSingleViewHolder<BaseSuggest>() {
    /**
     * Lateinit: accessing it before init throws UninitializedPropertyAccessException.
     */
    private lateinit var descriptionView: TextView
    private lateinit var titleView: TextView

    override fun bindSuggest(
        queryText: String?,
        suggest: BaseSuggest,
        position: SuggestPosition
    ) {
        // Any suggest that is not an OnboardingSuggest fails this cast with ClassCastException.
        val onboardingSuggest = suggest as OnboardingSuggest
        super.bindSuggest(queryText, onboardingSuggest, position)

        titleView.apply {
            // A null id means no title exists for this variant.
            val titleId = when (onboardingSuggest) {
                is `OnboardingSuggest$Default` -> R.string.context_search_onboarding_title
                is `OnboardingSuggest$PlaceholderIncognito` -> R.string.context_search_placeholder_incognito_title
                else -> null
            }

            if (titleId != null) {
                setText(titleId)
                visibility = View.VISIBLE
            } else {
                // GONE rather than INVISIBLE, so the hidden title takes no space.
                visibility = View.GONE
            }
        }

        // For other variants the flag is read on every bind and defaults to false, which selects
        // the plain placeholder description.
        val descriptionId = when (onboardingSuggest) {
            is `OnboardingSuggest$Default` -> R.string.context_search_onboarding_description
            is `OnboardingSuggest$PlaceholderIncognito` -> R.string.context_search_placeholder_incognito_description
            else -> if (ConfigCore.getParam(Features.CONTEXT_SEARCH_SERP, "open_alice_from_context_suggests", false)) {
                R.string.context_search_placeholder_description_alice_ai
            } else {
                R.string.context_search_placeholder_description
            }
        }

        descriptionView.apply {
            setText(descriptionId)
        }
    }

    override fun init(
        inflater: LayoutInflater,
        suggestsAttrsProvider: SuggestsAttrsProvider,
        rootView: ViewGroup,
        listener: SuggestViewActionListener
    ) {
        super.init(inflater, suggestsAttrsProvider, rootView, listener)

        // Looks up the views in the root view that super.init set up, so this must come after that
        // call.
        descriptionView = this.rootView.findViewById(R.id.context_search_onboarding_description)
        titleView = this.rootView.findViewById(R.id.context_search_onboarding_title)

        descriptionView.apply {
            setAccessibilityDelegateButtonClassName(false)
        }
    }

    override fun provideRootLayoutId(): Int {
        return R.layout.context_search_onboarding
    }
}
