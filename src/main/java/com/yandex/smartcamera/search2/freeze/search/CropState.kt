/*
 * Pairs a crop rectangle with a search result that may be null.
 */
package com.yandex.smartcamera.search2.freeze.search

import android.graphics.RectF

import com.yandex.smartcamera.search2.data.SearchResult

data class CropState(val searchResult: SearchResult?, val rect: RectF)
