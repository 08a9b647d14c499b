/*
 * Carries the context, image manager provider, lazily resolved div component and theme provider,
 * and hands itself to each new SearchModeBalloonViewHolderProvider it creates. Every create call
 * therefore builds a fresh provider with its own inflated balloon views.
 */
package com.yandex.smartcamera.search.view.balloon

import android.content.Context
import android.view.ViewGroup

import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl` as ProviderImpl
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcam.div.DivComponent

import javax.inject.Provider

class SearchModeBalloonViewHolderProviderFactory(
    val context: Context,
    val imageManagerProvider: ProviderImpl,
    val divComponent: Provider<DivComponent>,
    val themeProvider: ThemeProvider
) : BalloonViewHolderProviderFactory {
    override fun create(
        parent: ViewGroup,
        clickListener: `BalloonViewHolder$ClickListener`
    ): BalloonViewHolderProvider =
        SearchModeBalloonViewHolderProvider(this, parent, clickListener)
}
