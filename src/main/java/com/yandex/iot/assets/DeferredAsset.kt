/*
 * Starts reading the named asset on `GlobalScope` as soon as the object is constructed; awaiting
 * `value` yields the read result.
 */
package com.yandex.iot.assets

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async

class DeferredAsset(val assetReader: StringAssetReader, val assetName: String) {
    val value = GlobalScope.async {
        assetReader.readAsset(assetName)
    }
}
