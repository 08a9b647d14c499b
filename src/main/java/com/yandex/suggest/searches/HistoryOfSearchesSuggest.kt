/*
 * Defines the history-of-searches navigation suggest. Every constructor argument is passed
 * unchanged to NavigationSuggest, and the class is marked as a SimplifiedLoggedSuggest. Its only
 * added behaviour is getType, which returns the fixed code 1007.
 */
package com.yandex.suggest.searches

import android.net.Uri

import com.yandex.suggest.model.DataForLog
import com.yandex.suggest.model.NavigationSuggest
import com.yandex.suggest.model.SimplifiedLoggedSuggest
import com.yandex.suggest.model.nav.NavigationSuggestMeta

class HistoryOfSearchesSuggest(title: String?, subTitle: String?, weight: Double, displayUrl: String?, url: Uri?, description: String?, params: Map<String, String>?, serverSrc: String, sourceType: String,
                               logData: DataForLog?, suggestAction: NavigationSuggestMeta?, index: Int, uniqueId: String?, isFavorite: Boolean,
                               isRemovable: Boolean) : NavigationSuggest(title, subTitle, weight, displayUrl, url, description, params, serverSrc, sourceType, logData, suggestAction, index, uniqueId, isFavorite, isRemovable), SimplifiedLoggedSuggest {
    override fun getType(): Int = 1007
}
