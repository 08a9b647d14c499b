/*
 * Holds the context, theme provider and results view holder for the compliments promo, whose view
 * is built lazily and unsynchronized on first access.
 */
package com.yandex.smartcamera.search2.freeze.view

import android.content.Context
import com.yandex.smartcam.ThemeProvider
import com.yandex.smartcamera.search2.view.FreezeResultsViewHolder
import com.yandex.xplat.common.DefaultNetworkLambda0

class ComplimentsPromoViewController(
    val context: Context,
    val themeProvider: ThemeProvider,
    val resultsViewHolder: FreezeResultsViewHolder
) {
    val complimentsPromoView by lazy(LazyThreadSafetyMode.NONE, DefaultNetworkLambda0(this, 19))
}
