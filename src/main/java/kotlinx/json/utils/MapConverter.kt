@file:JvmName("MapConverterKt")

package kotlinx.json.utils

import org.chromium.components.offline_items_collection.OfflineContentAggregatorBridge

/** The native offline content aggregator, fetched once by its first user and shared after that. */
@JvmField
var sProvider: OfflineContentAggregatorBridge? = null
