/*
 * Holds the per-device media control models and the provider that builds and connects them, so
 * both live as long as the view model. The provider is resolved once, during construction, from
 * the SDK holder, and construction fails if no holder is set.
 */
package com.yandex.iot.media.control.ui.activity.mvi

import android.util.LruCache
import androidx.lifecycle.ViewModel
import com.yandex.iot.media.control.core.DeviceSpec
import com.yandex.iot.media.control.glagol.GlagolMediaControlModel
import com.yandex.iot.media.control.glagol.GlagolModelProvider
import io.ktor.http.QueryAppKt.Companion.sdkHolder
import com.yandex.iot.sdk.di.`DaggerSdkComponent$SdkComponentImpl`

class MediaControlTvm : ViewModel() {

    /**
     * Each entry counts as size one, so with a capacity of Int.MAX_VALUE entries are in practice
     * never evicted.
     */
    val cache = LruCache<DeviceSpec, GlagolMediaControlModel>(Int.MAX_VALUE)
    lateinit var defaultProvider: GlagolModelProvider

    init {
        // Resolve the provider from the SDK component
        val holder = sdkHolder ?: error("can't inject ${MediaControlTvm::class}")
        this.defaultProvider = (holder.nucErrorHandler as `DaggerSdkComponent$SdkComponentImpl`)
            .`provideMediaControlModelProvider$control_glagol_releaseProvider`
            .get() as GlagolModelProvider
    }

}
