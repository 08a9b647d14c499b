/*
 * Groups into one data class the objects handed to the BDUI library: network client and host,
 * styles, metrics, error screen, shimmer drawables and custom-view factories. Only
 * defaultPreviewType has a default, so every other field must be given when building Core.
 */
package com.yandex.pay.bdui.adapter.api.models.dependencies

import android.app.Application

import com.yandex.pay.bdui.adapter.api.models.Styles
import com.yandex.pay.feature.bdui.impl.internal.presentation.error.ErrorScreenController

import okhttp3.OkHttpClient

/**
 * Dependencies for BDUI library.
 */
class BduiDependencies {
    data class Core(
        val errorScreenController: ErrorScreenController,
        val metrica: BduiMetrica,
        val application: Application,
        val containerId: Int,
        val networkScopeProvider: NetworkDataScopeProvider,
        val okHttpClient: OkHttpClient,
        val host: String,
        val styles: Styles,
        val shimmerDrawableProvider: ShimmerDrawableProvider,
        val customViewFactoryDelegateCreator: CustomViewFactoryDelegateCreator,
        val customViewConfigurations: Map<String, CustomViewConfig>,
        val defaultPreviewType: FlexPreviewType = FlexPreviewType.DEFAULT_SPINNER_FLEX_PREVIEW,
    )
}
