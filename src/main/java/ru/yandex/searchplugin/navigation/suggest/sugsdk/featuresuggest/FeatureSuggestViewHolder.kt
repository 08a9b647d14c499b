/*
 * Binds a feature suggest to a row with a title, a subtitle and an icon handled by the network
 * icon base holder. init must run before bindSuggest, because it looks up the three views kept in
 * lateinit fields. On each bind, the texts come from the suggest's FeatureInfo. The icon gets the
 * shared inverting color filter when the feature asks for inversion and the dark theme is on;
 * otherwise any filter is removed.
 */
package ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest

import android.graphics.ColorMatrixColorFilter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.yandex.browser.base.utils.ViewUtils
import com.yandex.browser.theme.dark.DarkTheme
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.adapter.SuggestsAttrsProvider
import com.yandex.suggest.model.BaseSuggest
import com.yandex.suggest.mvp.SuggestPosition
import com.yandex.suggest.richview.adapters.holders.BaseSingleViewHolderWithNetworkIcon
import com.yandex.yazeka.R

class FeatureSuggestViewHolder(private val darkTheme: DarkTheme) :
    BaseSingleViewHolderWithNetworkIcon<BaseSuggest>() {
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var icon: ImageView

    override fun bindSuggest(suggestName: String?, suggestObject: BaseSuggest?, position: SuggestPosition?) {
        // A suggest that is not a FeatureSuggest throws ClassCastException here.
        val fSug = suggestObject as FeatureSuggest
        val fi = fSug.featureInfo
        super.bindSuggest(suggestName, fSug, position)
        title.text = fi.title
        subtitle.text = fi.subtitle
        val sugg = mSuggest as FeatureSuggest
        if (sugg.featureInfo.needInvertInDarkMode && darkTheme.isEnabled) {
            icon.colorFilter = filter
        } else {
            // Clearing matters when the holder is bound again, since a filter set for an earlier
            // inverted feature would otherwise stay on the icon.
            icon.clearColorFilter()
        }
    }

    override fun provideRootLayoutId(): Int {
        return R.layout.featuresuggest_item
    }

    override fun init(
        inflater: LayoutInflater?, attrsProvider: SuggestsAttrsProvider?,
        parent: ViewGroup?, actionListener: SuggestViewActionListener?
    ) {
        super.init(inflater, attrsProvider, parent, actionListener)
        title = ViewUtils.findViewById(R.id.title, rootView)
        subtitle = ViewUtils.findViewById(R.id.subtitle, rootView)
        // The icon is the same view that the network icon base holder uses, found through
        // provideNetworkImageView.
        icon = provideNetworkImageView()
    }

    override fun provideNetworkImageView(): ImageView {
        return ViewUtils.findViewById(R.id.suggest_richview_icon, rootView)
    }

    companion object {
        /**
         * One instance is shared by every holder. Under ColorMatrix rules, each of R, G and B
         * becomes 255 minus itself while alpha is kept, so a channel value of 200 becomes 55.
         */
        private val filter = ColorMatrixColorFilter(
            floatArrayOf(
                -1f,
                0f,
                0f,
                0f,
                255f,
                0f,
                -1f,
                0f,
                0f,
                255f,
                0f,
                0f,
                -1f,
                0f,
                255f,
                0f,
                0f,
                0f,
                1f,
                0f
            )
        )
    }
}
