package ru.yandex.searchplugin.morda

import com.yandex.suggest.SsdkOmniboxActionStyleUpdater
import javax.inject.Provider

/**
 * Reaches the standalone suggest, through the morda view controller provider, whose action button
 * style is to be refreshed.
 */
class SearchAppSsdkOmniboxActionStyleUpdater(
    @JvmField val mordaViewControllerProvider: Provider<*>,
) : SsdkOmniboxActionStyleUpdater
