/*
 * Maps each DivSharedDataItem to a new RightFabSharedDataSlice built without reading the item.
 */
package com.yandex.browser.flexntp.fab

import com.yandex.feed.DivSharedDataItem

internal class RightFabSliceFactory : (DivSharedDataItem) -> RightFabSharedDataSlice {

    override fun invoke(item: DivSharedDataItem): RightFabSharedDataSlice = RightFabSharedDataSlice()
}
