package com.yandex.suggest.composite.online

import com.yandex.searchlib.network2.RequestStat
import com.yandex.suggest.composite.SuggestsSourceResult

class OnlineRemoteApi {

    /**
     * Pairs the built suggestions with the statistics of the request that produced them.
     */
    class SuggestsResult(
                        /**Result of request execution and suggestions fetching*/
                        val requestResult: SuggestsSourceResult,
                        /**Statistics of request execution*/
                        val requestStat: RequestStat)
}
