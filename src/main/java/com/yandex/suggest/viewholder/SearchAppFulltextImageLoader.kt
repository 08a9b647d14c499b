/*
 * Chooses the drawable icon for type-3 suggests from their server source. Insertable text sources
 * get the insert-arrow icon, history sources get the history icon, and any other source gets the
 * search icon. Suggests of other types, and type-3 suggests with a null source, get -1.
 */
package com.yandex.suggest.viewholder

import android.content.Context

import com.yandex.browser.suggest.SuggestSdkHelper
import com.yandex.suggest.helpers.Provider
import com.yandex.suggest.image.ssdk.resource.SuggestImageLoaderStatic
import com.yandex.suggest.model.BaseSuggest
import com.yandex.yazeka.R

class SearchAppFulltextImageLoader(context: Context, suggestProvider: Provider<Int>) : SuggestImageLoaderStatic(context, suggestProvider) {
    override fun getDrawableResId(baseSuggest: BaseSuggest): Int {
        return when (baseSuggest.type) {
            3 -> baseSuggest.mServerSrc?.let {
                // Insertable text is checked before history, so a source matching both gets the
                // insert arrow.
                when {
                    SuggestSdkHelper.isInsertableTextSuggest(it) ->
                        R.drawable.suggest_richview_ic_insert_arrow_left
                    SuggestSdkHelper.isHistorySrc(it) ->
                        R.drawable.suggest_richview_ic_history_fulltext_2024
                    else ->
                        R.drawable.suggest_richview_ic_search_fulltext_2024
                }
            } ?: -1
            else -> -1
        }
    }
}
