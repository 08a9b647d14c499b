/*
 * Exposes the books banner's div data as a flow, taken from the home-page provider's cards by the
 * layout element that the feature configures. A switchMap on the persistence's promoted flag
 * chooses between that provider-derived data and a fixed source that holds only null.
 */
package com.yandex.browser.tabs.books.div

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import com.yandex.browser.config.Features
import com.yandex.div2.DivData
import com.yandex.morda.div2.Div2CardWrapper
import kotlinx.coroutines.flow.Flow
import ru.yandex.json.HomeLayoutElement
import ru.yandex.searchplugin.morda.data.MordaDataProvider
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult

internal class BooksDivBannerRepository(
    provider: MordaDataProvider,
    persistence: BooksDivBannerPersistence,
) {

    private val layoutElement = HomeLayoutElement.fromString(Features.BOOKS_DIV_BANNER.divCardId)
    private val noDivData = MutableLiveData<DivData?>(null)
    /**
     * Yields null when there is no result, no card list, or no card whose layout element matches.
     */
    private val internalDivData = (provider.mutableData as LiveData<MordaDataResult?>).map { result ->
        (result?.cardData as List<Div2CardWrapper>?)
            ?.find { it.mCard.mLayoutElement == layoutElement }?.divData
    }

    // Once the banner has been promoted, no div data is emitted any more.
    val divData: Flow<DivData?> = (persistence.promotedLiveData as LiveData<Boolean>)
        .switchMap { promoted ->
            if (promoted) noDivData else internalDivData
        }
        .asFlow()

}
