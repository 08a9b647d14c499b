package com.yandex.browser.glide

import android.content.Context
import androidx.core.os.BundleCompatApp
import com.bumptech.glide.GlideBuilder
import yads.CountdownState

class BrowserGlideModule : BundleCompatApp() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        val defaultDiskMaxSize = 10L * 1024L * 1024L // 10Mb

        builder.setDiskCache(CountdownState(context, defaultDiskMaxSize))
    }
}
