/*
 * Makes Glide keep its disk cache in the app's internal cache directory, with a cap on its size.
 */
package com.yandex.browser.glide

import android.content.Context
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory
import com.bumptech.glide.module.AppGlideModule

class BrowserGlideModule : AppGlideModule() {
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // 10 × 1024 × 1024 = 10,485,760 bytes.
        val defaultDiskMaxSize = 10L * 1024L * 1024L // 10Mb

        builder.setDiskCache(InternalCacheDiskCacheFactory(context, defaultDiskMaxSize))
    }
}
