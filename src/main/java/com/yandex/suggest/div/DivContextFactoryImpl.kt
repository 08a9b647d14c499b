/*
 * Bundles an activity, a div image loader provider and a div logger as read-only properties with
 * no behavior.
 */
package com.yandex.suggest.div

import android.app.Activity

import com.yandex.suggest.div.images.SsdkDivImageLoaderProvider

import ru.yandex.searchplugin.navigation.suggest.sugsdk.div.SsdkDiv2LoggerImpl

class DivContextFactoryImpl(
    val activity: Activity,
    val divImageLoaderProvider: SsdkDivImageLoaderProvider,
    val divLogger: SsdkDiv2LoggerImpl
)
