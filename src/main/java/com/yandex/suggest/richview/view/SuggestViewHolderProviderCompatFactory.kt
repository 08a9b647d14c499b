/*
 * Each factory creates one SsdkViewHolderProvider when it is constructed and exposes it.
 */
package com.yandex.suggest.richview.view

import com.yandex.suggest.richview.adapters.holders.SsdkViewHolderProvider

class SuggestViewHolderProviderCompatFactory {

    val ssdkViewHolderProvider: SsdkViewHolderProvider = SsdkViewHolderProvider()

}
